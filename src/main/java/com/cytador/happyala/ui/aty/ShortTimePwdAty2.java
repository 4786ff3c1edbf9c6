/*
 * Displays the temporary code passed in by ShortTimePwdAty1 with a trailing "#", lets the user
 * mask or reveal it, and shares it as a message by SMS or through a chat app. initData sets the
 * text and the same scroll-driven header fade as the first page, then simulates a tap on the eye
 * icon to reveal the code. Every tap comes through onViewClicked, and isCanSee holds whether the
 * code is shown in plain text.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.utils.PlatformUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ShortTimePwdAty2 extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_sms)
    TextView mBtnSms;
    @BindView(R.id.tv_wechat)
    TextView mBtnWechat;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    /**
     * Starts false; the eye-icon branch of onViewClicked is the only writer and flips it on each
     * tap.
     */
    private boolean isCanSee = false;

    @Override
    public int getLayoutId() {
        return R.layout.aty2_short_time_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // If the dynamicSecret extra is absent, string concatenation produces the text null#.
        mTvPwd.setText(getIntent().getStringExtra("dynamicSecret") + "#");

        ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1);
        object.setDuration(0);
        object.start();
        ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0);
        object1.setDuration(0);
        object1.start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same fade as the first page: between 0 and 200 pixels the big title's alpha is
                // (200 - scrollY) / 200 and the small title's is one minus that, so at scrollY 100
                // both sit at 0.5.
                if (scrollY == 0) {
                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f,1);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0);
                    object1.setDuration(0);
                    object1.start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float oldalpha = (200 - oldScrollY) / 200.0f;
                    float alpha = (200 - scrollY) / 200.0f;

                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oldalpha,alpha);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oldalpha, 1 - alpha);
                    object1.setDuration(0);
                    object1.start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    float alpha = (200 - scrollY) / 200.0f;
                    float oldalpha = (200 - oldScrollY) / 200.0f;

                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oldalpha,alpha);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oldalpha, 1 - alpha);
                    object1.setDuration(0);
                    object1.start();
                } else {
                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f,0);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1);
                    object1.setDuration(0);
                    object1.start();
                }
            }
        });

        // The simulated tap runs the eye-icon branch with isCanSee false, so the code opens
        // revealed with the show icon.
        mIvSeePassword.performClick();
    }

    @OnClick({R.id.iv_left, R.id.iv_see_password, R.id.tv_pwd, R.id.tv_sms, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_see_password:
                if (isCanSee) {
                    isCanSee = false;
                    // Masking and revealing only change how the text is drawn; getText still
                    // returns the plain code, which the share branches send.
                    mTvPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_no_show);
                } else {
                    isCanSee = true;
                    mTvPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_show);
                }
                mTvPwd.postInvalidate();
                CharSequence text = mTvPwd.getText();
                // Moves any selection cursor to the end, and only when the text is held as a
                // Spannable.
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            // Taps on the code itself are bound but do nothing.
            case R.id.tv_pwd:
                break;
            case R.id.tv_sms:
                // An smsto URI with no number opens a messaging app with no recipient and the body
                // in the sms_body extra; startActivity throws if no app handles it.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", "【阿拉幸福】您的应急密码为”" + " " + mTvPwd.getText().toString() + " " + "“，5分钟内有效，请妥善保管！");
                startActivity(intent);
                break;
            case R.id.tv_wechat:
                shareWechatFriend(ShortTimePwdAty2.this, "【阿拉幸福】您的应急密码为”" + " " + mTvPwd.getText().toString() + " " + "“5分钟内有效，请妥善保管！");
                break;
        }
    }

    /**
     * 分享到微信好友
     */
    public void shareWechatFriend(Context context, String text) {
        // Checks that the target package is installed before naming its share screen directly,
        // since an absent explicit component cannot be started.
        if (PlatformUtil.isInstallApp(context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The text goes in both EXTRA_TEXT and the Kdescription extra; an empty or null text
            // becomes an empty string in the latter.
            intent.putExtra("Kdescription", TextUtils.isEmpty(text) ? "" : text);
            // NEW_TASK lets the share screen start even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }
}
