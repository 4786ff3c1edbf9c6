/*
 * An Android screen for registering a visitor to a room. The user picks a start and an end time
 * with two date pickers and types identity details into a text field. The submit button checks the
 * input and posts the visit duration and start time for the intent's "roomId". When the request
 * succeeds, the screen opens VisitorPwdAty with the returned secret and key id, then closes
 * itself. Scrolling the page fades between the large heading and the toolbar title. The pickers
 * and the API object are created in initData, so clicks depend on initData having run first.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.liuwan.demo.datepicker.CustomDatePicker;
import com.liuwan.demo.datepicker.DateFormatUtils;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaRentKeyPostVisitorModel;
import com.cytador.happyala.model.AlaVisitorDto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class AddVisitorSettingAty extends BaseAty {

    /**
     * Start and end times are held as formatted strings. They are written only by the picker
     * callbacks and stay null until a time is chosen, which is the condition the submit checks
     * look for.
     */
    private CustomDatePicker mStartTimerPicker;
    private String startTimeStr;
    private String endTimeStr;
    private CustomDatePicker mEndTimePicker;


    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.edt_person_info)
    EditText mEdtPersonInfo;
    @BindView(R.id.btn_get_pwd)
    ButtonBgUi mBtnGetPwd;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    /**
     * Client for the visitor request, created in initData and used only by the submit button.
     */
    private AlaRentKeyApi mAlaRentKeyApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_add_visitor_setting2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        initLeftTimerPicker();
        initRightTimerPicker();

        // Both animators have zero duration and equal start and end values, so the big heading
        // starts fully visible and the toolbar title fully hidden.
        ValueAnimator animator = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f,1f);
        animator.setDuration(0);
        animator.start();

        ValueAnimator animatorTitle = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f,0f);
        animatorTitle.setDuration(0);
        animatorTitle.start();

        // 随滚动在大标题和小标题之间渐变切换
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the first 200 pixels of scroll, the big heading's alpha falls linearly
                // from 1 to 0 and the toolbar title's alpha rises by the same amount, so the two
                // always add up to 1.
                if (scrollY == 0){
                    ValueAnimator animator = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f,1f);
                    animator.setDuration(0);
                    animator.start();

                    ValueAnimator animatorTitle = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f,0f);
                    animatorTitle.setDuration(0);
                    animatorTitle.start();
                } else if (scrollY< 200 && scrollY>oldScrollY){
                    // For example, scrolling down from 0 to 50 gives value 1.0 and value2 0.75.
                    // The zero-length animation leaves the big heading at 0.75 and the title at
                    // 0.25.
                    float value = (200 - oldScrollY)/200.0f;
                    float value2 = (200 - scrollY)/200.0f;
                    ValueAnimator animator = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", value,value2);
                    animator.setDuration(0);
                    animator.start();

                    ValueAnimator animatorTitle = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1-value,1-value2);
                    animatorTitle.setDuration(0);
                    animatorTitle.start();
                }else if (scrollY< 200 && scrollY<oldScrollY){
                    // Scrolling up runs the animator from the old position's alpha to the new
                    // one's. The value it ends on is the one for the new position.
                    float value = (200 - oldScrollY)/200.0f;
                    float value2 = (200 - scrollY)/200.0f;
                    ValueAnimator animator = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", value,value2);
                    animator.setDuration(0);
                    animator.start();
                    ValueAnimator animatorTitle = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1-value,1-value2);
                    animatorTitle.setDuration(0);
                    animatorTitle.start();
                }else {
                    // From 200 pixels of scroll onward, only the toolbar title shows.
                    ValueAnimator animator = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f,0f);
                    animator.setDuration(0);
                    animator.start();
                    ValueAnimator animatorTitle = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f,1f);
                    animatorTitle.setDuration(0);
                    animatorTitle.start();
                }
            }
        });

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    //开始时间选择器
    private void initLeftTimerPicker() {
        //时间选择器
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // The picker's range runs from now to ten 365-day years ahead, which is 315360000000 ms.
        // The 10L literal makes the product a long; the same product in int arithmetic would
        // overflow.
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);
        mTvTimeStart.setText("选择时间");
        // Each selection overwrites the stored start string and the label, using the same format
        // that str2Long later parses at submit.
        mStartTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                startTimeStr = DateFormatUtils.long2Str(timestamp, true);
                mTvTimeStart.setText(startTimeStr);
            }
        }, beginTime, endTime);
        mStartTimerPicker.setCancelable(true);
        mStartTimerPicker.setCanShowPreciseTime(true);// 显示时和分
        mStartTimerPicker.setScrollLoop(false); // 不允许循环滚动
        mStartTimerPicker.setCanShowAnim(false); // 不显示滚动动画
    }

    //结束时间选择器
    private void initRightTimerPicker() {
        //时间选择器
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);
        mTvTimeEnd.setText("选择时间");
        mEndTimePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimeStr = DateFormatUtils.long2Str(timestamp, true);
                mTvTimeEnd.setText(endTimeStr);
            }
        }, beginTime, endTime);
        mEndTimePicker.setCancelable(true);
        mEndTimePicker.setCanShowPreciseTime(true);// 显示时和分
        mEndTimePicker.setScrollLoop(false); // 不允许循环滚动
        mEndTimePicker.setCanShowAnim(false); // 不显示滚动动画
    }


    /**
     * Each row and its label text open the same picker, so tapping anywhere on a row works.
     */
    @OnClick({R.id.iv_left, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_time_end, R.id.tv_time_start, R.id.btn_get_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_start_time:
            case R.id.tv_time_start:
                //弹出开始时间选择器
                mStartTimerPicker.show(mTvTimeStart.getText().toString());
                break;
            case R.id.ll_end_time:
            case R.id.tv_time_end:
                //弹出结束时间选择器
                mEndTimePicker.show(mTvTimeEnd.getText().toString());
                break;
            case R.id.btn_get_pwd:
                // The checks run in order: start time, end time, identity text, then time order.
                // Each failure shows one toast and returns without sending anything.
                if (TextUtils.isEmpty(startTimeStr)) {
                    Toast.makeText(AddVisitorSettingAty.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(endTimeStr)) {
                    Toast.makeText(AddVisitorSettingAty.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEdtPersonInfo.getText().toString())) {
                    Toast.makeText(AddVisitorSettingAty.this, "请输入身份信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Visit length in milliseconds, end minus start, parsed with the same format the
                // pickers wrote. An end before the start gives a negative duration and is not
                // sent; for example 10:00 to 12:00 gives 7200000.
                long time = DateFormatUtils.str2Long(endTimeStr, true) - DateFormatUtils.str2Long(startTimeStr, true);
                if (time < 0) {
                    Toast.makeText(AddVisitorSettingAty.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The duration and the start time in epoch milliseconds are sent as decimal
                // strings. The room id is read from the launching intent and is not checked here.
                mAlaRentKeyApi.postVisitor(new AlaVisitorDto(time + "", "7", mEdtPersonInfo.getText().toString(), DateFormatUtils.str2Long(startTimeStr, true) + ""), getIntent().getStringExtra("roomId"),
                        new AlaRentKeyApi.onPostVisitorFinishedListener() {
                            @Override
                            public void postVisitor(AlaRentKeyPostVisitorModel bean) {
                                // Only on a successful response does the screen move on. It passes
                                // the dynamic secret and rent key id from the response, along with
                                // lockCode and roomId taken unchanged from this screen's own
                                // intent. It then finishes, so going back skips this form.
                                startActivity(new Intent(AddVisitorSettingAty.this, VisitorPwdAty.class)
                                        .putExtra("keyInfo", bean.getData().getDynamicSecret())
                                        .putExtra("lockCode", getIntent().getStringExtra("lockCode"))
                                        .putExtra("rentKeyId", bean.getData().getRentKeyId())
                                        .putExtra("roomId", getIntent().getStringExtra("roomId")));
                                finish();
                            }
                        });
                break;
        }
    }


}
