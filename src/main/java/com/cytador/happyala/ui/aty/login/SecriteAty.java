/*
 * Shows a fixed text screen. initData titles it 隐私政策 (privacy policy), hides the right icon and
 * fills the message view.
 */
package com.cytador.happyala.ui.aty.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.SplashAty;

/**
 * 隐私政策: shows the privacy policy, the same text the first start asks the user to accept.
 */
public class SecriteAty extends BaseAty {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    @Override
    public int getLayoutId() {
        return R.layout.aty_secrite;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("隐私政策");
        // GONE, so the hidden icon also gives up its layout space.
        mIvRight.setVisibility(View.GONE);
        // Read from a static field, so the screen shows whatever SplashAty holds there at the
        // moment it opens.
        mTvMsg.setText(SplashAty.policyText);
    }

    public void onViewClicked() {
        finish();
    }
}
