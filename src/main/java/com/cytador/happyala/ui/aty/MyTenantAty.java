/*
 * Shows the tenants of one room, taking role, roomId, lockCode and functionCode from the launching
 * intent. Each onResume reloads the screen: personSum decides whether the add button shows, and
 * renter fills the rent-period header and replaces mList, which the nested RvAdapter renders. A
 * row tap opens tenant editing, a long press offers delete through a popup and a confirm dialog,
 * and a finished delete calls onResume again to reload. A scroll listener cross-fades the large
 * and small titles over the first 200 pixels, and a receiver registered in initData and
 * unregistered in onDestroy shows progress dialogs for Bluetooth broadcasts.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.api.RenterApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRoomPersonSumModel;
import com.cytador.happyala.model.AlaRoomRenterModel;
import com.cytador.happyala.model.RenterDeleteRenterModel;
import com.cytador.happyala.utils.MyTextUtils;
import com.cytador.happyala.view.PopupWindowList2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MyTenantAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_tenant_time)
    ImageView mIvTenantTime;
    @BindView(R.id.tv_tenant_time_title)
    TextView mTvTenantTimeTitle;
    @BindView(R.id.tv_tenant_time_content)
    TextView mTvTenantTimeContent;
    @BindView(R.id.ll_tenant_time_click)
    LinearLayout mLlTenantTimeClick;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_add_tenant)
    ButtonBgUi mTvAddTenant;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    private AlaDeviceApi mAlaDeviceApi;
    private RenterApi mRenterApi;

    private AlaRoomApi mAlaRoomApi;
    private PopupWindowList2 mPopupWindowList;
    /**
     * Rows rendered by RvAdapter; each renter response replaces its whole content, and its size is
     * checked against the limit of 10 before the add screen opens.
     */
    private List<AlaRoomRenterModel.DataBean.ListRenterVoListBean> mList = new ArrayList<>();
    private RvAdapter mRvAdapter;

    /**
     * mRentId stays null and the two dates stay empty until a response lists at least one renter;
     * a later response with no renters leaves the previous values in place.
     */
    private String mRentId,startTime ="",endTime="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_my_tenant;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        QMUIStatusBarHelper.translucent(this);//设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The APIs must exist before onResume, which calls mAlaRoomApi right away.
        mAlaRoomApi = new AlaRoomApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        mRenterApi = new RenterApi(this);

        //注册监听蓝牙操作的广播
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        // Roles "3" and "4" may not change the rent period, so its icon is hidden; onViewClicked
        // repeats the same role check when the row is tapped.
        if (TextUtils.equals("3", getIntent().getStringExtra("role")) || TextUtils.equals("4", getIntent().getStringExtra("role"))) {
            mIvTenantTime.setVisibility(View.GONE);
        }
        //默认大标题可视  小标题不可视
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        // A zero-duration animator running from a value to that same value just sets the alpha at
        // once.
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
        // scrollY is the vertical offset in pixels; both titles' alpha depends only on the old and
        // new offsets within the first 200.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Back at the top, the large title is fully shown and the small title hidden.
                if (scrollY == 0) {
                    //滑动到最顶部
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else {
                    // Below 200 the large title's alpha is (200 - scrollY) / 200 and the small
                    // title's is one minus that; scrolling from 50 to 100 fades the large title
                    // from 0.75 to 0.5 and raises the small title from 0.25 to 0.5.
                    if (scrollY < 200 && scrollY > oldScrollY) {
                        //开始滑动  向上滑动
                        float num = (200 - oldScrollY) / 200.0f;
                        float num1 = (200 - scrollY) / 200.0f;
                        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", num, num1).setDuration(0).start();
                        ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - num, 1 - num1).setDuration(0).start();
                    } else if (scrollY < 200 && scrollY < oldScrollY) {
                        //开始滑动  向下滑动

                        float num = (200 - oldScrollY) / 200.0f;
                        // Same formula in reverse; scrolling back from 150 to 100 raises the large
                        // title from 0.25 to 0.5.
                        float num1 = (200 - scrollY) / 200.0f;
                        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", num, num1).setDuration(0).start();
                        ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - num, 1 - num1).setDuration(0).start();
                    } else {
                        //滑动结束
                        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f).setDuration(0).start();
                        // Reached for any offset of 200 or more, and also when scrollY equals
                        // oldScrollY below 200, which then snaps to the collapsed state.
                        ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                    }
                }
            }
        });
        // The adapter must exist before the renter callback in onResume calls notifyDataSetChanged
        // on it.
        initAdapter();
    }

    /**
     * 解绑广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, after adding or editing a tenant too, and is also
        // called directly after a delete, so the add button and the list are fetched again each
        // time.
        initAddBtn();
        // One response drives both the rent header and the list; role and roomId come straight
        // from the launching intent.
        mAlaRoomApi.renter(getIntent().getStringExtra("role"),getIntent().getStringExtra("roomId"), new AlaRoomApi.onRenterFinishedListener() {
            @Override
            public void renter(AlaRoomRenterModel model) {
                // With no renters the rent-period row is disabled, so a tap cannot open the modify
                // screen.
                if (model.getData().getListRenterVoList().size() == 0) {
                    mLlTenantTimeClick.setEnabled(false);
                    mTvTenantTimeTitle.setText("暂无租客");
                    mTvTenantTimeContent.setVisibility(View.GONE);
                } else {
                    mLlTenantTimeClick.setEnabled(true);
                    mTvTenantTimeTitle.setText("租期");
                    mTvTenantTimeContent.setVisibility(View.VISIBLE);
                    // Only the text before the first space is kept, so a date-time value keeps
                    // just its date part, and a value with no space is kept whole.
                    String startTimeContent = model.getData().getRent().getStartTime().split(" ")[0].toString();
                    String endTimeContent = model.getData().getRent().getEndTime().split(" ")[0].toString();
                    // Stored here so that onViewClicked can send the rent id and dates to the
                    // modify screen.
                    mRentId = model.getData().getRent().getRentId();
                    startTime = model.getData().getRent().getStartTime().split(" ")[0].toString();
                    endTime = model.getData().getRent().getEndTime().split(" ")[0].toString();
                    mTvTenantTimeContent.setText(startTimeContent + "-" + endTimeContent);
                }

                // The list is replaced rather than appended, then the whole adapter is redrawn.
                mList.clear();
                mList.addAll(model.getData().getListRenterVoList());
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAddBtn() {
        // The server's isAddRenter flag alone decides whether the add button is visible; the limit
        // of 10 is checked separately when the button is tapped.
        mAlaRoomApi.personSum(getIntent().getStringExtra("roomId"), new AlaRoomApi.onPersonSumFinishedListener() {
            @Override
            public void personSum(AlaRoomPersonSumModel model) {
                if (model.getData().isAddRenter()) {
                    //可以添加
                    mTvAddTenant.setVisibility(View.VISIBLE);
                } else {
                    //不能添加
                    mTvAddTenant.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        // A vertical list; the RecyclerView sits inside the NestedScrollView whose offset drives
        // the title fade.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * One handler for back, the rent-period row and the add button, dispatched by view id.
     */
    @OnClick({R.id.iv_left, R.id.ll_tenant_time_click, R.id.btn_add_tenant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_tenant_time_click:
                // Roles "3" and "4" only get a toast; any other role, null included, opens the
                // modify screen.
                if (TextUtils.equals("3", getIntent().getStringExtra("role")) || TextUtils.equals("4", getIntent().getStringExtra("role"))) {
                    Toast.makeText(this, "您没有更改租期权限", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, TenantTimeModifyAty.class);
                    // Sends the rent id and date-only strings stored by the last response that
                    // listed renters.
                    intent.putExtra("rentId", mRentId);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("role",getIntent().getStringExtra("role"));
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    startActivity(intent);
                }
                break;
            case R.id.btn_add_tenant:
                // With 10 or more rows already listed, the add screen is not opened even if the
                // button is visible.
                if (mList.size() >= 10) {
                    Toast.makeText(this, "租客数量已达上限", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, AddTenantAty.class);
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    intent.putExtra("role", getIntent().getStringExtra("role"));
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    intent.putExtra("functionCode", getIntent().getStringExtra("functionCode"));
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Reads mList directly, so every change to mList has to be followed by a notify call, as
     * onResume does.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // parent supplies the layout params, while attachToRoot is false because RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(MyTenantAty.this).inflate(R.layout.item_aty_my_tenant, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTvName.setText(MyTextUtils.format8(mList.get(position).getRenterName()));
            // Glide loads the pic value, crops it to a circle and ties the request to this
            // activity's lifecycle.
            Glide.with(MyTenantAty.this).load(mList.get(position).getPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mIvHeader);
            // realStatus "0" and "1" pick the unverified and verified badges; any other value,
            // null included, changes only the text, so a recycled row keeps the background and
            // colour it had before.
            if (TextUtils.equals("0", mList.get(position).getRealStatus())) {
                //未实名
                holder.mTvStatus.setText("未实名");
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_round_corner_orange);
                holder.mTvStatus.setTextColor(Color.parseColor("#EB5B58"));
            } else if (TextUtils.equals("1", mList.get(position).getRealStatus())) {
                //已实名
                holder.mTvStatus.setText("已实名");
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_round_corner_blue);
                holder.mTvStatus.setTextColor(Color.parseColor("#7AA6F4"));

            } else {
                holder.mTvStatus.setText("未知状态");
            }

            //点击事件修改租客信息
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyTenantAty.this, EditTenantAty.class);
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    intent.putExtra("role", getIntent().getStringExtra("role"));
                    // position is the value captured when this row was bound, and mList is read at
                    // that index when the row is tapped.
                    intent.putExtra("renterId", mList.get(position).getRenterId());
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    intent.putExtra("startTime",startTime);
                    intent.putExtra("endTime",endTime);
                    intent.putExtra("functionCode", getIntent().getStringExtra("functionCode"));
                    // Request code 1802 is sent, but onActivityResult only calls super; the list
                    // is refreshed by onResume when this screen comes back.
                    startActivityForResult(intent, 1802);
                }
            });

            //长按删除
            holder.mLlClick.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Opens the delete popup anchored to the pressed row, using the renter id read
                    // at the bound position.
                    showPopWindows(view, mList.get(position).getRenterId());
                    // Returning true consumes the long press so the click listener does not fire.
                    return true;
                }
            });
        }


        @Override
        public int getItemCount() {
            // The row count follows mList, so an empty response shows no rows.
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_header)
            ImageView mIvHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_status)
            TextView mTvStatus;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the four views through the generated binding class, which throws if any id
                // is missing from the row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    //展示删除
    private void showPopWindows(View view, String renterId) {


        // The menu has a single delete item, and the click listener below does not check which
        // position was chosen.
        List<String> list = new ArrayList<>();
        list.add("删除");
        // The popup is built once and reused; each call re-anchors it to the pressed row and
        // replaces its listener, so the listener always deletes the renter from the latest call.
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList2(view.getContext());
        }

        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(list);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is hidden before the confirm dialog opens, so only the dialog stays on
                // screen.
                mPopupWindowList.hide();
                new AlertDialog.Builder(MyTenantAty.this)
                        .setMessage("您确定要删除这条记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When the delete response arrives, onResume is called directly to
                                // fetch the add-button flag and the renter list again; this also
                                // runs super.onResume outside the lifecycle.
                                mRenterApi.deleteRenter(renterId, new RenterApi.onDeleteRenterFinishedListener() {
                                    @Override
                                    public void deleteRenter(RenterDeleteRenterModel model) {
                                        onResume();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns early when checkTopAty reports false for this activity, so no dialog is
            // shown from here in that case.
            if (!checkTopAty(MyTenantAty.this)) return;

            // A broadcast without an action would make the string switch throw
            // NullPointerException.
            String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    // 开始扫描设备时弹出正在搜索提示框
                    showProgressDialog("正在搜索设备...", false);
                    break;
                // Nothing happens when the scan finishes; the searching dialog stays until a later
                // event replaces or removes it.
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":

                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    //发现设备
                    showProgressDialog("设备已经找到...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    //连接成功
                    showProgressDialog("设备连接成功...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    //连接失败
                    showProgressDialog("设备连接失败...", false);
                    //延迟0.5秒执行
                    Handler handler2 = new Handler();
                    // The failure text stays for 500 ms and the dialog is then removed; the
                    // no-argument Handler posts to the looper of the thread running onReceive.
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //postDelayed方法中的这里是等待执行的代码！
                            removeProgressDialog();
                        }
                    }, 500); // 0.5 秒后运行
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    //设备连接上后断开连接
                    showProgressDialog("设备断开连接...", false);
                    //延迟0.5秒执行
                    Handler handler3 = new Handler();
                    // Same 500 ms display before the dialog is removed as in the connect-failure
                    // case.
                    handler3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //postDelayed方法中的这里是等待执行的代码！
                            removeProgressDialog();

                        }
                    }, 500); // 0.5 秒后运行
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    // No device found: the searching dialog is closed with no message.
                    removeProgressDialog();

                    //设备未发现
                    break;


                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":

                    //设备已激活
                    break;

                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":

                    break;

                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND"://完成指令

                    // The dialog closes first, then the value of the "0x9C" extra is sent with the
                    // intent's lockCode; only the response callback shows the success text.
                    removeProgressDialog();
                    //检验
                    mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                        @Override
                        public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                            //属性设置成功
                            showProgressDialog("属性设置成功...", false);
                            //延迟0.5秒执行
                            Handler handler3 = new Handler();
                            // The success text also stays for 500 ms before the dialog is removed.
                            handler3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //postDelayed方法中的这里是等待执行的代码！
                                    removeProgressDialog();
                                }
                            }, 500); // 0.5 秒后运行

                        }
                    });

                    break;

                // Received but ignored, like the other empty cases; an action not listed here
                // matches no case and nothing happens.
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":

                    break;

            }
        }
    };

}
