/*
 * Shows a room's name, address and lock code, fetched through AlaLockDeviceApi each time the
 * screen resumes. It also acts as a hub that opens resident management, lock management, lock
 * settings, name editing and address editing. The fetch callback stores roomId, role, lockCode and
 * functionCode in fields, and the click handler later copies them into intents. Until the first
 * fetch returns, those fields are empty strings. The name and address screens instead get the
 * roomId extra this activity was launched with.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.kit.PreferencesUtils;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.ui.aty.LiveManagerAty;
import com.cytador.happyala.ui.aty.locksetting.DoorSettingAty;

public class HouseDetailAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.ll_house_name)
    LinearLayout mLlHouseName;
    @BindView(R.id.ll_house_address)
    LinearLayout mLlHouseAddress;
    @BindView(R.id.ll_residents)
    LinearLayout mLlResidents;
    @BindView(R.id.ll_door_lock)
    LinearLayout mLlDoorLock;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_lock)
    TextView mTvLock;
    @BindView(R.id.ll_door_loc)
    LinearLayout mLlDoorLoc;
    @BindView(R.id.tv_house_name)
    TextView mTvHouseName;
    @BindView(R.id.tv_house_address)
    TextView mTvHouseAddress;
    private boolean doorLockSetVo_faceSettings = true;
    private boolean doorLockSetVo_fingerprintSettings = true;
    private boolean doorLockSetVo_icCardSettings = true;
    private boolean doorLockSetVo_openDoorSettings = true;
    private boolean doorLockSetVo_passwordSettings = true;
    /**
     * Created in initData and used in onResume, so onResume relies on initData having run first.
     */
    private AlaLockDeviceApi mAlaLockDeviceApi;
    /**
     * Starts as an empty string so intents built before the fetch returns carry "" rather than
     * null. The same holds for role, lockCode and functionCode.
     */
    private String roomId = "";
    private String role = "";
    private String lockCode = "";
    private String functionCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Hides the small title text and leaves the big title shown.
        mTvTitle.setVisibility(View.GONE);
        mAlaLockDeviceApi = new AlaLockDeviceApi(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of initData reloads the labels whenever the user comes
        // back, for example after editing the name or address.
        mAlaLockDeviceApi.getLockDevices(getIntent().getStringExtra("roomId"), new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel) {
                mTvHouseName.setText(alaLockDeviceGetLockDevicesModel.getData().getRoomName());
                mTvHouseAddress.setText(alaLockDeviceGetLockDevicesModel.getData().getAddress());
                mTvLock.setText(alaLockDeviceGetLockDevicesModel.getData().getLockCode());
                roomId = alaLockDeviceGetLockDevicesModel.getData().getRoomId();
                // Appending "" turns whatever getRole returns into a String, so the later
                // TextUtils.equals("3", role) compares text with text.
                role = alaLockDeviceGetLockDevicesModel.getData().getRole() + "";
                lockCode = alaLockDeviceGetLockDevicesModel.getData().getLockCode();
                functionCode = alaLockDeviceGetLockDevicesModel.getData().getFunctionCode();
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.ll_residents, R.id.ll_door_lock, R.id.ll_door_loc, R.id.ll_house_name, R.id.ll_house_address})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick above, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_residents:
                //住户管理
                Intent owner = new Intent(HouseDetailAty.this, LiveManagerAty.class);
                // Every extra comes from the fetched fields, so tapping before the fetch finishes
                // sends empty strings.
                owner.putExtra("roomId", roomId);
                owner.putExtra("role", role + "");
                owner.putExtra("functionCode", functionCode);
                owner.putExtra("lockCode", lockCode);
                owner.putExtra("functionCode", functionCode);
                startActivity(owner);
                break;
            case R.id.ll_door_lock:
                // 门锁管理
                Intent intent00 = new Intent(HouseDetailAty.this, LockManagerAty.class);
                // The lock management screen gets the room, the role as text, and the lock code.
                intent00.putExtra("roomId", roomId);
                intent00.putExtra("role", role + "");
                intent00.putExtra("lockCode", lockCode);
                startActivity(intent00);
                break;
            case R.id.ll_door_loc:

                //门锁设置
                Intent intent0 = new Intent(HouseDetailAty.this, DoorSettingAty.class);
                intent0.putExtra("roomId", roomId);
                intent0.putExtra("lockCode", lockCode);
                // The lock id, tamper device and wifi module values come from shared preferences,
                // not from the fetched room data, so they reflect whatever was stored there last.
                intent0.putExtra("lockId", PreferencesUtils.getString(this, "lockId"));
                intent0.putExtra("tamperDevice", PreferencesUtils.getInt(this, "tamperDevice"));
                intent0.putExtra("wifiModule", PreferencesUtils.getBoolean(this, "wifiModule"));
                startActivity(intent0);
                break;
            case R.id.ll_house_name:
                // Role "3" cannot rename and gets a toast. Every other role, including the empty
                // role before data loads, continues to the rename screen.
                if (TextUtils.equals("3", role)) {
                    Toast.makeText(this, "您没有权限更改房屋名称~", Toast.LENGTH_SHORT).show();
                    return;
                }
                //房间名称修改
                Intent intent03 = new Intent(HouseDetailAty.this, HouseNameModifyAty.class);
                // Uses the launching intent's roomId instead of the fetched field, so this works
                // even before the fetch returns.
                intent03.putExtra("roomId", getIntent().getStringExtra("roomId"));
                startActivity(intent03);
                break;
            case R.id.ll_house_address:
                //房屋地址
                Intent intent04 = new Intent(HouseDetailAty.this, HouseAddressAty.class);
                // The address screen also gets the launching intent's roomId.
                intent04.putExtra("roomId", getIntent().getStringExtra("roomId"));
                startActivity(intent04);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The base activity uses this layout id to build the screen.
        return R.layout.aty_house_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used, because this screen talks to AlaLockDeviceApi directly.
        return null;
    }

}
