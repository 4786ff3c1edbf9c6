package com.cytador.happyala;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.manager.LoginStatusManager;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.api.GroupRoomApi;
import com.cytador.happyala.api.SoftwareVersionApi;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.model.GroupRoomGetGroupRoomsModel;
import com.cytador.happyala.model.SoftwareVersionModel;
import com.cytador.happyala.ui.fgt.MainMineFgt;
import com.cytador.happyala.ui.fgt.MainShopFgt;
import com.cytador.happyala.ui.fgt.mainlockfgt.MainLockToLockFgt;
import com.cytador.happyala.ui.fgt.shopfgt.ShopCarFgt;

import java.util.List;

/**
 * Home screen: the lock, shop, cart and mine tabs, switched by the buttons at the bottom. It holds
 * the lock record of the current house, which the lock tab reads in setUIData.
 */
public class MainActivity extends BaseAty {
    @BindView(R.id.tv_tab_lock)
    TextView mTvTabLock;
    @BindView(R.id.tv_tab_shop)
    TextView mTvTabShop;
    @BindView(R.id.tv_tab_car)
    TextView mTvTabCar;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;

    private MainLockToLockFgt mMainLockToLockFgt;
    private MainShopFgt mMainShopFgt;
    private ShopCarFgt mShopCarFgt;
    private MainMineFgt mMainMineFgt;
    private Fragment mCurrentFgt;

    private AlaLockDeviceApi mAlaLockDeviceApi;
    private GroupRoomApi mGroupRoomApi;
    private SoftwareVersionApi mSoftwareVersionApi;

    /**
     * Null while logged out or without a house.
     */
    private AlaLockDeviceGetLockDevicesModel mAlaLockDeviceGetLockDevicesModel;
    /**
     * The house shown on the lock tab; empty means the first house of the list.
     */
    private String mRoomId = "";
    /**
     * False skips the next reload once (set by the lock tab after it switched the house itself).
     */
    private boolean isRefreshOnResume = true;
    private boolean isCanUpdate = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAlaLockDeviceApi = new AlaLockDeviceApi(this);
        mGroupRoomApi = new GroupRoomApi(this);
        mSoftwareVersionApi = new SoftwareVersionApi(this);

        mMainLockToLockFgt = new MainLockToLockFgt();
        mMainShopFgt = new MainShopFgt();
        mShopCarFgt = new ShopCarFgt();
        mMainMineFgt = new MainMineFgt();
        // All tabs stay added and are only shown or hidden, so the lock tab keeps its state and
        // its Bluetooth receiver while another tab is on top.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_content, mMainLockToLockFgt)
                .add(R.id.fl_main_content, mMainShopFgt)
                .add(R.id.fl_main_content, mShopCarFgt)
                .add(R.id.fl_main_content, mMainMineFgt)
                .hide(mMainShopFgt)
                .hide(mShopCarFgt)
                .hide(mMainMineFgt)
                .commit();
        mCurrentFgt = mMainLockToLockFgt;
        selectTab(mTvTabLock);

