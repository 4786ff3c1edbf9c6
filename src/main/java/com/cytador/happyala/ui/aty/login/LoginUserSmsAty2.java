/*
 * Second step of SMS login. It takes the mobile number from the "mobile" extra, requests a code
 * for it, and lets the user type a four-character code. An EditText receives the input, while four
 * TextViews display its characters and four views beneath them change colour to show how many are
 * filled. Reaching four characters calls AuthApi.smsLogn; on success the user and login flag are
 * stored and MainActivity is started, and on failure the input is cleared. Sending a code also
 * starts a 60-second countdown on the send button, and onDestroy cancels its subscription.
 */
package com.cytador.happyala.ui.aty.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.manager.AppManager;
import com.dhc.android.base.manager.LoginStatusManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AuthApi;
import com.cytador.happyala.api.VerifyApi;
import com.cytador.happyala.model.AuthOauthLoginModel;
import com.cytador.happyala.model.SmsModel;
import com.cytador.happyala.usermanager.MyUserManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class LoginUserSmsAty2 extends BaseAty{

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.v3)
    View mV3;
    @BindView(R.id.v4)
    View mV4;

    private AuthApi mAuthApi;
    private VerifyApi mVerifyApi;
    /**
     * Countdown subscription from the latest send, kept so onDestroy can stop the ticks once the
     * screen is gone.
     */
    private Subscription mCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Null only if no code was ever sent.
        if (mCountdown != null) {
            mCountdown.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty2_login_user_sms;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAuthApi = new AuthApi(this);
        // All four boxes start empty before any input arrives.
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");
        String mobile = getIntent().getStringExtra("mobile");
        mTvTip.setText("短信验证码发送到" + mobile);
        // 自动弹出键盘
        showKeyboard(mEdtInput);
        mVerifyApi = new VerifyApi(LoginUserSmsAty2.this);
        // 验证码输入
        mEdtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each case writes the first n characters into the first n boxes and blanks the
                // rest. It paints the first n views with the second colour and the others with the
                // first. For example, "73" puts 7 in mTv1 and 3 in mTv2 and colours mV1 and mV2.
                // Lengths above four match no case and change nothing.
                switch (mEdtInput.getText().length()) {
                    case 0:
                        mTv1.setText("");
                        mTv2.setText("");
                        mTv3.setText("");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV2.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV3.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 1:
                        mTv1.setText("" + mEdtInput.getText().toString().charAt(0));
                        mTv2.setText("");
                        mTv3.setText("");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV3.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 2:
                        mTv1.setText("" + mEdtInput.getText().toString().charAt(0));
                        mTv2.setText("" + mEdtInput.getText().toString().charAt(1));
                        mTv3.setText("");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 3:
                        mTv1.setText("" + mEdtInput.getText().toString().charAt(0));
                        mTv2.setText("" + mEdtInput.getText().toString().charAt(1));
                        mTv3.setText("" + mEdtInput.getText().toString().charAt(2));
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 4:
                        mTv1.setText("" + mEdtInput.getText().toString().charAt(0));
                        mTv2.setText("" + mEdtInput.getText().toString().charAt(1));
                        mTv3.setText("" + mEdtInput.getText().toString().charAt(2));
                        mTv4.setText("" + mEdtInput.getText().toString().charAt(3));
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV4.setBackgroundColor(Color.parseColor("#EB5B58"));
                        //登录
                        mAuthApi.smsLogn(LoginUserSmsAty2.this.getIntent().getStringExtra("mobile"), LoginUserSmsAty2.this.mEdtInput.getText().toString(),
                                new AuthApi.onSmsLoginFinishedListener() {
                            @Override
                            public void smsLogin(AuthOauthLoginModel model) {
                                //验证码正确性
                                MyUserManager.getInstance().setUser(LoginUserSmsAty2.this,model);
                                LoginStatusManager.setLoginState(LoginUserSmsAty2.this, true);
                                AppManager.getInstance().killAllActivity();
                                Intent intent = new Intent(LoginUserSmsAty2.this, MainActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void smsLoginErr() {
                                //清空重新输入
                                mEdtInput.setText("");
                                mTv1.setText("");
                                mTv2.setText("");
                                mTv3.setText("");
                                mTv4.setText("");
                            }
                        });
                        break;
                }
            }
        });
        // Simulates a tap on the send button, so a code is requested and the countdown starts as
        // soon as the screen opens.
        mTvSend.performClick();
    }

    @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Tapping any of the four boxes refocuses the input and reopens the keyboard.
            case R.id.tv1:
                showKeyboard(mEdtInput);
                break;
            case R.id.tv2:
                showKeyboard(mEdtInput);
                break;
            case R.id.tv3:
                showKeyboard(mEdtInput);
                break;
            case R.id.tv4:
                showKeyboard(mEdtInput);
                break;
            case R.id.tv_send:
                //发送验证码
                mVerifyApi.sms(LoginUserSmsAty2.this.getIntent().getStringExtra("mobile"), new VerifyApi.onSmsFinishedListener() {
                    @Override
                    public void sms(SmsModel model) {
                        Toast.makeText(LoginUserSmsAty2.this,model.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                });
                //发送验证码后的处理
                mCountdown = Observable
                        .interval(0, 1, TimeUnit.SECONDS)
                        .take(60 + 1)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return 60 - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                mTvSend.setEnabled(false);//开始倒计时
                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                mTvSend.setEnabled(true);
                                mTvSend.setText("重新发送");
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                String showText;
                                // Pads single digits, so 9 shows as "09" while 60 stays "60".
                                if (aLong < 10) {
                                    showText = "0" + aLong;
                                } else {
                                    showText = aLong + "";
                                }
                                mTvSend.setText("重新发送(" + showText + ")");
                            }
                        });

                break;


        }
    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public static void showKeyboard(View mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if the input method service is unavailable.
        if (imm == null) {
            return;
        }
        // Focus comes first because the input method serves the focused view.
        mEditText.requestFocus();
        imm.showSoftInput(mEditText, 0);
    }
}
