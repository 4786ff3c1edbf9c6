/*
 * Runs the code step for changing the phone number: it sends an SMS code to the number in the
 * "phone" extra, shows a 60-second resend countdown, and mirrors a hidden input into four boxes.
 * initData appends the number to the tip, opens the keyboard and fires the send button once, so
 * the first code and the countdown start with the screen. Each edit redraws the boxes, and
 * reaching four characters submits the number and code through UserApi. A successful reply opens
 * ModifyPhoneAty3. The countdown subscription is cancelled in onDestroy.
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

/**
 * 修改手机号验证码页面
 */
public class ModifyPhoneAty2 extends BaseAty {

  @BindView(R.id.iv_left) ImageView mIvLeft;
  @BindView(R.id.tv_tip) TextView mTvTip;
  @BindView(R.id.edt_input) EditText mEdtInput;
  @BindView(R.id.tv1) TextView mTv1;
  @BindView(R.id.v1) View mV1;
  @BindView(R.id.tv2) TextView mTv2;
  @BindView(R.id.v2) View mV2;
  @BindView(R.id.tv3) TextView mTv3;
  @BindView(R.id.v3) View mV3;
  @BindView(R.id.tv4) TextView mTv4;
  @BindView(R.id.v4) View mV4;
  @BindView(R.id.tv_send) TextView mTvSend;

  private UserApi userApi;
  private VerifyApi verifyApi;
  /**
   * Holds the running countdown so onDestroy can stop it; null until the send button is first
   * clicked.
   */
  private Subscription countdownSubscription;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Unsubscribing keeps pending ticks from updating mTvSend after the activity is gone.
    if (countdownSubscription != null) {
      countdownSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.aty2_modify_phone;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    verifyApi = new VerifyApi(this);
    userApi = new UserApi(this);
    // Appends the target number to the tip text already in the layout.
    mTvTip.setText(mTvTip.getText().toString()+getIntent().getStringExtra("phone"));

    mTv1.setText("");
    mTv2.setText("");
    mTv3.setText("");
    mTv4.setText("");
    showKeyboard(mEdtInput);
    // Simulates a tap so the first code is sent and the countdown starts without user action.
    mTvSend.performClick();
    mEdtInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The switch uses the input length: slots up to that length show the matching character in
        // the filled color, and the rest are blank in the empty color. For example, "73" fills
        // boxes 1 and 2 and clears 3 and 4. Lengths above four match no case and leave the boxes
        // unchanged.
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
            // The fourth character triggers verification with the role "owner", so each edit that
            // brings the length back to four submits again.
            checkSms("owner");
            break;
        }
      }
    });
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  /**
   * 发送验证码
   */
  public void setSms() {
    // The reply is ignored; only the request to the incoming number matters here.
    verifyApi.sms(getIntent().getStringExtra("phone"),new VerifyApi.onSmsFinishedListener() {
      @Override
      public void sms(SmsModel model) {

      }
    });
  }

  /**
   * 校验验证码
   */
  public void checkSms(String role) {
    // Sends the incoming number and the four typed characters; the next screen opens only from the
    // success callback.
    userApi.postUserResetMobile(role, new ResetUserMobileDto(getIntent().getStringExtra("phone"),
        mEdtInput.getText().toString()),new UserApi.onPostUserResetMobileFinishedListener() {
      @Override
      public void postUserResetMobile(UserResetMobileModel model) {
        Intent intent = new Intent(ModifyPhoneAty2.this, ModifyPhoneAty3.class);
        startActivity(intent);
      }
    });
  }

  @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.tv1:
        // Tapping any box refocuses the hidden input and shows the keyboard, since the boxes only
        // display its text.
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
        // 60 秒倒计时，结束前禁止重发
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(61).map(integer -> (60 - integer)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> mTvSend.setEnabled(false)).subscribe(new Subscriber<Long>() {
          @Override
          public void onCompleted() {
            // Runs after the 0 tick, re-enabling the button for a resend.
            mTvSend.setEnabled(true);
            mTvSend.setText("重新发送");
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(Long aLong) {
            // Pads single digits to two places: 9 shows as "(09)", 10 as "(10)".
            String time = (aLong < 10) ? "0" + aLong + "" : aLong + "";
            mTvSend.setText("重新发送" + "(" + time + ")");
          }
        });
        break;
    }
  }

  /**
   * 弹出输入法
   * @param view 要获取焦点并弹出键盘的控件
   */
  public static void showKeyboard(View view){
    // If the service is unavailable, the method does nothing.
    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if(inputManager != null) {
      // Focus comes first so the input method targets this view when asked to show.
      view.requestFocus();
      inputManager.showSoftInput(view, 0);
    }
  }
}
