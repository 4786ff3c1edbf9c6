/*
 * Collects a new password in one EditText and, on confirm, sends it through SettingApi.resetpwdNew
 * as a ResetUserPasswordDto. A clear icon is shown only while the field has text, and an eye icon
 * switches between masked and plain display using the isCanSee flag. When the API callback
 * arrives, ModifyLoginPwdAty, ModifyLoginPwdAty2 and this activity are removed through AppManager.
 */
package com.cytador.happyala.ui.aty.mine;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.manager.AppManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.SettingApi;
import com.cytador.happyala.model.ResetUserPasswordDto;
import com.cytador.happyala.model.SettingResetPwdNewModel;

public class ModifyLoginPwdAty3 extends BaseAty {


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
     * Created in initData and used only by the confirm button.
     */
    private SettingApi mSettingApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty3_modify_login_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The field starts empty, so the clear icon is hidden. INVISIBLE keeps its layout space,
        // so the row does not shift when the icon appears.
        mIvDelPhone.setVisibility(View.INVISIBLE);
        mSettingApi = new SettingApi(this);
        mEdtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ties the clear icon to whether the field has any text after each edit.
                if (mEdtPwd.getText().length()!=0) {
                    mIvDelPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPhone.setVisibility(View.INVISIBLE);

                }

            }
        });


    }


    @OnClick({R.id.iv_left, R.id.iv_see_password,R.id.iv_del_phone,R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del_phone:
                // Setting empty text fires afterTextChanged, which hides the clear icon again.
                mEdtPwd.setText("");

                break;
            case R.id.iv_see_password:
                // isCanSee true means the text is shown plainly. Each tap flips it and swaps both
                // the transformation and the icon. It starts false, so the first tap switches to
                // plain text.
                if (isCanSee) {
                    //设置不可见
                    isCanSee = false;
                    mEdtPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_xianshi);
                } else {
                    //设置可见
                    isCanSee = true;
                    mEdtPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_yincang);
                }
                mEdtPwd.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mEdtPwd.getText();
                // EditText text is normally Editable and therefore Spannable; the check only
                // guards the cast before the selection is moved.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.btn_sure:
                // The field text goes out exactly as typed; nothing is checked here before the
                // request.
                mSettingApi.resetpwdNew(new ResetUserPasswordDto(mEdtPwd.getText().toString()), new SettingApi
                        .onNewFinishedListener() {
                    @Override
                    public void resetpwdNew(SettingResetPwdNewModel resetPwdNewModel) {

                        //销毁所有修改登录密码页面
                        AppManager.getInstance().killActivity(ModifyLoginPwdAty.class);
                        AppManager.getInstance().killActivity(ModifyLoginPwdAty2.class);
                        AppManager.getInstance().killActivity(ModifyLoginPwdAty3.class);
                        finish();
                    }
                });

                break;

        }
    }

    /**
     * Declared last but read by the eye-icon case. false is both the initial value and the masked
     * state after a toggle.
     */
    private boolean isCanSee = false;

}
