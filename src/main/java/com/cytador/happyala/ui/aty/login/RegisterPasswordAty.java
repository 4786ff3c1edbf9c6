/*
 * Collects the password for a new account and, once it passes the length checks, registers the
 * account and then logs in with it. The phone number arrives as the "mobile" intent extra that
 * RegisterVerifyCodeAty sets, and both the register call and the login call read it from the
 * intent. initData builds the two API clients and the text watcher, and onViewClicked uses them
 * later. A successful login follows straight from a successful register: it stores the user, marks
 * the session as logged in, clears the tracked activities and opens MainActivity.
 */
package com.cytador.happyala.ui.aty.login;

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
import com.dhc.android.base.manager.AppManager;
import com.dhc.android.base.manager.LoginStatusManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AuthApi;
import com.cytador.happyala.api.RegApi;
import com.cytador.happyala.model.AuthOauthLoginModel;
import com.cytador.happyala.model.RegDto;
import com.cytador.happyala.model.RegPostRegisterModel;
import com.cytador.happyala.usermanager.MyUserManager;

/**
 * 密码输入界面
 */
public class RegisterPasswordAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_phone)
    EditText mEdtPassword;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPassword;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    @BindView(R.id.btn_finish)
    ButtonBgUi mBtnFinish;

    /**
     * Both are created in initData, so they stay null until the base class has called it; the
     * finish button uses both of them.
     */
    private RegApi mRegApi;
    private AuthApi mAuthApi;
    /**
     * True while the password is shown as plain text; each tap on the eye icon flips it together
     * with the transformation method and the icon.
     */
    private boolean isCanSee = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_register_password;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The field starts hidden because the watcher below reacts only to later edits; INVISIBLE
        // rather than GONE keeps the row's layout fixed.
        mIvDelPassword.setVisibility(View.INVISIBLE);

        mRegApi = new RegApi(this);
        mAuthApi = new AuthApi(this);

        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon tracks whether the field has any text, so emptying the field
                // through that icon hides the icon again.
                if (mEdtPassword.getText().length() != 0) {
                    mIvDelPassword.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPassword.setVisibility(View.INVISIBLE);
                }
            }
        });

    }


    @OnClick({R.id.iv_left, R.id.iv_del_phone, R.id.iv_see_password, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del_phone:
                mEdtPassword.setText("");
                break;
            case R.id.iv_see_password:
                // PasswordTransformationMethod masks the characters, while
                // HideReturnsTransformationMethod shows them as typed.
                if (isCanSee) {
                    isCanSee = false;
                    mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_xianshi);
                } else {
                    isCanSee = true;
                    mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_yincang);
                }
                mEdtPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mEdtPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.btn_finish:
                // Empty input gets its own message before the range check; for example "abc" has
                // length 3 and fails the 6 to 16 check, while a 16-character password passes.
                if (mEdtPassword.getText().toString().length() == 0) {
                    Toast.makeText(RegisterPasswordAty.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (mEdtPassword.getText().toString().length() < 6 || mEdtPassword.getText().toString().length() > 16) {
                    Toast.makeText(RegisterPasswordAty.this, "请输入6-16位字符密码", Toast.LENGTH_SHORT).show();
                    break;
                }

                //调用注册接口
                mRegApi.register(new RegDto(getIntent().getStringExtra("mobile"), mEdtPassword.getText().toString(), mEdtPassword.getText().toString()), new RegApi.onRegisterFinishedListener() {
                    // RegDto gets the mobile extra and the password passed for both of its last
                    // two arguments; only this success callback is handled, and inside it the same
                    // mobile and password go to the login call.
                    @Override
                    public void register(RegPostRegisterModel model) {

                        //注册成功后 调用登陆接口
                        mAuthApi.login(getIntent().getStringExtra("mobile"), mEdtPassword.getText().toString(), new AuthApi.onLoginFinishedListener() {
                            @Override
                            public void login(AuthOauthLoginModel model) {
                                // The returned model and the logged-in flag are saved before
                                // killAllActivity clears the activities AppManager tracks, and
                                // then MainActivity is started from this context.
                                MyUserManager.getInstance().setUser(RegisterPasswordAty.this, model);
                                LoginStatusManager.setLoginState(RegisterPasswordAty.this, true);
                                AppManager.getInstance().killAllActivity();
                                Intent intent = new Intent(RegisterPasswordAty.this, MainActivity.class);
                                startActivity(intent);
                            }
                        });

                    }
                });


                break;
        }
    }
}
