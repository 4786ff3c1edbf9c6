/*
 * Shows the members of one room's family as a list, reloads that list and the add button's
 * visibility on every resume, and lets the user open, add or delete members. The room id and lock
 * code come from the starting intent's extras. Deleting goes through a long-press popup, a
 * confirmation dialog and FamilyApi.deleteFamilies. If the response carries hex data and Bluetooth
 * is on, the data is written to the lock and isDelF is set, so that the broadcast receiver
 * forwards the lock's reply to AlaDeviceApi once the write completes. A scroll listener
 * cross-fades the large and small titles.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.api.FamilyApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRoomPersonSumModel;
import com.cytador.happyala.model.FamilyDeleteFamiliesModel;
import com.cytador.happyala.model.FamilyGetFamiliesModel;
import com.cytador.happyala.usermanager.MyUserManager;
import com.cytador.happyala.view.PopupWindowList2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyMemberAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_add_family_member)
    ButtonBgUi mTvAddFamilyMember;
    private RvAdapter mRvAdapter;
    /**
     * Shared by three users: the fetch callback replaces its contents, the adapter reads it by
     * position, and the add-button check caps it at 10 entries.
     */
    private List<FamilyGetFamiliesModel.DataBean> mFamilyLists = new ArrayList<>();
    /**
     * Created on the first long press and reused after that; its anchor, items and item listener
     * are set again on every show.
     */
    private PopupWindowList2 mPopupWindowList;
    private FamilyApi mFamilyApi;
    private AlaRoomApi mAlaRoomApi;
    private AlaDeviceApi mAlaDeviceApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_my_family_member;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; every request goes through the three API objects created in
        // initData.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {

        // Makes the status bar translucent and switches it to light mode, so its icons are drawn
        // dark.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mAlaRoomApi = new AlaRoomApi(this);
        mFamilyApi = new FamilyApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);

        //注册广播接收器
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        // Start state at the top of the page: the large title is fully opaque and the small title
        // hidden. A zero-length animation from a value to the same value just sets alpha.
        ObjectAnimator anima = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f);
        anima.setDuration(0).start();

        ObjectAnimator anima2 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f);
        anima2.setDuration(0).start();
        // Cross-fades over the first 200 pixels of scroll: the large title's alpha follows (200 -
        // scrollY) / 200 and the small title gets one minus that.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ObjectAnimator anima = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f);
                    anima.setDuration(0).start();

                    ObjectAnimator anima2 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f);
                    anima2.setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Scrolling down, for example from 40 to 100: a = 0.8 and b = 0.5. Because the
                    // duration is zero, only the end values stick, so the large title is set to
                    // 0.5 and the small one to 0.5.
                    float a = (float) (200 - oldScrollY) / 200;
                    float b = (float) (200 - scrollY) / 200;
                    ObjectAnimator anima = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b);
                    anima.setDuration(0).start();

                    ObjectAnimator anima2 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - a, 1f - b);
                    anima2.setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Here a comes from the old position and b from the new one, and the animation
                    // ends at b. From 100 back to 40 gives a = 0.5 and b = 0.8, so the large title
                    // is set to 0.8 and the small one to 0.2.
                    float a = (float) (200 - oldScrollY) / 200;
                    float b = (float) (200 - scrollY) / 200;
                    ObjectAnimator anima = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b);
                    anima.setDuration(0).start();

                    ObjectAnimator anima2 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - a, 1f - b);
                    anima2.setDuration(0).start();
                } else {
                    // Reached at 200 or more, and also when scrollY equals oldScrollY below 200;
                    // the large title is hidden and the small title fully shown.
                    ObjectAnimator anima = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f);
                    anima.setDuration(0).start();

                    ObjectAnimator anima2 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f);
                    anima2.setDuration(0).start();
                }
            }
        });

        // The adapter is attached once here; onResume then only refills mFamilyLists and notifies
        // it.
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initData. The receiver therefore also gets
        // broadcasts while another activity is on top, and onReceive filters those out with
        // checkTopAty.
        super.onDestroy();
        //解除广播接收器
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, for example from the add and edit screens. It is
        // also called directly after a deletion, so the list and the add button are refreshed each
        // time.
        super.onResume();
        initFamiliesApi();
        initAddBtn();
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    private void initFamiliesApi() {
        // The list keeps its rows until the response arrives. The callback clears it before
        // adding, so when two responses arrive only the last one's rows remain.
        mFamilyApi.getFamilies(getIntent().getStringExtra("roomId"), new FamilyApi.onGetFamiliesFinishedListener() {
            @Override
            public void getFamilies(FamilyGetFamiliesModel model) {
                mFamilyLists.clear();
                mFamilyLists.addAll(model.getData());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAddBtn() {
        mAlaRoomApi.personSum(getIntent().getStringExtra("roomId"), new AlaRoomApi.onPersonSumFinishedListener() {
            @Override
            public void personSum(AlaRoomPersonSumModel model) {
                // isAddManager from the room's person-sum response decides whether the add button
                // is shown. GONE hides it without leaving space.
                if (model.getData().isAddManager()) {
                    mTvAddFamilyMember.setVisibility(View.VISIBLE);
                } else {
                    mTvAddFamilyMember.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.btn_add_family_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add_family_member:
                // Caps members at 10, counting the currently loaded list. The room id is passed on
                // to the add screen as roomId.
                if (mFamilyLists.size() >= 10) {
                    Toast.makeText(this, "家庭成员数量已达上限", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, AddFamilyMemberAty.class);
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    startActivity(intent);
                }
                break;
        }
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyFamilyMemberAty.this).inflate(R.layout.item_aty_my_family_member, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The avatar from getPic is loaded by Glide and cropped to a circle.
            holder.mTvName.setText(mFamilyLists.get(position).getName());
            Glide.with(MyFamilyMemberAty.this)
                    .load(mFamilyLists.get(position).getPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.mIvHeader);

            // The arrow marks rows that can be opened. The current user's own row, matched by user
            // id against MyUserManager, shows no arrow.
            if (!TextUtils.equals(mFamilyLists.get(position).getUserId(), MyUserManager.getInstance().getUser(MyFamilyMemberAty.this).getData().getUser_id())) {
                holder.mIvArrow.setVisibility(View.VISIBLE);
            } else {
                holder.mIvArrow.setVisibility(View.GONE);
            }

            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows of other users open the edit screen. It receives the lock code
                    // from this screen's intent plus the member's manager id, name and group room
                    // id.
                    if (!TextUtils.equals(mFamilyLists.get(position).getUserId(), MyUserManager.getInstance().getUser(MyFamilyMemberAty.this).getData().getUser_id()) && !TextUtils.equals(mFamilyLists.get(position).getUserId(), MyUserManager.getInstance().getUser(MyFamilyMemberAty.this).getData().getUser_id())) {
                        Intent intent = new Intent(MyFamilyMemberAty.this, EditFamilyMemberAty.class);
                        intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                        intent.putExtra("managerId", mFamilyLists.get(position).getManagerId());
                        intent.putExtra("name", mFamilyLists.get(position).getName());
                        intent.putExtra("groupRoomId", mFamilyLists.get(position).getGroupRoomId());
                        startActivity(intent);
                    }


                }
            });

            // A long press on any row, including the user's own, opens the delete popup for that
            // member. Returning true consumes the event.
            holder.mLlClick.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindows(v, getIntent().getStringExtra("lockCode"), mFamilyLists.get(position).getManagerId(), mFamilyLists.get(position).getName(), mFamilyLists.get(position).getGroupRoomId());
                    return true;
                }
            });


        }

        @Override
        public int getItemCount() {
            return mFamilyLists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_header)
            ImageView mIvHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.iv_arrow)
            ImageView mIvArrow;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows a one-item delete menu anchored at the pressed row, then asks for confirmation before
     * deleting by groupRoomId. The item listener is replaced on each call, so it always uses this
     * call's arguments.
     */
    private void showPopWindows(View v, String lockCode, String managerId, String name, String groupRoomId) {
        List<String> list = new ArrayList<>();
        list.add("删除");

        if (null == mPopupWindowList) {
            mPopupWindowList = new PopupWindowList2(v.getContext());
        }
        mPopupWindowList.setAnchorView(v);
        mPopupWindowList.setItemData(list);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();

        mPopupWindowList.setOnItemClickListener((parent, view, position, id) -> {

            // The popup is hidden first, so only the confirmation dialog stays on screen.
            mPopupWindowList.hide();

            new AlertDialog.Builder(MyFamilyMemberAty.this)
                    .setMessage("是否删除该人员？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            // After the server deletes the member, the list and the add button are
                            // reloaded. If the response has hex enData and Bluetooth is enabled,
                            // the decoded bytes are written to the lock named by lockCode, and the
                            // success toast waits for the write-complete broadcast. Otherwise the
                            // toast shows at once.
                            mFamilyApi.deleteFamilies(groupRoomId, new FamilyApi.onDeleteFamiliesFinishedListener() {
                                @Override
                                public void deleteFamilies(FamilyDeleteFamiliesModel model) {
                                    MyFamilyMemberAty.this.onResume();

                                    //删除后通过蓝牙把返回的数据写入锁
                                    if (null != model && !TextUtils.isEmpty(model.getData().getEnData())) {
                                        if (BleManager.getInstance().isBlueEnable()) {
                                            // Set before connecting, so the later write-complete
                                            // broadcast can be tied to this deletion; the receiver
                                            // clears it.
                                            isDelF = true;

                                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(MyFamilyMemberAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(model.getData().getEnData()));

                                        } else {
                                            Toast.makeText(MyFamilyMemberAty.this, "同步成功", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(MyFamilyMemberAty.this, "同步成功", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    })
                    .show();


        });

    }

    /**
     * True only between the start of a deletion's Bluetooth write and the next write-complete
     * broadcast; it is read and cleared in case 8 of mReceiver.
     */
    private boolean isDelF = false;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns early unless checkTopAty reports this activity, so broadcasts arriving while
            // another screen is in front change nothing here.
            if (!checkTopAty(MyFamilyMemberAty.this)) return;

            final String action = intent.getAction();
            // Maps the Bluetooth action strings to codes 0 to 9. An action not listed keeps -1 and
            // matches no case below.
            int avroid = -1;
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    avroid = 0;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":  //停止扫描
                    avroid = 1;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    avroid = 2;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    avroid = 3;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    avroid = 4;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    avroid = 5;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    avroid = 6;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    avroid = 7;
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":  //发送蓝牙命令完毕
                    avroid = 8;
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    avroid = 9;
                    break;
            }
            switch (avroid) {
                case 0:
                    // The scan, found and connected events each replace the progress dialog's
                    // text. The dialog stays until a later event removes it.
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case 1:  //停止扫描
                    break;
                case 2:
                    showProgressDialog("设备已经找到...", true);
                    break;
                case 3:
                    showProgressDialog("设备连接成功...", true);

                    break;
                case 4:
                    // Failure and disconnect show their message, then remove the dialog after 500
                    // ms.
                    showProgressDialog("设备连接失败...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 5:
                    showProgressDialog("设备断开连接...", true);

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
                case 8:  //app发送指令给锁完毕
                    // The write has finished, so the dialog is removed. The lock's reply is read
                    // from the string extra keyed "0x9C".
                    removeProgressDialog();

                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));

                    // Only a write started by a deletion is reported. The flag is cleared before
                    // the request, so a later completion is not sent again. The reply goes to
                    // activateCommandResponse together with the lock code, and the toast shows
                    // when that request returns.
                    if (isDelF) {
                        isDelF = false;

                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                Toast.makeText(context, "同步成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                    break;
                case 9:
                    break;
            }
        }
    };
}
