/*
 * Lets the user pick a tenant period's start and end dates and returns them to the caller. Dates
 * come either from two date pickers or from three preset buttons that set the end 182, 365 or 730
 * days after the start. The two date strings are shared state: the picker callbacks, checkDownTime
 * and the add button all read or write them. The add button returns both as extras with RESULT_OK
 * only once both are set. As the scroll view moves through its first 200 pixels, the large title
 * fades out while the small title fades in.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.liuwan.demo.datepicker.CustomDatePicker2;
import com.liuwan.demo.datepicker.DateFormatUtils;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Views and clicks are bound by ButterKnife in onCreate; the pickers and scroll listener are set
 * up in initData.
 */
public class AddTenantTimeAty extends BaseAty {


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;

    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.ll_lock_way)
    LinearLayout mLlLockWay;

    /**
     * Built once in initData and reused; show is called on each tap of the matching row or label.
     */
    private CustomDatePicker2 mEndTimePicker;
    private CustomDatePicker2 mStartTimerPicker;

    /**
     * Null until chosen, and checked by the add button. Stored values use long2Str with false, and
     * checkDownTime parses startTimeStr with the pattern yyyy-MM-dd, so those two formats must
     * agree.
     */
    private String startTimeStr;
    private String endTimeStr;

    /**
     * Set to 1, 2 or 3 by the three preset buttons and passed straight to checkDownTime.
     */
    private int timeFlag = 0;


    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Both pickers are created here so they exist before any click can call show on them.
        initRightTimerPicker();
        initLeftTimerPicker();
        // Zero-duration animators set alpha at once: at the top the large title is fully shown and
        // the small title hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();

        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float oldAlpha = (200 - oldScrollY) / (200.0f);//上次透明度
                    float nowAlpha = (200 - scrollY) / (200.0f);//当前透明度
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oldAlpha, nowAlpha).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oldAlpha, 1 - nowAlpha).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    float oldAlpha = (200 - oldScrollY) / (200.0f);//上次透明度
                    float nowAlpha = (200 - scrollY) / (200.0f);//当前透明度
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oldAlpha, nowAlpha).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oldAlpha, 1 - nowAlpha).setDuration(0).start();
                } else {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                }

            }
        });


    }

    /**
     * Adds 182, 365 or 730 days, counted as 86400000 ms each in long arithmetic, to a base time.
     * With no start chosen, the base is now and both start and end are set and shown. Otherwise
     * the base is the parsed start at midnight in the default time zone, and only the end changes.
     * A parse failure throws before endTimeStr is touched; any flag other than 1 to 3 does
     * nothing.
     */
    private void checkDownTime(int flag) throws ParseException {

        switch (flag) {
            case 1:
                //半年
                if (startTimeStr == null) {
                    startTimeStr = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
                    endTimeStr = DateFormatUtils.long2Str(System.currentTimeMillis() + 182 * 86400000L, false);
                    mTvTimeStart.setText(startTimeStr);
                    mTvTimeEnd.setText(endTimeStr);
                } else {
                    endTimeStr = DateFormatUtils.long2Str(new SimpleDateFormat("yyyy-MM-dd").parse(startTimeStr).getTime() + 182 * 86400000L, false);
                    mTvTimeEnd.setText(endTimeStr);
                }
                break;
            case 2:
                //1年
                if (startTimeStr == null) {
                    startTimeStr = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
                    endTimeStr = DateFormatUtils.long2Str(System.currentTimeMillis() + 365 * 86400000L, false);
                    mTvTimeStart.setText(startTimeStr);
                    mTvTimeEnd.setText(endTimeStr);
                } else {
                    endTimeStr = DateFormatUtils.long2Str(new SimpleDateFormat("yyyy-MM-dd").parse(startTimeStr).getTime() + 365 * 86400000L, false);
                    mTvTimeEnd.setText(endTimeStr);
                }
                break;
            case 3:
                //2年
                if (startTimeStr == null) {
                    startTimeStr = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
                    endTimeStr = DateFormatUtils.long2Str(System.currentTimeMillis() + 730 * 86400000L, false);
                    mTvTimeStart.setText(startTimeStr);
                    mTvTimeEnd.setText(endTimeStr);
                } else {
                    endTimeStr = DateFormatUtils.long2Str(new SimpleDateFormat("yyyy-MM-dd").parse(startTimeStr).getTime() + 730 * 86400000L, false);
                    mTvTimeEnd.setText(endTimeStr);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds the start-date picker, from "now" to "maxTime", ten years on.
     */
    private void initLeftTimerPicker() {
        //获取当前时间
        String now;
        // The picker range uses long2Str with true, while chosen values are stored with false.
        now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        //第二个时间取十年后
        String maxTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);
        // Before any choice this placeholder is what onViewClicked passes to show as the initial
        // value.
        mTvTimeStart.setText("选择时间");
        // A picked start is stored and shown, and all three preset buttons lose their highlight.
        // The end date is not recalculated.
        mStartTimerPicker = new CustomDatePicker2(this, new CustomDatePicker2.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                startTimeStr = DateFormatUtils.long2Str(timestamp, false);
                Log.e("***", startTimeStr + "---start");
                mTvTimeStart.setText(startTimeStr);
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
            }
        }, now, maxTime);
        /* 点击空白可取消弹出框*/
        mStartTimerPicker.setCancelable(true);
        /* 显示精确时间 */
        mStartTimerPicker.setCanShowPreciseTime2(true);
        //不允许循环滚动
        mStartTimerPicker.setScrollLoop(false);
        //关闭动画
        mStartTimerPicker.setCanShowAnim(false);
    }

    /**
     * Builds the end-date picker in the same way as the start picker, from now to ten years on.
     */
    private void initRightTimerPicker() {
        //获取当前时间
        String now;
        now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        //第二个时间取十年后
        String maxTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);
        mTvTimeEnd.setText("选择时间");
        // A picked end is stored and shown, and the preset highlight is cleared in the same way as
        // for the start picker.
        mEndTimePicker = new CustomDatePicker2(this, new CustomDatePicker2.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimeStr = DateFormatUtils.long2Str(timestamp, false);
                Log.e("***", endTimeStr + "---end");
                mTvTimeEnd.setText(endTimeStr);
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
            }
        }, now, maxTime);
        /* 点击空白可取消弹出框*/
        mEndTimePicker.setCancelable(true);
        /* 显示精确时间 */
        mEndTimePicker.setCanShowPreciseTime2(true);
        //不允许循环滚动
        mEndTimePicker.setScrollLoop(false);
        //关闭动画
        mEndTimePicker.setCanShowAnim(false);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_add_tenant_time;
    }


    @OnClick({R.id.btn_add, R.id.iv_left, R.id.ll_start_time, R.id.tv_time_start, R.id.ll_end_time, R.id.tv_time_end, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
            case R.id.tv_time_start:
                // Opens the picker with the label's current text, a date after a choice or the
                // placeholder before one.
                mStartTimerPicker.show(mTvTimeStart.getText().toString());
                break;
            case R.id.ll_end_time:
            case R.id.tv_time_end:
                mEndTimePicker.show(mTvTimeEnd.getText().toString());
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
                // Both strings must be set, either by the pickers or by a preset; otherwise only a
                // toast is shown and the screen stays open.
                if (startTimeStr != null && endTimeStr != null) {
                    Intent intent = new Intent();
                    intent.putExtra("startTimeStr", startTimeStr);
                    intent.putExtra("endTimeStr", endTimeStr);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                }
                break;
            // The tv1 highlight is set even when checkDownTime throws, because the exception is
            // caught and only printed.
            case R.id.tv1:
                timeFlag = 1;
                try {
                    checkDownTime(timeFlag);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                break;
            case R.id.tv2:
                timeFlag = 2;
                try {
                    checkDownTime(timeFlag);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                break;
            case R.id.tv3:
                timeFlag = 3;
                try {
                    checkDownTime(timeFlag);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                break;
            default:
                break;
        }
    }
}
