/*
 * Shows the room's password keys in a list, lets the user reveal or mask the passwords, and edit,
 * add or delete them. onResume fetches the list for the roomId extra into mList, which RvAdapter
 * renders, and isCanSee controls masking for every row. Deleting first asks the server for a
 * command, then writes it to the lock named by the lockCode extra and sets isDelFinger. With that
 * flag set, the next command reply that mReceiver receives is reported to the server, and onResume
 * is called again to reload the list. A scroll listener cross-fades the large heading and the
 * toolbar title.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRentKeyDeleteBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyRentKeyModel;
import com.cytador.happyala.utils.MyTextUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class PwdListSettingAty extends BaseAty {


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_see)
    TextView mTvSee;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.ll_has)
    LinearLayout mLlHas;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    private AlaRentKeyApi mAlaRentKeyApi;
    /**
     * Shared by onResume, which replaces its contents, and RvAdapter, which reads it by position.
     * The list object itself is never reassigned, so the adapter always reads the same instance.
     */
    private List<AlaRentKeyRentKeyModel.DataBean> mList = new ArrayList<>();
    private RvAdapter mRvAdapter;
    /**
     * Set just before a delete command is written to the lock. While it is true, the next
     * ACTION_COMPLETE_COMMAND broadcast is reported to the server and triggers a reload. It is
     * cleared by that branch or by the setStatus callback given to bleBroadcastIntercept.
     */
    private boolean isDelFinger = false;
    private AlaDeviceApi mAlaDeviceApi;

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; server calls go straight through mAlaRentKeyApi and mAlaDeviceApi.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_pwd_list_setting;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        //设置透明状态栏
        QMUIStatusBarHelper.translucent(PwdListSettingAty.this);
        //设置状态栏颜色（并且能适配手机状态栏黑色还是白色）
        QMUIStatusBarHelper.setStatusBarLightMode(PwdListSettingAty.this);


        mAlaRentKeyApi = new AlaRentKeyApi(PwdListSettingAty.this);
        mAlaDeviceApi = new AlaDeviceApi(PwdListSettingAty.this);

        // Registered here and unregistered in onDestroy, so mReceiver gets BLE status broadcasts
        // for the activity's whole life. It still acts on them only when checkTopAty passes.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());


        // Zero-duration animators apply the alpha at once, giving the scroll-top state: large
        // heading fully shown, toolbar title hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();


        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Scrolling down within the first 200 px, alpha falls linearly from 1 at 0 to
                    // 0 at 200. For example, moving from 50 to 100 takes the big title from 0.75
                    // to 0.5 and the toolbar title from 0.25 to 0.5.
                    float start = (float) (200 - oldScrollY) / 200;
                    float end = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", start, end).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - start, 1.0f - end).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Scrolling up within the first 200 px, start is taken from the previous
                    // position and end from the current one. For example, moving from 100 to 50
                    // gives start 0.5 and end 0.75.
                    float start = Math.max(0f, (float) (200 - oldScrollY) / 200);
                    float end = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", start, end).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - start, 1.0f - end).setDuration(0).start();
                } else {
                    // Reached at or beyond 200 px, and also when a non-zero scrollY equals
                    // oldScrollY. The big title is hidden and the toolbar title fully shown.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                }
            }
        });

        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from ResetPwdSettingAty and when called
        // directly after a delete is acknowledged. This keeps the list in step with the server.
        // Only roomId from the launching intent varies; "2" and the nulls are passed as they
        // stand.
        mAlaRentKeyApi.rentKey(null, "2", null, null, null, null, null, null, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onRentKeyFinishedListener() {
            @Override
            public void rentKey(AlaRentKeyRentKeyModel rentKeyModel) {

                // An empty result shows the ll_null placeholder and hides the list container; any
                // rows reverse this.
                if (rentKeyModel.getData().size() == 0) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mLlHas.setVisibility(View.GONE);
                } else {
                    mLlNull.setVisibility(View.GONE);
                    mLlHas.setVisibility(View.VISIBLE);
                }

                // The list is refilled in place and the whole adapter refreshed, because the
                // adapter keeps no copy of its own.
                mList.clear();
                mList.addAll(rentKeyModel.getData());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(PwdListSettingAty.this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * When true, rows show the real dyPassword; when false, six asterisks. It starts masked and is
     * flipped by tv_see.
     */
    private boolean isCanSee = false;

    @OnClick({R.id.btn_add, R.id.iv_left, R.id.tv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Adding passes only roomId and lockCode. Editing from a row passes these plus
                // rentKeyId, dyPassword and lockType.
                Intent intent = new Intent(PwdListSettingAty.this, ResetPwdSettingAty.class);
                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_see:

                // The eye icon is swapped to match the new state, then every row is rebound so the
                // masking applies at once.
                if (isCanSee) {
                    isCanSee = false;
                    mTvSee.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_xianshi, 0);
                } else {
                    isCanSee = true;
                    mTvSee.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_yincang, 0);

                }
                mRvAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Renders mList. All the state it reads (mList, isCanSee, the intent extras) belongs to the
     * enclosing activity.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PwdListSettingAty.this).inflate(R.layout.item_aty_pwd_setting, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows with no lockTag are labelled 密码 plus keySno, with four spaces before the
            // password. Tagged rows use MyTextUtils.format5 of the tag and a single space.
            if (isCanSee) {
                if (TextUtils.isEmpty(mList.get(position).getLockTag())) {
                    holder.mTvName.setText("密码" + mList.get(position).getKeySno() + "    " + mList.get(position).getDyPassword());
                } else {
                    holder.mTvName.setText(MyTextUtils.format5(mList.get(position).getLockTag()) + " " + mList.get(position).getDyPassword());
                }
            } else {
                if (TextUtils.isEmpty(mList.get(position).getLockTag())) {
                    holder.mTvName.setText("密码" + mList.get(position).getKeySno() + "    " + "******");
                } else {
                    holder.mTvName.setText(MyTextUtils.format5(mList.get(position).getLockTag()) + " " + "******");
                }
            }


            // A keyStatus of 0 shows tv_error and tv_tip; any other value hides them. Setting
            // visibility both ways also resets recycled rows.
            if (mList.get(position).getKeyStatus() == 0) {
                holder.mTvError.setVisibility(View.VISIBLE);
                holder.mTvTip.setVisibility(View.VISIBLE);
            } else {
                holder.mTvError.setVisibility(View.GONE);
                holder.mTvTip.setVisibility(View.GONE);
            }


            // Listeners are set on every bind, replacing any left on a recycled holder. When
            // clicked, each reads mList at the position it was bound with.
            holder.mIvEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PwdListSettingAty.this, ResetPwdSettingAty.class);
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    intent.putExtra("rentKeyId", mList.get(position).getRentKeyId());
                    intent.putExtra("dyPassword", mList.get(position).getDyPassword());
                    // lockType is the tag when present, otherwise the same 密码 plus keySno label
                    // the row shows.
                    intent.putExtra("lockType", TextUtils.isEmpty(mList.get(position).getLockTag()) ? "密码" + mList.get(position).getKeySno() : mList.get(position).getLockTag());
                    startActivity(intent);
                }
            });
            holder.mTvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until the user confirms; the negative button only closes the
                    // dialog.
                    new AlertDialog.Builder(PwdListSettingAty.this).setMessage("您确定要删除这个密码吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The server call comes first. Its reply carries enData as a hex
                            // string, which is turned into bytes and written to the lock whose
                            // code is the lockCode extra.
                            mAlaRentKeyApi.deleteBlueRentKey(mList.get(position).getKeyCode(), "2", mList.get(position).getRentKeyId(), null, null, null, null, null, null, getIntent().getStringExtra("roomId"), null, new AlaRentKeyApi.onDeleteBlueRentKeyFinishedListener() {
                                @Override
                                public void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel deletePwdModel) {
                                    // Set before the write, so that the lock's reply broadcast is
                                    // handled as the result of this delete.
                                    isDelFinger = true;
                                    AutoBleDynamic.getInstance().connectBLEAndNativeWrite(PwdListSettingAty.this,
                                            getIntent().getStringExtra("lockCode"),
                                            HexUtil.hexStringToBytes(deletePwdModel.getData().getEnData()));
                                    // startDelayBle from BaseAty also receives the api, lock code,
                                    // room id and this row's key code.
                                    startDelayBle(mAlaRentKeyApi, getIntent().getStringExtra("lockCode"), getIntent().getStringExtra("roomId"), "2", mList.get(position).getKeyCode() + "", "2");
                                }
                            });
                        }
                    }).setNegativeButton("取消", null).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor, which uses
         * PwdListSettingAty$RvAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.iv_edt)
            ImageView mIvEdt;
            @BindView(R.id.tv_del)
            ImageView mTvDel;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.tv_error)
            TextView mTvError;
            @BindView(R.id.tv_tip)
            TextView mTvTip;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Turns BLE status broadcasts into progress dialogs and handles lock replies. It returns at
     * once when checkTopAty fails for this activity.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!checkTopAty(PwdListSettingAty.this))
                return;
            String action = intent.getAction();

            switch (action) {
                // 搜索设备
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    showProgressDialog("正在搜索设备...", false);
                    break;
                // 搜索结束
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    break;
                // 找到设备
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    showProgressDialog("设备已经找到...", false);
                    break;
                // 未找到设备
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    removeProgressDialog();
                    break;
                // 设备连接成功
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    showProgressDialog("设备连接成功...", false);
                    break;
                // 设备连接失败，随后也提示断开连接
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    // A failed connection shows the failure message, then the disconnect message;
                    // each one posts its own removal 500 ms later.
                    showProgressDialog("设备连接失败...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    showProgressDialog("设备断开连接...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                // 设备断开连接
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    showProgressDialog("设备断开连接...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                // 收到设备返回的命令
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    // bleBroadcastIntercept from BaseAty receives the lock's reply. If it calls
                    // setStatus before returning, isDelFinger is cleared and the block below is
                    // skipped.
                    bleBroadcastIntercept(mAlaDeviceApi, getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new BaseAty.setFlagStatus() {
                        @Override
                        public void setStatus() {
                            isDelFinger = false;
                        }
                    });

                    // Only the first reply after a delete write is handled here. The flag is
                    // cleared at once so later replies are not reported again. The reply is then
                    // sent to the server, and when that succeeds onResume reloads the list.
                    if (isDelFinger) {
                        bleUnSubscription();
                        isDelFinger = false;
                        // 上报命令结果后刷新列表
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel activateCommandResponseModel) {
                                onResume();
                            }
                        });
                    }
                    break;
            }
        }
    };
}
