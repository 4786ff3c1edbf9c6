/*
 * Lists grid-event posts of type "1" page by page and opens GridSthAty to add one. Every
 * getArtList call bumps mRequestSeq, and its callback drops the result unless it is still the
 * newest request, so a late answer cannot overwrite a newer one. Page 1 replaces the list and any
 * other page appends to it. The page field records the last page that arrived. onResume reloads
 * page 1, so coming back from the add screen refreshes the list.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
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

public class GridSthAty0 extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.smartrl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_add)
    ButtonBgUi btnAdd;
    /**
     * The last page whose data was accepted. Load-more asks for the page after it.
     */
    private int page = 1;
    /**
     * Incremented for each request. Only the callback holding the current value may change mNews.
     */
    private int mRequestSeq;
    private RvAdapter mRvAdapter;
    /**
     * Rows shown by RvAdapter. Only accepted getArtList callbacks fill this list.
     */
    private List<GridMessageGetListModel.DataBean.RecordsBean> mNews = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("网格事件");
        ivRight.setVisibility(View.GONE);

        gridMessageApi = new GridMessageApi(this);


        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last one shown, so load-more fetches page 2, then 3,
                // and so on; the page advances when that data arrives.
                getArtList(page + 1);
                // This runs right after the request is sent, not when data arrives, so the footer
                // stops before new rows appear.
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getArtList(1);
                // As with load-more, the header is closed as soon as page 1 is requested.
                mRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The parameter shadows the field, hence GridSthAty0.this.page below.
     */
    private void getArtList(final int page) {
        final String type = "1";
        // Example: a refresh takes seq 5 and a load-more then takes seq 6. If the answer for 5
        // arrives after 6, mRequestSeq is 6, so that answer is ignored.
        final int seq = ++mRequestSeq;
        gridMessageApi.getGridMessageList(null, page + "", null, null,null, null,null, type, null, new GridMessageApi.onGetGridMessageListFinishedListener() {
            @Override
            public void getGridMessageList(GridMessageGetListModel gridMessageListModel) {
                if (seq != mRequestSeq) {
                    return;
                }
                // The page moves only when a result is accepted, so after a dropped answer the
                // next load-more asks for the same page again.
                GridSthAty0.this.page = page;
                // Clearing first keeps a refresh from duplicating rows already shown.
                if (page == 1) {
                    mNews.clear();
                    mNews.addAll(gridMessageListModel.getData().getRecords());
                    mRvAdapter.notifyDataSetChanged();
                } else {
                    mNews.addAll(gridMessageListModel.getData().getRecords());
                    mRvAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private GridMessageApi gridMessageApi;

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // With a null parent, the layout_width and layout_height attributes of the row's root
            // are not applied.
            View view = LayoutInflater.from(GridSthAty0.this).inflate(R.layout.item_aty_do_sth_leave_a_message, null, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Each row shows content, creation time and thumbnail. The title view is left as
            // inflated.
            viewHolder.mTvContent.setText(mNews.get(i).getContent());
            viewHolder.mTvTime.setText(mNews.get(i).getCreateTime());
            Glide.with(GridSthAty0.this)
                    .load(mNews.get(i).getThumbnails())
                    .into(viewHolder.mIvPic);
            // INVISIBLE hides both status views but keeps the space they take in the row.
            viewHolder.mTvStatus.setVisibility(View.INVISIBLE);
            viewHolder.mTvLiveStatue.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return mNews.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_pic)
            ImageView mIvPic;
            @BindView(R.id.tv_title)
            TextView mTvTitle;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.tv_live_statue)
            TextView mTvLiveStatue;
            @BindView(R.id.tv_status)
            TextView mTvStatus;
            @BindView(R.id.ll_click)
            RelativeLayout mLlClick;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_base_grid_sth;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
                // Opens the add screen with no extras. When it closes, onResume reloads the list.
                startActivity(new Intent(GridSthAty0.this, GridSthAty.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the front, which also resets the
        // paging.
        getArtList(1);
    }
}
