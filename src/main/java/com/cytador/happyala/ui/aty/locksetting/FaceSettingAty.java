/*
 * Shows the face keys stored for one room and lets the user add, rename or delete them. On each
 * resume it asks the rent-key API for the room's entries and refills the list behind the
 * RecyclerView adapter, switching between the empty and filled layouts. Deleting a row first
 * removes it on the server, then writes the returned payload to the lock over BLE and sets
 * isDelCard; the broadcast receiver then catches the lock's command reply, reports it through the
 * device API and reloads the list. The room ID and lock code come from the launching intent's
 * extras, and a scroll listener cross-fades the large and small titles.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
 * 人脸管理页面
 */
public class FaceSettingAty extends BaseAty {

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
    @BindView(R.id.tv_upload)
    TextView mTvUpload;

    /**
     * Created in initAdapter; onResume's callback notifies it, so initAdapter must have run before
     * the first query result arrives.
     */
    private RvAdapter mRvAdapter;

    /**
     * Rows shown by the adapter; onResume clears and refills it from each server reply, and the
     * row click handlers read entries from it by position.
     */
    private List<AlaRentKeyRentKeyModel.DataBean> mList = new ArrayList<>();
    /**
     * Both APIs are created in initData; onResume and the receiver call them without null checks,
     * so initData must run first.
     */
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;

