/*
 * Lets the user rename a room. On creation it loads the room's current name into the edit field.
 * The confirm button sends the entered name through RoomApi.putRooms and closes the screen when
 * the reply callback fires. Both the load and the update use the roomId extra from the launching
 * intent, which HouseDetailAty supplies.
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
 * 房屋名称修改
 */

public class HouseNameModifyAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_house_name_modify)
    EditText mEdtHouseNameModify;
    @BindView(R.id.ll_house_name)
    LinearLayout mLlHouseName;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_sure)
    ButtonBgUi mBtnSure;

    /**
     * Used only to read the current room name.
     */
    private AlaLockDeviceApi mAlaLockDeviceApi;
    /**
     * Used only to send the new name.
     */
    private RoomApi mRoomApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setVisibility(View.GONE);
        mAlaLockDeviceApi = new AlaLockDeviceApi(this);
        mRoomApi = new RoomApi(this);
        // The name is loaded once, in initData. This screen does not reload it on resume.
        mAlaLockDeviceApi.getLockDevices(getIntent().getStringExtra("roomId"), new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel) {
                mEdtHouseNameModify.setText(alaLockDeviceGetLockDevicesModel.getData().getRoomName());
                // Moves the cursor after the last character so typing appends to the current name.
                // An empty name is skipped.
                if (!TextUtils.isEmpty(mEdtHouseNameModify.getText().toString())) {
                    mEdtHouseNameModify.setSelection(mEdtHouseNameModify.getText().length());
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
                // Only zero-length text is rejected. A name of spaces passes and is sent as is.
                if (TextUtils.isEmpty(mEdtHouseNameModify.getText().toString())) {
                    Toast.makeText(this, "请输入房间名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // RoomUpdateDto gets null for its first three arguments and only the entered text
                // as the last one. finish runs only inside the callback, so the screen stays open
                // until the reply arrives.
                mRoomApi.putRooms(getIntent().getStringExtra("roomId"), new RoomUpdateDto(null, null, null, mEdtHouseNameModify.getText().toString()), new RoomApi.onPostRoomsFinishedListener() {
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
        // The base activity inflates this layout.
        return R.layout.aty_house_name_modify;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used, because the screen calls its APIs directly.
        return null;
    }

}
