package com.cytador.happyala.ui.aty.gridmanager;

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

import com.bumptech.glide.Glide;
import com.cytador.happyala.BaseFgt;
import com.cytador.happyala.R;
import com.cytador.happyala.api.GridMessageApi;
import com.cytador.happyala.model.GridMessageGetListModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of 办事留言: the messages left for the grid managers (type "2", as GridManagerLeaveMsgAty
 * posts them) with the status of the tab, "0" 新提交, "1" 处理中, "2" 已处理, or all of them when
 * built without one. A row opens LeaveAMessageDetailAty with its id.
 */
public class DoSthVpFgt extends BaseFgt {
    @BindView(R.id.smartrl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Status filter sent with the list request; null lists every status. It is kept in the
     * arguments, which the framework hands back when it rebuilds the fragment.
     */
    private String status;
    private int page = 1;
    private int mRequestSeq;
    private RvAdapter mRvAdapter;
    private List<GridMessageGetListModel.DataBean.RecordsBean> mList = new ArrayList<>();
    private GridMessageApi mGridMessageApi;

    public DoSthVpFgt() {
    }

    public DoSthVpFgt(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fgt_do_sth_vp;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        status = getArguments() == null ? null : getArguments().getString("status");
        mGridMessageApi = new GridMessageApi(getActivity());
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mRvAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMessageList(page + 1);
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessageList(1);
                mRefreshLayout.finishRefresh();
            }
        });
        // The view is built again when the pager brings the page back, so the list restarts.
        getMessageList(1);
    }

    /**
     * Page 1 replaces the list and later pages append to it; only the newest request's answer is
     * shown, and the page advances when its data arrives.
     */
    private void getMessageList(final int page) {
        final int seq = ++mRequestSeq;
        mGridMessageApi.getGridMessageList(null, page + "", null, null, null, status, null, "2", null, new GridMessageApi.onGetGridMessageListFinishedListener() {
            @Override
            public void getGridMessageList(GridMessageGetListModel gridMessageGetListModel) {
                if (seq != mRequestSeq) {
                    return;
                }
                DoSthVpFgt.this.page = page;
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(gridMessageGetListModel.getData().getRecords());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_aty_do_sth_leave_a_message, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final GridMessageGetListModel.DataBean.RecordsBean item = mList.get(position);
            holder.mTvContent.setText(item.getContent());
            holder.mTvTime.setText(item.getCreateTime());
            Glide.with(DoSthVpFgt.this).load(item.getThumbnails()).into(holder.mIvPic);
            // The list carries no status text, so these stay hidden as on GridSthAty0.
            holder.mTvStatus.setVisibility(View.INVISIBLE);
            holder.mTvLiveStatue.setVisibility(View.INVISIBLE);
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LeaveAMessageDetailAty.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mIvPic;
            TextView mTvContent;
            TextView mTvTime;
            TextView mTvLiveStatue;
            TextView mTvStatus;
            View mLlClick;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mIvPic = itemView.findViewById(R.id.iv_pic);
                mTvContent = itemView.findViewById(R.id.tv_content);
                mTvTime = itemView.findViewById(R.id.tv_time);
                mTvLiveStatue = itemView.findViewById(R.id.tv_live_statue);
                mTvStatus = itemView.findViewById(R.id.tv_status);
                mLlClick = itemView.findViewById(R.id.ll_click);
            }
        }
    }
}
