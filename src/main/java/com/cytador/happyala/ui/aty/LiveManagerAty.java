/*
 * Shows a room's inhabitants in three horizontal lists of avatar and name (managers, renters,
 * visitors) and opens the screens for adding or listing each kind. initData reads roomId, role and
 * functionCode from the launching intent and wires the three adapters. Each onResume then asks
 * AlaRoomApi for fresh data, so initData must already have run. The three lists are the state
 * shared between the request callback and the adapters: the callback refills them and the adapters
 * read them directly. Click handling hands roomId, role, lockCode and functionCode on to the next
 * screen.
 */
package com.cytador.happyala.ui.aty;

import android.content.Intent;
import android.os.Bundle;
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
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.api.FamilyApi;
import com.cytador.happyala.model.AlaRoomInhabitantManagementModel;
import com.cytador.happyala.ui.aty.locksetting.OTASettingAty;
import com.cytador.happyala.utils.MyTextUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveManagerAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.tv_add_home_member)
    TextView mTvAddHomeMember;
    @BindView(R.id.tv_add_tenants_member)
    TextView mTvAddTenantsMember;
    @BindView(R.id.tv_add_visitor_member)
    TextView mTvAddVisitorMember;
    @BindView(R.id.btn1)
    ButtonBgUi mBtn1;
    @BindView(R.id.btn2)
    ButtonBgUi mBtn2;
    @BindView(R.id.btn3)
    ButtonBgUi mBtn3;
    @BindView(R.id.btn4)
    ButtonBgUi mBtn4;
    /**
     * Despite the shared prefix, each adapter reads only its own list: Rv1 reads mList1, Rv2 reads
     * mList2 and Rv3 reads mList3.
     */
    private Rv1Adapter mRv1Adapter1;
    private Rv2Adapter mRv1Adapter2;
    private Rv3Adapter mRv1Adapter3;
    /**
     * The lists are cleared and refilled in place and never reassigned, so the adapters always
     * read these same instances.
     */
    private List<AlaRoomInhabitantManagementModel.DataBean.ManagerNameBean> mList1 = new ArrayList<>();
    private List<AlaRoomInhabitantManagementModel.DataBean.RenterNameBean> mList2 = new ArrayList<>();
    private List<AlaRoomInhabitantManagementModel.DataBean.VisitorNameBean> mList3 = new ArrayList<>();
    private FamilyApi mFamilyApi;
    /**
     * role and roomId must both be non-empty, or the screen shows a toast and closes on its next
     * resume.
     */
    private String roomId;
    private String role;
    private AlaRoomApi mAlaRoomApi;
    private String functionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // lockCode is not stored here; it is read again from the intent each time it is passed on.
        roomId = getIntent().getStringExtra("roomId");
        role = getIntent().getStringExtra("role");
        functionCode = getIntent().getStringExtra("functionCode");
        Log.e("***", "functionCode---" + functionCode);
        QMUIStatusBarHelper.translucent(this);                 // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);       // 修改状态栏字体颜色
        mFamilyApi = new FamilyApi(this);
        mAlaRoomApi = new AlaRoomApi(this);
        mTvTitle.setVisibility(View.GONE);
        // Role "3" hides btn1 before any data arrives; after a successful load btn1 is hidden for
        // every role anyway.
        if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
            mBtn1.setVisibility(View.GONE);
        }
        mRv1Adapter1 = new Rv1Adapter();
        mRv1Adapter2 = new Rv2Adapter();
        mRv1Adapter3 = new Rv3Adapter();

        // All three lists scroll horizontally in normal, non-reversed order.
        mRv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRv2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRv3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mRv1.setAdapter(mRv1Adapter1);
        mRv2.setAdapter(mRv1Adapter2);
        mRv3.setAdapter(mRv1Adapter3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from an add or list screen shows the
        // updated members.
        initFamiliesApi();
    }

    /**
     * The lists are cleared before the request goes out and the adapters are notified at once, so
     * while it is pending the lists show no rows until the callback fills them.
     */
    private void initFamiliesApi() {
        mList1.clear();
        mList2.clear();
        mList3.clear();
        mRv1Adapter1.notifyDataSetChanged();
        mRv1Adapter2.notifyDataSetChanged();
        mRv1Adapter3.notifyDataSetChanged();
        // With role or roomId empty no request is made, and the activity finishes right after the
        // toast.
        if (!TextUtils.isEmpty(role) && !TextUtils.isEmpty(roomId)) {
            mAlaRoomApi.inhabitantManagement(role, roomId, new AlaRoomApi.onInhabitantManagementFinishedListener() {
                @Override
                public void inhabitantManagement(AlaRoomInhabitantManagementModel model) {
                    // Each group follows the same rule: an empty list hides its section and a
                    // non-empty list shows it. The matching button is set GONE in both branches,
                    // so btn1, btn2 and btn3 end up hidden after any load. getData() and the three
                    // lists are read without null checks, so they must be non-null here.
                    if (model.getData().getManagerName().size() == 0) {
                        mBtn1.setVisibility(View.GONE);
                        mLl1.setVisibility(View.GONE);
                    } else {
                        mBtn1.setVisibility(View.GONE);
                        mLl1.setVisibility(View.VISIBLE);
                    }
                    if (model.getData().getRenterName().size() == 0) {
                        mBtn2.setVisibility(View.GONE);
                        mLl2.setVisibility(View.GONE);
                    } else {
                        mBtn2.setVisibility(View.GONE);
                        mLl2.setVisibility(View.VISIBLE);
                    }
                    if (model.getData().getVisitorName().size() == 0) {
                        mBtn3.setVisibility(View.GONE);
                        mLl3.setVisibility(View.GONE);
                    } else {
                        mBtn3.setVisibility(View.GONE);
                        mLl3.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
                        mBtn1.setVisibility(View.GONE);
                    }
                    // A view keeps only one click listener, so this one replaces the @OnClick
                    // binding for this link. From now on the link checks the cap first. The cap
                    // uses the managerNumber of the latest response, not mList1.size(): a value of
                    // 10 shows the toast, while 9 opens AddFamilyMemberAty.
                    mTvAddHomeMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model.getData().getManagerNumber() >= 10) {
                                Toast.makeText(LiveManagerAty.this, "已达上限", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(LiveManagerAty.this, AddFamilyMemberAty.class);
                                intent.putExtra("roomId", roomId);
                                startActivity(intent);
                            }
                        }
                    });
                    // This replaces the @OnClick binding for the tenants link in the same way,
                    // with a cap taken from renterNumber. The visitor link is not replaced, so it
                    // keeps opening its screen with no cap.
                    mTvAddTenantsMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (model.getData().getRenterNumber() >= 10) {
                                Toast.makeText(LiveManagerAty.this, "已达上限", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(LiveManagerAty.this, AddTenantAty.class);
                                intent.putExtra("roomId", roomId);
                                intent.putExtra("role", "" + role);
                                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                                intent.putExtra("functionCode", functionCode);
                                startActivity(intent);
                            }
                        }
                    });
                    // The lists were emptied before the request went out, so appending here leaves
                    // only this response's rows before the adapters redraw.
                    mList1.addAll(model.getData().getManagerName());
                    mList2.addAll(model.getData().getRenterName());
                    mList3.addAll(model.getData().getVisitorName());
                    mRv1Adapter1.notifyDataSetChanged();
                    mRv1Adapter2.notifyDataSetChanged();
                    mRv1Adapter3.notifyDataSetChanged();
                }

                @Override
                public void inhabitantManagementError() {
                    // A failed load does not leave an empty screen; it shows a toast and closes
                    // the activity.
                    Toast.makeText(LiveManagerAty.this, "网络异常", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

        } else {
            Toast.makeText(this, "请选择一个房间", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Shows a custom dialog: tv1 only dismisses it, while tv2 dismisses it and opens OTASettingAty
     * with the intent's lockCode.
     */
    public void showOtaDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_real_face, null);
        // show() returns a dialog that is already visible; the listeners attached below still work
        // because they go on the same inflated view.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)//自定义Dialog.xml文件
                .show();


        view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(LiveManagerAty.this, OTASettingAty.class);
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent);
            }
        });
    }

    /**
     * Until the first load returns, the home and tenants add links arrive here and skip the cap
     * check; after a load, the listeners set in the callback handle them instead.
     */
    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.iv_left, R.id.tv_add_home_member, R.id.tv_add_tenants_member, R.id.tv_add_visitor_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_add_home_member:
            // The text link and the button for each group share one case, so they open the same
            // screen with the same extras.
            case R.id.btn1:
                Intent intent = new Intent(LiveManagerAty.this, AddFamilyMemberAty.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                break;
            case R.id.tv_add_tenants_member:
            case R.id.btn2:
                Intent intent1 = new Intent(LiveManagerAty.this, AddTenantAty.class);
                intent1.putExtra("roomId", roomId);
                // Concatenating with "" turns a null role into the text "null" rather than a
                // missing extra.
                intent1.putExtra("role", "" + role);
                intent1.putExtra("functionCode", functionCode);
                intent1.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent1);
                break;
            case R.id.tv_add_visitor_member:
            case R.id.btn3:
                Intent intent4 = new Intent(LiveManagerAty.this, AddVisitorSettingAty.class);
                intent4.putExtra("roomId", roomId);
                intent4.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent4);
                break;
            case R.id.btn4:
                Intent intent5 = new Intent(LiveManagerAty.this, AddPersonAty.class);
                intent5.putExtra("roomId", roomId);
                intent5.putExtra("role", "" + role);
                intent5.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                intent5.putExtra("functionCode", functionCode);
                startActivity(intent5);
                break;
            // The three icons open the full list screens for managers, renters and visitors.
            case R.id.iv_1:
                Intent intent2 = new Intent(LiveManagerAty.this, MyFamilyMemberAty.class);
                intent2.putExtra("roomId", roomId);
                intent2.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent2);
                break;
            case R.id.iv_2:
                Intent intent3 = new Intent(LiveManagerAty.this, MyTenantAty.class);
                intent3.putExtra("roomId", roomId);
                intent3.putExtra("role", "" + role);
                intent3.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                intent3.putExtra("functionCode", functionCode);
                startActivity(intent3);
                break;
            case R.id.iv_3:
                Intent intent6 = new Intent(LiveManagerAty.this, AddVisitorAty.class);
                intent6.putExtra("roomId", roomId);
                intent6.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent6);
                break;
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen works without a presenter and calls the APIs directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        // This layout has to contain every view id bound by the fields above.
        return R.layout.activity_live_manager;
    }

    /**
     * Adapter for the visitor list. It uses the same row layout as the other two and reads mList3
     * from the enclosing activity, so it is valid only while that activity's list holds the
     * current data.
     */
    public class Rv3Adapter extends RecyclerView.Adapter<Rv3Adapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(LiveManagerAty.this).inflate(R.layout.item_aty_live_manager, parent, false);

            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each bind reads the row's element twice, once for the name and once for the photo.
            // Glide ties the photo request to this activity's lifecycle and crops the image to a
            // circle.
            holder.mTvName.setText(MyTextUtils.format3(mList3.get(position).getName()));
            Glide.with(LiveManagerAty.this)
                    .load(mList3.get(position).getPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.mIvHeader);
        }

        @Override
        public int getItemCount() {
            // The count follows mList3, so an empty list, as when a reload is pending, shows no
            // rows.
            return mList3.size();
        }

        /**
         * ButterKnife fills these fields through the generated binding class; the Unbinder it
         * returns is not kept.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_header)
            ImageView mIvHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Adapter for the renter list. It has the same structure as the visitor adapter but reads
     * mList2.
     */
    public class Rv2Adapter extends RecyclerView.Adapter<Rv2Adapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(LiveManagerAty.this).inflate(R.layout.item_aty_live_manager, parent, false);

            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The name goes through MyTextUtils.format3 before display, and the photo is
            // circle-cropped as in the other lists.
            holder.mTvName.setText(MyTextUtils.format3(mList2.get(position).getName()));
            Glide.with(LiveManagerAty.this)
                    .load(mList2.get(position).getPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.mIvHeader);
        }

        @Override
        public int getItemCount() {
            return mList2.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_header)
            ImageView mIvHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Adapter for the manager list. It has the same structure as the other two but reads mList1,
     * the list the cap on adding managers relates to.
     */
    public class Rv1Adapter extends RecyclerView.Adapter<Rv1Adapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(LiveManagerAty.this).inflate(R.layout.item_aty_live_manager, parent, false);

            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // mList1 is read fresh at each bind, so rows follow the last notifyDataSetChanged.
            holder.mTvName.setText(MyTextUtils.format3(mList1.get(position).getName()));
            Glide.with(LiveManagerAty.this)
                    .load(mList1.get(position).getPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.mIvHeader);
        }

        @Override
        public int getItemCount() {
            return mList1.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_header)
            ImageView mIvHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
