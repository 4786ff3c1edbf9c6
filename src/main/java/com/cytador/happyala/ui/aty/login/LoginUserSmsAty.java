/*
 * Collects a mobile number for SMS login. initData hides the clear button and then shows or hides
 * it as the phone field gains or loses text, and onViewClicked routes each click by view id. The
 * login button requires exactly 11 characters starting with 1. It then hands the number to
 * LoginUserSmsAty2 under the extra key "mobile" and finishes this screen. The other clicks close
 * the screen, start RegisterAty, clear the field, or switch to LoginAty.
 */
package com.cytador.happyala.ui.aty.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AuthApi;

public class LoginUserSmsAty extends BaseAty{

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPhone;
    @BindView(R.id.btn_login)
    ButtonBgUi mBtnLogin;
    @BindView(R.id.tv_sms)
    TextView mTvSms;

    private AuthApi mAuthApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_login_user_sms;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAuthApi = new AuthApi(this);
        // 隐藏号码的清空按钮
        mIvDelPhone.setVisibility(View.INVISIBLE);
        // 输入联动清空按钮
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s. The clear button is visible only while at
                // least one character is present.
                if (mEdtPhone.getText().length() != 0) {
                    mIvDelPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_register, R.id.iv_del_phone, R.id.btn_login, R.id.tv_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginUserSmsAty.this, RegisterAty.class));
                break;
            case R.id.iv_del_phone:
                // Emptying the text fires afterTextChanged with length 0, which hides this clear
                // button again.
                mEdtPhone.setText("");
                break;
            case R.id.btn_login:
                // Length is checked first, so the prefix test below only ever sees 11 characters
                // and substring(0, 1) cannot run on an empty field.
                if (mEdtPhone.getText().length() != 11) {
                    Toast.makeText(LoginUserSmsAty.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: "21234567890" passes the length check, but its first character is "2",
                // so the format-error toast is shown and nothing is started. The repeated length
                // test is always true at this point.
                if (mEdtPhone.getText().toString().length() == 11 && !TextUtils.equals("1", mEdtPhone.getText().toString().substring(0, 1))) {
                    Toast.makeText(LoginUserSmsAty.this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(LoginUserSmsAty.this, LoginUserSmsAty2.class);
                intent.putExtra("mobile", mEdtPhone.getText().toString());
                startActivity(intent);
                // This screen is finished after handing off, so going back from the code screen
                // does not return here.
                finish();

                break;
            case R.id.tv_sms:
                startActivity(new Intent(LoginUserSmsAty.this, LoginAty.class));
                finish();
                break;
        }
    }
}
