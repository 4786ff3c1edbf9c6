/*
 * Collects a new tenant's name and phone number for a room and submits them, together with
 * per-feature flags, as an AddRenterDto through RenterApi. On start it decodes the "functionCode"
 * intent extra into sixteen bit characters that decide which feature toggles are visible. It asks
 * AlaRoomApi for the room's renter list: an empty list relabels the button as a next step that
 * opens AddTenantTimeAty, whose result triggers the post in onActivityResult; otherwise the button
 * posts directly with startTimeStr and endTimeStr from the CustomDatePicker callbacks. A
 * BroadcastReceiver registered in initData and unregistered in onDestroy turns Bluetooth status
 * broadcasts into progress dialogs, and a scroll listener cross-fades the large and small titles.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.api.RenterApi;
import com.cytador.happyala.model.AddRenterDto;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRoomRenterModel;
import com.cytador.happyala.model.RenterPostRenterModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Date;

public class AddTenantAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.cb_real)
    CheckBox mCbReal;
    @BindView(R.id.ll_face_about)
    LinearLayout mLlFaceAbout;
    @BindView(R.id.ll_lock_way)
    LinearLayout llLockWay;
    @BindView(R.id.cb_face_check)
    CheckBox cbFaceCheck;
    @BindView(R.id.ll_face_check)
    LinearLayout llFaceCheck;
    @BindView(R.id.tv_time_month)
    TextView tvTimeMonth;
    @BindView(R.id.tv_time_week)
    TextView tvTimeWeek;
    @BindView(R.id.tv_time_once)
    TextView tvTimeOnce;
    @BindView(R.id.ll_face_time)
    LinearLayout llFaceTime;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.ll_auth_check)
    LinearLayout llAuthCheck;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private RenterApi mRenterApi;
    private AlaRoomApi mMAlaRoomApi;
    private AlaDeviceApi mAlaDeviceApi;
    //开始、结束时间的选择器
    private CustomDatePicker mStartTimerPicker;
    private CustomDatePicker mEndTimePicker;
    /**
     * The five toggle flags start true and each tap on its text view flips one; when the DTO is
     * built, true is sent as "0" and false as "1", so a toggle that is never tapped, or is hidden,
     * always sends "0".
     */
    private boolean isTv1 = true;
    private boolean isTv2 = true;
    private boolean isTv3 = true;
    private boolean isTv4 = true;
    private boolean isTv5 = true;
    /**
     * Holds 1, 7 or 30, set only through setOpenLock; it reaches the DTO as a string only while
     * cbFaceCheck is checked, otherwise "0" is sent.
     */
    private int openLockFace = 1;//1 只开一次  7 一周  30 一月
    private int mStartYear = 0;
    private int mStartMonth = 0;
    private int mStartDay = 0;
    private int mEndYear = 0;
    private int mEndMonth = 0;
    private int mEndDay = 0;
    private boolean isDelF = false;
    //第一次收到未找到设备的广播时不关闭页面
    private boolean isFirst = true;

    /**
     * Filled either by the start picker callback or by the extras returned from AddTenantTimeAty;
     * if neither has happened, null goes into the DTO as is.
     */
    private String startTimeStr;
    /**
     * Filled by the end picker callback or by the AddTenantTimeAty result, on the same terms as
     * startTimeStr.
     */
    private String endTimeStr;

    @Override
    public int getLayoutId() {
        return R.layout.aty_add_tenant;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the screen calls RenterApi, AlaRoomApi and AlaDeviceApi directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);                  //状态栏透明并为StatusBar预留空间
        QMUIStatusBarHelper.setStatusBarLightMode(this);        //黑色字体
        mRenterApi = new RenterApi(this);
        mMAlaRoomApi = new AlaRoomApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);

        // Both pickers must exist before onViewClicked can show them, so they are built here
        // during setup.
        initLeftTimerPicker();//初始化开始时间选择器
        initRightTimerPicker();//初始化结束时间选择器
        // Marks the once option as selected and sets openLockFace to 1 before any tap.
        setOpenLock(1);//默认只开一次
        initOpenLockTimeClick();//开锁方式的点击事件

        //监听蓝牙状态
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        //这里显示前端的状态
        String functionCode = getIntent().getStringExtra("functionCode");
        if (TextUtils.isEmpty(functionCode)) {
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Each of functionCode's characters at indexes 4 to 7 becomes four binary characters,
        // giving a 16-character string in which index i holds a bit of hex character 4 + i/4. For
        // example, if the character at index 7 is 'B', "1011" fills indexes 12 to 15, so indexes
        // 15, 14 and 12 read '1' and index 13 reads '0'. functionCode must have at least eight
        // characters, or charAt throws StringIndexOutOfBoundsException.
        String strCode =
                parseHexStr2Byte("" + functionCode.charAt(4)) +
                        parseHexStr2Byte("" + functionCode.charAt(5)) +
                        parseHexStr2Byte("" + functionCode.charAt(6))
                        + parseHexStr2Byte("" + functionCode.charAt(7));
        Log.e("***", functionCode + "--->" + strCode);
        // Index 15 is the lowest bit of functionCode's character at index 7; INVISIBLE rather than
        // GONE keeps the row's layout space.
        if (TextUtils.equals("1", "" + strCode.charAt(15))) {
            mTv2.setVisibility(View.VISIBLE);//该功能是否支持此功能   1支持  0不支持
        } else {
            mTv2.setVisibility(View.INVISIBLE);//该功能是否支持此功能   1支持  0不支持
        }


        //摄像头
        if (TextUtils.equals("1", "" + strCode.charAt(14))) {
            mTv3.setVisibility(View.INVISIBLE);//该功能是否支持此功能   1支持  0不支持
        } else {
            mTv3.setVisibility(View.INVISIBLE);//该功能是否支持此功能   1支持  0不支持
        }

        //语音
        if (TextUtils.equals("1", "" + strCode.charAt(13))) {
            // Index 13 is the second bit of the character at index 7 and decides whether mTv4 can
            // be seen.
            mTv4.setVisibility(View.VISIBLE);//该功能是否支持此功能   1支持  0不支持
        } else {
            mTv4.setVisibility(View.INVISIBLE);//该功能是否支持此功能   1支持  0不支持
        }

        //Nbiot
        TextUtils.equals("1", "" + strCode.charAt(12));

        //日志存储
        if (TextUtils.equals("1", "" + strCode.charAt(11))) {
            // Index 11 is the lowest bit of the character at index 6 and decides whether mTv5 can
            // be seen.
            mTv5.setVisibility(View.VISIBLE);//该功能是否支持此功能   1支持  0不支持
        } else {
            mTv5.setVisibility(View.INVISIBLE);//该功能是否支持此功能   1支持  0不支持
        }

        TextUtils.equals("1", "" + strCode.charAt(10));

        //NFC
        if (TextUtils.equals("1", "" + strCode.charAt(4))) {
            // Index 4 is the highest bit of the character at index 5 and decides whether mTv1 can
            // be seen; a hidden toggle keeps its flag true and so sends "0".
            mTv1.setVisibility(View.VISIBLE);//该功能是否支持此功能   1支持  0不支持
        } else {
            mTv1.setVisibility(View.INVISIBLE);//该功能是否支持此功能   1支持  0不支持
        }

        //初始化标题透明度
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f)
                .setDuration(0)
                .start();
        // Zero-length animators apply the alpha at once, so the screen opens with the large title
        // fully opaque and the small title fully transparent.
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f)
                .setDuration(0)
                .start();

        // Cross-fades the two titles over the first 200 pixels of scroll: the large title's alpha
        // is (200 - scrollY) / 200 and the small title's is one minus that.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Back at the top, the starting state is restored exactly, whatever the
                        // previous offset was.
                        if (scrollY == 0) {
                            ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f)
                                    .setDuration(0)
                                    .start();
                            ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f)
                                    .setDuration(0)
                                    .start();
                        } else if (scrollY < 200 && scrollY > oldScrollY) {
                            //手指上滑
                            float alpha = (200 - oldScrollY) / 200.0f;
                            // Scrolling down from 40 to 100 animates the large title from 0.8 to
                            // 0.5 and the small title from 0.2 to 0.5.
                            float alpha1 = (200 - scrollY) / 200.0f;
                            ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alpha, alpha1)
                                    .setDuration(0)
                                    .start();
                            ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - alpha, 1.0f - alpha1)
                                    .setDuration(0)
                                    .start();
                        } else if (scrollY < 200 && scrollY < oldScrollY) {
                            //手指下滑
                            float alpha1 = (200 - scrollY) / 200.0f;
                            // Scrolling back up from 100 to 40 animates the large title from 0.5
                            // to 0.8 and the small title from 0.5 to 0.2.
                            float alpha = (200 - oldScrollY) / 200.0f;
                            ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alpha, alpha1)
                                    .setDuration(0)
                                    .start();
                            ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - alpha, 1.0f - alpha1)
                                    .setDuration(0)
                                    .start();
                        } else {
                            // Reached at 200 or more, where the large title is fully hidden and
                            // the small title fully shown.
                            ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0.0f, 0.0f)
                                    .setDuration(0)
                                    .start();
                            ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f, 1.0f)
                                    .setDuration(0)
                                    .start();
                        }
                    }
                }
        );
        // Unchecking the real-name box hides the face section and also unchecks cbFaceCheck, whose
        // own listener then hides llFaceTime, so no face option stays selected while hidden.
        mCbReal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    mLlFaceAbout.setVisibility(View.VISIBLE);
                } else {
                    mLlFaceAbout.setVisibility(View.GONE);
                    cbFaceCheck.setChecked(false);
                }
            }
        });
        // llFaceTime holds the once, week and month choices, so openLockFace can only be changed
        // while this box is checked.
        cbFaceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    llFaceTime.setVisibility(View.VISIBLE);
                } else {
                    llFaceTime.setVisibility(View.GONE);
                }
            }
        });

        // The room's renter list arrives asynchronously. The button's label decides which submit
        // path onViewClicked takes, so a tap before this reply uses whatever label the layout
        // defines.
        mMAlaRoomApi.renter(getIntent().getStringExtra("role"), getIntent().getStringExtra("roomId"),
                new AlaRoomApi.onRenterFinishedListener() {
                    @Override
                    public void renter(AlaRoomRenterModel model) {

                        // With no renters the button becomes the next-step path that asks for
                        // times on another screen. Both branches hide the start and end time rows,
                        // so the pickers cannot be opened from here.
                        if (model.getData().getListRenterVoList().size() == 0) {
                            mLlStartTime.setVisibility(View.GONE);
                            mLlEndTime.setVisibility(View.GONE);
                            mBtnAdd.setText("下一步");
                        } else {
                            mLlStartTime.setVisibility(View.GONE);
                            mLlEndTime.setVisibility(View.GONE);
                            mBtnAdd.setText("添加");
                        }
                    }
                });

        // Role "3" hides the authentication, lock-way and face sections.
        if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
            findViewById(R.id.ll_auth_check).setVisibility(View.GONE);
            findViewById(R.id.ll_lock_way).setVisibility(View.GONE);
            mLlFaceAbout.setVisibility(View.GONE);
        }

        // setChecked fires the listeners above only when the state actually changes.
        mCbReal.setChecked(true);
        cbFaceCheck.setChecked(false);

    }


    /**
     * Each option only calls setOpenLock, which updates the stored value and the icons together.
     */
    private void initOpenLockTimeClick() {
        tvTimeOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpenLock(1);
            }
        });

        tvTimeWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpenLock(7);
            }
        });

        tvTimeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpenLock(30);
            }
        });
    }

    /**
     * Stores the value, then moves the selected icon to the matching option; any value other than
     * 1, 7 or 30 is stored but leaves the icons unchanged.
     */
    private void setOpenLock(int iPic) {
        openLockFace = iPic;
        switch (iPic) {
            case 1:
                tvTimeOnce.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                tvTimeWeek.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                tvTimeMonth.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                break;

            case 7:
                tvTimeOnce.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                tvTimeWeek.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                tvTimeMonth.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                break;

            case 30:
                tvTimeOnce.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                tvTimeWeek.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                tvTimeMonth.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                break;
        }
    }

    /**
     * ButterKnife routes clicks on the listed ids to this method.
     */
    @OnClick({R.id.iv_left,
            R.id.ll_start_time//开始时间
            , R.id.tv_time_end//结束时间
            , R.id.ll_end_time//结束时间
            , R.id.btn_add, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.ll_start_time:
                //开始时间
                mStartTimerPicker.show(mTvTimeStart.getText().toString());
                break;

            // The end time row and its text view both open the same picker.
            case R.id.ll_end_time:
            case R.id.tv_time_end:
                mEndTimePicker.show(mTvTimeEnd.getText().toString());
                break;

            // Each toggle flips its flag and swaps its icon between the selected and the
            // unselected drawable.
            case R.id.tv1:
                if (isTv1) {
                    isTv1 = false;
                    mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                } else {
                    isTv1 = true;
                    mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                }
                break;
            case R.id.tv2:
                if (isTv2) {
                    isTv2 = false;
                    mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                } else {
                    isTv2 = true;
                    mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                }
                break;
            case R.id.tv4:
                if (isTv4) {
                    isTv4 = false;
                    mTv4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                } else {
                    isTv4 = true;
                    mTv4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                }
                break;
            case R.id.tv5:
                if (isTv5) {
                    isTv5 = false;
                    mTv5.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                } else {
                    isTv5 = true;
                    mTv5.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                }
                break;
            // Only emptiness is checked here; the name and phone number are not checked for
            // format.
            case R.id.btn_add:
                /**************************验证信息**********************************/
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
                    Toast.makeText(this, "请输入成员手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                /**************************验证信息**********************************/

                if (mBtnAdd.getText().toString().equals("下一步")) {
                    // Request code 2044 is matched in onActivityResult, which sends the post once
                    // the time screen returns RESULT_OK.
                    Intent intent = new Intent(this, AddTenantTimeAty.class);
                    startActivityForResult(intent, 2044);

                } else {
                    // The constructor is positional, and the trailing comments name each slot. The
                    // two slots before the voice flag are filled only when functionCode equals one
                    // specific value each and are null otherwise. This construction is repeated in
                    // onActivityResult, so both must change together.
                    AddRenterDto dto =
                            new AddRenterDto(endTimeStr//time结束时间
                            , null
                            , mEdtPhone.getText().toString()//手机号
                            , null
                            , mEdtName.getText().toString()
                            , mCbReal.isChecked() ? 1 : 0//是否是实名 0 不是  1 是
                            , null
                            , getIntent().getStringExtra("roomId")
                            , null
                            , startTimeStr//开始时间
                            , isTv1 ? "0" : "1"//nfc
                            , TextUtils.equals("31110816", getIntent().getStringExtra("functionCode")) ? isTv5 ? "0" : "1" : null
                            , TextUtils.equals("31110807", getIntent().getStringExtra("functionCode")) ? isTv2 ? "0" : "1" : null
                            , isTv4 ? "0" : "1"//语音
                            , isTv3 ? "0" : "1"//摄像头
                            , cbFaceCheck.isChecked() ? "" + openLockFace : "0");//开门时间


                    // The page closes when the post listener fires.
                    mRenterApi.postRenter(dto, new RenterApi.onPostRentFinishedListener() {
                        @Override
                        public void postRenter(RenterPostRenterModel model) {
                            finish();
                        }
                    });
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns early, so data is read only for a confirmed
        // result.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode) {
            case 2044:
                // Times returned from AddTenantTimeAty replace any values the pickers stored
                // earlier.
                startTimeStr = data.getStringExtra("startTimeStr");
                endTimeStr = data.getStringExtra("endTimeStr");

                // Builds the same DTO as the direct add path in onViewClicked, now using the
                // returned times.
                mRenterApi.postRenter(
                        new AddRenterDto(endTimeStr//time结束时间
                                , null
                                , mEdtPhone.getText().toString()//手机号
                                , null
                                , mEdtName.getText().toString()
                                , mCbReal.isChecked() ? 1 : 0//是否是实名 0 不是  1 是
                                , null
                                , getIntent().getStringExtra("roomId")
                                , null
                                , startTimeStr//开始时间
                                , isTv1 ? "0" : "1"//nfc
                                , TextUtils.equals("31110816", getIntent().getStringExtra("functionCode")) ? isTv5 ? "0" : "1" : null
                                , TextUtils.equals("31110807", getIntent().getStringExtra("functionCode")) ? isTv2 ? "0" : "1" : null
                                , isTv4 ? "0" : "1"//语音
                                , isTv3 ? "0" : "1"//摄像头
                                , cbFaceCheck.isChecked() ? "" + openLockFace : "0")//开门时间
                        , new RenterApi.onPostRentFinishedListener() {
                            @Override
                            public void postRenter(RenterPostRenterModel model) {
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * 时间选择监听
     */
    private interface onDatePickerChangeListener {
        /**
         * Receives the year, month and day from the platform date dialog.
         */
        void changeDeal(int year, int month, int day);
    }

    /**
     * Expects a one-based month and subtracts one, because DatePickerDialog uses zero-based
     * months; the listener gets the dialog's zero-based month unchanged.
     */
    public void showDatePicker(int year, int month, int day, final onDatePickerChangeListener listener) {
        Date in = new Date();
        DatePickerDialog dialog = new DatePickerDialog(this,
                5, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int y, int m, int d) {
                listener.changeDeal(y, m, d);
            }
        }, year, month - 1, day);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData, so the receiver is released when the
        // activity is destroyed.
        unregisterReceiver(mReceiver);
    }

    /**
     * 初始化左边时间
     */
    private void initLeftTimerPicker() {
        // The range runs from the current time to ten years on.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);

        mTvTimeStart.setText("选择时间");
        mStartTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Stores the formatted time used by the direct add path and shows it in the start
                // row.
                startTimeStr = DateFormatUtils.long2Str(timestamp, true);
                Log.e("***", startTimeStr + "---start");
                mTvTimeStart.setText(startTimeStr);
            }
        }, beginTime, endTime);
        // The picker can be dismissed, shows no second precision, does not loop its wheels and
        // opens without animation.
        mStartTimerPicker.setCancelable(true);
        mStartTimerPicker.setCanShowPreciseTime2(false);
        mStartTimerPicker.setScrollLoop(false);
        mStartTimerPicker.setCanShowAnim(false);
    }

    /**
     * 初始化右边时间
     */
    private void initRightTimerPicker() {
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000, true);

        mTvTimeEnd.setText("选择时间");
        // Mirrors the start picker, but writes endTimeStr and the end row instead.
        mEndTimePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimeStr = DateFormatUtils.long2Str(timestamp, true);
                Log.e("***", endTimeStr + "---end");
                mTvTimeEnd.setText(endTimeStr);
            }
        }, beginTime, endTime);
        mEndTimePicker.setCancelable(true);
        mEndTimePicker.setCanShowPreciseTime2(false);
        mEndTimePicker.setScrollLoop(false);
        mEndTimePicker.setCanShowAnim(false);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast is ignored when checkTopAty returns false for this activity.
            if (!checkTopAty(AddTenantAty.this)) {
                return;
            }
            String action = intent.getAction();
            // The actions come from the filter made by AutoBleDynamic.makeGattUpdateIntentFilter,
            // and each maps to a progress message or a dialog dismissal.
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    showProgressDialog("设备已经找到...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    showProgressDialog("设备连接成功...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    showProgressDialog("设备连接失败...", true);
                    // Clears the dialog half a second after the message appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    showProgressDialog("正在搜索设备...", true);
                    break;
                // The first not-found broadcast only clears the dialog and flips isFirst; any
                // later one closes the page.
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    //第一次未找到设备时不关闭页面
                    removeProgressDialog();
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        finish();
                    }
                    break;
                // Dismisses the dialog, logs the "0x9C" extra and, while isDelF is set, clears the
                // flag first so one completion sends a single response.
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND"://完成操作 命令
                    removeProgressDialog();
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    if (isDelF) {
                        isDelF = false;
                        // Sends the device's "0x9C" reply with the lockCode extra to AlaDeviceApi
                        // and closes the page when that call reports back.
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"),
                                intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                                    @Override
                                    public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                        finish();
                                    }
                                });
                    }
            }
        }


    };


    /**
     * 十六进制字符转为四位二进制字符串
     */
    public String parseHexStr2Byte(String hexStr) {
        // Expands a single hex digit, either case, into four binary characters, for example "c"
        // into "1100".
        String uPack = "";
        switch (hexStr) {
            case "0":
                uPack = "0000";
                break;
            case "1":
                uPack = "0001";
                break;
            case "2":
                uPack = "0010";
                break;
            case "3":
                uPack = "0011";
                break;
            case "4":
                uPack = "0100";
                break;
            case "5":
                uPack = "0101";
                break;
            case "6":
                uPack = "0110";
                break;
            case "7":
                uPack = "0111";
                break;
            case "8":
                uPack = "1000";
                break;
            case "9":
                uPack = "1001";
                break;
            case "A":
            case "a":
                uPack = "1010";
                break;
            case "B":
            case "b":
                uPack = "1011";
                break;
            case "C":
            case "c":
                uPack = "1100";
                break;
            case "D":
            case "d":
                uPack = "1101";
                break;
            case "E":
            case "e":
                uPack = "1110";
                break;
            case "F":
            case "f":
                uPack = "1111";
                break;
            // Empty, multi-character or non-hex input yields "0000", so the feature bits it would
            // supply read as '0'; a null argument throws NullPointerException in the switch.
            default:
                uPack = "0000";
        }
        return uPack;
    }
}
