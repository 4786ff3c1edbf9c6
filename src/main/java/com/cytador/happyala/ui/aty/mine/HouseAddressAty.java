/*
 * Loads a room by the "roomId" extra through AlaLockDeviceApi and fills the name and address views
 * from the reply. On confirm it sends the edited address to RoomApi.postRooms for the same id,
 * closing when that callback runs. The extra is read at both points, so the intent must carry it
 * for as long as the screen lives.
 */
package com.cytador.happyala.ui.aty.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.api.RoomApi;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.model.RoomRoomsModel;
import com.cytador.happyala.model.RoomUpdateDto;

/**
 * 房屋地址: shows the name of the room in the "roomId" extra and edits its address.
 */
public class HouseAddressAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_house_name)
    TextView mEdtHouseName;
    @BindView(R.id.ll_house_name)
    LinearLayout mLlHouseName;
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(R.id.ll_house_address)
    LinearLayout mLlHouseAddress;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_sure)
    ButtonBgUi mBtnSure;

    private AlaLockDeviceApi mAlaLockDeviceApi;
    private RoomApi mRoomApi;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setVisibility(View.GONE);
        mAlaLockDeviceApi = new AlaLockDeviceApi(this);
        mRoomApi = new RoomApi(this);
        // The load is asynchronous, so any text typed into the address field before the reply
        // arrives is overwritten by setText.
        mAlaLockDeviceApi.getLockDevices(getIntent().getStringExtra("roomId"), new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel) {
                mEdtHouseName.setText(alaLockDeviceGetLockDevicesModel.getData().getRoomName());
                mEdtDesc.setText(alaLockDeviceGetLockDevicesModel.getData().getAddress());
                // Moves the cursor to the end of the loaded address so typing appends; for
                // example, a 12-character address leaves the cursor at 12. An empty address skips
                // the call.
                if (!TextUtils.isEmpty(mEdtDesc.getText().toString())) {
                    mEdtDesc.setSelection(mEdtDesc.getText().length());
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_sure:
                // An empty address is refused with a toast and nothing is sent. A field holding
                // only spaces counts as text here.
                if (TextUtils.isEmpty(mEdtDesc.getText().toString())) {
                    Toast.makeText(this, "请输入房屋地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the address is sent; the name is changed on HouseNameModifyAty.
                mRoomApi.postRooms(getIntent().getStringExtra("roomId"), new RoomUpdateDto(mEdtDesc.getText().toString(), null, null, null), new RoomApi.onPostRoomsFinishedListener() {
                    // Only this callback closes the screen, so the edited text stays on screen
                    // until it runs.
                    @Override
                    public void postRooms(RoomRoomsModel result) {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_house_address;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}
