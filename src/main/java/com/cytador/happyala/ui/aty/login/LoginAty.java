/*
 * Handles login by phone and password, and links to SMS login, password reset and registration.
 * initData hides the two clear icons and adds watchers that show each icon only while its field
 * has text. The login click checks the number locally, which must be exactly 11 characters
 * beginning with 1, and requires a non-empty password before calling AuthApi.login. On success the
 * returned user is stored through MyUserManager, the login flag is set, AppManager closes all
 * activities and MainActivity is started. The isCanSee flag tracks whether the password is shown
 * in plain text, and the eye icon flips it.
 */
package com.cytador.happyala.ui.aty.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.cytador.happyala.model.AuthOauthLoginModel;
import com.cytador.happyala.usermanager.MyUserManager;

/**
 * 登录
 */
public class LoginAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPhone;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.iv_del_password)
    ImageView mIvDelPassword;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.btn_login)
    ButtonBgUi mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    private AuthApi mAuthApi;
    /**
     * Each tap on the eye icon flips this flag and sets the transformation method and icon to
     * match.
     */
    private boolean isCanSee = false;  //密码是否可见

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_aty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAuthApi = new AuthApi(LoginAty.this);
        //清除按钮默认隐藏
        mIvDelPhone.setVisibility(View.INVISIBLE);
        mIvDelPassword.setVisibility(View.INVISIBLE);
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including setText("") from the clear icons, so
                // clearing a field also hides its icon.
                if (mEdtPhone.getText().length() != 0) {
                    mIvDelPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEdtPassword.getText().length() != 0) {
                    mIvDelPassword.setVisibility(View.VISIBLE);
                } else {
                    mIvDelPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_sms, R.id.iv_del_phone, R.id.iv_del_password, R.id.tv_forget_password, R.id.btn_login, R.id.tv_register,R.id.iv_see_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_sms:
                startActivity(new Intent(this, LoginUserSmsAty.class));
                break;
            case R.id.iv_del_phone:
                mEdtPhone.setText("");
                break;
            case R.id.iv_del_password:
                mEdtPassword.setText("");
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this,ForgetPasswordAty.class));
                break;
            case R.id.btn_login:
                // Length is checked first, so substring(0, 1) below always has a character to
                // read. "1234" is rejected here, "12345678901" passes both checks and
                // "23456789012" fails the leading-1 test.
                if (mEdtPhone.getText().toString().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mEdtPhone.getText().toString().length() == 11){
                    if (!TextUtils.equals("1", mEdtPhone.getText().toString().substring(0, 1))) {
                        Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Only emptiness is checked, so any non-empty password is sent to the server.
                if (mEdtPassword.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mAuthApi.login(mEdtPhone.getText().toString(), mEdtPassword.getText().toString(), new AuthApi.onLoginFinishedListener() {
                    @Override
                    public void login(AuthOauthLoginModel model) {
                        //保存用户信息
                        MyUserManager.getInstance().setUser(LoginAty.this, model);
                        //更新登录状态
                        LoginStatusManager.setLoginState(LoginAty.this, true);
                        // The user data and login flag are stored before the activity stack is
                        // cleared and MainActivity is started.
                        AppManager.getInstance().killAllActivity();
                        Intent intent = new Intent(LoginAty.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterAty.class));
                break;
            case R.id.iv_see_password:
                // Going from visible back to masked restores dots. Going the other way,
                // HideReturnsTransformationMethod shows the characters as typed, and the icon
                // swaps between the two drawables to match.
                if (isCanSee){
                    isCanSee = false;
                    mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_xianshi);
                }else {
                    isCanSee = true;
                    mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_yincang);
                }
                // postInvalidate requests a redraw so the new transformation appears at once.
                mEdtPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mEdtPassword.getText();
                // The instanceof check guards the cast. For a 6-character password the cursor ends
                // at index 6.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }
}
