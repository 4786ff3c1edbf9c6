/*
 * Edits one renter's settings for a room: name, real-name requirement, face-check period and which
 * unlock methods the tv1 to tv5 toggles enable. initData turns the functionCode extra into a bit
 * string that decides which toggles are shown, registers a BLE receiver, wires the listeners and
 * loads the renter through RenterApi. The load callback fills the form and the isTv flags, and
 * onViewClicked flips those flags. Save packs the flags, openLockFace and both checkboxes into an
 * AddRenterDto for putRenter. The delete path and the BLE command-response path both end in
 * serAttrResult.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.RenterApi;
import com.cytador.happyala.model.AddRenterDto;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.RenterDeleteRenterModel;
import com.cytador.happyala.model.RenterGetRenterModel;
import com.cytador.happyala.model.RenterPutRenterModel;
import com.cytador.happyala.usermanager.MyUserManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class EditTenantAty extends BaseAty {
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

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
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.ll_auth)
    LinearLayout mLlAuth;
    @BindView(R.id.btn_del)
    ButtonBgUi mBtnDel;
    @BindView(R.id.btn_save)
    ButtonBgUi mBtnSave;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_real_id)
    TextView mTvRealId;
    @BindView(R.id.tv_real_status)
    TextView mTvRealStatus;
    @BindView(R.id.cb_real)
    CheckBox mCbReal;
    @BindView(R.id.ll_auth_check)
    LinearLayout mLlAuthCheck;
    @BindView(R.id.tv_time_once)
    TextView tvTimeOnce;
    @BindView(R.id.tv_time_week)
    TextView tvTimeWeek;
    @BindView(R.id.tv_time_month)
    TextView tvTimeMonth;
    @BindView(R.id.ll_lock_way)
    LinearLayout llLockWay;
    @BindView(R.id.ll_face_check)
    LinearLayout llFaceCheck;
    @BindView(R.id.cb_face_check)
    CheckBox cbFaceCheck;
    @BindView(R.id.ll_face_time)
    LinearLayout llFaceTime;
    @BindView(R.id.ll_face_about)
    LinearLayout mLlFaceAbout;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    /**
     * Created in initData and used for the load, save and delete requests, each of which answers
     * through a listener callback.
     */
    private RenterApi mRenterApi;

    /**
     * Live selection state of the five toggles. True draws the selected icon and is sent as "0" on
     * save; false is sent as "1". Loading maps the other way, so a server value of 0 becomes true.
     */
    private boolean isTv1 = true;
    private boolean isTv2 = true;
    private boolean isTv3 = true;
    private boolean isTv4 = true;
    private boolean isTv5 = true;
    /**
     * Filled by the getRenter callback and null until it runs; the save branch reads the mobile
     * number from it.
     */
    private RenterGetRenterModel.DataBean mDataBean;
    /**
     * Read from the intent and used for getRenter and putRenter, while the delete branch reads the
     * same extra again itself.
     */
    private String renterId;

    /**
     * Selected face-check period: 1, 7 or 30 from the three time options, or 0 when the loaded
     * blueOpenCheck matches none of them. Save sends it only while cbFaceCheck is checked and
     * sends "0" otherwise.
     */
    private int openLockFace = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_edit_tenant;
    }

    /**
     * Copies of isTv1 to isTv5 taken when the renter loads, before any tap changes the live flags.
     */
    private boolean isTv1_L;
    private boolean isTv2_L;
    private boolean isTv3_L;
    private boolean isTv4_L;
    private boolean isTv5_L;

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);             // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);  // 黑色状态栏
        mRenterApi = new RenterApi(this);
        renterId = getIntent().getStringExtra("renterId");

        // Sets the default period and its icons before the load callback may replace them.
        setOpenLock(1);
        initOpenLockTimeClick();

        // Registered here and unregistered in onDestroy. The filter from AutoBleDynamic delivers
        // the actions that mReceiver switches on.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        String functionCode = getIntent().getStringExtra("functionCode");
        // The expansion below reads characters 4 to 7, so functionCode needs at least eight
        // characters.
        if (TextUtils.isEmpty(functionCode)) {
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Expand hex digits 4..7 of the function code into a 16-character bit string
        String ss = "";
        // Each digit gives four bits, most significant first, so ss has 16 characters and index 15
        // is the lowest bit of character 7. Example: digits 1, 0, 0, 5 give "0001000000000101".
        // Indexes 15 and 13 are '1', so tv2 and tv4 are shown, while index 11 (tv5) and index 4
        // (tv1) are '0', so those two are hidden.
        ss = parseHexStr2Byte("" + functionCode.charAt(4)) + parseHexStr2Byte("" + functionCode.charAt(5))
                + parseHexStr2Byte("" + functionCode.charAt(6)) + parseHexStr2Byte("" + functionCode.charAt(7));
        Log.e("***", functionCode + "--->" + ss);

        // Each tested bit sets one toggle's visibility. INVISIBLE keeps the toggle's space in the
        // layout, unlike GONE.
        if (TextUtils.equals("1", "" + ss.charAt(15))) {
            mTv2.setVisibility(View.VISIBLE);
        } else {
            mTv2.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.equals("1", "" + ss.charAt(14))) {
            mTv3.setVisibility(View.INVISIBLE);
        } else {
            mTv3.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.equals("1", "" + ss.charAt(13))) {
            mTv4.setVisibility(View.VISIBLE);
        } else {
            mTv4.setVisibility(View.INVISIBLE);
        }

        TextUtils.equals("1", "" + ss.charAt(12));
        if (TextUtils.equals("1", "" + ss.charAt(11))) {
            mTv5.setVisibility(View.VISIBLE);
        } else {
            mTv5.setVisibility(View.INVISIBLE);
        }
        TextUtils.equals("1", "" + ss.charAt(10));
        if (TextUtils.equals("1", "" + ss.charAt(4))) {
            mTv1.setVisibility(View.VISIBLE);
        } else {
            mTv1.setVisibility(View.INVISIBLE);
        }


        mAlaDeviceApi = new AlaDeviceApi(EditTenantAty.this);

        // Hides the authorization check row when the role extra is "3". The load callback repeats
        // this test after its own idno-based setting, so the role decides the final state.
        if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
            mLlAuthCheck.setVisibility(View.GONE);
        } else {
            mLlAuthCheck.setVisibility(View.VISIBLE);
        }

        // Zero-duration animators set the start state: the big title fully shown and the small
        // title hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();

        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the first 200 pixels of scroll the two titles cross-fade in step with the
                // position; at 0 they snap back to the start state.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    //下
                    float oa = (200 - oldScrollY) / 200f;
                    // Example: scrolling down from 50 to 100 gives oa = 0.75 and nb = 0.5, so the
                    // big title fades from 0.75 to 0.5 while the small title rises from 0.25 to
                    // 0.5.
                    float nb = (200 - scrollY) / 200f;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oa, nb).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oa, 1 - nb).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    //上
                    float oa = (200 - oldScrollY) / 200f;
                    // Scrolling up, oa comes from the old position and nb from the new one, as in
                    // the downward branch. For example, moving from 100 to 50 gives oa = 0.5 and
                    // nb = 0.75.
                    float nb = (200 - scrollY) / 200f;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oa, nb).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oa, 1 - nb).setDuration(0).start();
                } else {
                    // Reached when scrollY is 200 or more, and also when a nonzero position below
                    // 200 equals the old one.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0, 0).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1, 1).setDuration(0).start();
                }
            }
        });
        // Unchecking real-name hides the face section and clears cbFaceCheck, and that box's own
        // listener then hides llFaceTime.
        mCbReal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlFaceAbout.setVisibility(View.VISIBLE);
                } else {
                    mLlFaceAbout.setVisibility(View.GONE);
                    cbFaceCheck.setChecked(false);
                }
            }
        });
        // Checking the face box resets the period to 1. The load callback therefore calls
        // setOpenLock again after setChecked(true), so the loaded period wins. CompoundButton
        // calls this listener only when the checked state actually changes.
        cbFaceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llFaceTime.setVisibility(View.VISIBLE);
                    setOpenLock(1);
                } else {
                    llFaceTime.setVisibility(View.GONE);
                }
            }
        });
        // The form is filled only when this callback runs. Until then mDataBean stays null and the
        // isTv flags keep their initial true values.
        mRenterApi.getRenter(renterId, new RenterApi.onGetRentFinishedListener() {
            @Override
            public void getRenter(RenterGetRenterModel data) {
                mDataBean = data.getData();
                mEdtName.setText(data.getData().getName());
                mTvRealName.setText(data.getData().getRealName());
                mTvRealId.setText("" + data.getData().getIdno());



                // A blueOpenCheck of 1, 7 or 30 selects that period and checks the face box. Any
                // other value stores 0, which has no case in setOpenLock, so the time icons keep
                // whatever they showed before.
                if (data.getData().getBlueOpenCheck() == 1) {
                    openLockFace = 1;
                    cbFaceCheck.setChecked(true);
                    setOpenLock(openLockFace);
                }else if (data.getData().getBlueOpenCheck() == 7) {
                    openLockFace = 7;
                    cbFaceCheck.setChecked(true);
                    setOpenLock(openLockFace);
                } else if (data.getData().getBlueOpenCheck() == 30) {

                    openLockFace = 30;
                    cbFaceCheck.setChecked(true);
                    setOpenLock(openLockFace);
                } else {
                    openLockFace = 0;
                    cbFaceCheck.setChecked(false);
                    setOpenLock(openLockFace);
                }

                // The delete button is hidden when the renter's userId equals the id of the user
                // held by MyUserManager.
                if (TextUtils.equals(data.getData().getUserId(), MyUserManager.getInstance().getUser(EditTenantAty.this).getData().getUser_id())) {
                    mBtnDel.setVisibility(View.GONE);
                } else {
                    mBtnDel.setVisibility(View.VISIBLE);
                }

                // Moves the cursor to the end of the loaded name.
                if (!TextUtils.isEmpty(mEdtName.getText().toString())) {
                    mEdtName.setSelection(mEdtName.getText().length());
                }
                // An empty idno hides the real-name info row and shows the check row; a present
                // idno does the reverse.
                if (TextUtils.isEmpty(data.getData().getIdno())) {
                    mLlAuth.setVisibility(View.GONE);
                    mLlAuthCheck.setVisibility(View.VISIBLE);
                    mTvRealStatus.setText("未实名");
                } else {
                    mLlAuth.setVisibility(View.VISIBLE);
                    mLlAuthCheck.setVisibility(View.GONE);
                    mTvRealStatus.setText("已实名");
                }

                // needRealName drives mCbReal. When it is false, cbFaceCheck is also cleared here,
                // so any face period loaded above is not sent on save.
                if (data.getData().isNeedRealName()) {
                    mCbReal.setChecked(true);
                    mLlFaceAbout.setVisibility(View.VISIBLE);
                } else {
                    mCbReal.setChecked(false);
                    mLlFaceAbout.setVisibility(View.GONE);

                    cbFaceCheck.setChecked(false);
                }

                if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
                    mLlAuthCheck.setVisibility(View.GONE);
                } else {
                    mLlAuthCheck.setVisibility(View.VISIBLE);
                }

                // Each *OpenRoom value of 0 marks its method as enabled: the flag and its
                // load-time copy become true and the selected icon is drawn. Any other value
                // clears both and draws the unselected icon.
                if (data.getData().getBluetoothOpenRoom() == 0) {
                    isTv1 = true;
                    isTv1_L = isTv1;
                    mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                } else {
                    isTv1 = false;
                    isTv1_L = isTv1;
                    mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                }
                if (data.getData().getFingerprintOpenRoom() == 0) {
                    isTv2 = true;
                    isTv2_L = isTv2;
                    mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                } else {
                    isTv2 = false;
                    isTv2_L = isTv2;
                    mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                }
                if (data.getData().getPasswordOpenRoom() == 0) {
                    isTv3 = true;
                    isTv3_L = isTv3;
                    mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                } else {
                    isTv3 = false;
                    isTv3_L = isTv3;
                    mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                }
                if (data.getData().getIccOpenRoom() == 0) {
                    isTv4 = true;
                    isTv4_L = isTv4;
                    mTv4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                } else {
                    isTv4 = false;
                    isTv4_L = isTv4;
                    mTv4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                }
                if (data.getData().getFaceOpenRoom() == 0) {
                    isTv5 = true;
                    isTv5_L = isTv5;
                    mTv5.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                } else {
                    isTv5 = false;
                    isTv5_L = isTv5;
                    mTv5.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Each time option selects its period directly. The clicks work whether or not cbFaceCheck is
     * checked, but the value is sent only while that box is checked.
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
     * Stores the period and draws the selected icon on exactly one of the three options. Values
     * other than 1, 7 and 30 only update openLockFace.
     */
    private void setOpenLock(int faceTime) {
        openLockFace = faceTime;

        switch (faceTime) {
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
     * A toggle tap flips its flag and icon. For tv2 to tv5 the click returns early when the role
     * extra is "3", so a renter with that role can change only tv1.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.btn_del, R.id.btn_save, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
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
                if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
                    return;
                }
                if (isTv2) {
                    isTv2 = false;
                    mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                } else {
                    isTv2 = true;
                    mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                }
                break;
            case R.id.tv3:
                if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
                    return;
                }

                break;
            case R.id.tv4:
                if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
                    return;
                }
                if (isTv4) {
                    isTv4 = false;
                    mTv4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                } else {
                    isTv4 = true;
                    mTv4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                }
                break;
            case R.id.tv5:
                if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
                    return;
                }

                if (isTv5) {
                    isTv5 = false;
                    mTv5.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang_nor, 0, 0, 0);
                } else {
                    isTv5 = true;
                    mTv5.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xuanzhon_fang, 0, 0, 0);
                }
                break;
            case R.id.btn_del:
                // Deletion runs only from the positive button; the negative button has a null
                // listener and just dismisses the dialog.
                new AlertDialog.Builder(EditTenantAty.this)
                        .setMessage("您确定要删除这条记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRenterApi.deleteRenter(getIntent().getStringExtra("renterId"), new RenterApi.onDeleteRenterFinishedListener() {
                                    @Override
                                    public void deleteRenter(RenterDeleteRenterModel data) {
                                        // Returns RESULT_OK to the caller and closes the screen.
                                        serAttrResult();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null).show();


                break;
            case R.id.btn_save:
                // An empty name stops the save with a toast, and no request is sent.
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mDataBean == null) {
                    return;
                }

                // Set flags become "0" and cleared flags "1", matching the load mapping. The tv5
                // and tv2 fields are sent only when functionCode equals one particular code each,
                // and are null otherwise. mCbReal becomes 1 or 0. The face field is the stored
                // period when cbFaceCheck is checked, else "0".
                AddRenterDto renterDto = new AddRenterDto(
                        getIntent().getStringExtra("endTime"),
                        null,
                        mDataBean.getMobile(),
                        null,
                        mEdtName.getText().toString(),
                        mCbReal.isChecked() ? 1 : 0,
                        null,
                        getIntent().getStringExtra("roomId"),
                        null,
                        getIntent().getStringExtra("startTime"),
                        isTv1 ? "0" : "1",
                        TextUtils.equals("31110816", getIntent().getStringExtra("functionCode")) ? isTv5 ? "0" : "1" : null,
                        TextUtils.equals("31110807", getIntent().getStringExtra("functionCode")) ? isTv2 ? "0" : "1" : null,
                        isTv4 ? "0" : "1",
                        isTv3 ? "0" : "1",
                        cbFaceCheck.isChecked() ? "" + openLockFace : "0"
                );
                // On the response the server message is shown in a toast and the screen closes
                // without setting a result.
                mRenterApi.putRenter(renterDto, renterId, new RenterApi.onPutRenterFinishedListener() {
                    @Override
                    public void putRenter(RenterPutRenterModel data) {
                        Toast.makeText(EditTenantAty.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mReceiver);
    }

    /**
     * Gates the command-response request in step 8. It is cleared before the request, so one
     * completed command triggers at most one request.
     */
    private boolean isDelF = false;
    private boolean isNeedSetAttr = false;
    /**
     * Maps each BLE broadcast action to a step code in finishPosition, then a second switch shows
     * or removes the progress dialog for that step. Unknown actions keep -1 and do nothing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast is ignored unless checkTopAty accepts this activity.
            if (!checkTopAty(EditTenantAty.this))
                return;
            int finishPosition = -1;
            switch (intent.getAction()) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    finishPosition = 0;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    finishPosition = 1;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    finishPosition = 2;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    finishPosition = 10;
                    break;

                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    finishPosition = 3;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    finishPosition = 5;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    finishPosition = 4;
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    finishPosition = 8;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    finishPosition = 7;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    finishPosition = 6;

                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    finishPosition = 9;
                    break;
            }
            switch (finishPosition) {
                case 0:
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case 1:
                    break;
                case 10:
                    removeProgressDialog();
                    break;
                case 2:
                    showProgressDialog("设备已经找到...", true);
                    break;
                case 3:
                    showProgressDialog("设备连接成功...", true);
                    break;
                case 4:
                    showProgressDialog("设备连接失败...", true);
                    // new Handler() binds to the main looper here, because onReceive runs on the
                    // main thread for receivers registered without a handler. The dialog is
                    // removed 500 ms after the message appears.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 5:
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    // A completed command closes the dialog and reads the command string from the
                    // "0x9C" extra.
                    removeProgressDialog();
                    String command = intent.getStringExtra("0x9C");
                    Log.e("***", "设置密码锁->app收到的命令" + command);

                    if (isDelF) {
                        isDelF = false;
                        // Sends the lockCode extra and the received command to
                        // activateCommandResponse. Its callback shows the server message in a
                        // toast and closes with RESULT_OK through serAttrResult.
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel data) {
                                Toast.makeText(EditTenantAty.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                serAttrResult();
                            }
                        });
                    }
                    break;
                case 9:
                    break;
                case -1:
                    break;
            }
        }
    };

    /**
     * Shared by the delete and command-response paths. The value -1 is Activity.RESULT_OK, and
     * isNeedSetAttr goes back under a key of the same name.
     */
    public void serAttrResult() {
        Intent intent = new Intent();
        intent.putExtra("isNeedSetAttr", isNeedSetAttr);
        setResult(-1, intent);
        finish();
    }

    /**
     * Converts a single hex digit to its four-character binary form; anything else gives "0000".
     */
    public String parseHexStr2Byte(String hexStr) {
        // The switch matches the whole string, so only a one-character digit reaches a case;
        // upper- and lower-case letters share their case.
        switch (hexStr) {
            case "0":
                return "0000";
            case "1":
                return "0001";
            case "2":
                return "0010";
            case "3":
                return "0011";
            case "4":
                return "0100";
            case "5":
                return "0101";
            case "6":
                return "0110";
            case "7":
                return "0111";
            case "8":
                return "1000";
            case "9":
                return "1001";
            case "a":
            case "A":
                return "1010";
            case "b":
            case "B":
                return "1011";
            case "c":
            case "C":
                return "1100";
            case "d":
            case "D":
                return "1101";
            case "e":
            case "E":
                return "1110";
            case "f":
            case "F":
                return "1111";
        }
        return "0000";
    }

    /**
     * Created in initData and used only by the receiver's command-response step.
     */
    private AlaDeviceApi mAlaDeviceApi;
}
