/*
 * Payment success screen shown from the aty_pay_success layout and run without a presenter.
 * initData sets the fixed title and hides both title-bar icons without freeing their space. Clicks
 * on iv_left, btn_check_order and btn_back all reach onViewClicked through
 * PaySuccessAty_ViewBinding.
 */
package com.cytador.happyala.ui.aty;

import android.content.Intent;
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

/**
 * 支付成功界面
 */
public class PaySuccessAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.tv_pay)
    TextView mTvPay;

    @BindView(R.id.btn_check_order)
    ButtonBgUi mBtnCheckOrder;

    @BindView(R.id.btn_back)
    ButtonBgUi mBtnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("支付成功");
        mIvLeft.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the title bar's layout unchanged.
        mIvRight.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_pay_success;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.btn_check_order, R.id.btn_back})
    public void onViewClicked(View view) {

        // The three ids share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            // Starts OrderDetailAty with an Intent that carries no extras, so no order data is
            // passed from here.
            case R.id.btn_check_order:
                //查看订单
                startActivity(new Intent(this, OrderDetailAty.class));

                break;

            case R.id.btn_back:
                finish();

                break;
        }

    }

}
