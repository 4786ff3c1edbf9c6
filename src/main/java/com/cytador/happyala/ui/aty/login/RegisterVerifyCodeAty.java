/*
 * Shows a four-digit SMS code entry screen for the phone number in the "mobile" extra and checks
 * the code as soon as four characters are typed. A single EditText takes the input, and its
 * watcher copies each character into one of four display boxes and colours the line under each
 * filled box. On entry the send view is clicked in code, which starts a 60-second countdown that
 * keeps resend disabled. A correct code opens RegisterPasswordAty with the phone number and the
 * code, and a wrong one clears the input. The click handler and onDestroy share the countdown
 * subscription, and onDestroy cancels it.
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

/**
 * 验证码输入界面
 */
public class RegisterVerifyCodeAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    /**
     * This is the field that receives the typing; the tv1 to tv4 boxes only mirror its characters.
     */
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
    @BindView(R.id.tv_send)
    TextView mTvSend;
    /**
     * These are the lines under the four boxes, which the watcher recolours as characters fill
     * them.
     */
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.v3)
    View mV3;
    @BindView(R.id.v4)
    View mV4;

    private VerifyApi mVerifyApi;
    /**
     * Holds the running countdown so onDestroy can stop it; each send click replaces it with a new
     * one.
     */
    private Subscription mCountDownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The field is null when no countdown was ever started; unsubscribing first stops timer
        // ticks from updating mTvSend after the activity is gone.
        if (mCountDownSubscription != null) {
            mCountDownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_register_verify_code;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The boxes are cleared here because the watcher runs only on later edits.
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");

        mTvTip.setText("短信验证码发送到" + getIntent().getStringExtra("mobile"));
        mVerifyApi = new VerifyApi(this);

        // Focus and the keyboard go to the input at once, so the user can type without tapping
        // first.
        showKeyboard(mEdtInput);


        mEdtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each case rewrites all four boxes and lines, not just the one that changed, so
                // deleting works the same as typing. For example, going from "123" to "12" lands
                // in case 2, which empties tv3 and resets the third line. Lengths above four match
                // no case and leave the display as it was.
                switch (mEdtInput.getText().length()) {
                    case 0:
                        mTv1.setText("");
                        mTv2.setText("");
                        mTv3.setText("");
                        mTv4.setText("");
                        // Throughout the switch, #A4A4A4 marks an empty box and #EB5B58 a filled
                        // one.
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


                        //调url、检测输入的验证码是否正确
                        mVerifyApi.verifyCheck(getIntent().getStringExtra("mobile"), mEdtInput.getText().toString(), new VerifyApi.onVerifyCheckFinishedListener() {
                            // On success the phone number and the typed code are passed on and
                            // this screen is finished, so it is not left on the back stack behind
                            // the password screen.
                            @Override
                            public void verifyCheck(SmsModel model) {

                                Intent intent = new Intent(RegisterVerifyCodeAty.this, RegisterPasswordAty.class);
                                intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
                                intent.putExtra("smsCode", mEdtInput.getText().toString());
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void verifyErr() {
                                // Clearing the field re-enters the watcher with length 0, which
                                // also resets the line colours; the box texts are then cleared
                                // again here.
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

        // Starts the first countdown on entry through the same path as a tap on the send view.
        mTvSend.performClick();

    }


    @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv1:
                // Tapping any box brings focus and the keyboard back to mEdtInput, since the boxes
                // themselves take no input.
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


                // The first tick is immediate and take(61) gives ticks 0 to 60; the map turns them
                // into 60 down to 0, then completion re-enables resend. The timer is released
                // when the activity is destroyed.
                mCountDownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)          //计时次数
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                // Example: tick 0 becomes 60, tick 55 becomes 5, and the last
                                // tick, 60, becomes 0.
                                return 60 - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            // doOnSubscribe disables resend as soon as subscribe is called, before
                            // the first tick arrives.
                            @Override
                            public void call() {
                                mTvSend.setEnabled(false);
                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            // Interval ticks come from a background scheduler, and observeOn moves
                            // them to the main thread so that onNext and onCompleted can touch
                            // mTvSend.
                            @Override
                            public void onCompleted() {
                                // Completion comes after the 61st tick; it re-enables the send
                                // view and drops the counter from its label.
                                mTvSend.setEnabled(true);
                                mTvSend.setText("重新发送");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Single digits are padded to two, so 5 shows as "05" and 10 stays
                                // "10".
                                String strTime = aLong < 10 ? "0" + aLong : aLong + "";
                                mTvSend.setText("重新发送(" + strTime + ")");
                            }
                        });

                break;
        }
    }


    /**
     * 显示软键盘
     *
     * @param editText 需要获取到焦点的EditText
     */
    public static void showKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested only when the input service is available, and showSoftInput with
        // flags 0 then asks for the keyboard on that view.
        if (imm != null) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }


}
