/*
 * Shows the pay-password reset screen from its layout resource, with no data to load and no
 * presenter.
 */
package com.cytador.happyala.ui.aty.mine;

import android.os.Bundle;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

/**
 * 重设支付密码
 */
public class ModifyPayPwdAty3 extends BaseAty {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.aty3_modify_pay_pwd;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @Override
  protected BasePresenter initPresenter() {
    // Returning null supplies no presenter to the base activity.
    return null;
  }

}
