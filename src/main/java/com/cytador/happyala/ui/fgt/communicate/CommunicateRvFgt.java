/*
 * Shows a pull-to-refresh, load-more list of articles for one column id. initData reads the id
 * from the arguments, builds the API object and the adapter, wires the two SmartRefreshLayout
 * listeners and then asks for page 1. Both listeners share the page field: refresh sets it to 1,
 * load-more increments it, and each passes the value to getArtList. The request callback fills
 * mNews, which RvAdapter reads directly, and then notifies the adapter to redraw.
 */
package com.cytador.happyala.ui.fgt.communicate;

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
import com.cytador.happyala.api.GridArticleApi;
import com.cytador.happyala.model.GridArticleGetAppListModel;
import com.cytador.happyala.ui.aty.ArticleDetailAty;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of ParticalServiceAty: the articles of one child grid column, paged like the news list
 * of CommunicationBuildAty. A row opens ArticleDetailAty with the article id.
 */
public class CommunicateRvFgt extends BaseFgt {
    /**
     * Filled by CommunicateRvFgt_ViewBinding and set back to null when that binding is unbound.
     */
    @BindView(R.id.smartrl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Id of the grid column whose articles are listed; it goes into the list path. It is kept in
     * the arguments, which the framework hands back when it rebuilds the fragment.
     */
    private int childColumnId;
    /**
     * Last page asked for; it starts at 1 and is shared by the refresh and load-more listeners.
     */
    private int page = 1;
    private RvAdapter mRvAdapter;
    /**
     * Rows shown by RvAdapter, which reads this list directly, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private List<GridArticleGetAppListModel.DataBean.RecordsBean> mNews = new ArrayList<>();
    private GridArticleApi mGridArticleApi;

    /**
     * The framework rebuilds fragments through this one.
     */
    public CommunicateRvFgt() {
    }

    /**
     * The id goes into the arguments bundle rather than a field, so a fragment the framework
     * rebuilds with the empty constructor still finds it in initData.
     */
    public CommunicateRvFgt(int childColumnId) {
        Bundle args = new Bundle();
        args.putInt("childColumnId", childColumnId);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fgt_communicate_rv;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is null if no arguments were set; a bundle without the key gives 0.
        childColumnId = getArguments().getInt("childColumnId");
        mGridArticleApi = new GridArticleApi(getActivity());
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mRvAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so pages 2, 3 and so on follow the last page asked
                // for.
                page++;
                getArtList(page);
                // Ends the footer animation right away; the rows are added later, when the
                // callback runs.
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the callback clears the old rows before it adds the first
                // page.
                page = 1;
                getArtList(page);
                mRefreshLayout.finishRefresh();
            }
        });
        // The view is built again when the pager brings the page back, so the list restarts.
        page = 1;
        getArtList(page);
    }

    /**
     * Page 1 replaces the list and later pages append to it.
     */
    private void getArtList(final int page) {
        // Column and page are sent as strings, for example column 7 and page 2 become "7" and "2".
        mGridArticleApi.gridArticleGetAppList(childColumnId + "", page + "", null, null, null, null, new GridArticleApi.onGetGridArticleAppListFinishedListener() {
            @Override
            public void getGridArticleAppList(GridArticleGetAppListModel gridArticleGetAppListModel) {
                // This tests the page captured for this request, not the field, so a late answer
                // for page 1 still clears the list.
                if (page == 1) {
                    mNews.clear();
                }
                mNews.addAll(gridArticleGetAppListModel.getData().getRecords());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds the mNews rows to item_community_activity views; the count and the positions follow
     * mNews directly.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_community_activity, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Kept final so the click listener opens this row's article; each bind sets a new
            // listener, so a recycled row never keeps an old id.
            final GridArticleGetAppListModel.DataBean.RecordsBean item = mNews.get(position);
            // Glide tied to the fragment stops this load when the fragment goes away.
            Glide.with(CommunicateRvFgt.this).load(item.getThumbnail()).into(holder.mIvBanner);
            holder.mTvName.setText(item.getTitle());
            holder.mTvContent.setText(item.getContent());
            holder.mTvTime.setText(item.getCreateTime());
            // Appending "" turns the value into text; an int given to setText(int) would be looked
            // up as a string resource id.
            holder.mTvStatus.setText(item.getAuthor() + "");
            holder.mTvSee.setText(item.getReading() + "");
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ArticleDetailAty.class);
                    // The article id goes to the detail screen under the "id" extra.
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mNews.size();
        }

        /**
         * Finds the views once per holder, so binding a row does not search the view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mIvBanner;
            TextView mTvName;
            TextView mTvContent;
            TextView mTvTime;
            TextView mTvStatus;
            TextView mTvSee;
            View mLlClick;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mIvBanner = itemView.findViewById(R.id.iv_banner);
                mTvName = itemView.findViewById(R.id.tv_name);
                mTvContent = itemView.findViewById(R.id.tv_content);
                mTvTime = itemView.findViewById(R.id.tv_time);
                mTvStatus = itemView.findViewById(R.id.tv_status);
                mTvSee = itemView.findViewById(R.id.tv_see);
                mLlClick = itemView.findViewById(R.id.ll_click);
            }
        }
    }
}
