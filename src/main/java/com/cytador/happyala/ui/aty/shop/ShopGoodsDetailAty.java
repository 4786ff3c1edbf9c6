/*
 * Shows a goods detail screen with a title bar, an image banner with a round indicator, product
 * text fields and buttons for the shop, the cart, adding to the cart and buying. initData sets the
 * title, hides the right-hand icon, fills the banner list with three drawable ids, then configures
 * the banner and creates it from that list. The back arrow closes the screen and the buy button
 * opens the order confirmation screen.
 */
package com.cytador.happyala.ui.aty.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ShopGoodsDetailAty extends BaseAty {

    //轮播图数据集合
    private List<Integer> mDrawableList = new ArrayList<>();

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.ll_vip_member)
    LinearLayout mLlVipMember;
    @BindView(R.id.tv_vip_memeber_tip)
    TextView mTvVipMemeberTip;
    @BindView(R.id.tv_vip_goods)
    TextView mTvVipGoods;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.iv_big_introduce)
    ImageView mIvBigIntroduce;

    @BindView(R.id.tv_go_shop)
    TextView mTvGoShop;
    @BindView(R.id.tv_go_shop_car)
    TextView mTvGoShopCar;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.btn_add_car)
    ButtonBgUi mBtnAddCar;
    @BindView(R.id.btn_goods_buy)
    ButtonBgUi mBtnGoodsBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("商品详情");
        mIvRight.setVisibility(View.INVISIBLE);
        initBannerData();
        // Runs after initBannerData, so the banner is created from the filled list of three
        // entries and not from an empty one.
        setupCircleIndicator();


    }

    /**
     * Returns the same list instance that initBannerData fills; each entry is a drawable resource
     * id that becomes one banner page.
     */
    private List<Integer> getMDrawableList() {
        return mDrawableList;
    }

    //水平圆形指示器
    private void setupCircleIndicator() {
        // BannerUtils.dp2px turns dp values into pixels for the screen's density, and the holder
        // creator gives each page its own holder.
        mViewPager.setIndicatorGap(BannerUtils.dp2px(6))
                .setRoundRect(BannerUtils.dp2px(0))
                .setHolderCreator(() -> new ImageResourceViewHolder(0));

        // A second chain on the same banner; create, its last call, builds the pages from the list
        // after all the settings are applied.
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

    /**
     * 初始化banner数据
     */
    private void initBannerData() {

        // Clearing first keeps the size at three even if this runs more than once, instead of
        // growing to six, nine and so on.
        mDrawableList.clear();
        mDrawableList.add(R.drawable.rectangle_28);
        mDrawableList.add(R.drawable.rectangle_28);
        mDrawableList.add(R.drawable.rectangle_28);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_shop_goods_detail;
    }


    @OnClick({R.id.iv_left, 2131231624, R.id.tv_go_shop, R.id.tv_go_shop_car, R.id.btn_add_car, R.id.btn_goods_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_go_shop:
                break;
            case R.id.tv_go_shop_car:
                break;
            case R.id.btn_add_car:
                break;
            case R.id.btn_goods_buy:
                // The intent carries no extras, so the confirmation screen receives no data about
                // this goods item.
                startActivity(new Intent(this, ShopConfrimOrderAty.class));
                break;
        }
    }
}
