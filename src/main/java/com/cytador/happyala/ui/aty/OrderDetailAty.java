/*
 * Order detail screen shown from the aty_order_detail layout and run without a presenter. Its
 * views are injected by OrderDetailAty_ViewBinding. initData only sets the fixed title and hides
 * the right-hand icon. Clicks on iv_left, btn_cancel and btn_pay all arrive at onViewClicked,
 * where iv_left closes the screen.
 */
package com.cytador.happyala.ui.aty;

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

/**
 * 订单详情界面
 */
public class OrderDetailAty extends BaseAty {

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them; they are null before binding and after unbind.
     */
    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.tv_address_username)
    TextView mTvAddressUsername;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_addr)
    TextView mTvAddressAddr;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_peisong)
    TextView mTvPeisong;

    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;

    @BindView(R.id.tv_order_show_sn)
    TextView mTvOrderShowSn;

    @BindView(R.id.tv_goods_show_total_price)
    TextView mTvGoodsShowTotalPrice;
    @BindView(R.id.tv_goods_show_yunfei_price)
    TextView mTvGoodsShowYunfeiPrice;
    @BindView(R.id.tv_goods_show_youhuiquan_price)
    TextView mTvGoodsShowYouhuiquanPrice;
    @BindView(R.id.tv_goods_show_hongbao_price)
    TextView mTvGoodsShowHongbaoPrice;
    @BindView(R.id.tv_goods_show_real_price)
    TextView mTvGoodsShowRealPrice;
    @BindView(R.id.tv_beizhu_show)
    TextView mTvBeizhuShow;
    @BindView(R.id.btn_cancel)
    ButtonBgUi mBtnCancel;
    @BindView(R.id.btn_pay)
    ButtonBgUi mBtnPay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");
        // GONE, unlike INVISIBLE, also gives up the icon's space in the title bar.
        mIvRight.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_order_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }

    /**
     * These ids match the listeners installed by the binding class; all three share this method,
     * so it branches on the clicked view's id.
     */
    @OnClick({R.id.iv_left,R.id.btn_cancel,R.id.btn_pay})
    public void onViewClicked(View view) {

        if (view.getId()==R.id.iv_left){
            finish();
        }

    }
}
