/*
 * Shows a four-cell code entry screen: characters typed into one EditText are mirrored, one per
 * cell, into tv1 to tv4, and the underline view under each filled cell turns from #A4A4A4 to
 * #EB5B58. When the text reaches four characters the screen opens ModifyLoginPwdAty3 while staying
 * on the back stack. The send label runs a 60-second RxJava countdown held in mSubscription and
 * stays disabled until it completes, and onDestroy cancels it. Views and click handling are wired
 * by ModifyLoginPwdAty2_ViewBinding.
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

public class ModifyLoginPwdAty2 extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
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

    /**
     * The running countdown from the send label, kept so onDestroy can cancel it. While it runs
     * the label is disabled, so a new tap cannot replace it.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancels a countdown still in progress so its callbacks stop updating mTvSend after the
        // activity is gone; a null field means send was never tapped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.aty2_modify_login_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts with all four cells blank to match the empty input, and raises the keyboard so
        // typing can begin at once.
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");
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
                // Redraws every cell from the current length: the first n cells get characters 0
                // to n-1 and the #EB5B58 underline, and the rest are blanked and set to #A4A4A4.
                // For example, typing 5 then 8 gives length 2: tv1 shows 5, tv2 shows 8, v1 and v2
                // turn #EB5B58, and v3 and v4 stay #A4A4A4. Deleting steps back through the same
                // cases.
                int length = mEdtInput.getText().length();
                switch (length) {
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
                        // Appending an empty string turns the char into a String for setText.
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
                        // Four characters complete the entry and start ModifyLoginPwdAty3 without
                        // finishing this activity. Deleting a character and typing it again
                        // reaches this case again and starts another instance.
                        Intent intent = new Intent(ModifyLoginPwdAty2.this, ModifyLoginPwdAty3.class);
                        startActivity(intent);
                        break;

                    // Lengths above four match no case, so the cells keep whatever the
                    // four-character case last drew.
                    default:

                }

            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,R.id.tv_send})
    public void onViewClicked(View view) {
        // Tapping any of the four cells refocuses the input and shows the keyboard again, since
        // the cells themselves take no text.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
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
                // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, with the first tick at once.
                // take(61) keeps ticks 0 to 60 and then completes, and map turns each tick into 60
                // minus the tick. So the label counts 60, 59 down to 0 over about sixty seconds,
                // and onCompleted fires right after the 0.
                mSubscription = Observable.interval(0,1, TimeUnit.SECONDS)
                        .take(61)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return 60-aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs when subscribe is called, here on the main thread from the
                                // click, so the label is disabled before the first tick is
                                // delivered.
                                mTvSend.setEnabled(false);

                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                // Re-enables the label and resets its text once the last tick, 0,
                                // has been shown.
                                mTvSend.setEnabled(true);
                                mTvSend.setText("重新发送");

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Pads the count to two digits: 9 becomes 09, and 60 stays 60.
                                String time=null;
                                if (aLong <10){
                                    time = "0"+aLong;
                                }else {
                                    time = aLong+"";
                                }
                                mTvSend.setText("重新发送"+"("+time+")");
                            }
                        });

                break;
        }
    }

    /**
     * 定义软键盘的弹出方法
     *
     * @param mEtContent
     */
    public static void showKeyboard(View mEtContent) {
        // Works on any View because it reaches the input method service through the view's own
        // Context. Focus is requested first because showSoftInput acts on the focused view.
        // Nothing happens if the service is unavailable.
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            mEtContent.requestFocus();
            imm.showSoftInput(mEtContent, 0);
        }
    }

}