    /**
     * Raised when the server accepts a delete and the BLE write starts; the receiver reads it on
     * the next command-complete broadcast to decide whether to report the lock's reply, then
     * lowers it.
     */
    private boolean isDelCard = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the page calls its APIs directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_face_setting;
    }

    @Override
    public void initData(Bundle bundle) {
        //API状态栏透明、状态栏黑色字体
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //初始化Api
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        // The receiver gets the BLE scan, connect and command broadcasts in the SDK's filter;
        // onDestroy unregisters it.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        // A zero-duration animator from a value to the same value just sets alpha at once: big
        // title fully shown and small title hidden while the page sits at the top.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Over the first 200 of scroll offset the big title's alpha falls linearly from 1
                // to 0 while the small title's rises by the same amount. Example: scrolling down
                // from 50 to 100 gives f1 = 0.75 and f2 = 0.5, so the big title goes from 0.75 to
                // 0.5 and the small one from 0.25 to 0.5.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float f1 = (float) (200 - oldScrollY) / 200;
                    float f2 = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", f1, f2).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - f1, 1f - f2).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Scrolling back up starts at the old offset's alpha and ends at the new one's.
                    float f1 = (float) (200 - oldScrollY) / 200;
                    float f2 = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", f1, f2).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - f1, 1f - f2).setDuration(0).start();
                } else {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                }
            }
        });
        initAdapter();
    }

    /**
     * Maps BLE progress broadcasts to progress-dialog messages and handles the lock's command
     * reply after a delete.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored unless checkTopAty reports this page as the top one.
            if (!checkTopAty(FaceSettingAty.this))
                return;
            final String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN"://扫描连接设备
                    showProgressDialog("正在搜索设备...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH"://扫描设备完毕
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND"://找到BLE设备
                    showProgressDialog("设备已经找到...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND"://未找到BLE设备
                    removeProgressDialog();
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS"://连接设备成功
                    showProgressDialog("设备连接成功...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL"://连接设备失败
                    showProgressDialog("设备连接失败...", false);
                    // Failure and disconnect messages stay up for 500 ms, via a Handler on the
                    // receiving thread, before the dialog is removed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT"://设备断开连接
                    showProgressDialog("设备断开连接...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND"://个人激活指令
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE"://个人激活指令响应
                    break;
                // The lock's reply arrives as a string extra under "0x9C"; it goes to
                // bleBroadcastIntercept together with the lock code from the launching intent, and
                // that call's setStatus callback lowers isDelCard.
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND"://0x9C => 命令操作码
                    Log.e("***", "设置密码锁->app收到的命令" +
                            intent.getStringExtra("0x9C"));
                    bleBroadcastIntercept(mAlaDeviceApi, getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new setFlagStatus() {
                        @Override
                        public void setStatus() {
                            isDelCard = false;
                        }
                    });
                    // Runs only when a delete is pending and the callback above has not lowered
                    // the flag by the time bleBroadcastIntercept returns; the flag is lowered
                    // before the server call, so a later broadcast is not reported again.
                    if (isDelCard) {
                        bleUnSubscription();
                        isDelCard = false;
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                // Calling onResume reruns the rent-key query, so the deleted face
                                // drops out of the list.
                                onResume();
                            }
                        });
                    }
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED"://设备激活成功
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries rent keys of type "27" for the room whose ID came in the launching intent;
        // because this runs in onResume, the list is refreshed whenever the page comes back, such
        // as after returning from FaceBindAty or FaceNameEditAty.
        mAlaRentKeyApi.rentKey(null, "27", null, null, null, null, null, null, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onRentKeyFinishedListener() {
            @Override
            public void rentKey(AlaRentKeyRentKeyModel alaRentKeyRentKeyModel) {
                // An empty data list shows the empty layout and hides the list; getData() must not
                // return null here.
                if (alaRentKeyRentKeyModel.getData().size()==0) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mLlHas.setVisibility(View.GONE);
                } else {
                    mLlNull.setVisibility(View.GONE);
                    mLlHas.setVisibility(View.VISIBLE);
                }
                // The list is cleared and refilled in place because the adapter reads mList
                // directly.
                mList.clear();
                mList.addAll(alaRentKeyRentKeyModel.getData());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化adapter与item
     */
    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * Adapter over mList; each row shows a face name, a status hint and a delete action.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(FaceSettingAty.this).inflate(R.layout.item_aty_face_setting, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Rows without a lock tag are named by a fixed prefix plus the key serial number;
            // tagged rows show the tag passed through MyTextUtils.format8.
            if (TextUtils.isEmpty(mList.get(position).getLockTag())) {
                holder.mTvFaceName.setText("人脸" + mList.get(position).getKeySno());
            } else {
                holder.mTvFaceName.setText(MyTextUtils.format8(mList.get(position).getLockTag()));
            }
            // A key status of 0 shows the error text and tip; any other value hides both.
            if (mList.get(position).getKeyStatus() == 0) {
                holder.mTvError.setVisibility(View.VISIBLE);
                holder.mTvTip.setVisibility(View.VISIBLE);
            } else {
                holder.mTvError.setVisibility(View.GONE);
                holder.mTvTip.setVisibility(View.GONE);
            }
            // Backgrounds cycle through three drawables by position, e.g. position 4 gives 4 % 3 =
            // 1 and so face_information_2.
            switch (position % 3) {
                case 0:
                    holder.mLlClick.setBackground(getDrawable(R.drawable.face_information_1));
                    break;
                case 1:
                    holder.mLlClick.setBackground(getDrawable(R.drawable.face_information_2));
                    break;
                case 2:
                    holder.mLlClick.setBackground(getDrawable(R.drawable.face_information_3));
                    break;
            }
            // The listeners capture the position the row was bound at and look up mList with it
            // when clicked; this one opens FaceNameEditAty with the rent-key ID and the lock tag,
            // the latter under the extra "lockType".
            holder.mTvFaceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(FaceSettingAty.this, FaceNameEditAty.class);
                    i.putExtra("rentKeyId", mList.get(position).getRentKeyId());
                    i.putExtra("lockType", mList.get(position).getLockTag());
                    startActivity(i);
                }
            });
            // The reset action is hidden on every row.
            holder.mTvFaceReset.setVisibility(View.GONE);
            holder.mTvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting needs confirmation; the cancel button only closes the dialog.
                    new AlertDialog.Builder(FaceSettingAty.this)
                            .setMessage("您确定要删除这条记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The server-side delete comes first, using the key code, type
                                    // "27", rent-key ID and room ID; the BLE steps run only in its
                                    // success callback.
                                    mAlaRentKeyApi.deleteBlueRentKey(mList.get(position).getKeyCode(), "27", mList.get(position).getRentKeyId(), null, null, null, null, null, null, getIntent().getStringExtra("roomId"), null, new AlaRentKeyApi.onDeleteBlueRentKeyFinishedListener() {
                                        @Override
                                        public void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel alaRentKeyDeleteBlueRentKeyModel) {
                                            //直接删蓝牙卡
                                            isDelCard = true;
                                            // The flag is raised before the write so the
                                            // receiver's command-complete handler knows to report
                                            // the lock's answer; the hex string in enData is
                                            // turned into bytes and written to the lock named by
                                            // the intent's lock code.
                                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(FaceSettingAty.this,
                                                    getIntent().getStringExtra("lockCode"),
                                                    HexUtil.hexStringToBytes(alaRentKeyDeleteBlueRentKeyModel.getData().getEnData()));
                                            // startDelayBle gets the lock code, room ID, type
                                            // "27", the key code as text and the literal "2".
                                            startDelayBle(mAlaRentKeyApi, getIntent().getStringExtra("lockCode"),
                                                    getIntent().getStringExtra("roomId"), "27", mList.get(position).getKeyCode() + "", "2");
                                        }
                                    });
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Row holder whose view fields are filled by ButterKnife.bind in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_del)
            TextView mTvDel;
            @BindView(R.id.tv_face_name)
            TextView mTvFaceName;
            @BindView(R.id.tv_face_reset)
            TextView mTvFaceReset;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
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

    /**
     * Handles three clicks: add opens FaceBindAty and upload opens FaceBindAty2, both passing on
     * the room ID and lock code from this page's intent, while the back arrow finishes the page.
     */
    @OnClick({R.id.btn_add, R.id.iv_left, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Intent i = new Intent(FaceSettingAty.this, FaceBindAty.class);
                i.putExtra("roomId", getIntent().getStringExtra("roomId"));
                i.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(i);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_upload:
                Intent i2 = new Intent(FaceSettingAty.this, FaceBindAty2.class);
                i2.putExtra("roomId", getIntent().getStringExtra("roomId"));
                i2.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(i2);
                break;
        }
    }
}
