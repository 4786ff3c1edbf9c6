/*
 * Shows a screen with a fixed title and a hidden right icon, laid out from aty_account. Its two
 * rows open the login-password and pay-password change screens, and the back icon closes it.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

public class AccountAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_login_pwd)
    TextView mTvLoginPwd;
    @BindView(R.id.tv_pay_pwd)
    TextView mTvPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("修改");
        mIvRight.setVisibility(View.GONE);
    }

    /**
     * One handler serves all three bound ids and dispatches on the tapped view's id. Any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_login_pwd, R.id.tv_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_login_pwd:
                // Each row opens its change screen on top of this one, so returning from it comes
                // back here.
                startActivity(new Intent(this, ModifyLoginPwdAty.class));
                break;
            case R.id.tv_pay_pwd:
                startActivity(new Intent(this, ModifyPayPwdAty.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_account;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null because this screen makes no data calls and needs no presenter.
        return null;
    }
}
