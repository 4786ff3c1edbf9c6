/*
 * Lists the fingerprint keys of one room and lets the user rename, add or delete them, using the
 * "roomId" and "lockCode" extras of the launching intent. onResume fetches the keys through
 * AlaRentKeyApi into mList, which RvAdapter renders. Deleting a key first asks the server, then
 * writes the returned encrypted data to the lock over BLE and sets isDelCard. mReceiver turns BLE
 * broadcasts into progress dialogs. When the lock answers with a command while isDelCard is set,
 * the answer is sent back through AlaDeviceApi and the list is reloaded. The scroll listener
 * cross-fades the large and small titles over the first 200 pixels.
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

/**
 * @describe 指纹设置
 */
public class FingerSettingAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.ll_has)
    LinearLayout mLlHas;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;

    /**
     * Passed to bleBroadcastIntercept and used to report the lock's command reply back to the
     * server after a deletion.
     */
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;

    private RvAdapter mRvAdapter;
    /**
     * Shared between the onResume fetch, which fills it, and RvAdapter, which reads it by
     * position, so the fetch callback replaces its contents rather than assigning a new list.
     */
    private List<AlaRentKeyRentKeyModel.DataBean> mList = new ArrayList<>();

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //使状态栏透明并使字体颜色变成黑色
        QMUIStatusBarHelper.translucent(this);    //透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);    //设置状态栏黑色字体

        // Both clients take this activity as their context and are built here, before onResume
        // first uses mAlaRentKeyApi.
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);

        //注册蓝牙状态广播接收器
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        //初始化透明度
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        // Matches the scrollY 0 state: large title opaque, small title hidden. With duration 0,
        // each animator jumps straight to its end value.
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();

        //设置滑动监听
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The large title's alpha is (200 - scrollY) / 200 and the small title's alpha is
                // one minus that, so the two fade in opposite directions over the first 200
                // pixels.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Scrolling down, for example oldScrollY 50 to scrollY 100: the large title
                    // ends at (200 - 100) / 200 = 0.5 and the small title ends at 1 - 0.5 = 0.5.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", (200 - oldScrollY) / 200f, (200 - scrollY) / 200f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - (200 - oldScrollY) / 200f, 1 - (200 - scrollY) / 200f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Scrolling up uses the same start and end arguments, so each animator ends
                    // at the value derived from scrollY. For example, 150 to 100 ends the large
                    // title at 0.5.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", (200 - oldScrollY) / 200f, (200 - scrollY) / 200f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - (200 - oldScrollY) / 200f, 1 - (200 - scrollY) / 200f).setDuration(0).start();
                } else {
                    // Reached at scrollY of 200 or more, leaving only the small title visible.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                }
            }
        });

        //初始化适配器
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initData, so the receiver does not outlive the
        // activity.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list refreshes after returning from the rename or add
        // screens. The room comes from the "roomId" intent extra.
        mAlaRentKeyApi.rentKey(null, "1", null, null, null, null, null, null, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onRentKeyFinishedListener() {
            @Override
            public void rentKey(AlaRentKeyRentKeyModel mAlaRentKeyRentKeyModel) {
                //处理是否展示空白页布局
                if (mAlaRentKeyRentKeyModel.getData().size() == 0) {
                    // An empty result shows the ll_null placeholder and hides the list container.
                    mLlNull.setVisibility(View.VISIBLE);
                    mLlHas.setVisibility(View.GONE);
                } else {
                    mLlNull.setVisibility(View.GONE);
                    mLlHas.setVisibility(View.VISIBLE);
                }

                // Clearing first keeps the adapter from showing keys left over from an earlier
                // fetch.
                mList.clear();
                mList.addAll(mAlaRentKeyRentKeyModel.getData());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Set once the server has accepted a deletion and the BLE write has started. It is cleared
     * once the lock's reply has been handled, or by the bleBroadcastIntercept callback.
     */
    private boolean isDelCard = false;
    /**
     * 描     述：设备蓝牙连接状态（接受的是Broadcast）
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored unless checkTopAty reports this activity as the top one, so
            // another screen's BLE traffic does not drive these dialogs.
            if (!checkTopAty(FingerSettingAty.this)) return;

            String action = intent.getAction();
            // Actions not listed below leave code at -1, which matches no case in the second
            // switch, so they are ignored.
            int code = -1;
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    code = 0;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    code = 1;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    code = 2;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    code = 3;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    code = 4;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    code = 5;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    code = 6;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    code = 7;
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    code = 8;
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    code = 9;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    code = 10;
                    break;
                default:
                    break;
            }
            // Dispatches on the mapped code. Codes 1, 6, 7 and 9 do nothing.
            switch (code) {
                case 0://正在搜索设备...
                    showProgressDialog("正在搜索设备...", false);
                    break;
                case 1://设备搜索完成...
                    break;
                case 2://设备找到...
                    showProgressDialog("设备已经找到...", false);
                    break;
                case 3://设备连接中（成功）……
                    showProgressDialog("设备连接成功...", false);
                    break;
                case 4://设备连接失败……
                    showProgressDialog("设备连接失败...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 5://设备断开连接……
                    showProgressDialog("设备断开连接...", false);
                    // The disconnect message stays up for 500 ms, then the dialog is removed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8://App收到的命令-开始处理……
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    // Runs before the isDelCard check, so if its setStatus callback has already
                    // cleared the flag, the server report below is skipped.
                    bleBroadcastIntercept(mAlaDeviceApi, getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new setFlagStatus() {
                        @Override
                        public void setStatus() {
                            isDelCard = false;
                        }
                    });

                    // Only a reply that follows a deletion started from this screen is reported.
                    // The flag is reset first, so a second reply does not report again.
                    if (isDelCard) {
                        bleUnSubscription();
                        isDelCard = false;

                        // Sends the lock's "0x9C" payload to the server for this lockCode. When
                        // the server answers, onResume is called to reload the list.
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"),
                                intent.getStringExtra("0x9C"),
                                new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                                    @Override
                                    public void activateCommandResponse(AlaDeviceActivateCommandResponseModel mAlaDeviceActivateCommandResponseModel) {
                                        onResume();//重新获取数据
                                    }
                                });
                    }

                    break;
                case 9:
                    break;
                case 10://设备未找到...
                    // No device was found, so any search dialog is closed.
                    removeProgressDialog();
                    break;
            }
        }
    };

    /**
     * 描     述：初始化适配器
     */
    private void initAdapter() {
        // Must run before the onResume fetch returns, because that callback calls
        // notifyDataSetChanged on mRvAdapter.
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * 描     述：指纹列表适配器
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FingerSettingAty.this).inflate(R.layout.item_aty_finger_setting, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // A key with no lockTag is shown as "指纹" plus its keySno. Otherwise, the tag is passed
            // through MyTextUtils.format8.
            if (TextUtils.isEmpty(mList.get(position).getLockTag())) {
                holder.mTvName.setText("指纹" + mList.get(position).getKeySno());
            } else {
                holder.mTvName.setText(MyTextUtils.format8(mList.get(position).getLockTag()));
            }

            // A keyStatus of 0 shows both the error and the tip labels. Any other value hides
            // them.
            if (mList.get(position).getKeyStatus() == 0) {
                holder.mTvError.setVisibility(View.VISIBLE);
                holder.mTvTip.setVisibility(View.VISIBLE);
            } else {
                holder.mTvError.setVisibility(View.GONE);
                holder.mTvTip.setVisibility(View.GONE);
            }

            //重命名点击事件
            holder.mIvEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the key's rentKeyId and its lockTag, under the extra name "lockType",
                    // to the rename screen.
                    Intent intent = new Intent(FingerSettingAty.this, FingerEdtNameAty.class);
                    intent.putExtra("rentKeyId", mList.get(position).getRentKeyId());
                    intent.putExtra("lockType", mList.get(position).getLockTag());
                    startActivity(intent);
                }
            });

            //删除点击事件
            holder.mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(FingerSettingAty.this)
                            .setMessage("您确定要删除这条记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position captured at bind time selects the key.
                                    // notifyDataSetChanged rebinds every row, so the listeners are
                                    // replaced after each reload.
                                    mAlaRentKeyApi.deleteBlueRentKey(
                                            mList.get(position).getKeyCode(),
                                            "1",
                                            mList.get(position).getRentKeyId(),
                                            null, null, null, null, null, null,
                                            getIntent().getStringExtra("roomId"), null,
                                            new AlaRentKeyApi.onDeleteBlueRentKeyFinishedListener() {
                                                @Override
                                                public void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel mAlaRentKeyDeleteBlueRentKeyModel) {
                                                    // Set before the BLE write, so the lock's reply
                                                    // broadcast finds the flag already true.
                                                    isDelCard = true;

                                                    AutoBleDynamic.getInstance().connectBLEAndNativeWrite(
                                                            FingerSettingAty.this,
                                                            getIntent().getStringExtra("lockCode"),
                                                            HexUtil.hexStringToBytes(mAlaRentKeyDeleteBlueRentKeyModel.getData().getEnData()));

                                                    // Also passes this key's lockCode, roomId and
                                                    // keyCode to startDelayBle, with the fixed arguments
                                                    // "1" and "2".
                                                    startDelayBle(mAlaRentKeyApi, getIntent().getStringExtra("lockCode"), getIntent().getStringExtra("roomId"), "1", mList.get(position).getKeyCode() + "", "2");
                                                }
                                            });
                                }
                            }).setNegativeButton("取消", null).show();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Row count follows mList, which only the onResume fetch replaces.
            return mList.size();
        }

        /**
         * Holds one row's views, which ButterKnife binds from the inflated item_aty_finger_setting
         * layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.iv_del)
            ImageView mIvDel;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.iv_edt)
            ImageView mIvEdt;
            @BindView(R.id.tv_error)
            TextView mTvError;
            @BindView(R.id.tv_tip)
            TextView mTvTip;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_finger_setting;
    }

    @OnClick({R.id.iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        // The back arrow closes the screen. The add button opens FingerBindAty, forwarding this
        // screen's roomId and lockCode.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
                Intent intent = new Intent(this, FingerBindAty.class);
                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent);
                break;
        }
    }
}
