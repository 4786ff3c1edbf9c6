/*
 * Shows the dynamic secret and validity window handed over by LimitTimePwdAty and lets the user
 * send them on as a text message. initData reads the secret, start and end strings from the
 * intent, appends # to the displayed secret, and adds the same scroll cross-fade of the titles as
 * the previous screen. The SMS button opens the system compose screen with the message already
 * filled in. The other share button passes the same message to an external chat app when it is
 * installed, and otherwise shows a toast.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.utils.PlatformUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 动态密码：展示与分享
 */
public class LimitTimePwdAty2 extends BaseAty {


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_sms)
    TextView mBtnSms;
    @BindView(R.id.tv_wechat)
    TextView mBtnWechat;
    private AlaRoomApi mAlaRoomApi;
    /**
     * Read from the intent in initData. getStringExtra returns null for a missing extra, and
     * string concatenation would then put the text null into the labels and the message.
     */
    private String dynamicSecret;
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRoomApi = new AlaRoomApi(this);
        dynamicSecret = getIntent().getStringExtra("dynamicSecret");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // The displayed secret ends with #, and both messages read this label, so they include the
        // # too.
        mTvPwd.setText(dynamicSecret + "#");
        mTvStartTime.setText(startTime);
        mTvEndTime.setText(endTime);


        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();

        //设置滚动监听事件监听器
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Across the first 200 pixels of scroll the large title fades out as the small one
            // fades in, and it resets at the top.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断是否到顶
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float alpha = (float) (200 - oldScrollY) / 200;
                    float alpha1 = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alpha, alpha1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - alpha, 1 - alpha1).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    float alpha = (float) (200 - oldScrollY) / 200;
                    float alpha1 = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alpha, alpha1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - alpha, 1 - alpha1).setDuration(0).start();
                } else {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0, 0).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                }
            }
        });


    }


    @OnClick({R.id.iv_left, R.id.tv_sms, R.id.tv_start_time, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_sms:
                // An smsto: URI with no number opens the compose screen with no recipient; the
                // sms_body extra fills in the message text.
                Uri smsToUri = Uri.parse("smsto:");
                // 通过Intent的方式，跳转系统应用短信页面。
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                // 添加短信内容
                intent.putExtra("sms_body", "阿拉幸福提示您，当前应急密码为” " + mTvPwd.getText().toString() + "，有效期是" + startTime + "-" + endTime +" “，请妥善保管，过时失效");
                startActivity(intent);
                break;
            case R.id.tv_wechat:
                // Builds the same message as the SMS branch, from the displayed secret and the raw
                // start and end strings.
                shareWechatFriend(this, "阿拉幸福提示您，当前应急密码为” " + mTvPwd.getText().toString() + "，有效期是" + startTime + "-" + endTime +" “，请妥善保管，过时失效");
                break;
        }
    }

    /**
     * Checks for the app by package name, then targets one of its activities directly by component
     * so that no system chooser appears. The message goes in both the standard text extra and a
     * Kdescription extra. FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not
     * an activity.
     */
    public void shareWechatFriend(Context context, String text)  {
        boolean installApp = PlatformUtil.isInstallApp(context, "com.tencent.mm");
        if (installApp) {
            Intent shareIntent = new Intent();
            shareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            shareIntent.setAction(Intent.ACTION_SEND);
            // 添加文本
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            String s1 = "";
            // Kdescription gets an empty string instead of null when the text is null or empty.
            if (!TextUtils.isEmpty(text)) s1 = text;
            shareIntent.putExtra("Kdescription", s1);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(shareIntent);
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.aty2_limit_time_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
