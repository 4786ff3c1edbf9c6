/*
 * Shows the community-building screen: a list of articles under a scrolling header that holds an
 * image banner and up to eight column buttons. initData wires the title bar, the list and
 * pull-to-refresh, and inflates the header. It then requests the column list and page 1 of the
 * articles. Articles reach mNews, which RvAdapter shares, only through getArtList: page 1 replaces
 * the list and later pages append to it. Pull-down resets page to 1 and pull-up increments it
 * before fetching, so each fetch uses the page the field holds.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.adapter.ImageResourceViewHolder;
import com.cytador.happyala.api.GridArticleApi;
import com.cytador.happyala.api.GridColumnApi;
import com.cytador.happyala.model.GridArticleGetAppListModel;
import com.cytador.happyala.model.GridColumnGetListModel;
import com.cytador.happyala.ui.aty.ArticleDetailAty;
import com.cytador.happyala.ui.aty.ShopWebAty;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区建设
 */
public class CommunicationBuildAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.smartrl)
    SmartRefreshLayout mRefreshLayout;

    private RvAdapter mRvAdapter;
    BannerViewPager mBannerView;
    TextView mTv1;

    TextView mTv2;

    TextView mTv3;

    TextView mTv4;

    TextView mTv5;

    TextView mTv6;

    TextView mTv7;

    TextView mTv8;
    /**
     * The eight header labels in order; index i shows column i of the column list, so the array
     * length caps how many columns appear.
     */
    TextView[] mHeaderTvs = null;

    /**
     * Banner images, filled by initBannerData before setupDashIndicator hands the list to the
     * banner.
     */
    private List<Integer> mDrawableList = new ArrayList<>();
    private GridColumnApi mGridColumnApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Article rows backing RvAdapter; getArtList mutates this list in place and then notifies the
     * adapter, so the field must not be given a new list.
     */
    private List<GridArticleGetAppListModel.DataBean.RecordsBean>mNews = new ArrayList<>();
    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("社区建设");
        mIvRight.setVisibility(View.GONE);

        mGridColumnApi = new GridColumnApi(CommunicationBuildAty.this);
        mGridArticleApi = new GridArticleApi(CommunicationBuildAty.this);
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(CommunicationBuildAty.this));
        mRv.setAdapter(mRvAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(CommunicationBuildAty.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(CommunicationBuildAty.this));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; getArtList appends these records because the page is no
                // longer 1.
                page++;
                getArtList(page);
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getArtList clear mNews before adding, so the list restarts
                // from the first page.
                page = 1;
                getArtList(page);
                mRefreshLayout.finishRefresh();
            }
        });

        // Inflated without a parent and attached through setHeaderView, so the header scrolls with
        // the list above the article rows.
        View mHeader = LayoutInflater.from(CommunicationBuildAty.this).inflate(R.layout.aty_communicate_build_header, null);
        mBannerView = mHeader.findViewById(R.id.banner_view);
        mTv1 = mHeader.findViewById(R.id.tv1);
        mTv2 = mHeader.findViewById(R.id.tv2);
        mTv3 = mHeader.findViewById(R.id.tv3);
        mTv4 = mHeader.findViewById(R.id.tv4);
        mTv5 = mHeader.findViewById(R.id.tv5);
        mTv6 = mHeader.findViewById(R.id.tv6);
        mTv7 = mHeader.findViewById(R.id.tv7);
        mTv8 = mHeader.findViewById(R.id.tv8);

        mHeaderTvs = new TextView[]{mTv1, mTv2, mTv3, mTv4, mTv5, mTv6, mTv7, mTv8};
        // Labels stay hidden until the column list arrives; a label with no column stays invisible
        // but keeps its space in the layout.
        for (int i = 0; i < mHeaderTvs.length; i++) {
            mHeaderTvs[i].setVisibility(View.INVISIBLE);
        }
        // initBannerData must run first because setupDashIndicator passes mDrawableList to create.
        initBannerData();
        setupDashIndicator();
        mRvAdapter.setHeaderView(mHeader);
        mGridColumnApi.getList(new GridColumnApi.onGetListFinishedListener() {
            @Override
            public void getList(GridColumnGetListModel gridColumnGetListModel) {
                // Stops at whichever is shorter: with 5 columns tv1 to tv5 become visible and tv6
                // to tv8 stay hidden; with 10 columns only the first 8 show.
                for (int i = 0; i < gridColumnGetListModel.getData().size() && i < mHeaderTvs.length; i++){
                    mHeaderTvs[i].setText(gridColumnGetListModel.getData().get(i).getName());
                    mHeaderTvs[i].setVisibility(View.VISIBLE);
                    // A column with children opens ParticalServiceAty with its id; a childless
                    // column named "网格管理" opens GildManagerAty; any other shows a toast.
                    if (gridColumnGetListModel.getData().get(i).getChildren()!=null&&gridColumnGetListModel.getData().get(i).getChildren().size()!=0){
                        // Copied into a local so the click listener captures this column's id.
                        int id = gridColumnGetListModel.getData().get(i).getId();
                        mHeaderTvs[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CommunicationBuildAty.this, ParticalServiceAty.class);
                                intent.putExtra("id",id);
                                startActivity(intent);
                            }
                        });
                    } else if (TextUtils.equals("网格管理",mHeaderTvs[i].getText().toString())){
                        mHeaderTvs[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CommunicationBuildAty.this, GildManagerAty.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        mHeaderTvs[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(CommunicationBuildAty.this, "null", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
            }
        });
        // Loads the first page of articles; page starts at 1.
        getArtList(page);
    }
    private int page = 1;

    private GridArticleApi mGridArticleApi;

    /**
     * The parameter hides the page field, so the callback tests the page this request was made
     * for, not what the field holds when the reply arrives; two quick pull-ups each check their
     * own number.
     */
    private void getArtList(int page) {
        // The page number travels as a string, e.g. 2 becomes "2"; the other arguments are the
        // same on every call.
        mGridArticleApi.gridArticleGetAppList("0",page+"",null,null,null,null, new GridArticleApi.onGetGridArticleAppListFinishedListener() {
            @Override
            public void getGridArticleAppList(GridArticleGetAppListModel gridArticleGetAppListModel) {
                // Page 1 clears first so a refresh does not duplicate rows; later pages append
                // after the rows already shown.
                if (page == 1){
                    mNews.clear();
                    mNews.addAll(gridArticleGetAppListModel.getData().getRecords());
                    mRvAdapter.notifyDataSetChanged();
                } else {
                    mNews.addAll(gridArticleGetAppListModel.getData().getRecords());
                    mRvAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initClick() {
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommunicationBuildAty.this, GildManagerAty.class);
                startActivity(intent);
            }
        });
        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommunicationBuildAty.this, ParticalServiceAty.class);
                startActivity(intent);
            }
        });
        mTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initBannerData() {
        // Clearing first keeps the list at three entries if this runs again.
        mDrawableList.clear();
        mDrawableList.add(R.drawable.shequjianse_bg_banner);
        mDrawableList.add(R.drawable.shequjianse_bg_banner);
        mDrawableList.add(R.drawable.shequjianse_bg_banner);
    }
    private void setupDashIndicator() {
        mBannerView.setIndicatorGap(BannerUtils.dp2px(6))
                .setRoundRect(BannerUtils.dp2px(6))
                .setHolderCreator(() -> new ImageResourceViewHolder(0));
        // Switches pages every 5000 ms; all indicator and corner sizes are dp values converted to
        // pixels by dp2px. A click on any banner page opens ShopWebAty with no extras.
        mBannerView.setIndicatorStyle(2)
                .setInterval(5000)
                .setIndicatorHeight(BannerUtils.dp2px(3))
                .setIndicatorGravity(0)
                .setIndicatorSlideMode(0)
                .setIndicatorGap(BannerUtils.dp2px(3))
                .setPageMargin(0)
                .setIndicatorWidth(BannerUtils.dp2px(3), BannerUtils.dp2px(10))
                .setIndicatorColor(Color.parseColor("#888888"), Color.parseColor("#118EEA"))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        Intent intent = new Intent(CommunicationBuildAty.this, ShopWebAty.class);
                        startActivity(intent);
                    }
                })
                .create(getMDrawableList());
    }

    private List<Integer> getMDrawableList() {
        return mDrawableList;
    }

    /**
     * Layout for this screen; it must contain the five ids that CommunicationBuildAty_ViewBinding
     * looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.aty_communication_build;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
    /**
     * Renders each article record into an item_community_activity row using the holder type below.
     */
    public class RvAdapter extends BaseQuickAdapter<GridArticleGetAppListModel.DataBean.RecordsBean, RvAdapter.ViewHolder> {
        public RvAdapter() {
            // Passing mNews makes the adapter read the activity's own list, which is why
            // getArtList only mutates it and calls notifyDataSetChanged.
            super(R.layout.item_community_activity, mNews);
        }
        @Override
        protected void convert(ViewHolder viewHolder, GridArticleGetAppListModel.DataBean.RecordsBean item) {
            // Glide loads the thumbnail into the row image, with the request tied to the
            // activity's lifecycle.
            Glide.with(CommunicationBuildAty.this).load(item.getThumbnail()).into(viewHolder.mIvBanner);
            viewHolder.mTvName.setText(item.getTitle());
            viewHolder.mTvContent.setText(item.getContent());
            viewHolder.mTvTime.setText(item.getCreateTime());
            // Concatenating "" turns each value into text; a null value shows as "null".
            viewHolder.mTvStatus.setText(item.getAuthor()+"");
            viewHolder.mTvSee.setText(item.getReading()+"");
            // A new listener is set on every bind so that a recycled row opens the article it now
            // shows, passing that id to ArticleDetailAty.
            viewHolder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CommunicationBuildAty.this, ArticleDetailAty.class);
                    intent.putExtra("id",item.getId());
                    startActivity(intent);
                }
            });

        }

        public class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_banner)
            ImageView mIvBanner;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.tv_status)
            TextView mTvStatus;
            @BindView(R.id.tv_see)
            TextView mTvSee;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;

            public ViewHolder(View view) {
                super(view);
                // Fills the @BindView fields through the matching binding class, which needs all
                // seven ids in the row.
                ButterKnife.bind(this, view);
            }
        }
    }
}
