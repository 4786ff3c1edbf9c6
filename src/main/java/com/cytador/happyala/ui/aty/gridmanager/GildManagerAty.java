/*
 * Shows a screen that lists community managers for one grid and lets the user switch grids through
 * a wheel picker. On start, doApi loads the grid names into mOptionsItems, resets the wheel to its
 * first entry and searches that name. searchGrid requests one page of managers and either replaces
 * or extends mList, which RvAdapter renders. Pull-to-refresh and the picker's confirm button
 * restart at page 1, while load-more asks for the next page of the selected name. The page counter
 * and mSearchSeq are shared by every search, so results from an abandoned search are not merged
 * into the list.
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
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.CommunityManagerApi;
import com.cytador.happyala.api.GridApi;
import com.cytador.happyala.model.CommunityManagerSelectModel;
import com.cytador.happyala.model.GridGetGridsModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格管理
 */
public class GildManagerAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.tv_gild_manager)
    TextView mTvGildManager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.wheelview)
    WheelView mWheelView;
    @BindView(R.id.rl_wheelview)
    RelativeLayout mRlWheelView;
    @BindView(R.id.smartrl)
    SmartRefreshLayout mRefreshLayout;

    private RvAdapter mRvAdapter;
    /**
     * Manager rows currently shown, in page order. The adapter reads this list directly, so each
     * change must be followed by a notify call.
     */
    private List<CommunityManagerSelectModel.DataBean.RecordsBean> mList = new ArrayList<>();

    private CommunityManagerApi mCommunityManagerApi;
    private GridApi mGridApi;
    /**
     * Grid names in the order the grid request returned them. The wheel's adapter reads this list
     * live, so a wheel position is an index into it.
     */
    final List<String> mOptionsItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.aty_gild_manager;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("网格管理");
        mIvRight.setVisibility(View.GONE);

        mCommunityManagerApi = new CommunityManagerApi(this);
        mGridApi = new GridApi(this);

        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);


        //刷新
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        //加载
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With no grid names, the wheel position has nothing to index, so the load is
                // closed without a request.
                if (mOptionsItems.isEmpty()) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Moves on to the next page of the selected grid; for example, after page 1 a
                // pull-up requests page 2 and its rows are appended.
                page++;
                // The selected wheel position indexes mOptionsItems.
                searchGrid(mOptionsItems.get(mWheelView.getCurrentItem()));
                // The footer is closed as soon as the request is sent; the rows arrive later
                // through the callback.
                mRefreshLayout.finishLoadMore();
            }
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mOptionsItems.isEmpty()) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                // A refresh starts again from page 1, which also begins a new search sequence in
                // searchGrid and replaces the list when the response arrives.
                page = 1;
                searchGrid(mOptionsItems.get(mWheelView.getCurrentItem()));
                mRefreshLayout.finishRefresh();
            }
        });

        //请求网格管理
        doApi();
    }

    private void doApi() {
        mGridApi.getGridGrids(new GridApi.onGetGridGridsFinishedListener() {
            @Override
            public void getGridGrids(GridGetGridsModel obj) {
                // Cleared first, so a repeat call replaces the names instead of appending
                // duplicates.
                mOptionsItems.clear();
                for (int i = 0; i < obj.getData().size(); i++) {
                    mOptionsItems.add(obj.getData().get(i).getName());
                }

                // Rebuilds the wheel on the new names and moves it to position 0, so the search
                // below uses the first grid.
                setWheelView();
                // With no grids, the list and header are left as they are.
                if (mOptionsItems.isEmpty()) {
                    return;
                }

                searchGrid(mOptionsItems.get(mWheelView.getCurrentItem()));
            }
        });
    }

    /**
     * The 1-based page number for the next request. It is reset to 1 for a new search and
     * incremented by load-more.
     */
    private int page = 1;

    /**
     * Bumped each time a page-1 search starts, so responses from an earlier search are ignored.
     */
    private int mSearchSeq = 0;

    /**
     * Shows name in the header, then requests the current page for that name. The page and
     * sequence are copied into finals because page and mSearchSeq can change before the callback
     * runs.
     */
    private void searchGrid(String name) {
        mTvGildManager.setText(name);
        final int requestPage = page;
        if (requestPage == 1) {
            // Example: grid A's page 2 is pending with sequence 3, and the user confirms grid B.
            // That sets page to 1 and bumps the sequence to 4, so A's response is discarded.
            // Load-more requests keep the sequence of the search they continue.
            mSearchSeq++;
        }
        final int requestSeq = mSearchSeq;
        // The page is sent as decimal text, for example "2".
        mCommunityManagerApi.communityManagerSelect(page+"", name, null, null, null, null, null, new CommunityManagerApi.onCommunityManagerSelectFinishedListener() {
            @Override
            public void communityManagerSelect(CommunityManagerSelectModel obj) {
                // The page is the one sent with the request. A response from an earlier search
                // is dropped.
                if (requestSeq != mSearchSeq) {
                    return;
                }
                // Page 1 replaces the list; any later page appends after the rows already shown.
                if (requestPage == 1) {
                    mList.clear();
                    mList.addAll(obj.getData().getRecords());

                    mRvAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(obj.getData().getRecords());
                    mRvAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public RvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Rows are inflated without being attached to parent, because RecyclerView attaches
            // them itself.
            View convertView = LayoutInflater.from(GildManagerAty.this).inflate(R.layout.item_aty_glid_manager, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RvAdapter.ViewHolder holder, int position) {
            // Each text view shows a fixed label followed by the record's value. Glide loads the
            // avatar asynchronously into the row's image.
            holder.mTvName.setText("姓名：" + mList.get(position).getName());
            holder.mTvJob.setText("职务：" + mList.get(position).getPosition());
            holder.mTvZuzhi.setText("组织：" + mList.get(position).getGridOrgIdName());
            holder.mTvPhone.setText("电话：" + mList.get(position).getMobilePhone());
            holder.mTvStatus.setText("状态：" + mList.get(position).getWorkStatus());
            Glide.with(GildManagerAty.this).load(mList.get(position).getAvatar()).into(holder.mIvBanner);

            // The listener is replaced on each bind, so a recycled row opens the leave-message
            // screen for the position it was bound to last. It passes that record's
            // communityManagerId as an extra.
            holder.mBtnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GildManagerAty.this, GridManagerLeaveMsgAty.class);
                    intent.putExtra("communityManagerId", mList.get(position).getCommunityManagerId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_banner)
            ImageView mIvBanner;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_job)
            TextView mTvJob;
            @BindView(R.id.tv_zuzhi)
            TextView mTvZuzhi;
            @BindView(R.id.tv_phone)
            TextView mTvPhone;
            @BindView(R.id.tv_status)
            TextView mTvStatus;
            @BindView(R.id.btn_sure)
            ButtonBgUi mBtnSure;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding fills the fields below from itemView. It must run before
                // onBindViewHolder reads them.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * One handler serves all five ids. A click on rl_wheelview itself reaches the default case and
     * changes nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_gild_manager, R.id.tv_cancel, R.id.tv_sure, R.id.rl_wheelview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_gild_manager:
                // Only shows the picker; the search waits for confirm.
                mRlWheelView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // Cancel hides the picker and keeps the current results and page.
                mRlWheelView.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                mRlWheelView.setVisibility(View.GONE);
                if (mOptionsItems.isEmpty()) {
                    break;
                }
                // Confirm starts a fresh search at page 1 for the name under the wheel.
                page = 1;
                searchGrid(mOptionsItems.get(mWheelView.getCurrentItem()));
                break;
            default:
                break;
        }
    }

    private void setWheelView() {
        //不循环滚动
        mWheelView.setCyclic(false);
        // The adapter reads mOptionsItems on every call, so it reflects later changes to that
        // list.
        mWheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public String getItem(int index) {
                return mOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                // Any object maps to position 0.
                return 0;
            }
        });

        // Starting at 0 keeps the wheel position inside mOptionsItems after the names are
        // replaced.
        mWheelView.setCurrentItem(0);
        // The selection listener is empty, so turning the wheel has no effect until confirm is
        // tapped.
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {

            }
        });
    }
}
