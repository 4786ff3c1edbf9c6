/*
 * Verification step for a new phone number. It sends an SMS to the number passed in the "phone"
 * extra and shows the typed code in four boxes with underline views. When the fourth character
 * arrives, it submits the reset request. initData creates the API clients and then simulates a tap
 * on send, which requests the SMS and starts a 60-second countdown on the send label. On a
 * successful reset, every activity of the change-phone flow is closed.
 */
package com.cytador.happyala.ui.aty.mine;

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
import com.dhc.android.base.manager.AppManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.api.VerifyApi;
import com.cytador.happyala.model.ResetUserMobileDto;
import com.cytador.happyala.model.SmsModel;
import com.cytador.happyala.model.UserResetMobileModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 *  验证手机号码
 */
public class ModifyPhoneAty4 extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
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
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * verifyApi and userApi are only created in initData. setSms and checkSms depend on them, so
     * neither may run before initData.
     */
    private VerifyApi verifyApi;
    private UserApi userApi;
    /**
     * Holds the latest countdown so onDestroy can stop it before its ticks touch destroyed views.
     * Each tap on send overwrites it.
     */
    private Subscription countdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // The field is null only when send was never triggered.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle extras) {

        verifyApi = new VerifyApi(this);
        userApi = new UserApi(this);

        // Appends the target number to the tip text that comes from the layout.
        mTvTip.setText(mTvTip.getText().toString() + getIntent().getStringExtra("phone"));

        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");

        showKeyboard(mEdtInput);
        // This must come after the API clients are created: the simulated tap runs setSms, which
        // uses verifyApi. The code is therefore requested, and the countdown started, as soon as
        // the screen opens.
        mTvSend.performClick();

        // After every edit, the watcher redraws all four boxes from scratch, using only the
        // current text length.
        mEdtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For a length n from 0 to 4, the first n boxes show characters 0 to n-1 with the
                // first underline color, and the rest are blank with the second color. For
                // example, "12" fills boxes one and two and leaves three and four empty. A length
                // above 4 matches no case and leaves the boxes unchanged.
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

                        // Submitting is automatic whenever the length reaches 4. Deleting a
                        // character and typing it again submits once more.
                        checkSms("other");
                        break;
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.aty2_modify_phone;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    public void setSms() {
        // Requests an SMS to the number from the extra. The result passed to the callback is
        // ignored.
        verifyApi.sms(getIntent().getStringExtra("phone"), new VerifyApi.onSmsFinishedListener() {
            @Override
            public void sms(SmsModel smsModel) {
            }
        });
    }

    public void checkSms(String from) {
        // Sends the phone number together with the full text of the input field as the code.
        userApi.postUserResetMobile(from, new ResetUserMobileDto(getIntent().getStringExtra("phone"), mEdtInput.getText().toString()), new UserApi.onPostUserResetMobileFinishedListener() {
            @Override
            public void postUserResetMobile(UserResetMobileModel userResetMobileModel) {
                // On success, asks AppManager to close the earlier screens of the flow and then
                // finishes this one, so the user leaves the change-phone flow entirely.
                AppManager.getInstance().killActivity(ModifyPhoneAty.class);
                AppManager.getInstance().killActivity(ModifyPhoneAty2.class);
                AppManager.getInstance().killActivity(ModifyPhoneAty3.class);
                ModifyPhoneAty4.this.finish();
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Tapping any of the four boxes moves focus to the input field and raises the
            // keyboard, since the boxes only show the code.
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
                setSms();

                // interval(0, 1s) emits 0 at once and then one value per second. take(61) keeps 0
                // through 60, and the map turns those into 60 down to 0. The label therefore
                // counts from 60 to 00 over 60 seconds before onCompleted runs.
                countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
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
                                // Runs at subscription time and disables send until the countdown
                                // completes, so no new SMS request can start during it.
                                mTvSend.setEnabled(false);
                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                // After the last value (0), the button is re-enabled and the label
                                // switches to the plain resend text.
                                mTvSend.setEnabled(true);
                                mTvSend.setText("重新发送");

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                String time;
                                // Pads to two digits: 9 becomes "09", and 10 stays "10".
                                if (aLong < 10) {
                                    time = "0" + aLong;
                                } else {
                                    time = "" + aLong;
                                }
                                mTvSend.setText("重新发送(" + time + ")");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Focus is requested first because the input method manager shows the keyboard for the focused
     * view. If the service is unavailable, nothing happens.
     */
    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }
}
