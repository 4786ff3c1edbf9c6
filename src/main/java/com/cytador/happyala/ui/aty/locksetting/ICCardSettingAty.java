/*
 * Lists the IC cards stored for one room and lets the user rename one, delete one or add a new
 * one. onResume fetches the cards from the server into mList, and the RecyclerView adapter reads
 * mList directly; a scroll listener cross-fades the large and small titles. Deleting asks for
 * confirmation, sends the delete to the server, writes the server's returned command to the lock
 * over BLE and sets isDelFinger. The BLE broadcast receiver is registered in initData and removed
 * in onDestroy. It turns connection events into progress dialogs, and when a command completes
 * while isDelFinger is still set it reports the lock's reply and reloads the list. Room and lock
 * identifiers come from the starting Intent's "roomId" and "lockCode" extras.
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

import androidx.annotation.NonNull;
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

public class ICCardSettingAty extends BaseAty {


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.ll_has)
    LinearLayout mLlHas;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;

    /**
     * Rows shown by the adapter, indexed by adapter position; each load in onResume clears it and
     * refills it.
     */
    private List<AlaRentKeyRentKeyModel.DataBean> mList = new ArrayList<>();
    private RvAdapter mRvAdapter;
    private AlaRentKeyApi mAlaRentKeyApi;
    private AlaDeviceApi mAlaDeviceApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_iccard_setting;
    }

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
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏字体颜色为黑色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        //动画初始化
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        //动画初始化
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();


        // Cross-fades the titles over the first 200 px of scroll: the big title's alpha is (200 -
        // scrollY) / 200 and the small title gets the remainder. Each animator has zero duration,
        // so only its end value matters. Any case not matched below, including scrollY of 200 or
        // more, leaves only the small title visible.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top the big title is fully shown and the small one hidden.
                if (scrollY == 0) {
                    //动画初始化
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    //动画初始化
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if ((scrollY < 200) && (scrollY > oldScrollY)) {//大-》小
                    float a1 = (200 - oldScrollY) / (200f);
                    // Example: scrolling down from 0 to 50 gives a1 = 1.0 and a2 = 0.75, so the
                    // big title ends at 0.75 alpha and the small title at 0.25.
                    float a2 = (200 - scrollY) / (200f);
                    ObjectAnimator obgAnim1 = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a1, a2);
                    obgAnim1.setDuration(0).start();
                    ObjectAnimator obgAnim2 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - a1, 1f - a2);
                    obgAnim2.setDuration(0).start();

                } else if ((scrollY < 200) && (scrollY < oldScrollY)) {// 小-》大
                    // The same formula applies when scrolling back up; going from 150 to 100
                    // leaves both titles at 0.5 alpha.
                    float a1 = (200 - oldScrollY) / (200f);
                    float a2 = (200 - scrollY) / (200f);
                    ObjectAnimator obgAnim1 = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a1, a2);
                    obgAnim1.setDuration(0).start();
                    ObjectAnimator obgAnim2 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - a1, 1f - a2);
                    obgAnim2.setDuration(0).start();
                } else {
                    //动画初始化
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f).setDuration(0).start();
                    //动画初始化
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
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

        // Reloads the cards each time the screen returns to the front, so cards added in
        // ICCardBindAty or renamed in ICCardEditNameAty appear on return. The receiver also calls
        // this after a delete. The query passes "23" and the Intent's room id, with the other
        // filters null.
        mAlaRentKeyApi.rentKey(null, "23", null, null, null, null, null, null, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onRentKeyFinishedListener() {
            @Override
            public void rentKey(AlaRentKeyRentKeyModel alaRentKeyRentKeyModel) {
                // An empty result shows the ll_null layout and hides the list; otherwise the
                // reverse.
                if (alaRentKeyRentKeyModel.getData().size() == 0) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mLlHas.setVisibility(View.GONE);
                } else {
                    mLlNull.setVisibility(View.GONE);
                    mLlHas.setVisibility(View.VISIBLE);
                }
                // Clearing and refilling keeps the same list object the adapter reads;
                // notifyDataSetChanged then redraws every row.
                mList.clear();
                mList.addAll(alaRentKeyRentKeyModel.getData());
                mRvAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Sets up the list with mRvAdapter, the field that the load callback in onResume notifies.
     */
    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * The back arrow closes the screen; the add button opens ICCardBindAty and passes on the room
     * and lock ids from this screen's Intent.
     */
    @OnClick({R.id.iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
                Intent intent = new Intent(ICCardSettingAty.this, ICCardBindAty.class);
                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Adapter over the outer mList; each row shows the card name, an error state and a background
     * chosen by position.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ICCardSettingAty.this).inflate(R.layout.item_aty_ic_card_setting, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // With no lock tag, the name falls back to "卡" plus the key serial number; otherwise
            // the tag is shown through MyTextUtils.format8.
            if (TextUtils.isEmpty(mList.get(position).getLockTag())) {
                holder.mTvName.setText("卡" + mList.get(position).getKeySno());
            } else {
                holder.mTvName.setText(MyTextUtils.format8(mList.get(position).getLockTag()));

            }

            // keyStatus 0 shows the error and tip texts; any other value hides them.
            if (mList.get(position).getKeyStatus() == 0) {
                holder.mTvError.setVisibility(View.VISIBLE);
                holder.mTvTip.setVisibility(View.VISIBLE);
            } else {
                holder.mTvError.setVisibility(View.GONE);
                holder.mTvTip.setVisibility(View.GONE);
            }
            // Backgrounds cycle every three rows: position 4 gives 4 % 3 = 1, so card_02.
            switch (position % 3) {
                case 0:
                    holder.mLlClick.setBackground(getDrawable(R.drawable.card_01));
                    break;
                case 1:
                    holder.mLlClick.setBackground(getDrawable(R.drawable.card_02));
                    break;
                case 2:
                    holder.mLlClick.setBackground(getDrawable(R.drawable.card_03));
                    break;
            }


            // Opens the rename screen with this card's rent key id, and its lock tag under the
            // "lockType" key, using the position captured when the row was bound.
            holder.mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(ICCardSettingAty.this, ICCardEditNameAty.class);
                    intent.putExtra("rentKeyId", mList.get(position).getRentKeyId());
                    intent.putExtra("lockType", mList.get(position).getLockTag());
                    startActivity(intent);
                }
            });


            // Delete asks for confirmation first; the cancel button does nothing.
            holder.mTvDel.setOnClickListener(v -> new AlertDialog.Builder(ICCardSettingAty.this).setMessage("您确定要删除这张卡片吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // The server delete runs first; the BLE write happens only in its
                            // success callback, using the command the server returns.
                            mAlaRentKeyApi.deleteBlueRentKey(mList.get(position).getKeyCode(), "23", mList.get(position).getRentKeyId(), null, null, null, null, null, null, getIntent().getStringExtra("roomId"), null,
                                    new AlaRentKeyApi.onDeleteBlueRentKeyFinishedListener() {
                                        @Override
                                        public void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel alaRentKeyDeleteBlueRentKeyModel) {

                                            // Set before the BLE write so that the
                                            // ACTION_COMPLETE_COMMAND broadcast for this write is
                                            // handled as the delete's reply.
                                            isDelFinger = true;
                                            // Converts the server's hex command string to bytes
                                            // and sends them to the lock named by the Intent's
                                            // lockCode.
                                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(ICCardSettingAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(alaRentKeyDeleteBlueRentKeyModel.getData().getEnData()));

                                            // Called right after the write with the lock code, the
                                            // room id, the key code as a string and the same "23"
                                            // value the list query uses.
                                            startDelayBle(mAlaRentKeyApi, getIntent().getStringExtra("lockCode"), getIntent().getStringExtra("roomId"), "23", mList.get(position).getKeyCode() + "", "2");

                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_del)
            TextView mTvDel;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.tv_error)
            TextView mTvError;
            @BindView(R.id.tv_tip)
            TextView mTvTip;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * True from a delete's BLE write until its completion broadcast is handled, or until
     * bleBroadcastIntercept's callback clears it.
     */
    private boolean isDelFinger = false;

    //广播接收器
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts are ignored unless checkTopAty reports this screen as the current one, so
            // BLE events do not raise dialogs here while another screen is in front.
            if (!checkTopAty(ICCardSettingAty.this)) {
                return;
            }

            // Handling takes two steps: the action string maps to a numeric flag, then the flag
            // picks the UI reaction. An unknown action keeps -1 and matches no case.
            int flag = -1;
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":

                    flag = 5;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":

                    flag = 4;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":

                    flag = 3;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":

                    flag = 2;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":

                    flag = 1;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":

                    flag = 0;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":

                    flag = 10;
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":

                    flag = 8;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":

                    flag = 6;
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":

                    flag = 9;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":

                    flag = 7;
                    break;
            }
            // Flags 7, 9 and 6 are received but do nothing here.
            switch (flag) {
                //需要激活命令
                case 7:
                    break;
                //已经激活
                case 9:
                    break;
                //接收到命令响应数据
                case 6:
                    break;

                //未搜索到设备
                case 10:
                    // When no device is found, the progress dialog is simply closed.
                    removeProgressDialog();
                    break;
                //正在搜索设备
                case 0:
                    showProgressDialog("正在搜索设备...", false);
                    break;


                //连接成功
                case 3:
                    showProgressDialog("设备连接成功...", false);
                    break;

                //连接失败
                case 4:
                    // Connection failure, like disconnect below, shows a message for 500 ms and
                    // then removes the dialog.
                    showProgressDialog("设备连接失败...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 5:
                    //断开连接
                    showProgressDialog("设备断开连接...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;


                //找到设备
                case 2:
                    showProgressDialog("设备已经找到...", false);
                    break;
                case 8:


                    // The lock's reply arrives as the "0x9C" string extra.
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    // bleBroadcastIntercept sees the reply first and may clear isDelFinger through
                    // setStatus; in that case the delete steps below are skipped.
                    bleBroadcastIntercept(mAlaDeviceApi, getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new setFlagStatus() {
                        @Override
                        public void setStatus() {
                            isDelFinger = false;
                        }
                    });

                    // Clearing the flag before the server call keeps a later completion broadcast
                    // from reporting the same delete again.
                    if (isDelFinger) {
                        bleUnSubscription();
                        isDelFinger = false;
                        // Sends the lock's reply to the server for this lock code; on success,
                        // onResume is called directly to reload the card list.
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                onResume();

                            }
                        });
                    }

                    break;
            }
        }
    };
}
