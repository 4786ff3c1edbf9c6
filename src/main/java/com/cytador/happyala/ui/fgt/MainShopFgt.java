/*
 * Shows the shop screen: a location bar that fades as the page scrolls, a banner, and a paged
 * product list filled from the commodity API. initData creates the API client, sets up the banner,
 * list and click handlers, and adds the scroll listener that fades the location bar. It then
 * requests page 1. getGoodsLists and the refresh and load-more listeners share intCurrent and
 * mList: a refresh resets to page 1, load-more moves on one page, and each reply either replaces
 * the list (page 1) or adds to it before the adapter redraws. Taps on the title texts open the web
 * shop, the area search or the community screen.
 */
package com.cytador.happyala.ui.fgt;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.BaseFgt;
import com.cytador.happyala.R;
import com.cytador.happyala.adapter.ImageResourceViewHolder;
import com.cytador.happyala.api.CommodityApi;
import com.cytador.happyala.model.CommodityCommoditiesModel;
import com.cytador.happyala.ui.aty.CommunityBuildingAty;
import com.cytador.happyala.ui.aty.GoodsDetailAty;
import com.cytador.happyala.ui.aty.SearchAreaAty;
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
 * @className MainShopFgt
 * 阿啦商城界面
 */
public class MainShopFgt extends BaseFgt {
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private RvAdapter mRvAdapter;
    private List<Integer> mDrawableList = new ArrayList<>();
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.ll_change_local_bg)
    LinearLayout mLlChangeLocalBg;
    @BindView(R.id.tv_local)
    TextView mTvLocal;
    @BindView(R.id.tv_change_local)
    TextView mTvChangeLocal;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title_gl)
    TextView mTvTitleGl;

    /**
     * Last page requested. It starts at 1 and goes back to 1 on pull-to-refresh, so page 1 always
     * means a fresh list.
     */
    private int intCurrent = 1;
    /**
     * Products shown by RvAdapter, in server order across all loaded pages; the adapter reads this
     * list directly by position.
     */
    private List<CommodityCommoditiesModel.DataBean.RecordsBean> mList = new ArrayList<>();
    private CommodityApi mCommodityApi;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_main_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The API client must exist before the getGoodsLists call at the end of this method.
        mCommodityApi = new CommodityApi(getActivity());
        initBannerData();
        setupDashIndicator();
        initRv();
        // The banner is fully configured but then set to GONE, so it takes no space in the layout.
        mViewPager.setVisibility(View.GONE);
        initClick();
        // A zero-duration animator with equal start and end values just sets the alpha: the
        // location bar starts fully opaque and the title text invisible, which matches the
        // scrolled-to-top state.
        ObjectAnimator.ofFloat(mLlChangeLocalBg, "alpha", 1f, 1f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvLocal, "alpha", 0f, 0f).setDuration(0).start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the bar is fully shown and the title text hidden.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mLlChangeLocalBg, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvLocal, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    //在0-200的滚动范围内，背景与文字透明度随滚动渐变，二者互补
                    float bgAlpha = ((float) (200 - oldScrollY)) / (float) 200;
                    // The bar's alpha falls linearly from 1 at scrollY 0 to 0 at scrollY 200. For
                    // example, scrolling from 50 to 100 animates the bar from 0.75 to 0.5 and the
                    // title from 0.25 to 0.5, so the two always add up to 1. With zero duration,
                    // each view ends at the value computed from scrollY.
                    float szAlpha = ((float) (200 - scrollY)) / (float) 200;
                    ObjectAnimator.ofFloat(mLlChangeLocalBg, "alpha", bgAlpha, szAlpha).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvLocal, "alpha", 1 - bgAlpha, 1 - szAlpha).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    //在0-200的滚动范围内，背景与文字透明度随滚动渐变，二者互补
                    float bgAlpha = ((float) (200 - oldScrollY)) / (float) 200;
                    // Same mapping while scrolling back up. If oldScrollY was past 200, the start
                    // value goes negative (250 gives -0.25), but the zero-length animation still
                    // ends on the value for scrollY.
                    float szAlpha = ((float) (200 - scrollY)) / (float) 200;
                    ObjectAnimator.ofFloat(mLlChangeLocalBg, "alpha", bgAlpha, szAlpha).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvLocal, "alpha", 1 - bgAlpha, 1 - szAlpha).setDuration(0).start();
                } else {
                    // Reached whenever neither branch above matches, including any scroll of 200
                    // or more: the bar is hidden and the title is fully shown.
                    ObjectAnimator.ofFloat(mLlChangeLocalBg, "alpha", 0f, 0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvLocal, "alpha", 1f, 1f).setDuration(0).start();
                }
            }
        });
        getGoodsLists(intCurrent);
    }


    private void initClick() {
        // The title text and tv4 both open the web shop; tv4 is also listed in the annotated
        // onViewClicked handler, which opens the same screen.
        mTvTitleGl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShopWebAty.class);
                startActivity(intent);
            }
        });
        mTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShopWebAty.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page of commodities, sending the page number as text with the other arguments
     * fixed or null. The callback captures pages, so a reply for page 1 clears mList before
     * adding, while later pages append.
     */
    private void getGoodsLists(final int pages) {
        mCommodityApi.commodities(pages + "", "1", null, null, null, null, new CommodityApi.onCommoditiesFinishedListener() {
            @Override
            public void commodities(CommodityCommoditiesModel model) {
                if (pages == 1) {
                    mList.clear();
                }
                mList.addAll(model.getData().getRecords());
                // A full redraw is used because a page-1 reply can shrink the list as well as grow
                // it.
                mRvAdapter.notifyDataSetChanged();
                // Both indicators are closed on every reply because the same callback serves
                // refresh and load-more.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void initRv() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mRvAdapter);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more bumps the shared counter before fetching, so successive requests ask
                // for pages 2, 3, 4 and so on.
                intCurrent = intCurrent + 1;
                getGoodsLists(intCurrent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging at 1 so the reply replaces the whole list.
                intCurrent = 1;
                getGoodsLists(intCurrent);
            }
        });
    }

    private void initBannerData() {
        // Cleared first so repeated calls still leave exactly three entries.
        mDrawableList.clear();
        mDrawableList.add(R.drawable.banner_new);
        mDrawableList.add(R.drawable.banner_new);
        mDrawableList.add(R.drawable.banner_new);
    }

    /**
     * Configures the banner's indicator, spacing, interval and page clicks. create(...) then hands
     * it the drawable list, so initBannerData must run before this method.
     */
    private void setupDashIndicator() {
        mViewPager
                .setIndicatorGap(BannerUtils.dp2px(6))
                .setRoundRect(BannerUtils.dp2px(6))
                .setHolderCreator(() -> new ImageResourceViewHolder(0));
        mViewPager.setIndicatorStyle(2)
                .setInterval(5000)
                .setIndicatorHeight(BannerUtils.dp2px(3))
                .setIndicatorGravity(0)
                .setIndicatorSlideMode(0)
                .setIndicatorGap(BannerUtils.dp2px(3))
                .setPageMargin(0)
                .setIndicatorWidth(BannerUtils.dp2px(3), BannerUtils.dp2px(10))
                .setIndicatorColor(Color.parseColor("#888888"), Color.parseColor("#118EEA"))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    // Every banner page opens the web shop, whatever its position.
                    @Override
                    public void onPageClick(final int position) {
                        Intent intent = new Intent(getActivity(), ShopWebAty.class);
                        startActivity(intent);
                    }
                })
                .create(getMDrawableList());
    }

    private List<Integer> getMDrawableList() {
        return mDrawableList;
    }

    /**
     * Binds mList to product rows. The row count follows mList.size(), so every change to mList
     * must be followed by a notify call.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the fragment's layoutInflater with attach set to false, because RecyclerView
            // attaches the row itself.
            View view = layoutInflater.inflate(R.layout.item_fgt_main_shop_rv, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.mTvGoodsName.setText(mList.get(position).getTitle());
            // The price value is turned straight into text, with no currency formatting.
            holder.mTvGoodsPrice.setText(mList.get(position).getPrice() + "");
            Glide.with(getActivity()).load(mList.get(position).getImgUrl()).into(holder.mIvGoods);
            // Every bind sets the cart icon visible and the buy button hidden again, so a recycled
            // row cannot keep another state. The status text is never set here.
            holder.mIvCart.setVisibility(View.VISIBLE);
            holder.mBtnGoodsBuy.setVisibility(View.INVISIBLE);
            // A new listener is set on every bind, replacing the one left from the row's previous
            // use.
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsDetailAty.class);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_goods)
            ImageView mIvGoods;
            @BindView(R.id.tv_goods_name)
            TextView mTvGoodsName;
            @BindView(R.id.tv_goods_status)
            TextView mTvGoodsStatus;
            @BindView(R.id.tv_goods_price)
            TextView mTvGoodsPrice;
            @BindView(R.id.btn_goods_buy)
            ButtonBgUi mBtnGoodsBuy;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.iv_cart)
            ImageView mIvCart;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the seven annotated fields from views inside itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * One handler for the six annotated views, chosen by view id.
     */
    @OnClick({R.id.tv_local, R.id.tv_change_local, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_local:
            case R.id.tv_change_local: {
                Intent intent = new Intent(getActivity(), SearchAreaAty.class);
                startActivity(intent);
                break;
            }
            // Taps on tv1 and tv2 are received but do nothing.
            case R.id.tv1: {
                break;
            }
            case R.id.tv2: {
                break;
            }
            case R.id.tv3: {
                Intent intent = new Intent(getActivity(), CommunityBuildingAty.class);
                startActivity(intent);
                break;
            }
            case R.id.tv4: {
                Intent intent = new Intent(getActivity(), ShopWebAty.class);
                startActivity(intent);
                break;
            }
        }
    }
}
