/*
 * Shows the user's current mobile number for editing and, when the entered number passes a length
 * check, opens ModifyPhoneAty2 with that number as the "phone" extra. initData loads the user over
 * UserApi and fills the field from the result. The click handler covers back, restoring the field
 * from the incoming "phone" extra, and the verify-code button.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.UserGetUserModel;

/**
 * 修改手机号
 */
public class ModifyPhoneAty extends BaseAty {

  @BindView(R.id.iv_left) ImageView mIvLeft;
  @BindView(R.id.edt_phone) EditText mEdtPhone;
  @BindView(R.id.iv_del_phone) ImageView mIvDelPhone;
  @BindView(R.id.btn_verify_code) ButtonBgUi mBtnVerifyCode;

  private UserApi mUserApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.aty_modify_phone;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mUserApi = new UserApi(this);
    mUserApi.getUser(new UserApi.onGetUserFinishedListener() {
      @Override
      public void getUser(UserGetUserModel model) {
        // Appending an empty string turns the mobile value into text whatever its type.
        mEdtPhone.setText(model.getData().getMobile()+"");
      }

      @Override
      public void deal126() {

      }
    });
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @OnClick({R.id.iv_left, R.id.iv_del_phone, R.id.btn_verify_code}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_del_phone:
        // Resets the field to the number this screen was started with, not to an empty string.
        mEdtPhone.setText(getIntent().getStringExtra("phone"));
        break;
      case R.id.btn_verify_code:
        if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
          Toast.makeText(this, "请输手机号", Toast.LENGTH_SHORT).show();
        } else if (!(mEdtPhone.getText().toString().length()==11)){
          Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
          Intent intent = new Intent(ModifyPhoneAty.this, ModifyPhoneAty2.class);
          intent.putExtra("phone", mEdtPhone.getText().toString());
          startActivity(intent);
        }
        break;
    }
  }

}
