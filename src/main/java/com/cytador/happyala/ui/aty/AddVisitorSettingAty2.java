/*
 * Lets the user pick a start and an end time for a visitor and then request a visitor password for
 * a room. Two date pickers fill startTimeStr and endTimeStr through their callbacks. The password
 * button checks that both are set, turns them into milliseconds and posts a duration and a start
 * time through AlaRentKeyApi with the roomId extra. On success it opens VisitorPwdAty with the
 * returned secret and key id and closes itself. The time and repeat rows open wheel overlays, and
 * a scroll listener cross-fades the large and small titles over the first 200 px.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.liuwan.demo.datepicker.CustomDatePicker;
import com.liuwan.demo.datepicker.DateFormatUtils;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaRentKeyPostVisitorModel;
import com.cytador.happyala.model.AlaVisitorDto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife from getLayoutId's layout. initPresenter returns null, so the
 * screen runs without a presenter and calls AlaRentKeyApi directly.
 */
public class AddVisitorSettingAty2 extends BaseAty {
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.rl_time)
    RelativeLayout mRlLayout;
    @BindView(R.id.rl_way)
    RelativeLayout mRlLayoutWay;

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_sel_time)
    LinearLayout mLlSelTime;
    @BindView(R.id.tv_sel_time)
    TextView mTvSelTime;

    @BindView(R.id.ll_repeat_way)
    LinearLayout mLlRepeatWay;
    @BindView(R.id.tv_repeat_way)
    TextView mTvRepeatWay;

    @BindView(R.id.ll_repeat_date)
    LinearLayout mLlRepeatDate;
    @BindView(R.id.tv_repeat_date)
    TextView mTvRepeatDate;


    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;

    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;

    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.edt_name)
    EditText mEdtName;

    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;

    @BindView(R.id.btn_get_pwd)
    ButtonBgUi mBtnGetPwd;

    @BindView(R.id.tv_cancel)
    TextView mTvCanel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    @BindView(R.id.tv_way_cancel)
    TextView mTvWayCanel;
    @BindView(R.id.tv_way_sure)
    TextView mTvWaySure;
    @BindView(R.id.tv_l)
    TextView mTvL;
    @BindView(R.id.tv_r)
    TextView mTvR;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    /**
     * Both hour wheels are looked up and given adapters only inside setWheelView, so they stay
     * null until the time overlay is first opened.
     */
    private WheelView mWheelview1;
    private WheelView mWheelview2;

    private WheelView mWheelviewWay;

    /**
     * Built in initData. onViewClicked calls show on them with no null check, so both must exist
     * before any time row can be tapped.
     */
    private CustomDatePicker mStartTimerPicker;
    private CustomDatePicker mEndTimePicker;

    /**
     * Null until the matching picker callback fires. The password button uses these fields, not
     * the TextView text, to decide whether a time was chosen.
     */
    private String startTimeStr;
    private String endTimeStr;

    // 获得密码
    private AlaRentKeyApi mAlaRentKeyApi;

    /**
     * 初始化想要生成的时间选择器
     */
    private void initLeftTimerPicker() {
        // 当前时间
        long nowTimeMils = System.currentTimeMillis();
        // The range runs from the current moment to ten years on, in the format given by the
        // true flag.
        String beginStr = DateFormatUtils.long2Str(nowTimeMils,true);
        // The 10L keeps the sum in long arithmetic: 10 * 365 * 24 * 60 * 60 * 1000 =
        // 315,360,000,000, which is far past the int limit of about 2.1 billion. Leap days are
        // ignored, so the range is exactly 3650 days.
        String endStr = DateFormatUtils.long2Str(nowTimeMils + 10L * 365 * 24 * 60 * 60 * 1000,true);

        // Placeholder only; startTimeStr stays null until a time is confirmed. This same text is
        // later handed to show() as the picker's starting value.
        mTvTimeStart.setText("选择时间");

        // 生成器
        mStartTimerPicker = new CustomDatePicker(AddVisitorSettingAty2.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The value is stored as a string in the same format that str2Long reads back when
                // the password request is built.
                startTimeStr = DateFormatUtils.long2Str(timestamp, true);
                mTvTimeStart.setText(startTimeStr);
            }
        },beginStr ,endStr);

        // 是否可以点击蒙层消失(true可点击，false不可点击)
        mStartTimerPicker.setCancelable(true);
        // 是否显示时分秒(true表示显示，false表示隐藏)
        mStartTimerPicker.setCanShowPreciseTime(true);
        // 是否允许滚动循环
        mStartTimerPicker.setScrollLoop(false);
        // 是否允许显示动画
        mStartTimerPicker.setCanShowAnim(false);


    }

    /**
     * 初始化想要生成的时间选择器
     */
    private void initRightTimerPicker() {
        // 当前时间
        long nowTimeMils = System.currentTimeMillis();
        String beginStr = DateFormatUtils.long2Str(nowTimeMils,true);
        // Same ten-year range as the start picker, so any start time can be paired with an end
        // time from the same window.
        String endStr = DateFormatUtils.long2Str(nowTimeMils + 10L * 365 * 24 * 60 * 60 * 1000,true);

        mTvTimeEnd.setText("选择时间");

        // 生成器
        mEndTimePicker = new CustomDatePicker(AddVisitorSettingAty2.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Only the string is kept, not the timestamp, so the request has to parse it again
                // with str2Long.
                endTimeStr = DateFormatUtils.long2Str(timestamp, true);
                mTvTimeEnd.setText(endTimeStr);
            }
        },beginStr ,endStr);

        // 是否可以点击蒙层消失(true可点击，false不可点击)
        mEndTimePicker.setCancelable(true);
        // 是否显示时分秒(true表示显示，false表示隐藏)
        mEndTimePicker.setCanShowPreciseTime(true);
        // 是否允许滚动循环
        mEndTimePicker.setScrollLoop(false);
        // 是否允许显示动画
        mEndTimePicker.setCanShowAnim(false);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar see-through and switches it to light mode, so its icons are drawn
        // dark.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this); // dark mode status bar icon

        // 获取访客密码
        mAlaRentKeyApi = new AlaRentKeyApi(this);

        // 初始化时间选择器
        initLeftTimerPicker();
        // Both pickers capture the current time here, so their lower bound is fixed when the
        // screen is set up and does not move while it stays open.
        initRightTimerPicker();

        // Zero-duration animators act as instant setters: the large title starts fully visible and
        // the small toolbar title fully hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();


        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the titles snap back to their start state, whatever the earlier
                // position was.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Scrolling down inside the first 200 px fades linearly. From oldScrollY 50 to
                    // scrollY 100, a = 0.75 and b = 0.5, so the big title goes 0.75 to 0.5 and the
                    // small title 0.25 to 0.5; the two alphas always add up to 1.
                    float a = (float) (200 - oldScrollY) / 200.0f;
                    float b = (float) (200 - scrollY) / 200.0f;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - a, 1.0f - b).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Scrolling back up inside the first 200 px uses the same 200 px scale. Here a
                    // comes from the old position, capped at 200, and b from the new one.
                    float a = (float) (200 - Math.min(oldScrollY, 200)) / 200.0f;
                    float b = (float) (200 - scrollY) / 200.0f;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - a, 1.0f - b).setDuration(0).start();
                } else {
                    // Reached at 200 px or more, or when scrollY equals oldScrollY below 200.
                    // Either way the big title is hidden and the small one fully shown.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                }
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_add_visitor_setting;
    }

    @OnClick({R.id.iv_left, R.id.ll_sel_time, R.id.tv_sel_time, R.id.ll_repeat_way, R.id.tv_repeat_way,
            R.id.ll_start_time, R.id.tv_time_start, R.id.ll_end_time, R.id.tv_time_end, R.id.ll_repeat_date, R.id.tv_repeat_date, R.id.btn_get_pwd,
            R.id.tv_cancel, R.id.tv_sure,R.id.tv_way_cancel,R.id.tv_way_sure, 2131231297, 2131231298})
    public void onViewClicked(View view) {
        // A single handler serves the row containers and their inner text views, so tapping either
        // opens the same picker or overlay.
        switch (view.getId()) {
            case R.id.iv_left:
                // 直接返回
                finish();
                break;
            case R.id.ll_sel_time:
            case R.id.tv_sel_time:
                setWheelView();
                break;
            case R.id.ll_repeat_way:
            case R.id.tv_repeat_way:
                setWheelViewWay();
                break;
            case R.id.ll_start_time:
            case R.id.tv_time_start:
                // The picker's starting value is whatever the label currently shows, the
                // placeholder or the last chosen time.
                mStartTimerPicker.show(mTvTimeStart.getText().toString());

                break;
            case R.id.ll_end_time:
            case R.id.tv_time_end:
                mEndTimePicker.show(mTvTimeEnd.getText().toString());
                break;
            case R.id.ll_repeat_date:
            case R.id.tv_repeat_date:
                startActivity(new Intent(AddVisitorSettingAty2.this, AddVisitorToSelDateAty.class));
                break;
            case R.id.btn_get_pwd:
                // Both checks return before any network call, so a request is only built once both
                // pickers have produced a value.
                if (TextUtils.isEmpty(startTimeStr)) {
                    Toast.makeText(AddVisitorSettingAty2.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(endTimeStr)) {
                    Toast.makeText(AddVisitorSettingAty2.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The first argument is the span in milliseconds from start to end; if the two
                // strings are two hours apart it is "7200000". The last argument is the start as
                // epoch milliseconds in string form. The room comes from the launching intent's
                // roomId extra.
                mAlaRentKeyApi.postVisitor(new AlaVisitorDto((DateFormatUtils.str2Long(endTimeStr, true) - DateFormatUtils.str2Long(startTimeStr, true)) + ""
                        , "7", "", DateFormatUtils.str2Long(startTimeStr, true) + ""), getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onPostVisitorFinishedListener() {
                    @Override
                    public void postVisitor(AlaRentKeyPostVisitorModel model) {
                        // The callback carries the roomId and lockCode extras over from this
                        // screen's intent, so the password screen gets the same room context.
                        Intent intent = new Intent(AddVisitorSettingAty2.this, VisitorPwdAty.class);
                        intent.putExtra("keyInfo", model.getData().getDynamicSecret());
                        intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                        intent.putExtra("rentKeyId", model.getData().getRentKeyId());
                        intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                        startActivity(intent);
                        // Finishing removes this form from the back stack, so going back from the
                        // password screen skips it.
                        finish();
                    }
                });


                break;
            case R.id.tv_cancel:
                // Cancel and confirm both just hide the overlay; the chosen hour lives only in the
                // mTvL/mTvR labels and the wheels.
                mRlLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                mRlLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_way_cancel:
                mRlLayoutWay.setVisibility(View.GONE);
                break;
            case R.id.tv_way_sure:
                mRlLayoutWay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs on every tap of the time row. It looks the wheels up again, rebuilds the 25-item list
     * and replaces the adapters and listeners before showing mRlLayout.
     */
    private void setWheelView() {

        mWheelview1 = findViewById(R.id.wheelview1);
        mWheelview2 = findViewById(R.id.wheelview2);
        mWheelview1.setCyclic(false);
        mWheelview2.setCyclic(false);

        final List<String> mOptionsItems = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // i runs from 0 to 24, so there are 25 items, "00:00" to "24:00". Single digits get a
            // leading zero: i = 5 gives "05:00" and i = 12 gives "12:00".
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

        mWheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Both wheels' adapters read the same mOptionsItems list, so the string at index
                // is the same whichever adapter is asked.
                String selStr = (String) mWheelview2.getAdapter().getItem(index);
                switch (selStr) {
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
                        // 00:00–11:00 map to 上午, 12:00 to 中午 and 13:00–24:00 to 下午. Index 13 gives
                        // "13:00" and the label 下午.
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
                // Shows the picked hour string as a short toast, for example "08:00" for index 8.
                Toast.makeText(AddVisitorSettingAty2.this, mOptionsItems.get(index) + "", Toast.LENGTH_SHORT).show();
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

        mWheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String selStr = (String) mWheelview2.getAdapter().getItem(index);
                switch (selStr) {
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
                        // Same hour-to-label mapping as the left wheel, written to mTvR instead of
                        // mTvL.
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



        mRlLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the three-option repeat wheel (none, daily, weekly) on every tap, then reveals
     * mRlLayoutWay.
     */
    private void setWheelViewWay() {
        mWheelviewWay = findViewById(R.id.wheelview_way);
        mWheelviewWay.setCyclic(false);

        final List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("无");
        mOptionsItems.add("每天");
        mOptionsItems.add("每周");

        mWheelviewWay.setAdapter(new WheelAdapter() {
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

        mWheelviewWay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Every branch is empty, so picking an option changes nothing beyond the wheel's
                // own position.
                String selStr = (String) mWheelviewWay.getAdapter().getItem(index);
                switch (selStr) {
                    case "无":
                        break;
                    case "每天":
                        break;
                    case "每周":
                        break;
                }
            }
        });

        // The overlay stays visible until tv_way_cancel or tv_way_sure hides it in onViewClicked.
        mRlLayoutWay.setVisibility(View.VISIBLE);
    }
}
