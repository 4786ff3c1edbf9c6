/*
 * Runs the password-reset step where the user types a four-digit SMS code for the phone number
 * passed in the "mobile" intent extra. When the screen opens it clicks the send view in code,
 * which asks VerifyApi for a "reset" SMS and starts a 60-second countdown that keeps that view
 * disabled. A single EditText holds the typed code, and a TextWatcher copies each character into
 * four display boxes and colours the line under each filled box. When the fourth character arrives
 * the code is checked, and on success the number and code are passed to ForgetPasswordSetNewAty.
 * The countdown Subscription is shared between the click handler and onDestroy, which cancels it.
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
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.VerifyApi;
import com.cytador.happyala.model.SmsModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ForgetPasswordVerifyAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.v3)
    View mV3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.v4)
    View mV4;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    private VerifyApi mVerifyApi;
    /**
     * Holds the running countdown so onDestroy can stop it. Each send click overwrites it with the
     * new countdown.
     */
    private Subscription mTimerSubscription;
    @Override
    public int getLayoutId() {
        return R.layout.aty_forget_password_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before teardown stops onNext and onCompleted from writing to mTvSend after
        // the screen is gone. The field is null if no countdown has started.
        if (mTimerSubscription != null && !mTimerSubscription.isUnsubscribed()) {
            mTimerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The boxes start empty whatever the layout says, so they show only what the watcher
        // copies in.
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");
        // The tip reads "SMS verification code sent to" followed by the number. If the "mobile"
        // extra is missing, string concatenation shows it as the text null.
        mTvTip.setText("短信验证码发送到" + getIntent().getStringExtra("mobile"));
        // This must be created before the performClick at the end of this method, because the send
        // handler calls newsSms on it.
        mVerifyApi = new VerifyApi(this);
        showKeyboard(mEdtInput); //显示键盘
        mEdtInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit redraws all four boxes from the current length, so deleting and typing
                // are handled the same way. For "37", boxes one and two show 3 and 7 and their
                // lines take the filled colour. Boxes three and four are cleared and set back to
                // the idle colour.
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
                        mTv1.setText(mEdtInput.getText().toString().charAt(0)+"");
                        mTv2.setText("");
                        mTv3.setText("");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV3.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 2:
                        mTv1.setText(mEdtInput.getText().toString().charAt(0)+"");
                        mTv2.setText(mEdtInput.getText().toString().charAt(1)+"");
                        mTv3.setText("");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 3:
                        mTv1.setText(mEdtInput.getText().toString().charAt(0)+"");
                        mTv2.setText(mEdtInput.getText().toString().charAt(1)+"");
                        mTv3.setText(mEdtInput.getText().toString().charAt(2)+"");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 4:
                        mTv1.setText(mEdtInput.getText().toString().charAt(0)+"");
                        mTv2.setText(mEdtInput.getText().toString().charAt(1)+"");
                        mTv3.setText(mEdtInput.getText().toString().charAt(2)+"");
                        mTv4.setText(mEdtInput.getText().toString().charAt(3)+"");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV4.setBackgroundColor(Color.parseColor("#EB5B58"));
                        // Only the fourth character triggers the server check, which sends the
                        // number and the whole code. A fifth or later character falls to default,
                        // which leaves the boxes unchanged and sends nothing.
                        mVerifyApi.verifyCheck(getIntent().getStringExtra("mobile"), mEdtInput.getText().toString(), new VerifyApi.onVerifyCheckFinishedListener() {
                            @Override
                            public void verifyCheck(SmsModel model) {
                                // On success the checked code goes on as "smsCode" with the
                                // number. finish removes this screen, so going back does not
                                // return to it.
                                Intent intent = new Intent(ForgetPasswordVerifyAty.this,ForgetPasswordSetNewAty.class);
                                intent.putExtra("mobile",getIntent().getStringExtra("mobile"));
                                intent.putExtra("smsCode",mEdtInput.getText().toString());
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void verifyErr() {
                                // Clearing the field runs afterTextChanged again with length 0,
                                // which also resets the underline colours so a new code can be
                                // typed.
                                mEdtInput.setText("");
                                mTv1.setText("");
                                mTv2.setText("");
                                mTv3.setText("");
                                mTv4.setText("");
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // Sends the first SMS and starts the countdown as soon as the screen opens, using the same
        // path as a manual tap.
        mTvSend.performClick();
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null, so this screen creates no presenter.
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Tapping any digit box gives focus and the soft keyboard back to mEdtInput, the one
            // field that actually receives the code.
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
                // Requests a code for the "reset" purpose and shows the server's message from the
                // returned model as a toast.
                mVerifyApi.newsSms(getIntent().getStringExtra("mobile"), "reset", new VerifyApi.onSmsFinishedListener() {
                    @Override
                    public void sms(SmsModel model) {
                        Toast.makeText(ForgetPasswordVerifyAty.this,model.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                });
                // interval(0, 1s) emits 0, 1, 2 and so on, starting at once. take(61) keeps 0 to
                // 60, and map turns these into 60 down to 0. The label therefore counts from 60 to
                // 0 over about 60 seconds and then completes.
                mTimerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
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
                                // The send view is disabled when the countdown is subscribed, so
                                // taps on it are not delivered while counting.
                                mTvSend.setEnabled(false);
                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                // After the final 0 the view is enabled again and reads "resend"
                                // with no number.
                                mTvSend.setEnabled(true);
                                mTvSend.setText("重新发送");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long num) {
                                String str = "";
                                // Pads single digits to two characters: 7 becomes "07", so the
                                // label reads "resend(07)", while 60 stays "60".
                                if (num < 10) {
                                    str = "0" + num;
                                } else {
                                    str = num + "";
                                }
                                mTvSend.setText("重新发送(" + str + ")");
                            }
                        });
                break;
        }
    }

    /**
     * Focus is requested before showSoftInput, which acts on the view that is the current input
     * target. If the input method service is unavailable, nothing happens.
     */
    public static void showKeyboard(View editText) {
        InputMethodManager inputManager = (InputMethodManager) editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null){
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            inputManager.showSoftInput(editText, 0);
        }
    }
}
