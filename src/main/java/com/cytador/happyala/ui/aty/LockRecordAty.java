/*
 * Shows the paged door-unlock records for the room whose roomId arrives in the intent. The user
 * can filter them by unlock way with a bottom wheel, tick rows and delete them, clear all of them,
 * or sync new records from the lock over Bluetooth. initData fills the wheel, sets up the list and
 * loads page 1 through doApi, and every later reload also goes through doApi, which replaces mList
 * on page 1 and appends to it otherwise. A sync starts from the tv_r click, which writes the
 * server's encrypted data to the lock. The broadcast receiver, gated by isAsynLockRecord, then
 * reports the lock's reply to the server and writes another batch while records remain unsynced,
 * before reloading page 1.
 */
package com.cytador.happyala.ui.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.UnlockRecordApi;
import com.cytador.happyala.api.UnlockWayApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.UnlockRecordDeleteModel;
import com.cytador.happyala.model.UnlockRecordGetDeviceListModel;
import com.cytador.happyala.model.UnlockRecordPageModel;
import com.cytador.happyala.model.UnlockWayListModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 开门记录
 *
 */

public class LockRecordAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_r)
    TextView mTvR;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_lock_way)
    TextView mTvLockWay;
    @BindView(R.id.btn_del)
    Button mBtnDel;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.wheelview1)
    WheelView mWheelview1;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.btn_clear)
    Button mBtnClear;

    /**
     * Rows currently shown, in the order the server sends them; page 1 replaces the list, each
     * later page appends to it, and the adapter reads it by position.
     */
    private List<UnlockRecordPageModel.DataBean.ContentBean> mList = new ArrayList<>();
    private RvAdapter mRvAdapter;
    /**
     * Page number that the next doApi request asks for, starting at 1; a filter change, delete,
     * clear or finished sync resets it to 1 before reloading.
     */
    private int page = 1;
    /**
     * null means no filter is sent; confirming the wheel sets it from the chosen entry, and a
     * value of "0" is turned into an empty string.
     */
    private String unlockWay = null;//筛选的开锁方式
    /**
     * The adapter draws each row's tick from this list, and btn_del joins it into one
     * comma-separated string.
     */
    private List<String> deleteIds = new ArrayList<>();//准备拼接选中的


    @Override
    public int getLayoutId() {
        return R.layout.aty_lock_record;
    }

    /**
     * No presenter: every request goes straight through the Api objects created in initData.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to the views of this
        // activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * Creates the three Api helpers and registers the BLE receiver, then starts two independent
     * requests: the unlock-way list for the filter wheel and page 1 of the records.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("开门记录");
        mUnlockWayApi = new UnlockWayApi(this);
        //开门记录相关接口
        mUnlockRecordApi = new UnlockRecordApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        //注册广播
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        //获取开锁方式列表
        mUnlockWayApi.getUnlockWay(new UnlockWayApi.onGetUnlockWayListFinishedListener() {
            @Override
            public void getUnlockWayList(UnlockWayListModel unlockWayListModel) {
                // The wheel list is rebuilt from scratch on each response: first a locally built
                // entry labelled 全部 (all) with no unlock way set, then the server's ways in the
                // order received.
                mOptionsItems.clear();
                UnlockWayListModel.DataBean allBean = new UnlockWayListModel.DataBean();//构造全部对象
                allBean.setUnlockWayName("全部");
                mOptionsItems.add(allBean);
                mOptionsItems.addAll(unlockWayListModel.getData());
                // The wheel adapter is set only after the list is filled, so the wheel reads the
                // finished list.
                setWheelView();
            }
        });
        initAdapter();
        doApi();
    }

    /**
     * 注销广播
     */
    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initData; Android throws if a receiver that was
        // never registered is unregistered.
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Adapter over mList; each row shows the user name, unlock time and unlock way, an optional
     * photo, and a tick that mirrors whether the row's id is in deleteIds.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(LockRecordAty.this).inflate(R.layout.item_aty_lock_record, parent
                    , false);
            ViewHolder mViewHolder = new ViewHolder(view);
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.mTvName.setText(mList.get(position).getUserName());
            holder.mTvTime.setText(mList.get(position).getUnlockTime());
            holder.mTvLockWay.setText(mList.get(position).getUnlockWayName());
            //照片
            if (TextUtils.isEmpty(mList.get(position).getPhotoInfo())) {
                holder.mIvPhoto.setVisibility(View.GONE);
            } else {
                holder.mIvPhoto.setVisibility(View.VISIBLE);
                Glide.with(LockRecordAty.this).load(mList.get(position).getPhotoInfo()).into(holder.mIvPhoto);
            }
            // The tick image is set from deleteIds on each bind even though the tick is hidden
            // here, so a recycled holder never carries another row's state.
            holder.mIvSel.setVisibility(View.GONE);
            holder.mView.setVisibility(View.VISIBLE);
            if (deleteIds.contains(mList.get(position).get_id())) {
                holder.mIvSel.setImageResource(R.drawable.ic_xuanzhon_duo);
            } else {
                holder.mIvSel.setImageResource(R.drawable.ic_xuanzhong_duo_nor);
            }
            // Tapping the tick toggles this row's id in deleteIds: tapping twice adds the id and
            // then removes it, which leaves deleteIds as it was. notifyItemChanged then rebinds
            // the row from deleteIds.
            holder.mIvSel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteIds.contains(mList.get(position).get_id())) {
                        holder.mIvSel.setImageResource(R.drawable.ic_xuanzhong_duo_nor);
                        deleteIds.remove(mList.get(position).get_id());
                    } else {
                        holder.mIvSel.setImageResource(R.drawable.ic_xuanzhon_duo);
                        deleteIds.add(mList.get(position).get_id());
                    }
                    notifyItemChanged(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Row views, filled by the generated ViewBinding when ButterKnife.bind runs in the
         * constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_sel)
            ImageView mIvSel;
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.iv_photo)
            ImageView mIvPhoto;
            @BindView(R.id.tv_lock_way)
            TextView mTvLockWay;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.view)
            View mView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Attaches the adapter and a vertical layout to the list, then configures paging;
     * pull-to-refresh is switched off, so in practice only load-more reaches doApi from here.
     */
    private void initAdapter() {
        //设置adapter RecyclerView
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
        //设置smartRefresh刷新和加载框架
        mRefreshLayout.setEnableRefresh(false);//主动去掉下拉刷新
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If refresh is enabled, it restarts from page 1, so doApi replaces the list
                // instead of appending.
                page = 1;
                doApi();
                mRefreshLayout.finishRefresh();
            }
        });
        //上拉加载事件
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page: after page 1 it requests 2, and doApi
                // appends those rows. The footer is closed right away, while the rows arrive later
                // in the doApi callback.
                page = page + 1;
                doApi();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Requests one page of records for the intent's roomId with the current unlockWay filter, and
     * shows a progress dialog that cannot be cancelled until the reply comes.
     */
    public void doApi() {
        // page is copied before the request, so the callback decides between replace and append by
        // the page that was actually asked for, even if page changes meanwhile.
        final int requestPage = page;
        showProgressDialog("请稍候...", false);
        mUnlockRecordApi.unlockRecordPage(page + "", unlockWay, getIntent().getStringExtra("roomId"), new UnlockRecordApi.onGetUnlockRecordPageFinishedListener() {
            @Override
            public void unlockRecordPage(UnlockRecordPageModel unlockRecordPageModel) {
                removeProgressDialog();
                // Page 1 replaces the list and later pages append to it; both paths redraw the
                // whole list.
                if (requestPage == 1) {
                    mList.clear();
                    mList.addAll(unlockRecordPageModel.getData().getContent());
                    mRvAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(unlockRecordPageModel.getData().getContent());
                    mRvAdapter.notifyDataSetChanged();
                }
                // The empty view and the list are swapped by the total row count, so an empty
                // later page still leaves the earlier rows shown.
                if (mList.size() == 0) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mLlNull.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One click handler for the title bar, the filter sheet and the delete and clear buttons,
     * chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_left, R.id.btn_clear, R.id.btn_del, R.id.tv_cancel, R.id.tv_sure, R.id.tv_r, R.id.tv_lock_way, 2131231297})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_del:
                //删除
                new AlertDialog.Builder(LockRecordAty.this)
                        .setMessage("是否删除该人员？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                showProgressDialog("请稍候...", false);
                                // Joins the ticked ids with commas: ids a and b give "a,b," and
                                // the trailing comma is then cut to give "a,b".
                                String deleteIds1 = "";//拼接之后的，逗号分割的
                                for (int i = 0; i < deleteIds.size(); i++) {
                                    deleteIds1 = deleteIds1 + deleteIds.get(i) + ",";
                                }
                                // Any "null" text that null ids produced is removed before
                                // trimming; with nothing ticked the string stays empty, skips the
                                // trim and is sent as it is.
                                deleteIds1 = deleteIds1.replace("null", "");
                                if (!TextUtils.isEmpty(deleteIds1)) {
                                    deleteIds1 = deleteIds1.substring(0, deleteIds1.length() - 1);
                                }
                                // Deletes by ids only, with the room and the third argument left
                                // null; on reply the selection is cleared and page 1 is reloaded.
                                mUnlockRecordApi.deleteUnlockRecord(deleteIds1, null, null, new UnlockRecordApi.onDeleteUnlockRecordFinishedListener() {
                                    @Override
                                    public void deleteUnlockRecord(UnlockRecordDeleteModel unlockRecordDeleteModel) {
                                        deleteIds.clear();
                                        page = 1;
                                        removeProgressDialog();
                                        doApi();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            // Closes the filter sheet and leaves the current filter unchanged.
            case R.id.tv_cancel:
                mRlTime.setVisibility(View.GONE);
                break;
            // Applies the wheel's current entry as the filter and reloads from page 1; if no
            // unlock ways have loaded yet, the sheet just closes.
            case R.id.tv_sure:
                mRlTime.setVisibility(View.GONE);
                if (mOptionsItems.isEmpty()) {
                    break;
                }
                // Concatenation with "" turns the chosen entry's unlock way into text, which the
                // next line checks against "0".
                unlockWay = mOptionsItems.get(mWheelview1.getCurrentItem()).getUnlockWay() + "";
                if (TextUtils.equals("0", unlockWay)) {
                    unlockWay = "";
                }
                page = 1;
                doApi();
                break;
            // Starts a sync from the lock. The filter is dropped first so that the reload after
            // syncing shows all ways.
            case R.id.tv_r:
                //刷新
                unlockWay = null;//刷新为null
                //调用mUnlockRecordApi.getDeviceList接口
                mUnlockRecordApi.getDeviceList(getIntent().getStringExtra("roomId"), new UnlockRecordApi.onGetDeviceListFinishedListener() {
                    @Override
                    public void getDeviceList(UnlockRecordGetDeviceListModel unlockRecordGetDeviceListModel) {
                        // The flag is set before the write, so the receiver knows the next
                        // completion broadcast belongs to this sync. The server's hex data is then
                        // written to the lock named by the intent's lockCode.
                        isAsynLockRecord = true;
                        //调用AutoBleDynamic.getInstance().connectBLEAndNativeWrite
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(LockRecordAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(unlockRecordGetDeviceListModel.getData().getEnData()));
                    }
                });
                break;
            case R.id.tv_lock_way:
                // Opening the filter sheet also clears any ticked rows.
                deleteIds.clear();
                mRlTime.setVisibility(View.VISIBLE);
                break;
            // Clears every record of the room by passing the roomId instead of ids; on reply it
            // resets the selection and reloads page 1.
            case R.id.btn_clear:
                new AlertDialog.Builder(LockRecordAty.this)
                        .setMessage("是否清空开门记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //清空
                                mUnlockRecordApi.deleteUnlockRecord(null, getIntent().getStringExtra("roomId"), null, new UnlockRecordApi.onDeleteUnlockRecordFinishedListener() {
                                    @Override
                                    public void deleteUnlockRecord(UnlockRecordDeleteModel unlockRecordDeleteModel) {
                                        deleteIds.clear();
                                        page = 1;
                                        removeProgressDialog();
                                        doApi();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * The wheel reads mOptionsItems live through its adapter and shows the unlock-way names in
     * list order without wrapping. The selection listener does nothing, because tv_sure reads
     * getCurrentItem when the user confirms.
     */
    private void setWheelView() {
        mWheelview1.setCyclic(false);
        mWheelview1.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public String getItem(int index) {
                return mOptionsItems.get(index).getUnlockWayName();
            }

            @Override
            public int indexOf(Object o) {
                // Always reports index 0, whatever object is passed in.
                return 0;
            }
        });
        mWheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
    }

//--------------------------开门记录开始--------------------------

    private AlaDeviceApi mAlaDeviceApi;
    private UnlockRecordApi mUnlockRecordApi;//开门记录相关接口
    /**
     * Set just before each write to the lock and cleared by the next completion broadcast, so only
     * completions that belong to a sync are sent to the server.
     */
    private boolean isAsynLockRecord = false;//状态，用于广播判断，是否是异步获取开门记录

    /**
     * 广播接收器
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!checkTopAty(LockRecordAty.this)) {
                return;//判断本Aty是否在最前端，不是前端推出接收广播，只有本Aty才做响应
            }

            // Most actions only change the progress dialog text; a connect failure or a disconnect
            // shows its message and then closes the dialog 500 ms later.
            switch (intent.getAction()) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN"://搜索设备
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH"://搜索完成
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND"://已经找到设备
                    showProgressDialog("设备已经找到...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS"://连接蓝牙模块成功
                    showProgressDialog("设备连接成功...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL"://连接蓝牙模块失败
                    showProgressDialog("设备连接失败...", true);
                    // new Handler() uses the main looper here, because onReceive runs on the main
                    // thread for a receiver registered without a handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT"://设备断开连接
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND"://未找到设备
                    removeProgressDialog();
                    break;
                // Only the completion case talks to the server, and only while a sync is under
                // way.
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND"://收到结束响应包
                    removeProgressDialog();
                    //门锁搜索指令：同步记录
                    if (isAsynLockRecord) {
                        isAsynLockRecord = false;//恢复初始值
                        //调用mAlaDeviceApi.activateCommandResponseNoToast接口
                        mAlaDeviceApi.activateCommandResponseNoToast(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                //如果返回unSyncRecordCount>0，调用mUnlockRecordApi.getDeviceList接口
                                if (alaDeviceActivateCommandResponseModel != null && alaDeviceActivateCommandResponseModel.getData() != null && alaDeviceActivateCommandResponseModel.getData().getInfo() != null && alaDeviceActivateCommandResponseModel.getData().getInfo().getUnSyncRecordCount() > 0) {
                                    mUnlockRecordApi.getDeviceList(getIntent().getStringExtra("roomId"), new UnlockRecordApi.onGetDeviceListFinishedListener() {
                                        @Override
                                        public void getDeviceList(UnlockRecordGetDeviceListModel unlockRecordGetDeviceListModel) {
                                            isAsynLockRecord = true;//此时设置为true
                                            //拿到密文之后调用AutoBleDynamic.getInstance().nativeWrite接口做回写，透传到底层同步记录
                                            AutoBleDynamic.getInstance().nativeWrite(LockRecordAty.this, HexUtil.hexStringToBytes(unlockRecordGetDeviceListModel.getData().getEnData()));
                                        }
                                    });
                                } else {
                                    //否则调用一次开门记录查询接口
                                    unlockWay = null;//刷新为null
                                    // Sync finished: reload from page 1 with no filter, so the new
                                    // records appear.
                                    page = 1;
                                    doApi();
                                }
                            }
                        });
                    }
                    break;
            }

        }
    };


    /**********************底部弹框开始**************************************************/
    private List<UnlockWayListModel.DataBean> mOptionsItems = new ArrayList<>();//所有的开锁方式
    /**
     * Created in initData and used there once, to fetch the entries for the filter wheel.
     */
    private UnlockWayApi mUnlockWayApi;

}
