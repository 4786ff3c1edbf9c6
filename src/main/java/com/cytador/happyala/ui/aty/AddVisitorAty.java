/*
 * Shows the visitor keys of one room in a list and lets the user open one, add one, or delete one
 * by long press. A deletion is also pushed to the lock over Bluetooth. The room ID and lock code
 * come from the launching intent's extras and are passed on to each screen and API call. onResume
 * reloads mLists, which the adapter, the visitor limit and the delete popup all read. A delete
 * sets isDelCard and writes the server-issued command to the lock; when the receiver then sees
 * ACTION_COMPLETE_COMMAND, it sends the lock's reply back to the server and closes the screen.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRentKeyDeleteBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyGetVisitorModel;
import com.cytador.happyala.model.AlaRoomPersonSumModel;
import com.cytador.happyala.view.PopupWindowList2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class AddVisitorAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_add_visitor)
    TextView btn_add_visitor;
    @BindView(R.id.ll_has)
    LinearLayout mLlHas;

    private RvAdapter mRvAdapter;

    /**
     * Set only after the server returns a delete command, just before that command is written to
     * the lock. While set, the receiver forwards the next completed-command reply to the server;
     * it is cleared before that call.
     */
    private boolean isDelCard = false;

    /**
     * Visitor entries for the room, cleared and refilled on each onResume. The adapter's rows, the
     * ten-visitor limit and the long-press handler all index into it.
     */
    private List<AlaRentKeyGetVisitorModel.DataBean> mLists = new ArrayList<>();

    /**
     * Created on the first long press and reused after that.
     */
    private PopupWindowList2 mPopupWindowList;

    private AlaRentKeyApi mAlaRentKeyApi;
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRoomApi mAlaRoomApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_add_visitor;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; this screen calls the API classes directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // onResume, the delete flow and the receiver call these API objects.
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRoomApi = new AlaRoomApi(this);


        // Bluetooth status broadcasts go to mReceiver until onDestroy unregisters it.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        // A zero-length animation from a value to itself just sets alpha: the large title starts
        // fully visible and the small title hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();

        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Over the first 200 pixels of scroll the two titles cross-fade linearly. For
                // example, scrolling from 0 to 50 animates the large title's alpha from 1.0 to
                // 0.75 and the small title's from 0.0 to 0.25.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", (200 - oldScrollY) / 200.0f, (200 - scrollY) / 200.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - (200 - oldScrollY) / 200.0f, 1.0f - (200 - scrollY) / 200.0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", (200 - oldScrollY) / 200.0f, (200 - scrollY) / 200.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f - (200 - oldScrollY) / 200.0f, 1.0f - (200 - scrollY) / 200.0f).setDuration(0).start();
                } else {
                    // This branch runs at 200 or beyond, and also when scrollY equals oldScrollY
                    // below 200; it hides the large title and shows the small one.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                }
            }
        });

        // Creates mRvAdapter, which the visitor-list callback in onResume must have before it can
        // notify the list.
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the add or password screens refreshes the
        // list. The list is replaced, not appended to, so entries are not duplicated.
        mAlaRentKeyApi.getVisitor(getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onGetVisitorFinishedListener() {
            @Override
            public void getVisitor(AlaRentKeyGetVisitorModel model) {
                mLists.clear();
                mLists.addAll(model.getData());
                mRvAdapter.notifyDataSetChanged();
            }
        });

        // The add-visitor button's visibility is fetched again together with the list.
        initAddBtn();
    }

    private void initAddBtn() {
        mAlaRoomApi.personSum(getIntent().getStringExtra("roomId"), new AlaRoomApi.onPersonSumFinishedListener() {
            @Override
            public void personSum(AlaRoomPersonSumModel model) {
                // The server's isAddVisitor flag decides whether the button shows; GONE also
                // removes it from the layout.
                if (model.getData().isAddVisitor()) {
                    btn_add_visitor.setVisibility(View.VISIBLE);
                } else {
                    btn_add_visitor.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    @OnClick({R.id.iv_left, R.id.btn_add, R.id.btn_add_visitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add_visitor:
                // Ten or more visitors blocks adding; a limit toast is shown instead of opening
                // the settings screen.
                if (mLists.size()>=10){
                    Toast.makeText(this,"访客数量已达上限",Toast.LENGTH_SHORT).show();
                    return;
                }
                // roomId and lockCode are forwarded unchanged from this screen's own intent.
                Intent intent = new Intent(this, AddVisitorSettingAty.class);
                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent);
                break;
        }
    }

    private void showPopWindows(View view, String keyInfo, String rentKeyId, String roomId, String lockCode) {
        List<String> list = new ArrayList<>();
        list.add("删除");
        // The popup is reused. Its anchor, items and listener are reset on each call so that the
        // delete acts on the row just long-pressed.
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList2(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(list);
        //屏幕外点击取消弹窗
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();

        // This listener replaces the previous one and captures this row's keyInfo, rentKeyId,
        // roomId and lockCode. The menu has only the delete item, so position is not checked.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mPopupWindowList.hide();

                // Deletion needs a confirmation; the cancel button only closes the dialog.
                new AlertDialog.Builder(AddVisitorAty.this)
                        .setMessage("您确定要删除这条记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The server builds the lock command for this deletion. Its enData
                                // hex string is turned into bytes and written to the lock named by
                                // lockCode, after isDelCard is set so the receiver will report the
                                // lock's reply.
                                mAlaRentKeyApi.deleteBlueRentKey(keyInfo, "87", rentKeyId, null, null, null, null, null, null, roomId, null, new AlaRentKeyApi.onDeleteBlueRentKeyFinishedListener() {
                                    @Override
                                    public void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel model) {
                                        isDelCard = true;
                                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(AddVisitorAty.this, lockCode, HexUtil.hexStringToBytes(model.getData().getEnData()));
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

    }

    /**
     * Builds one row per entry of mLists and reads that list live, so it must be notified after
     * mLists changes.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddVisitorAty.this).inflate(R.layout.item_aty_visitor, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows the entry's lock tag as its name and a fixed visitor label as its
            // status.
            holder.mTvName.setText(mLists.get(position).getLockTag());
            holder.mTvStatus.setText("访客");
            // Listeners are set on every bind so a recycled holder acts on the row now bound to
            // it. A tap opens VisitorPwdAty with the entry's dynamic password as keyInfo, its rent
            // key ID, and the room ID and lock code.
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddVisitorAty.this, VisitorPwdAty.class);
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    intent.putExtra("keyInfo", mLists.get(position).getDyPassword());
                    intent.putExtra("rentKeyId", mLists.get(position).getRentKeyId());
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    startActivity(intent);
                }
            });
            holder.mLlClick.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press offers deletion of this entry through the popup.
                    showPopWindows(v, mLists.get(position).getDyPassword(), mLists.get(position).getRentKeyId(), getIntent().getStringExtra("roomId"), getIntent().getStringExtra("lockCode"));
                    // Returning true consumes the long press, so the row's click does not also
                    // fire on release.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero entries gives an empty list.
            return mLists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_status)
            TextView mTvStatus;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the three view fields from itemView by ID.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows a progress message for each Bluetooth stage and, after a delete, forwards the lock's
     * reply to the server.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored when checkTopAty returns false for this screen.
            if (!checkTopAty(AddVisitorAty.this)) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    showProgressDialog("设备已经找到...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    showProgressDialog("设备连接成功...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    showProgressDialog("设备连接失败...", true);
                    // On connect failure the message shows briefly, and the dialog is removed
                    // after 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    showProgressDialog("设备断开连接...", true);
                    // A disconnect is handled the same way: the message shows, then the dialog is
                    // removed after 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    // The lock's reply is read from the extra keyed "0x9C".
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    // 我们将这个返回数据传给服务端处理
                    if (isDelCard) {
                        // Cleared before the call, so another completion broadcast cannot send the
                        // reply a second time.
                        isDelCard = false;
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                // The screen closes once the server has answered the forwarded
                                // reply.
                                finish();
                            }
                        });
                    }
                    break;
            }
        }
    };
}