        // The mine tab marks a newer app version.
        mSoftwareVersionApi.softwareVersion("1", new SoftwareVersionApi.onSoftwareVersionFInishedListener() {
            @Override
            public void softwareVersion(SoftwareVersionModel model) {
                isCanUpdate = model.getData().getVersionCode() > SplashAty.getAppVersionCode(MainActivity.this);
                // The tabs resumed before this answer came, and showing a tab resumes none.
                if (mMainMineFgt.getView() != null) {
                    mMainMineFgt.showVersionTip(isCanUpdate);
                }
            }

            @Override
            public void softwareVersionErr() {
                isCanUpdate = false;
            }
        });
    }

    /**
     * Public: the lock tab calls it to reload after a token error. Loads the user's houses, then
     * the lock record of the current (or first) house, and hands it to the lock tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isRefreshOnResume) {
            isRefreshOnResume = true;
            return;
        }
        if (!LoginStatusManager.isLogin(this)) {
            mAlaLockDeviceGetLockDevicesModel = null;
            return;
        }
        mGroupRoomApi.getGroupRooms(null, null, null, null, null, "100", null, new GroupRoomApi.onGetGroupRoomsFinishedListener() {
            @Override
            public void getGroupRooms(GroupRoomGetGroupRoomsModel groupRoomGetGroupRoomsModel) {
                List<GroupRoomGetGroupRoomsModel.DataBean.ListGroupMeterVoPageBean.RecordsBean> records =
                        groupRoomGetGroupRoomsModel.getData().getListGroupMeterVoPage().getRecords();
                if (records == null || records.isEmpty()) {
                    mRoomId = "";
                    mAlaLockDeviceGetLockDevicesModel = null;
                    if (mMainLockToLockFgt.isAdded() && mMainLockToLockFgt.getView() != null) {
                        mMainLockToLockFgt.setUIData();
                    }
                    return;
                }
                String roomId = records.get(0).getRoomId();
                for (GroupRoomGetGroupRoomsModel.DataBean.ListGroupMeterVoPageBean.RecordsBean record : records) {
                    if (TextUtils.equals(mRoomId, record.getRoomId())) {
                        roomId = mRoomId;
                    }
                }
                mRoomId = roomId;
                getLockDevices();
            }
        });
    }

    private void getLockDevices() {
        mAlaLockDeviceApi.getLockDevices(mRoomId, new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel) {
                mAlaLockDeviceGetLockDevicesModel = alaLockDeviceGetLockDevicesModel;
                if (mMainLockToLockFgt.isAdded() && mMainLockToLockFgt.getView() != null) {
                    mMainLockToLockFgt.setUIData();
                }
            }
        });
    }

    /**
     * The face check is started from this activity (BaseAty.startLiveness), so its result comes
     * here and goes on to the lock tab; the reload of the following resume is skipped so that no
     * sync starts in the middle of that unlock. A result of the lock tab's house picker carries
     * the new roomId, which later reloads keep.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_TO_DETECT_REQUEST_CODE) {
            isRefreshOnResume = false;
            mMainLockToLockFgt.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && data != null && data.getStringExtra("roomId") != null) {
            mRoomId = data.getStringExtra("roomId");
        }
    }

    @OnClick({R.id.tv_tab_lock, R.id.tv_tab_shop, R.id.tv_tab_car, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_lock:
                showFgt(mMainLockToLockFgt);
                break;
            case R.id.tv_tab_shop:
                showFgt(mMainShopFgt);
                break;
            case R.id.tv_tab_car:
                showFgt(mShopCarFgt);
                break;
            case R.id.tv_tab_mine:
                showFgt(mMainMineFgt);
                break;
        }
        selectTab((TextView) view);
    }

    private void showFgt(Fragment fragment) {
        if (fragment == mCurrentFgt) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mCurrentFgt).show(fragment).commit();
        mCurrentFgt = fragment;
    }

    private void selectTab(TextView tab) {
        mTvTabLock.setTextColor(Color.parseColor("#A4A4A4"));
        mTvTabShop.setTextColor(Color.parseColor("#A4A4A4"));
        mTvTabCar.setTextColor(Color.parseColor("#A4A4A4"));
        mTvTabMine.setTextColor(Color.parseColor("#A4A4A4"));
        tab.setTextColor(Color.parseColor("#EB5B58"));
    }

    public AlaLockDeviceGetLockDevicesModel getAlaLockDeviceGetLockDevicesModel() {
        return mAlaLockDeviceGetLockDevicesModel;
    }

    public BaseAty getThisActivity() {
        return this;
    }

    public boolean isCanUpdate() {
        return isCanUpdate;
    }

    public void setRefreshOnResume(boolean refreshOnResume) {
        isRefreshOnResume = refreshOnResume;
    }
}
