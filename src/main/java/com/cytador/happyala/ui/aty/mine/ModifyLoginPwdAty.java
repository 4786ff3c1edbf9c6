/*
 * Collects the current login password, lets the user clear it or toggle whether it is visible, and
 * submits it through SettingApi.resetpwdOld. Only the listener of that call opens
 * ModifyLoginPwdAty2, so this screen stays put until the server replies. initData uses the bound
 * views directly, so it relies on binding having happened before it runs. The field mSettingApi is
 * created once in initData and reused for every submit. isCanSee records whether the field
 * currently shows plain text and is read and flipped only by the eye icon.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.cytador.happyala.api.SettingApi;
import com.cytador.happyala.model.ResetUserPasswordDto;
import com.cytador.happyala.model.SettingResetPwdOldModel;
import com.cytador.happyala.ui.aty.login.ForgetPasswordAty;

/**
 * First step of changing the login password: the server checks the old password, then
 * ModifyLoginPwdAty2 follows. ModifyLoginPwdAty3 closes this screen once the new one is saved.
 */
public class ModifyLoginPwdAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPhone;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;
    @BindView(R.id.btn_forget)
    ButtonBgUi mBtnForget;

    /**
     * Created in initData; every tap on next reuses this one instance.
     */
    private SettingApi mSettingApi;
    /**
     * Starts false to match the masked field on open; only the iv_see_password branch changes it.
     */
    private boolean isCanSee = false;

    @Override
    public int getLayoutId() {
        return R.layout.aty_modify_login_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the network call goes straight through SettingApi.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSettingApi = new SettingApi(this);
        // Hidden at start because the field is empty; the watcher below keeps it in step
        // afterwards.
        mIvDelPhone.setVisibility(View.INVISIBLE);
        mEdtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, which holds the same text. Clearing through
                // iv_del_phone also runs this watcher, so the icon hides itself again.
                if (mEdtPwd.getText().length() != 0) {
                    mIvDelPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.btn_forget, R.id.btn_next, R.id.iv_del_phone, R.id.iv_see_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_forget:
                // A forgotten old password is reset by SMS code.
                startActivity(new Intent(this, ForgetPasswordAty.class));
                break;
            case R.id.btn_next:
                // Only an empty field is rejected locally; any non-empty text, spaces included, is
                // sent to the server.
                if (mEdtPwd.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // ModifyLoginPwdAty2 is started inside the listener, not right after the call, so
                // it waits for the reply; the returned model is not read.
                mSettingApi.resetpwdOld(new ResetUserPasswordDto(mEdtPwd.getText().toString()), new SettingApi.onOldFinishedListener() {
                    @Override
                    public void resetpwdOld(SettingResetPwdOldModel model) {
                        startActivity(new Intent(ModifyLoginPwdAty.this, ModifyLoginPwdAty2.class));
                    }
                });
                break;
            case R.id.iv_del_phone:
                // Setting empty text fires the watcher, which then hides this icon.
                mEdtPwd.setText("");
                break;
            case R.id.iv_see_password:
                // Two states: masked goes to HideReturnsTransformationMethod (plain text) with
                // ic_yincang, plain goes back to PasswordTransformationMethod with ic_xianshi.
                if (isCanSee) {
                    isCanSee = false;
                    mEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_xianshi);
                } else {
                    isCanSee = true;
                    mEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_yincang);
                }
                // After the switch the caret is put at the end of the text so typing continues
                // after the last character; with six characters the selection is set to index 6.
                mEdtPwd.postInvalidate();
                CharSequence charSequence = mEdtPwd.getText();
                // The check only guards the cast; text held by an EditText is normally Spannable.
                if (charSequence instanceof Spannable) {
                    Selection.setSelection((Spannable) charSequence, charSequence.length());
                }
                break;
        }
    }
}
