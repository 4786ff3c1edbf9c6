/*
 * Payment failure screen shown from the aty_pay_fail layout and run without a presenter. initData
 * sets the fixed title and hides both title-bar icons while keeping their space. Clicks arrive at
 * onViewClicked through PayFailAty_ViewBinding.
 */
package com.cytador.happyala.ui.aty;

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
 * 支付失败界面
 */
public class PayFailAty extends BaseAty {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("支付失败");
        // INVISIBLE keeps the icon's layout space, so the title stays in the same position.
        mIvLeft.setVisibility(View.INVISIBLE);
        mIvRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_pay_fail;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_left,R.id.btn_check_order})
    public void onViewClicked(View view) {
        // iv_left and btn_check_order share this handler, so it branches on id; a click on iv_left
        // finishes the activity.
        if (view.getId() == R.id.iv_left){
            finish();
        }

    }
}
