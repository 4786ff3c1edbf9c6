/*
 * First screen of registration: a phone field whose clear icon shows only while it holds text, a
 * back icon and a next button. Next checks the number locally and asks VerifyApi to send a code.
 * When that callback fires, it toasts the reply's message and opens RegisterVerifyCodeAty with the
 * number in the "mobile" extra.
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
import com.cytador.happyala.api.VerifyApi;
import com.cytador.happyala.model.SmsModel;

/**
 * 注册: first step, the phone number. The first SMS code is sent here, because the code screen
 * RegisterVerifyCodeAty only runs the resend countdown.
 */
public class RegisterAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPhone;
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;

    /**
     * Created in initData and used only for the send request on next.
     */
    private VerifyApi mVerifyApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_register;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mVerifyApi = new VerifyApi(this);
        // Starts hidden because the watcher reacts only to changes. INVISIBLE rather than GONE
        // keeps the icon's space, so the field does not shift when the icon appears.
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
                // Clearing through the delete icon lands here with length 0 and hides the icon
                // again. Typing the first character shows it.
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
                mEdtPhone.setText("");
                break;
            case R.id.btn_next:
                // Same checks and toasts as the login screens.
                final String mobile = mEdtPhone.getText().toString();
                // Length is checked before substring, so an empty field gets this toast instead of
                // an index exception. For example, "12345" fails here, "21234567890" passes the
                // length check but fails the leading-1 check, and "12345678901" passes both.
                if (mobile.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.equals("1", mobile.substring(0, 1))) {
                    Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mobile is final so the callback can put the already checked number into the
                // intent.
                mVerifyApi.sms(mobile, new VerifyApi.onSmsFinishedListener() {
                    @Override
                    public void sms(SmsModel model) {
                        // Shows whatever message text the reply carries, before the next screen
                        // opens.
                        Toast.makeText(RegisterAty.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RegisterAty.this, RegisterVerifyCodeAty.class);
                        intent.putExtra("mobile", mobile);
                        // This screen is not finished here, so backing out of the code screen
                        // returns to it with the number still filled in.
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
