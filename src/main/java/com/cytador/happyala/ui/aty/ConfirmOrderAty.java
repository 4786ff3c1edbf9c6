/*
 * Confirms an order: shows address, goods and price views, lets the user change the quantity,
 * opens the address and coupon screens, and on buy shows a payment-method dialog. The quantity
 * lives in goodsSum and the chosen payment method in selPayWay. Both are fields, so their values
 * persist across clicks and across separate openings of the dialog. All page clicks go through
 * onViewClicked, which switches on the clicked view's id. The dialog's rows get new listeners each
 * time the dialog is built. Paying opens PaySuccessAty without passing any order data.
 */
package com.cytador.happyala.ui.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.view.CornerImageView;

//确认订单页面
public class ConfirmOrderAty extends BaseAty {


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_add_address)
    LinearLayout mLlAddAddress;
    @BindView(R.id.tv_address_addr)
    TextView mTvAddressAddr;
    @BindView(R.id.tv_address_username)
    TextView mTvAddressUsername;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.iv_goods)
    CornerImageView mIvGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_price2)
    TextView mTvGoodsPrice2;
    @BindView(R.id.tv_goods_jian)
    TextView mTvGoodsJian;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_goods_jia)
    TextView mTvGoodsJia;
    @BindView(R.id.btn_goods_buy)
    ButtonBgUi mBtnGoodsBuy;
    @BindView(R.id.tv_goods_show_total_price)
    TextView mTvGoodsShowTotalPrice;
    @BindView(R.id.tv_goods_show_yunfei_price)
    TextView mTvGoodsShowYunfeiPrice;
    @BindView(R.id.tv_goods_show_youhuiquan_price)
    TextView mTvGoodsShowYouhuiquanPrice;
    @BindView(R.id.tv_goods_show_hongbao_price)
    TextView mTvGoodsShowHongbaoPrice;
    @BindView(R.id.tv_peisong)
    TextView mTvPeisong;

    /**
     * The quantity shown in mTvGoodsNum starts at 1, and the minus button never takes it below 1.
     */
    private int goodsSum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.aty_confirm_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("确认订单");
        mIvRight.setVisibility(View.GONE);
        mIvGoods.setRoundCorner(4);
        // goodsSum + "" turns the int into its decimal text, so 1 becomes "1".
        mTvGoodsNum.setText(goodsSum + "");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * The payment method: 0, 1 and 2 match the llYuEPay, llAliPay and llWechatPay rows below. 9999
     * matches none, so the dialog first opens with no method ticked.
     */
    private int selPayWay = 9999;

    /**
     * Ids in this list with no matching case below, including the two numeric ones, fall into the
     * default branch and do nothing.
     */
    @OnClick({R.id.iv_left, 2131231092, R.id.ll_address, R.id.tv_goods_jian, R.id.tv_goods_jia, R.id.ll_goods_coupon, 2131231504, R.id.ll_add_address, R.id.btn_goods_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            // Both the filled address row and the add-address row open the same address screen.
            case R.id.ll_address:
                startActivity(new Intent(this, TakeDeliveryOfGoodsAddrAty.class));
                break;
            case R.id.ll_add_address:
                startActivity(new Intent(this, TakeDeliveryOfGoodsAddrAty.class));
                break;
            case R.id.tv_goods_jian:
                // At 1 a toast is shown and the method returns before the count changes. For
                // example, 2 → tap → 1 → tap → toast, and the count stays at 1.
                if (goodsSum == 1) {
                    Toast.makeText(this, "不能再少了~~", Toast.LENGTH_SHORT).show();
                    return;
                }
                goodsSum -= 1;
                mTvGoodsNum.setText(goodsSum + "");
                break;
            case R.id.tv_goods_jia:
                // No upper bound is checked on the way up.
                goodsSum += 1;
                mTvGoodsNum.setText(goodsSum + "");
                break;
            case R.id.ll_goods_coupon:
                // Opens the coupon screen with no extras and does not ask for a result.
                Intent intent = new Intent(this,CouponAty.class);
                startActivity(intent);
                break;
            case R.id.btn_goods_buy:
                // The dialog layout is inflated again on every buy tap, so each opening gets new
                // views and listeners. A null parent works here because the AlertDialog supplies
                // the container.
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_pay_list, null, false);
                ButtonBgUi btnBuy = view1.findViewById(R.id.btn_goods_buy);
                ImageView ivCancel = view1.findViewById(R.id.iv_cancel);

                LinearLayout llYuEPay = view1.findViewById(R.id.ll_yu_e_pay);
                ImageView ivYuEPay = view1.findViewById(R.id.iv_yu_e_pay);
                TextView tvYuEPay = view1.findViewById(R.id.tv_yu_e_pay);
                ImageView ivCheckYuEPay = view1.findViewById(R.id.iv_check_yu_e_pay);

                LinearLayout llAliPay = view1.findViewById(R.id.ll_ali_pay);
                ImageView ivCheckALiPay = view1.findViewById(R.id.iv_check_ali_pay);

                LinearLayout llWechatPay = view1.findViewById(R.id.ll_wechat_pay);
                ImageView ivCheckWechatPay = view1.findViewById(R.id.iv_check_wechat_pay);

                ButtonBgUi btnPay = view1.findViewById(R.id.btn_goods_buy);


                // Restores the tick for the method chosen in an earlier opening by showing only
                // the matching check icon; the default hides all three.
                switch (selPayWay) {
                    case 0:
                        ivCheckYuEPay.setVisibility(View.VISIBLE);
                        ivCheckALiPay.setVisibility(View.GONE);
                        ivCheckWechatPay.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivCheckYuEPay.setVisibility(View.GONE);
                        ivCheckALiPay.setVisibility(View.VISIBLE);
                        ivCheckWechatPay.setVisibility(View.GONE);
                        break;
                    case 2:
                        ivCheckYuEPay.setVisibility(View.GONE);
                        ivCheckALiPay.setVisibility(View.GONE);
                        ivCheckWechatPay.setVisibility(View.VISIBLE);
                        break;

                    default:
                        ivCheckYuEPay.setVisibility(View.GONE);
                        ivCheckALiPay.setVisibility(View.GONE);
                        ivCheckWechatPay.setVisibility(View.GONE);
                        break;

                }
                // Each row records its index in selPayWay and updates the ticks at once, keeping
                // the field and the icons in step.
                llYuEPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selPayWay = 0;
                        ivCheckYuEPay.setVisibility(View.VISIBLE);
                        ivCheckALiPay.setVisibility(View.GONE);
                        ivCheckWechatPay.setVisibility(View.GONE);
                    }
                });

                llAliPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selPayWay = 1;
                        ivCheckYuEPay.setVisibility(View.GONE);
                        ivCheckALiPay.setVisibility(View.VISIBLE);
                        ivCheckWechatPay.setVisibility(View.GONE);
                    }
                });

                llWechatPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selPayWay = 2;
                        ivCheckYuEPay.setVisibility(View.GONE);
                        ivCheckALiPay.setVisibility(View.GONE);
                        ivCheckWechatPay.setVisibility(View.VISIBLE);
                    }
                });
                // show() builds and displays the dialog in one call. Its result is kept so the
                // cancel icon can dismiss it.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setView(view1).show();

                // btnBuy was looked up inside view1, so this is the dialog's button, not the
                // page's button with the same id.
                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // selPayWay is not read here, so PaySuccessAty opens the same way
                        // whichever method is chosen, or if none is.
                        Intent intent1 = new Intent(ConfirmOrderAty.this, PaySuccessAty.class);
                        startActivity(intent1);
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This icon is the only place in this code that dismisses the dialog.
                        alertDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
}
