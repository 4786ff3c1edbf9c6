/*
 * Screen that deletes the signed-in account. initData sets the title, hides the right icon,
 * creates an AuthApi and wires the delete button. A tap sends the unRegister request, and its
 * success callback logs the user out locally, finishes every activity AppManager tracks and starts
 * MainActivity. The back icon only finishes this screen.
 */
package com.cytador.happyala.ui.aty.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.cytador.happyala.api.AuthApi;
import com.cytador.happyala.model.AuthOauthLoginModel;

public class UnRegisterAty extends BaseAty {
  @BindView(R.id.iv_left)
  ImageView mIvLeft;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.iv_right)
  ImageView mIvRight;
  @BindView(R.id.btn_un_register)
  ButtonBgUi mBtnUnRegister;
  private AuthApi mAuthApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.aty_unregitster;
  }

  @Override
  protected BasePresenter initPresenter() {
    // This screen has no presenter; the request goes straight through AuthApi.
    return null;
  }

  @Override
  public void initData(Bundle bundle) {
    // AuthApi is built with this activity as its argument, so it can only be created once the
    // activity exists.
    mAuthApi = new AuthApi(this);
    mTvTitle.setText("注销账号");
    mIvRight.setVisibility(View.GONE);

    mBtnUnRegister.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mAuthApi.unRegister(new AuthApi.onUnRegisterListener() {
          @Override
          public void unRegister(AuthOauthLoginModel model) {
            // The login flag and stored user are cleared before the activities are torn down, so
            // MainActivity starts after both are already reset.
            LoginStatusManager.setLoginState(UnRegisterAty.this,false);
            UserManager.getInstance().clearUser(UnRegisterAty.this);
            // killAllActivity runs before startActivity, so the new MainActivity is not among the
            // activities being finished.
            AppManager.getInstance().killAllActivity();
            // The intent carries no flags; it is launched from this activity after killAllActivity
            // has run.
            startActivity(new Intent(UnRegisterAty.this, MainActivity.class));
          }
        });
      }
    });
  }

  @OnClick(R.id.iv_left)
  public void onViewClicked() {
    finish();
  }
}
