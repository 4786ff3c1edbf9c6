/*
 * Shows a goods detail screen with a title, an image banner and a buy button. initData sets the
 * title, then fills mDrawableList with three copies of one drawable, and then builds the banner
 * from that list. The list must be filled before setupCircleIndicator calls create. The back icon
 * closes the screen, and the buy button opens ConfirmOrderAty.
 */
package com.cytador.happyala.ui.aty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.adapter.ImageResourceViewHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 */
public class GoodsDetailAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tv_goods_price1)
    TextView mTvGoodsPrice1;
    @BindView(R.id.tv_goods_status)
    TextView mTvGoodsStatus;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.iv_big_introduce)
    ImageView mIvBigIntroduce;
    @BindView(R.id.tv_goods_price2)
    TextView mTvGoodsPrice2;
    @BindView(R.id.btn_goods_buy)
    ButtonBgUi mBtnGoodsBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 存储图片
     */
    private List<Integer> mDrawableList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("商品详情");
        initBannerData();
        setupCircleIndicator();
    }

    /**
     * 初始化广告数据
     */
    private void initBannerData() {
        // Clearing first keeps the list at exactly three entries if this runs again, instead of
        // appending duplicates.
        mDrawableList.clear();
        mDrawableList.add(R.drawable.rectangle_28);
        mDrawableList.add(R.drawable.rectangle_28);
        mDrawableList.add(R.drawable.rectangle_28);
    }

    private List<Integer> getMDrawableList() {
        return mDrawableList;
    }


    /**
     * 设置广告信息
     */
    private void setupCircleIndicator() {
        // dp2px converts density-independent sizes to pixels, so a 6 dp gap becomes 18 px on a 3x
        // screen. The holder creator supplies the ImageResourceViewHolder used for the pages and
        // is set before create runs.
        mViewPager.setIndicatorGap(BannerUtils.dp2px(6))
                .setRoundRect(BannerUtils.dp2px(0))
                .setHolderCreator(() -> new ImageResourceViewHolder(0));
        mViewPager.setIndicatorStyle(0)
                .setIndicatorSlideMode(2)
                .setIndicatorGravity(0)
                .setIndicatorGap(BannerUtils.dp2px(6))
                .setPageMargin(0)
                .setOnPageClickListener(null)
                .setIndicatorColor(Color.parseColor("#D8D8D8"), Color.parseColor("#EB5B58"))
                .setIndicatorRadius(BannerUtils.dp2px(4), BannerUtils.dp2px(4))
                .create(getMDrawableList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_goods_detail;
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * The annotation registers this handler for three ids, and it dispatches by view id. finish
     * closes this activity, while the buy case starts ConfirmOrderAty on top of it without passing
     * any extras.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.btn_goods_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_goods_buy:
                startActivity(new Intent(GoodsDetailAty.this, ConfirmOrderAty.class));
                break;
        }
    }
}
