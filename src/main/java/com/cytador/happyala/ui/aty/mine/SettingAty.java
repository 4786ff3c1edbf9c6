/*
 * Settings screen with a back icon, an account-security row and a logout button. onResume shows
 * logout only when LoginStatusManager reports a logged-in user, so the button is rechecked each
 * time the screen comes back to the front. The account-security row opens AccountSecurityAty for a
 * logged-in user and LoginAty otherwise. Logout clears the login flag and the stored user, closes
 * every activity AppManager tracks, and starts MainActivity.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.manager.AppManager;
import com.dhc.android.base.manager.LoginStatusManager;
import com.dhc.android.base.manager.UserManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.login.LoginAty;

/**
 * 设置: leads to account security (Alipay / WeChat binding, password changes) and logs out.
 */
public class SettingAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_account_security)
    LinearLayout mLlAccountSecurity;
    @BindView(R.id.btn_logout)
    ButtonBgUi mBtnLogout;

    @Override
    public int getLayoutId() {
        return R.layout.aty_setting;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging out needs a logged-in user; coming back from the login screen shows it.
        mBtnLogout.setVisibility(LoginStatusManager.isLogin(this) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_left, R.id.ll_account_security, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_account_security:
                // Same login gate as the account rows of the mine tab.
                if (LoginStatusManager.isLogin(this)) {
                    startActivity(new Intent(this, AccountSecurityAty.class));
                } else {
                    startActivity(new Intent(this, LoginAty.class));
                }
                break;
            case R.id.btn_logout:
                // Like the end of UnRegisterAty, without cancelling the account.
                LoginStatusManager.setLoginState(this, false);
                UserManager.getInstance().clearUser(this);
                AppManager.getInstance().killAllActivity();
                // Started after killAllActivity, so the new MainActivity is not among the
                // activities just closed.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
