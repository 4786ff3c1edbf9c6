/*
 * Takes the phone number for a password reset. A clear icon is shown only while the field has
 * text, and tapping it empties the field. The next button accepts the input only if it is exactly
 * 11 characters and starts with "1". It then passes the number as the "mobile" extra to
 * ForgetPasswordVerifyAty and closes this screen.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

/**
 * 忘记密码: first step, the phone number. ForgetPasswordVerifyAty sends the reset code itself when
 * it opens.
 */
public class ForgetPasswordAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPhone;
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;

    @Override
    public int getLayoutId() {
        return R.layout.aty_forget_password;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Builds no presenter; this screen keeps all its logic in the activity.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The field starts empty, so the clear icon starts hidden; INVISIBLE keeps its layout
        // space, so the field doesn't shift when it appears.
        mIvDelPhone.setVisibility(View.INVISIBLE);
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the icon tracks the text, including text set in code.
                if (mEdtPhone.getText().length() != 0) {
                    mIvDelPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_del_phone, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del_phone:
                // Setting empty text fires the watcher, which hides the clear icon again.
                mEdtPhone.setText("");
                break;
            case R.id.btn_next:
                String mobile = mEdtPhone.getText().toString();
                // Only the character count is checked: "1380013800" (10 characters) is rejected,
                // while 11 characters of any kind pass this test.
                if (mobile.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Safe to take the first character because the length is already 11; "23800138000"
                // fails here.
                if (!TextUtils.equals("1", mobile.substring(0, 1))) {
                    Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, ForgetPasswordVerifyAty.class);
                // The next screen reads the number under this key.
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                // Back from the following steps returns to the login screen.
                finish();
                break;
        }
    }
}
