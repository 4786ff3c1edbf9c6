/*
 * Code-entry screen of the pay-password flow. One EditText takes the typed input, and after each
 * change a TextWatcher copies its first characters into the four display slots tv1 to tv4 and
 * recolours the bars v1 to v4. When the length reaches four, it opens ModifyPayPwdAty3. Tapping
 * any slot brings the keyboard back for the hidden input. tv_send starts a 60-second resend
 * countdown held in mCountdown, which onDestroy cancels.
 */
package com.cytador.happyala.ui.aty.mine;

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

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ModifyPayPwdAty2 extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.v3)
    View mV3;
    @BindView(R.id.v4)
    View mV4;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    /**
     * The latest resend countdown; kept so onDestroy can stop it, and replaced on each tv_send
     * click.
     */
    private Subscription mCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops further ticks from writing into mTvSend after
        // the screen is gone.
        if (mCountdown != null) {
            mCountdown.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty2_modify_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clears all four slots before any input arrives.
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");
        // Focuses the hidden input and asks for the soft keyboard right away, so the user can type
        // without tapping first.
        showKeyboard(mEdtInput);
        mEdtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The slots are driven only by the current length; lengths above 4 match no case,
                // so the display stays as it was.
                switch (mEdtInput.getText().length()) {
                    // Empty input: all four slots are cleared and every bar gets the first colour.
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
                        // Appending "" turns the char into a String. For input "12", tv1 shows "1"
                        // and tv2 shows "2", while tv3 and tv4 stay empty.
                        mTv1.setText(mEdtInput.getText().toString().charAt(0) + "");
                        mTv2.setText("");
                        mTv3.setText("");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV3.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 2:
                        mTv1.setText(mEdtInput.getText().toString().charAt(0) + "");
                        mTv2.setText(mEdtInput.getText().toString().charAt(1) + "");
                        mTv3.setText("");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 3:
                        mTv1.setText(mEdtInput.getText().toString().charAt(0) + "");
                        mTv2.setText(mEdtInput.getText().toString().charAt(1) + "");
                        mTv3.setText(mEdtInput.getText().toString().charAt(2) + "");
                        mTv4.setText("");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV4.setBackgroundColor(Color.parseColor("#A4A4A4"));
                        break;
                    case 4:
                        mTv1.setText(mEdtInput.getText().toString().charAt(0) + "");
                        mTv2.setText(mEdtInput.getText().toString().charAt(1) + "");
                        mTv3.setText(mEdtInput.getText().toString().charAt(2) + "");
                        mTv4.setText(mEdtInput.getText().toString().charAt(3) + "");
                        mV1.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV2.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV3.setBackgroundColor(Color.parseColor("#EB5B58"));
                        mV4.setBackgroundColor(Color.parseColor("#EB5B58"));
                        // Starts step three each time the length becomes 4; finish is not called,
                        // so this screen stays on the back stack, and deleting a digit and typing
                        // it again starts another one.
                        Intent intent = new Intent(ModifyPayPwdAty2.this, ModifyPayPwdAty3.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Tapping any of the four slots refocuses the hidden input and reshows the keyboard,
            // since the slots only display text.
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
            // interval emits 0, 1, 2 and so on once a second, starting at once. take(61) keeps the
            // values 0 to 60, map turns them into 60 down to 0, and observeOn moves each value to
            // the main thread before it touches mTvSend.
            case R.id.tv_send:
                //重新发送倒计时
                mCountdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)//60+1 即多出最后一个0秒 倒计时清0
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                // For example, tick 0 maps to 60, tick 55 to 5, and the last tick,
                                // 60, to 0, after which take ends the stream.
                                return 60 - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            // Disables tv_send as soon as the countdown is subscribed, so a second
                            // countdown cannot start while one is running.
                            @Override
                            public void call() {
                                mTvSend.setEnabled(false);
                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            // Runs after the value 0 has been shown; it enables tv_send again and
                            // drops the number from its label.
                            @Override
                            public void onCompleted() {
                                mTvSend.setEnabled(true);
                                mTvSend.setText("重新发送");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            // Shows the remaining seconds in brackets after the resend label, from
                            // 60 down to 00.
                            @Override
                            public void onNext(Long aLong) {
                                // Pads to two digits: 5 becomes "05", while 12 stays "12".
                                String text = aLong < 10 ? "0" + aLong : aLong + "";
                                mTvSend.setText("重新发送(" + text + ")");
                            }
                        });
                break;
        }
    }
    /**
     * 显示键盘
     *
     * @param et 输入框
     */
    public static void showKeyboard(final View et) {
        // Gets the input service from the view's own context; when it is null nothing happens.
        // Focus is requested first because showSoftInput works on the focused view.
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            et.requestFocus();
            imm.showSoftInput(et, 0);
        }
    }
}
