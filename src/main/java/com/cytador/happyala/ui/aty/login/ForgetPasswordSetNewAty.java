/*
 * Takes the new password in the last step of the reset flow. A clear icon appears while the field
 * has text. The eye icon switches the field between masked and plain display, flipping isCanSee.
 * The confirm button checks the length and then sends the request through resetPassword. The
 * response callbacks close the progress dialog; only a response with code 0 finishes the screen.
 */
package com.cytador.happyala.ui.aty.login;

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

import com.alibaba.fastjson.JSONObject;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.base.Api;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.RegPostRegisterModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置新密码: last step of the password reset. Reads "mobile" and "smsCode" from
 * ForgetPasswordVerifyAty and posts them with the new password to the reset endpoint; on success
 * the screen closes and the user logs in with the new password.
 */
public class ForgetPasswordSetNewAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPhone;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    @BindView(R.id.btn_sure)
    ButtonBgUi mBtnSure;

    /**
     * false means the password is masked; the first eye tap sets it to true and shows the text.
     */
    private boolean isCanSee = false;

    @Override
    public int getLayoutId() {
        return R.layout.aty_forget_password_set_new;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Builds no presenter; the request is made directly from this activity.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts hidden because the password field starts empty; the watcher below shows it once
        // text is typed.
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
                // Any edit, including clearing through the icon, updates the icon's visibility.
                if (mEdtPwd.getText().length() != 0) {
                    mIvDelPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_del_phone, R.id.iv_see_password, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del_phone:
                // This icon keeps its iv_del_phone id but clears the password field here.
                mEdtPwd.setText("");
                break;
            case R.id.iv_see_password:
                // Masked to plain uses HideReturnsTransformationMethod, and the icon image is
                // swapped to match the new state.
                if (isCanSee) {
                    isCanSee = false;
                    mEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_xianshi);
                } else {
                    isCanSee = true;
                    mEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_yincang);
                }
                // Asks for a redraw so the field shows the new display mode.
                mEdtPwd.postInvalidate();
                // Places the cursor at the end of the text after the switch, so typing continues
                // there.
                CharSequence charSequence = mEdtPwd.getText();
                if (charSequence instanceof Spannable) {
                    Selection.setSelection((Spannable) charSequence, charSequence.length());
                }
                break;
            case R.id.btn_sure:
                // Same rules as the password of a new account.
                String pwd = mEdtPwd.getText().toString();
                // An empty field gets its own message before the length rule is checked.
                if (pwd.length() == 0) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The range is 6 to 16 inclusive, counted in characters: "abc12" (5) is rejected
                // and a 16-character value passes; character kinds are not checked.
                if (pwd.length() < 6 || pwd.length() > 16) {
                    Toast.makeText(this, "请输入6-16位字符密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                resetPassword(pwd);
                break;
        }
    }

    /**
     * POST admin/reg/alResetPassword with the JSON body {mobile, smsCode, password, rePassword}.
     */
    private void resetPassword(String pwd) {
        // The dialog stays up until one of the two callbacks below removes it.
        showProgressDialog("请稍候...", true);
        JSONObject jsonObject = new JSONObject();
        // Both values come from the intent extras set by the verify screen.
        jsonObject.put("mobile", getIntent().getStringExtra("mobile"));
        jsonObject.put("smsCode", getIntent().getStringExtra("smsCode"));
        jsonObject.put("password", pwd);
        // rePassword repeats the single typed password, since the screen has no confirmation
        // field.
        jsonObject.put("rePassword", pwd);
        new ApiTool<RegPostRegisterModel>().postJsonToApi(this, Api.REG_API_RESET_PASSWORD, new BaseHeaders(this), new BaseParams(this),
                jsonObject.toJSONString(), new ApiListener<RegPostRegisterModel>() {
                    @Override
                    public void onComplete(RegPostRegisterModel model, Call call, Response response) {
                        // Removed before checking the result, so the dialog closes on any server
                        // reply.
                        removeProgressDialog();
                        // Code 0 means success: the toast asks the user to log in and finish
                        // returns to the screen below.
                        if (model.getCode() == 0) {
                            Toast.makeText(ForgetPasswordSetNewAty.this, "密码重置成功，请登录", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // On any other code the screen stays open and shows the server's
                            // message, so the user can retry.
                            Toast.makeText(ForgetPasswordSetNewAty.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response) {
                        // On a transport error only the dialog is closed; no message is shown and
                        // the screen stays open.
                        removeProgressDialog();
                    }
                });
    }
}
