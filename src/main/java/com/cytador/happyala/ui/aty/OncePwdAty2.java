/*
 * Shows a one-time dynamic secret received from OncePwdAty1 and lets the user mask or reveal it,
 * then send it through a messaging app or by SMS. The code from the dynamicSecret extra is
 * displayed with a trailing "#", and isCanSee tracks whether it is currently shown in plain text.
 * initData sets up the same title cross-fade as OncePwdAty1 and then simulates a tap on the eye
 * icon. Shared messages are built from the text view's content, so they include the "#".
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

public class OncePwdAty2 extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_wechat)
    TextView mBtnWechat;
    @BindView(R.id.tv_sms)
    TextView mBtnSms;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    /**
     * false means masked. Each eye-icon tap flips this value together with the text's
     * transformation method and the icon.
     */
    private boolean isCanSee = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTvPwd.setText(getIntent().getStringExtra("dynamicSecret") + "#");

        // 滚动时大标题渐隐、小标题渐显
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float a1 = (float) (200 - oldScrollY) / (float) 200;
                    float a2 = (float) (200 - scrollY) / (float) 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a1, a2).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - a1, 1 - a2).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Unlike the downward case, oldScrollY is capped at 200, so a jump back from
                    // beyond the fade zone starts from alpha 0. For example, from 300 to 150, a1
                    // is 0 and a2 is 0.25.
                    float a1 = (float) (200 - Math.min(oldScrollY, 200)) / (float) 200;
                    float a2 = (float) (200 - scrollY) / (float) 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a1, a2).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - a1, 1 - a2).setDuration(0).start();
                } else {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0, 0).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1, 1).setDuration(0).start();
                }
            }
        });

        // performClick runs the icon's click listener. When that listener is onViewClicked, the
        // toggle starts with isCanSee false, so it reveals the code and shows ic_show.
        mIvSeePassword.performClick();
    }

    /**
     * The handler's ids are given as plain numbers; only views whose ids match them reach the
     * switch below.
     */
    @OnClick({2131231079, 2131231095, 2131231566, 2131231587, 2131231627})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_see_password:
                if (isCanSee) {
                    isCanSee = false;
                    // Transformation methods change only how the text is drawn. getText still
                    // returns the raw code, which the share cases rely on.
                    mTvPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_no_show);
                } else {
                    isCanSee = true;
                    mTvPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_show);
                }
                // Requests a redraw so the new transformation appears at once.
                mTvPwd.postInvalidate();
                CharSequence text = mTvPwd.getText();
                // The text is not always Spannable, so the cursor is moved to the end only when it
                // is; this avoids a failed cast.
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.tv_wechat:
                // The message embeds the raw text, so the full code is sent even while it is
                // masked on screen.
                shareWechatFriend(this, "【阿拉幸福】您的应急密码为” " + mTvPwd.getText().toString() + " “，仅限单次使用，使用后即失效，请妥善保管！");
                break;
            case R.id.tv_sms:
                // An smsto: URI without a number opens an SMS app with no recipient, leaving the
                // user to choose one. sms_body prefills the message.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", "【阿拉幸福】您的应急密码为” " + mTvPwd.getText().toString() + " “，仅限单次使用，使用后即失效，请妥善保管！");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a share activity in the app with package com.tencent.mm, named by explicit component.
     * If PlatformUtil.isInstallApp reports that app absent, it shows a long toast instead.
     */
    public void shareWechatFriend(Context mActivity, String des) {
        if (PlatformUtil.isInstallApp(mActivity, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, des);
            // The text is sent twice, as EXTRA_TEXT and as Kdescription; Kdescription becomes an
            // empty string when des is null or empty.
            intent.putExtra("Kdescription", TextUtils.isEmpty(des) ? ""
                    : des);
            // NEW_TASK is set because mActivity is typed as a Context, and starting an activity
            // from a non-activity context requires this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } else {
            Toast.makeText(mActivity, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty2_once_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

}
