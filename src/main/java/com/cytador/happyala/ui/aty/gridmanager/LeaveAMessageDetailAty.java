/*
 * Shows one grid message. On start it fetches the record named by the intent's "id" extra through
 * GridMessageApi, then fills the name, phone, time and content text views. It sets the status
 * choice from the returned status and appends the returned picture strings to pic, which GvAdapter
 * renders in the grid. Two radio-style pairs are kept as plain ints, tSel for the type choice
 * (which also swaps ll3 and ll4) and bSel for the status choice. Each click or the fetch result
 * first writes the int, then calls the matching updateUIToSel method, which redraws the icons from
 * it.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.view.MyGridView;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.GridMessageApi;
import com.cytador.happyala.model.GridMessageGetModel;

import java.util.ArrayList;
import java.util.List;

public class LeaveAMessageDetailAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_admin_classify)
    TextView mTvAdminClassify;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_leave_a_message)
    TextView mTvLeaveAMessage;
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    @BindView(R.id.tv_leave_a_message_sel_left)
    TextView mTvLeaveAMessageSelLeft;
    @BindView(R.id.tv_leave_a_message_sel_right)
    TextView mTvLeaveAMessageSelRight;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.tv_delay_status_sel_left)
    TextView mTvDelayStatusSelLeft;
    @BindView(R.id.tv_delay_status_sel_right)
    TextView mTvDelayStatusSelRight;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.tv_colleagues)
    TextView mTvColleagues;
    @BindView(R.id.ll_colleagues)
    LinearLayout mLlColleagues;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.ll4)
    LinearLayout mLl4;
    @BindView(R.id.btn_sure)
    ButtonBgUi mBtnSure;
    @BindView(R.id.my_gv)
    MyGridView mMyGv;

    /**
     * Starts at 0, meaning neither side is chosen; only the two type clicks change it, and
     * updateUIToSelT reads it.
     */
    private int tSel = 0;//选择类型左是1 右是2
    /**
     * Also overwritten by the server status in doApi, so a status of 1 or 2 lights an icon and 0
     * clears both; any other value leaves the icons as they were.
     */
    private int bSel = 0;//选择状态左是1 右是2

    /**
     * Created once in initData and kept, so the fetch callback can call notifyDataSetChanged on
     * the same adapter the grid holds.
     */
    public GvAdapter mGvAdapter;
    /**
     * Backs GvAdapter by size and position; the adapter keeps no copy, so every change here must
     * be followed by notifyDataSetChanged before the grid reads it again.
     */
    private List<String> pic =new ArrayList<>();

    private GridMessageApi mGridMessageApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the screen calls mGridMessageApi directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_leave_amessage_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("办事留言");
        mIvRight.setVisibility(View.GONE);
        // Built with this activity before doApi runs, since doApi dereferences it immediately.
        mGridMessageApi = new GridMessageApi(this);
        // The adapter is attached before the request starts, so the callback's notify reaches a
        // grid that already uses it.
        mGvAdapter = new LeaveAMessageDetailAty.GvAdapter();
        mMyGv.setAdapter(mGvAdapter);

        doApi();

    }

    /**
     * Tapping the right type button sets tSel to 2, so the left icon goes to ic_xuanzhong_nor, the
     * right to ic_xuanzhong, ll3 is hidden and ll4 shown. For tSel 0 only the icons are reset and
     * ll3 and ll4 keep their current visibility.
     */
    public void updateUIToSelT() {
        if (tSel == 0) {
            mTvLeaveAMessageSelLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);
            mTvLeaveAMessageSelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);
        } else if (tSel == 1) {
            mTvLeaveAMessageSelLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong, 0, 0, 0);
            mTvLeaveAMessageSelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);
            mLl3.setVisibility(View.VISIBLE);
            mLl4.setVisibility(View.GONE);
        } else if (tSel == 2) {
            mTvLeaveAMessageSelLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);
            mTvLeaveAMessageSelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong, 0, 0, 0);
            mLl3.setVisibility(View.GONE);
            mLl4.setVisibility(View.VISIBLE);
        }
    }

    //    处理状态选择
    public void updateUIToSelB() {
        // Same icon logic as updateUIToSelT for the status pair, but it never changes any panel
        // visibility.
        if (bSel == 0) {
            mTvDelayStatusSelLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);
            mTvDelayStatusSelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);
        } else if (bSel == 1) {
            mTvDelayStatusSelLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong, 0, 0, 0);
            mTvDelayStatusSelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);

        } else if (bSel == 2) {
            mTvDelayStatusSelLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong_nor, 0, 0, 0);
            mTvDelayStatusSelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhong, 0, 0, 0);
        }
    }



    private void doApi() {
        // If the "id" extra is absent, getStringExtra yields null and that null is what the
        // request receives.
        mGridMessageApi.getGridMessage(getIntent().getStringExtra("id"), new GridMessageApi.onGetGridMessageFinishedListener() {
            @Override
            public void getGridMessage(GridMessageGetModel gridMessageGetModel) {
                // bSel must be written before updateUIToSelB, because that method reads the field
                // rather than taking a parameter.
                bSel=gridMessageGetModel.getData().getStatus();
                updateUIToSelB();
                mTvName.setText(gridMessageGetModel.getData().getUserName());
                mTvPhone.setText(gridMessageGetModel.getData().getMobile());
                mTvTime.setText(gridMessageGetModel.getData().getCreateTime());
                mTvLeaveAMessage.setText(gridMessageGetModel.getData().getContent());
                //图片
                pic.addAll(gridMessageGetModel.getData().getPics());
                // Makes the grid call getCount again, which now returns the larger pic size.
                mGvAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * One handler serves every listed id; the binding class attaches a listener to each of these
     * views that forwards here, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_left, R.id.tv_delay_status_sel_left, R.id.tv_delay_status_sel_right, R.id.tv_leave_a_message_sel_left, R.id.tv_leave_a_message_sel_right,R.id.tv_sms,R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            //类型
            case R.id.tv_leave_a_message_sel_left:
                // The type choice is stored first so updateUIToSelT draws from the new value.
                tSel = 1;
                updateUIToSelT();
                break;
            case R.id.tv_leave_a_message_sel_right:
                tSel = 2;
                updateUIToSelT();
                break;
            //状态
            case R.id.tv_delay_status_sel_left:
                // The status choice is stored first so updateUIToSelB draws from the new value.
                bSel = 1;
                updateUIToSelB();
                break;
            case R.id.tv_delay_status_sel_right:
                bSel = 2;
                updateUIToSelB();
                break;
        }
    }


    /**
     * Non-static inner class so it can read the enclosing activity's pic list and use the activity
     * as the context for inflating and Glide.
     */
    public class GvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero until the fetch callback fills pic, so the grid starts empty.
            return pic.size();
        }

        @Override
        public Object getItem(int position) {
            // Cells are drawn from pic.get(position) in getView, so no item object is needed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final LeaveAMessageDetailAty.GvAdapter.ViewHolder holder;
            // Inflates and binds a cell only when no recycled view is given; otherwise the holder
            // is reused from the view's tag, set on first inflation.
            if (convertView == null) {
                convertView = LayoutInflater.from(LeaveAMessageDetailAty.this).inflate(R.layout.item_sel_pic_null, parent, false);
                holder = new LeaveAMessageDetailAty.GvAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LeaveAMessageDetailAty.GvAdapter.ViewHolder) convertView.getTag();
            }
            // Set on every call because a recycled cell may come back with any visibility state.
            holder.mDelIv.setVisibility(View.GONE);
            holder.mAddTv.setVisibility(View.GONE);
            holder.mPicIv.setVisibility(View.VISIBLE);
            // Loads the string at this position into pic_iv; Glide.with(this activity) ties the
            // load to the activity's lifecycle.
            Glide.with(LeaveAMessageDetailAty.this).load(pic.get(position)).into(holder.mPicIv);
            return convertView;

        }

        /**
         * Holds the three image views of one item_sel_pic_null cell, found once per inflated view
         * by ButterKnife.bind.
         */
        public class ViewHolder {
            @BindView(R.id.add_tv)
            ImageView mAddTv;//隐藏
            @BindView(R.id.del_iv)
            ImageView mDelIv;//隐藏
            @BindView(R.id.pic_iv)
            ImageView mPicIv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
