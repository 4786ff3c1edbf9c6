/*
 * Lets the user pick a start hour and an end hour on today's date, then requests a dynamic secret
 * for a room over that window. initData fills in the date label and the morning/noon/afternoon
 * labels from the current hour, and adds a scroll listener that cross-fades the large and small
 * titles. Tapping the time row builds two hour wheels in setWheelView and shows the picker.
 * Confirming writes the chosen range into the time label. The modify button turns both wheel items
 * into timestamps on the date held in now and posts the duration and start through AlaRoomApi. Its
 * callback forwards the returned secret, the times and both labels to LimitTimePwdAty2.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.model.AlaRoomPostDynamicSecretModel;
import com.cytador.happyala.model.postDynamicSecretDto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 动态密码：选择有效时间段
 */
public class LimitTimePwdAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_l)
    TextView mTvL;
    @BindView(R.id.tv_r)
    TextView mTvR;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.btn_modify)
    ButtonBgUi mBtnModify;
    @BindView(R.id.rl_time)
    RelativeLayout mRlLayout;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_cancel)
    TextView mTvCanel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Both wheels stay null until setWheelView runs, which happens only when the time row or its
     * label is tapped; the modify branch checks for this before reading them.
     */
    private WheelView mWheelview1;
    private WheelView mWheelview2;
    private Calendar mC;
    /**
     * Captured once when the screen is created. The date label, the first wheel hour and both
     * request timestamps all come from it, so they keep that moment even if the screen stays open
     * past the hour or past midnight.
     */
    Date now = new Date();
    /**
     * Created in initData; only the modify branch uses it.
     */
    private AlaRoomApi mAlaRoomApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Zero-length animators with equal start and end values act as instant alpha setters, so
        // the large title starts fully shown and the small title hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        mTvTime.setText("请选择时间");
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
        mAlaRoomApi = new AlaRoomApi(this);

        //设置滚动监听事件监听器
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Over the first 200 pixels of scroll, the large title's alpha falls linearly from 1
            // to 0 while the small title's rises by the same amount. At the top both reset, and
            // past 200 only the small title shows.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断是否到顶
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Example: scrolling from 40 to 100 gives alpha 0.8 and alpha1 0.5. The large
                    // title ends at 0.5 and the small one at 0.5, and because the duration is zero
                    // only the end values are seen.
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


        // A separate calendar for the current moment; only its day of week is read, to build the
        // weekday name.
        mC = Calendar.getInstance();
        //获取星期数(1-7 星期天是数字 1,星期一是数字 2，依次类推；所以星期六是数字 7)
        int wd = mC.get(Calendar.DAY_OF_WEEK);
        String weekDay = "";
        // Calendar numbers the days 1 (Sunday) through 7 (Saturday), and each of these maps to a
        // Chinese weekday name.
        switch (wd) {
            case 0:
                weekDay = "星期六";
                break;
            case 1:
                weekDay = "星期日";
                break;
            case 2:
                weekDay = "星期一";
                break;
            case 3:
                weekDay = "星期二";
                break;
            case 4:
                weekDay = "星期三";
                break;
            case 5:
                weekDay = "星期四";
                break;
            case 6:
                weekDay = "星期五";
                break;
            case 7:
                weekDay = "星期六";
                break;
        }

        // Only ASCII letters are pattern letters in SimpleDateFormat, so the Chinese
        // year/month/day markers and the weekday name are copied as literal text around the
        // digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 " + weekDay);
        String timeStr = format.format(now);
        mTvDate.setText(timeStr);

        // Both period labels start from the current hour: up to 11 is morning, exactly 12 is noon
        // and anything later is afternoon. The wheel listeners overwrite them later.
        if (now.getHours() <= 11) {
            mTvL.setText("上午");
            mTvR.setText("上午");
        } else if (now.getHours() == 12) {
            mTvL.setText("中午");
            mTvR.setText("中午");
        } else {
            mTvL.setText("下午");
            mTvR.setText("下午");
        }
    }


    /**
     * A single handler for all the bound clickable views; it dispatches on the view id.
     */
    @OnClick({R.id.iv_left, R.id.ll_date, R.id.ll_time, R.id.btn_modify, R.id.tv_sure, R.id.tv_time, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The label and its row both open the picker, which rebuilds both wheels and their
            // item lists on every tap.
            case R.id.tv_time:
            case R.id.ll_time:
                setWheelView();
                break;
            case R.id.tv_sure:
                // Hides the picker, then gives each wheel's current item a period word using the
                // same hour split as initData, and writes the pair into the time label.
                mRlLayout.setVisibility(View.GONE);
                // 根据所选小时显示上午/中午/下午
                String start_time_00 = null;
                String start_time_01 = null;
                // Wheel items are produced only in the form 00:00 through 24:00 by setWheelView,
                // so one case always matches, and 24:00 counts as afternoon.
                switch ((String) mWheelview1.getAdapter().getItem(mWheelview1.getCurrentItem())) {
                    case "00:00":
                    case "01:00":
                    case "02:00":
                    case "03:00":
                    case "04:00":
                    case "05:00":
                    case "06:00":
                    case "07:00":
                    case "08:00":
                    case "09:00":
                    case "10:00":
                    case "11:00":
                        start_time_00 = "上午";
                        break;
                    case "12:00":
                        start_time_00 = "中午";
                        break;
                    case "13:00":
                    case "14:00":
                    case "15:00":
                    case "16:00":
                    case "17:00":
                    case "18:00":
                    case "19:00":
                    case "20:00":
                    case "21:00":
                    case "22:00":
                    case "23:00":
                    case "24:00":
                        start_time_00 = "下午";
                        break;
                }
                switch ((String) mWheelview2.getAdapter().getItem(mWheelview2.getCurrentItem())) {
                    case "00:00":
                    case "01:00":
                    case "02:00":
                    case "03:00":
                    case "04:00":
                    case "05:00":
                    case "06:00":
                    case "07:00":
                    case "08:00":
                    case "09:00":
                    case "10:00":
                    case "11:00":
                        start_time_01 = "上午";
                        break;
                    case "12:00":
                        start_time_01 = "中午";
                        break;
                    case "13:00":
                    case "14:00":
                    case "15:00":
                    case "16:00":
                    case "17:00":
                    case "18:00":
                    case "19:00":
                    case "20:00":
                    case "21:00":
                    case "22:00":
                    case "23:00":
                    case "24:00":
                        start_time_01 = "下午";
                        break;
                }
                // Example: picking 15:00 and 18:00 produces 下午15:00  -   下午18:00. This text is
                // later forwarded as timeStr.
                mTvTime.setText(start_time_00 + mWheelview1.getAdapter().getItem(mWheelview1.getCurrentItem()) + "  -   " + start_time_01 + mWheelview2.getAdapter().getItem(mWheelview2.getCurrentItem()));
                break;
            case R.id.tv_cancel:
                mRlLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_modify:
                // The wheels exist only after the picker has been opened at least once; without
                // this guard the reads below would dereference null.
                if (mWheelview1 == null || mWheelview2 == null) {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 以今天的日期加上所选小时作为开始/结束时间
                Date startTime = new Date(now.getYear(), now.getMonth(), now.getDate(),
                        // 滚轮项为 "HH:00" 格式，去掉 ":00" 得到小时
                        Integer.parseInt(((String) mWheelview1.getAdapter().getItem(mWheelview1.getCurrentItem())).replace(":00", "")), 0, 0);
                // The deprecated Date constructor takes years since 1900 and a zero-based month,
                // which is what getYear and getMonth return, so both instants fall on now's local
                // date. Because the constructor is lenient, an hour of 24 rolls over to 00:00 on
                // the next day.
                Date endTime = new Date(now.getYear(), now.getMonth(), now.getDate(),
                        Integer.parseInt(((String) mWheelview2.getAdapter().getItem(mWheelview2.getCurrentItem())).replace(":00", "")), 0, 0);
                long startTimeLong = startTime.getTime();
                long endTimeLong = endTime.getTime();
                // Example: a start of 15:00 and an end of 18:00 give 3 × 3,600,000 = 10,800,000
                // ms. Choosing the same hour twice gives 0 and is rejected, and so is an end
                // before the start.
                long ms = endTimeLong - startTimeLong;
                if (ms <= 0) {
                    Toast.makeText(this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the window length in milliseconds as text, a fixed "7", and the start time
                // in epoch milliseconds as text. The room id is passed through from this screen's
                // launching intent.
                mAlaRoomApi.postDynamicSecret(getIntent().getStringExtra("roomId"), new postDynamicSecretDto(ms + "",
                                "7",startTimeLong+""),
                        new AlaRoomApi.onPostDynamicSecretFinishedListener() {
                            // Runs only on the success callback. It hands the server's secret and
                            // time strings, plus this screen's two labels, to the next screen,
                            // then finishes so that Back does not return here.
                            @Override
                            public void postDynamicSecret(AlaRoomPostDynamicSecretModel alaRoomPostDynamicSecretModel) {
                                Intent intent = new Intent(LimitTimePwdAty.this, LimitTimePwdAty2.class);
                                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                                intent.putExtra("dynamicSecret", alaRoomPostDynamicSecretModel.getData().getDynamicSecret());
                                intent.putExtra("startTime", alaRoomPostDynamicSecretModel.getData().getStartTime());
                                intent.putExtra("endTime", alaRoomPostDynamicSecretModel.getData().getEndTime());
                                intent.putExtra("timeStr", mTvTime.getText().toString());
                                intent.putExtra("dateStr", mTvDate.getText().toString());
                                startActivity(intent);
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * Item labels run from the hour stored in now up to 24 inclusive. At 14:xx, for example, the
     * list is 14:00 through 24:00, which is eleven entries. Both wheels share this one list.
     */
    private void setWheelView() {
        mWheelview1 = (WheelView) findViewById(R.id.wheelview1);
        mWheelview2 = (WheelView) findViewById(R.id.wheelview2);

        mWheelview1.setCyclic(false);
        mWheelview2.setCyclic(false);

        List<String> mOptionsItems = new ArrayList<>();
        for (int i = now.getHours(); i < 25; i++) {
            // Hours below 10 get a leading zero so that every item reads HH:00; the period
            // switches and the parse in the modify branch rely on that form.
            mOptionsItems.add((i < 10 ? "0" + i : i) + ":00");
        }

        mWheelview1.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public String getItem(int index) {
                return mOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });

        // Updates the left period label when the first wheel settles. It looks up the index in the
        // second wheel's adapter, which is backed by the same list, so it gets the same item text.
        mWheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                switch ((String) mWheelview2.getAdapter().getItem(index)) {
                    case "00:00":
                    case "01:00":
                    case "02:00":
                    case "03:00":
                    case "04:00":
                    case "05:00":
                    case "06:00":
                    case "07:00":
                    case "08:00":
                    case "09:00":
                    case "10:00":
                    case "11:00":
                        mTvL.setText("上午");
                        break;
                    case "12:00":
                        mTvL.setText("中午");
                        break;
                    case "13:00":
                    case "14:00":
                    case "15:00":
                    case "16:00":
                    case "17:00":
                    case "18:00":
                    case "19:00":
                    case "20:00":
                    case "21:00":
                    case "22:00":
                    case "23:00":
                    case "24:00":
                        mTvL.setText("下午");
                        break;
                }
            }
        });


        mWheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Toast.makeText(LimitTimePwdAty.this, "" + mOptionsItems.get(index), Toast.LENGTH_SHORT).show();
            }
        });

        mWheelview2.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public String getItem(int index) {
                return mOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });

        // Updates the right period label when the second wheel settles, using the same hour split
        // as the confirm branch.
        mWheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                switch ((String) mWheelview2.getAdapter().getItem(index)) {
                    case "00:00":
                    case "01:00":
                    case "02:00":
                    case "03:00":
                    case "04:00":
                    case "05:00":
                    case "06:00":
                    case "07:00":
                    case "08:00":
                    case "09:00":
                    case "10:00":
                    case "11:00":
                        mTvR.setText("上午");
                        break;
                    case "12:00":
                        mTvR.setText("中午");
                        break;
                    case "13:00":
                    case "14:00":
                    case "15:00":
                    case "16:00":
                    case "17:00":
                    case "18:00":
                    case "19:00":
                    case "20:00":
                    case "21:00":
                    case "22:00":
                    case "23:00":
                    case "24:00":
                        mTvR.setText("下午");
                        break;
                }
            }
        });

        // The picker container is shown only after both wheels have been configured; the sure and
        // cancel taps hide it again.
        mRlLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_limit_time_pwd;
    }

    /**
     * No presenter is supplied; this screen calls AlaRoomApi directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
