/*
 * Shows the rooms from one room-list request and, when a row is tapped, requests that room's lock
 * data and returns it to the caller as the activity result. initData attaches the adapter before
 * sending the request, so the response callback only has to refill mList and notify. mList is
 * shared by that callback and RvAdapter; each bound row captures its own item, whose room id goes
 * to selHouse. The activity closes either from the back icon or from the lock-data callback.
 */
package com.cytador.happyala.ui.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.api.GroupRoomApi;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.model.GroupRoomGetGroupRoomsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换房屋: lists the user's rooms. A tap loads that room's lock data and returns it to the lock
 * home (request 1718) with the extras it reads: tamperDevice, roomName, roomId, needRealName,
 * lockId, role and functionCode.
 */
public class SelHouseAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private RvAdapter mRvAdapter;
    /**
     * Backing list of RvAdapter. The room-list callback clears and refills it as a whole, so a
     * repeated response replaces rows instead of doubling them.
     */
    private List<GroupRoomGetGroupRoomsModel.DataBean.ListGroupMeterVoPageBean.RecordsBean> mList = new ArrayList<>();
    private GroupRoomApi mGroupRoomApi;
    private AlaLockDeviceApi mAlaLockDeviceApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_sel_house;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("切换房屋");
        mGroupRoomApi = new GroupRoomApi(this);
        mAlaLockDeviceApi = new AlaLockDeviceApi(this);
        // The adapter must exist before the request below is sent, because the request's callback
        // calls notifyDataSetChanged on it.
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
        // The same room list as MyHouseAty, one page of up to 100 rooms.
        mGroupRoomApi.getGroupRooms(null, null, null, null, null, "100", null, new GroupRoomApi.onGetGroupRoomsFinishedListener() {
            @Override
            public void getGroupRooms(GroupRoomGetGroupRoomsModel groupRoomGetGroupRoomsModel) {
                // Clearing first makes a response replace the list: with 3 rooms shown and a
                // response of 2 records, 2 rows remain.
                mList.clear();
                mList.addAll(groupRoomGetGroupRoomsModel.getData().getListGroupMeterVoPage().getRecords());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The room list lacks the lock fields the caller reads, so they come from the room's lock data.
     */
    private void selHouse(String roomId) {
        // Nothing is returned until this request answers, so the list stays on screen while it
        // runs; each tap sends its own request.
        mAlaLockDeviceApi.getLockDevices(roomId, new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel) {
                AlaLockDeviceGetLockDevicesModel.DataBean data = alaLockDeviceGetLockDevicesModel.getData();
                Intent intent = new Intent();
                intent.putExtra("tamperDevice", data.getTamperDevice());
                intent.putExtra("roomName", data.getRoomName());
                intent.putExtra("roomId", data.getRoomId());
                intent.putExtra("needRealName", data.isNeedRealName());
                intent.putExtra("lockId", data.getLockId());
                // Appending an empty string passes role as a string extra, so a role of 1 is sent
                // as "1".
                intent.putExtra("role", data.getRole() + "");
                intent.putExtra("functionCode", data.getFunctionCode());
                // setResult must come before finish so the caller receives RESULT_OK together with
                // these extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Only the back icon is routed here; finishing without setResult leaves the caller with
     * RESULT_CANCELED and no extras.
     */
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since the RecyclerView adds the row to the list
            // itself.
            View view = LayoutInflater.from(SelHouseAty.this).inflate(R.layout.item_aty_my_house, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Final so the click listener below keeps this row's item, and sends its room id even
            // if the holder is later bound to another position.
            final GroupRoomGetGroupRoomsModel.DataBean.ListGroupMeterVoPageBean.RecordsBean item = mList.get(position);
            holder.mTvName.setText(item.getRoomName());
            holder.mTvDesc.setText(item.getAddress());
            holder.mTvLockCode.setText("门锁ID: " + item.getLockCode());
            // Role 1 shows the owner label and 3 the tenant label; every other role clears the
            // image, which also drops a label left from a recycled row.
            if (item.getRole() == 1) {
                holder.mIvStatus.setImageDrawable(getDrawable(R.drawable.label_owner));
            } else if (item.getRole() == 3) {
                holder.mIvStatus.setImageDrawable(getDrawable(R.drawable.label_tenants));
            } else {
                holder.mIvStatus.setImageDrawable(null);
            }
            // Each binding sets a new listener over the previous one, so a recycled row never
            // opens the room it showed before.
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selHouse(item.getRoomId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mIvStatus;
            TextView mTvName;
            TextView mTvDesc;
            TextView mTvLockCode;
            View mLlClick;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mIvStatus = itemView.findViewById(R.id.iv_status);
                mTvName = itemView.findViewById(R.id.tv_name);
                mTvDesc = itemView.findViewById(R.id.tv_desc);
                mTvLockCode = itemView.findViewById(R.id.tv_lock_code);
                mLlClick = itemView.findViewById(R.id.ll_click);
            }
        }
    }
}
