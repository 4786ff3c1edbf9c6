/*
 * Lets a user change the start and end dates of a rent and then pushes the change to a lock over
 * BLE. The dates arrive as intent extras and can be replaced through two date pickers. The modify
 * button sends them to the rent API. If the reply carries encoded data, that data is written to
 * the lock, and the flow continues in the broadcast receiver once the lock reports the command
 * complete: the lock's reply goes back to the server, fresh attributes are fetched and written to
 * the lock, and the screen closes. The flag isDelF links the button callback to that receiver
 * step.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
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
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.RentApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaDeviceLockDevicePutAttributesModel;
import com.cytador.happyala.model.RentPutRentsModel;
import com.cytador.happyala.model.UpdateRentTimeDto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Date;

public class TenantTimeModifyAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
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
    @BindView(R.id.btn_modify)
    ButtonBgUi mBtnModify;

    /**
     * Built once in initData and reused on every click. Each one writes its selection back into
     * the matching time string and text view.
     */
    private CustomDatePicker mStartTimerPicker;
    private CustomDatePicker mEndTimePicker;

    /**
     * Date-only strings sent to the server. They are seeded from the intent and replaced whenever
     * a picker selection is made.
     */
    private String startTimeStr;
    private String endTimeStr;
    private AlaDeviceApi mAlaDeviceApi;
    private RentApi mRentApi;
    /**
     * Set only when the server returns data to write to the lock. The completion broadcast acts on
     * it once and clears it, so other completion broadcasts do not restart the server calls.
     */
    private boolean isDelF = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_tenant_time_modify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the picker setup writes placeholder text into both date views, and
        // initDateTime then overwrites it with the intent values.
        initLeftTimerPicker();
        initRightTimerPicker();
        initDateTime();
        mRentApi = new RentApi(this);

        //状态栏文字颜色是否为深色
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaDeviceApi = new AlaDeviceApi(this);

        // Paired with unregisterReceiver in onDestroy. The receiver stays registered for the whole
        // life of the activity, so it also sees broadcasts caused by other screens; checkTopAty
        // filters those out.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        // Zero-duration animators apply their end value at once, so the large title starts fully
        // visible and the small title hidden.
        ObjectAnimator animator0 = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1);
        animator0.setDuration(0);
        animator0.start();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0);
        animator1.setDuration(0);
        animator1.start();
        // Cross-fades the two titles over the first 200 px of scroll: the large title's alpha is
        // (200 - offset) / 200 and the small title gets the complement.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ObjectAnimator animator0 = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1);
                    animator0.setDuration(0);
                    animator0.start();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0);
                    animator1.setDuration(0);
                    animator1.start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float a = (200 - oldScrollY) / 200.0f;
                    float b = (200 - scrollY) / 200.0f;
                    ObjectAnimator animator0 = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b);
                    animator0.setDuration(0);
                    animator0.start();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - a, 1 - b);
                    animator1.setDuration(0);
                    animator1.start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // On upward scroll, the previous offset may lie beyond 200 px, so it is
                    // capped there before the start value is computed.
                    float a = (200 - Math.min(oldScrollY, 200)) / 200.0f;
                    float b = (200 - scrollY) / 200.0f;
                    ObjectAnimator animator0 = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b);
                    animator0.setDuration(0);
                    animator0.start();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - a, 1 - b);
                    animator1.setDuration(0);
                    animator1.start();
                } else {
                    ObjectAnimator animator0 = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0, 0);
                    animator0.setDuration(0);
                    animator0.start();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1, 1);
                    animator1.setDuration(0);
                    animator1.start();
                }
            }
        });
    }

    /**
     * The extras are shown as they are. A missing extra leaves startTimeStr or endTimeStr null
     * until a picker selection is made.
     */
    private void initDateTime() {
        startTimeStr = getIntent().getStringExtra("startTime");
        endTimeStr = getIntent().getStringExtra("endTime");
        mTvTimeStart.setText(startTimeStr);
        mTvTimeEnd.setText(endTimeStr);
    }

    @OnClick({R.id.btn_modify, R.id.iv_left, R.id.ll_start_time, R.id.tv_time_end, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify:

                // The end date is padded to the last second of its day and the start to the first,
                // so the rent covers whole days. The end string is passed to the DTO before the
                // start string.
                mRentApi.putRent(getIntent().getStringExtra("rentId"), new UpdateRentTimeDto(endTimeStr + " 23:59:59", startTimeStr + " 00:00:00"), new RentApi.onPutRentFinishedListener() {
                    @Override
                    public void putRent(RentPutRentsModel rentPutRentsModel) {
                        // Non-empty encoded data means the lock must be updated too. That data is
                        // hex-decoded and written to the lock named by the lockCode extra, and the
                        // screen stays open for the receiver. Otherwise the change is treated as
                        // done.
                        if (rentPutRentsModel != null && !TextUtils.isEmpty(rentPutRentsModel.getData().getEnData())) {
                            isDelF = true;
                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(TenantTimeModifyAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(rentPutRentsModel.getData().getEnData()));
                        } else {
                            Toast.makeText(TenantTimeModifyAty.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
                break;
            case R.id.iv_left:
                finish();
                break;


            case R.id.ll_start_time:
                // The picker opens on the date currently shown, which is the intent value or the
                // last selection.
                mStartTimerPicker.show(mTvTimeStart.getText().toString());
                break;
            case R.id.ll_end_time:
            case R.id.tv_time_end:
                // Users whose role extra is "3" or "4" cannot open the end-date picker. The
                // start-date row has no such check.
                if (TextUtils.equals("3", getIntent().getStringExtra("role")) || TextUtils.equals("4", getIntent().getStringExtra("role"))) {
                    Toast.makeText(this, "您没有更改租期权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                mEndTimePicker.show(mTvTimeEnd.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored unless this activity is on top, because other screens share
            // the same BLE actions.
            if (!checkTopAty(TenantTimeModifyAty.this)) return;

            final String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN"://设备开始扫描...
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND"://发现设备...
                    showProgressDialog("设备已经找到...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS"://设备连接成功...
                    showProgressDialog("设备连接成功...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL"://设备连接失败...
                    showProgressDialog("设备连接失败...", true);
                    // Shows the failure message for half a second, then clears the dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT"://设备断开连接...
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND"://激活指令

                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE"://激活指令响应

                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED"://设备已激活
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND"://操作完成指令
                    // Completion always clears the progress dialog. The follow-up server calls run
                    // only when the button flow set isDelF.
                    removeProgressDialog();
                    Log.e("***", "修改租期->app收到的命令" + intent.getStringExtra("0x9C"));
                    if (isDelF) {
                        isDelF = false;

                        // Sends the lock's reply, carried in the extra named 0x9C, back to the
                        // server. After that, putAttributes is called with null as its second
                        // argument, and its encoded result is written to the lock.
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                mAlaDeviceApi.putAttributes(getIntent().getStringExtra("lockCode"), null, new AlaDeviceApi.onPutAttributesFinishedListener() {
                                    @Override
                                    public void putAttributes(AlaDeviceLockDevicePutAttributesModel alaDeviceLockDevicePutAttributesModel) {
                                        // Waits one second before writing to the lock again.
                                        // finish follows straight after the write starts, so the
                                        // screen does not wait for the write to complete.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(TenantTimeModifyAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(alaDeviceLockDevicePutAttributesModel.getData().getEnData()));
                                                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void c1309(AlaDeviceLockDevicePutAttributesModel alaDeviceLockDevicePutAttributesModel) {

                                    }
                                });
                            }
                        });
                    }
                    break;
                // When the lock cannot be found, the flow still reports success and closes,
                // because the rent change was already saved by the server call.
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND"://没有找到设备

                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy matches the registration in initData, so the
        // receiver ends with the activity.
        unregisterReceiver(mReceiver);
    }

    /**
     * Takes a one-based month m and passes m - 1, because DatePickerDialog months are zero-based.
     * The listener gets the dialog's zero-based month as it is.
     */
    public void showDatePicker(int y, int m, int d, onDatePickerChangeListener listener) {
        Date date = new Date();
        DatePickerDialog dialog = new DatePickerDialog(this, 5, new DatePickerDialog.OnDateSetListener() {//AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.changeDeal(year, month, dayOfMonth);
            }
        }, y, m - 1, d);
        dialog.show();
    }

    /**
     * Callback for showDatePicker; month follows DatePickerDialog's zero-based numbering.
     */
    private interface onDatePickerChangeListener {
        void changeDeal(int year, int month, int day);
    }

    private void initLeftTimerPicker() {
        // The range runs from now to ten years on, in the format given by passing true to
        // long2Str. The selection is stored with false, the date-only form used when building the
        // request.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // The ten-year span is 10 × 365 × 24 × 60 × 60 × 1000 = 315,360,000,000 ms. The leading
        // 10L makes the product long, since it exceeds the int range of about 2.1 billion. Leap
        // days are not counted.
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);
        // Placeholder text, replaced by initDateTime straight after setup.
        mTvTimeStart.setText("选择时间");
        mStartTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                startTimeStr = DateFormatUtils.long2Str(timestamp, false);
                Log.e("***", startTimeStr + "---start");
                mTvTimeStart.setText(startTimeStr);
            }
        }, beginTime, endTime);
        // The picker can be dismissed without choosing, leaving the previous value in place.
        // Looping scroll and animation are turned off.
        mStartTimerPicker.setCancelable(true);
        mStartTimerPicker.setCanShowPreciseTime2(false);
        mStartTimerPicker.setScrollLoop(false);
        mStartTimerPicker.setCanShowAnim(false);
    }

    /**
     * Same setup as the start picker, but the selection is stored in endTimeStr and shown in the
     * end-date view.
     */
    private void initRightTimerPicker() {
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);
        mTvTimeEnd.setText("选择时间");
        mEndTimePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimeStr = DateFormatUtils.long2Str(timestamp, false);
                Log.e("***", endTimeStr + "---end");
                mTvTimeEnd.setText(endTimeStr);
            }
        }, beginTime, endTime);
        mEndTimePicker.setCancelable(true);
        mEndTimePicker.setCanShowPreciseTime2(false);
        mEndTimePicker.setScrollLoop(false);
        mEndTimePicker.setCanShowAnim(false);
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null, so this screen has no presenter. All work is done directly in the
        // activity.
        return null;
    }
}
