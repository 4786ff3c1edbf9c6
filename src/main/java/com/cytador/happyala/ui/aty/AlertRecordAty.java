/*
 * Shows warning rows in a RecyclerView with pull-to-refresh and load-more, backed by mList, which
 * RvAdapter reads directly. initData wires up the API, the adapter and both refresh listeners,
 * then requests the first page. Each listener adjusts the shared page field before calling
 * getRecordList, whose callback rebuilds or extends mList, redraws the list and toggles the empty
 * note.
 */
package com.cytador.happyala.ui.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.WarningRecordApi;
import com.cytador.happyala.model.WarningRecordPageModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警记录: the warning records of the room in the "roomId" extra, paged like the unlock records.
 */
public class AlertRecordAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.smartrl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * A 1-based page counter shared by both listeners: refresh resets it to 1 and load-more
     * increments it. For example, two load-mores after the start request pages 2 and then 3.
     */
    private int page = 1;
    private RvAdapter mRvAdapter;
    /**
     * The single backing list for RvAdapter. It is changed only in the page callback, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<WarningRecordPageModel.DataBean.ContentBean> mList = new ArrayList<>();
    private WarningRecordApi mWarningRecordApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_alert_record;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("报警记录");
        mWarningRecordApi = new WarningRecordApi(this);
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
        // MaterialHeader draws the pull-down refresh indicator, and ClassicsFooter draws the
        // pull-up load-more indicator.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request, so the callback sees a page above 1 and
                // appends instead of replacing.
                page++;
                getRecordList(page);
                // Ends the load-more animation right after the request starts, not when the
                // response arrives.
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the callback clears mList before adding the first page again.
                page = 1;
                getRecordList(page);
                mRefreshLayout.finishRefresh();
            }
        });
        // Initial load: page is still 1 here, so the list is filled from page 1.
        getRecordList(page);
    }

    /**
     * Page 1 replaces the list and later pages append to it.
     */
    private void getRecordList(final int page) {
        // page + "" turns the int into the String the API takes, so 3 becomes "3". roomId comes
        // from the launching intent, and the four null arguments are left unset.
        mWarningRecordApi.warningRecordPage(page + "", null, getIntent().getStringExtra("roomId"), null, null, null, new WarningRecordApi.onWarningRecordPageFinishedListener() {
            @Override
            public void warningRecordPage(WarningRecordPageModel warningRecordPageModel) {
                // Tests the captured final parameter, not the field, so each response is handled
                // according to the page it asked for.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(warningRecordPageModel.getData().getContent());
                mRvAdapter.notifyDataSetChanged();
                // Checked after the merge, so the note shows only when the combined list is empty,
                // for example when page 1 comes back empty.
                mTvEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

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
            // Inflates against the parent with attachToRoot false, because RecyclerView attaches
            // the row itself.
            View view = LayoutInflater.from(AlertRecordAty.this).inflate(R.layout.item_aty_lock_record, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTvName.setText(mList.get(position).getUserName());
            holder.mTvTime.setText(mList.get(position).getUnlockTime());
            holder.mTvLockWay.setText(mList.get(position).getUnlockWayName());
            // The row is shared with the unlock records; selection is not used here. The photo is
            // the face shown at the failed checks.
            holder.mIvSel.setVisibility(View.GONE);
            // isEmpty covers both null and "". Visibility is set in both branches because recycled
            // rows keep their previous state.
            if (TextUtils.isEmpty(mList.get(position).getPhotoInfo())) {
                holder.mIvPhoto.setVisibility(View.GONE);
            } else {
                holder.mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(AlertRecordAty.this).load(mList.get(position).getPhotoInfo()).into(holder.mIvPhoto);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder with findViewById, so binding a row needs no further
             * lookups.
             */
            ImageView mIvSel;
            ImageView mIvPhoto;
            TextView mTvName;
            TextView mTvTime;
            TextView mTvLockWay;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mIvSel = itemView.findViewById(R.id.iv_sel);
                mIvPhoto = itemView.findViewById(R.id.iv_photo);
                mTvName = itemView.findViewById(R.id.tv_name);
                mTvTime = itemView.findViewById(R.id.tv_time);
                mTvLockWay = itemView.findViewById(R.id.tv_lock_way);
            }
        }
    }
}
