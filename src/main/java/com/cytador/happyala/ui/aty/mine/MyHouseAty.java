/*
 * Shows the user's houses in a list and requests the group rooms again on every resume, replacing
 * the shared list and redrawing the adapter. initData sets up the API client, the title cross-fade
 * driven by scroll position, and the adapter; onResume depends on both objects created there.
 * Tapping a row opens the house detail with its role and room id, and the add control opens the
 * bind-way choice. A scan result returned under the logistic request code either starts house
 * binding with the scanned text or shows a failure toast.
 */
package com.cytador.happyala.ui.aty.mine;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.GroupRoomApi;
import com.cytador.happyala.model.GroupRoomGetGroupRoomsModel;
import com.cytador.happyala.ui.aty.BindHouseAty;
import com.cytador.happyala.ui.aty.BindWaySelAty;

import java.util.ArrayList;
import java.util.List;

public class MyHouseAty extends BaseAty {

    /**
     * This is the only request code onActivityResult acts on; results for any other code are
     * ignored.
     */
    private static final int REQUEST_CODE_LOGISTIC = 519;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    private RvAdapter mRvAdapter;


    /**
     * Shared with RvAdapter, which reads rows by position; it is refilled only in onResume,
     * followed by a full notifyDataSetChanged.
     */
    private List<GroupRoomGetGroupRoomsModel.DataBean.ListGroupMeterVoPageBean.RecordsBean> mList = new ArrayList<>();
    private GroupRoomApi mGroupRoomApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_my_house;
    }

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter; the data comes straight from GroupRoomApi.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mGroupRoomApi = new GroupRoomApi(this);
        // Zero-length animators set the alpha immediately: the big title starts fully visible and
        // the toolbar title hidden, matching scrollY 0.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
        // Cross-fade the big title and the toolbar title over the first 200px of scrolling
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Alpha falls linearly from 1 at 0px to 0 at 200px; scrolling down from 20 to
                    // 50 gives alphaOld 0.9 and alpha 0.75, so the big title ends at 0.75 and the
                    // toolbar title at 0.25.
                    float alphaOld = (200 - oldScrollY) / 200f;
                    float alpha = (200 - scrollY) / 200f;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alphaOld, alpha).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - alphaOld, 1 - alpha).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Same formula when scrolling up; going from 150 back to 100, the big title
                    // rises from 0.25 to 0.5 and the toolbar title falls from 0.75 to 0.5.
                    float alphaOld = (200 - oldScrollY) / 200f;
                    float alpha = (200 - scrollY) / 200f;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alphaOld, alpha).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - alphaOld, 1 - alpha).setDuration(0).start();
                } else {
                    // At 200px and beyond, the big title stays hidden and the toolbar title is
                    // fully shown.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0, 0).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                }
            }
        });
        // onResume calls notifyDataSetChanged on mRvAdapter, so the adapter has to exist before
        // the first response arrives.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including each return from the detail or binding screens, so
        // changes made there show up. The sixth argument is the string "100" and the other filters
        // are null.
        mGroupRoomApi.getGroupRooms(null, null, null, null, null, "100", null, new GroupRoomApi.onGetGroupRoomsFinishedListener() {
            @Override
            public void getGroupRooms(GroupRoomGetGroupRoomsModel groupRoomGetGroupRoomsModel) {
                // Clearing before adding replaces the rows rather than appending, so repeated
                // resumes do not duplicate entries.
                mList.clear();
                mList.addAll(groupRoomGetGroupRoomsModel.getData().getListGroupMeterVoPage().getRecords());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    @OnClick({R.id.iv_left, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The back icon just closes this screen.
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(this, BindWaySelAty.class));
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOGISTIC) {
            if (data == null) {
                return;
            }
            // A missing intent or a missing extras bundle ends handling silently.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 = scan succeeded, 2 = scan failed
            if (bundle.getInt("result_type") == 1) {
                // The scanned text is forwarded to BindHouseAty under the "result" extra;
                // result_type values other than 1 and 2 do nothing.
                String result = bundle.getString("result_string");
                Intent intent1 = new Intent(this, BindHouseAty.class);
                intent1.putExtra("result",result);
                startActivity(intent1);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(MyHouseAty.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A non-static inner class, so it can read mList and use the activity for inflation, drawables
     * and starting screens.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row layout params from
            // the RecyclerView and leaves attaching the row to it.
            View view = LayoutInflater.from(MyHouseAty.this).inflate(R.layout.item_aty_my_house, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTvName.setText(mList.get(position).getRoomName());
            holder.mTvDesc.setText(mList.get(position).getAddress());
            // Visibility is set on every bind so a recycled row always shows its lock code line.
            holder.mTvLockCode.setVisibility(View.VISIBLE);
            holder.mTvLockCode.setText("门锁ID: " + mList.get(position).getLockCode());
            // Roles other than 1 and 3 clear the image, so a recycled row does not keep the
            // label from its previous item.
            if (mList.get(position).getRole() == 1) {
                holder.mIvStatus.setImageDrawable(getDrawable(R.drawable.label_owner));
            } else if (mList.get(position).getRole() == 3) {
                holder.mIvStatus.setImageDrawable(getDrawable(R.drawable.label_tenants));
            } else {
                holder.mIvStatus.setImageDrawable(null);
            }
            // A new listener is set on each bind, replacing the one left by the row's previous
            // item; it opens HouseDetailAty for the item at this position.
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyHouseAty.this, HouseDetailAty.class);
                    // The role is sent as a string, built by appending an empty string to the
                    // number.
                    intent.putExtra("role", mList.get(position).getRole() + "");
                    intent.putExtra("roomId", mList.get(position).getRoomId());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count reads mList directly, so any change to the list must be followed by a
            // notify call.
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_status)
            ImageView mIvStatus;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_desc)
            TextView mTvDesc;
            @BindView(R.id.tv_lock_code)
            TextView mTvLockCode;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.iv_pic)
            ImageView mIvPic;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds through the ViewHolder binding class, which fills the six fields below
                // from itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
