/*
 * Lets the user choose which kind of person to add to a room (family member, tenant or visitor)
 * and opens the matching screen. initData sets up the status bar, a scroll listener that
 * cross-fades two titles, and the initial choice. onResume then fetches per-room quotas from
 * AlaRoomApi into four flags that the add button checks. The current choice lives in sel, which
 * setSel keeps in step with the three check icons. The roomId, role, lockCode and functionCode
 * extras from the starting Intent are forwarded to the next screen.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.model.AlaRoomPersonSumModel;
import com.cytador.happyala.ui.aty.locksetting.OTASettingAty;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class AddPersonAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ll_family)
    LinearLayout llFamily;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll_tenant)
    LinearLayout llTenant;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ll_visitor)
    LinearLayout llVisitor;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_add)
    ButtonBgUi btnAdd;
    /**
     * Used by onResume to refresh the quotas each time the screen comes back to the foreground.
     */
    private AlaRoomApi mAlaRoomApi;
    /**
     * Quota flags filled from the personSum response. They start false, so until the first
     * response arrives every add attempt is refused with the limit toast.
     */
    private boolean mAddManager;
    private boolean mAddRenter;
    private boolean mAddVisitor;
    /**
     * When true, adding a tenant first shows showOtaDialog instead of opening AddTenantAty
     * directly.
     */
    private boolean mWhetherUpgrade;

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRoomApi = new AlaRoomApi(this);
        // A zero-duration animator between two equal values just sets alpha at once. At the top of
        // the page the big title is fully visible and the toolbar title is invisible.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
        // Cross-fade the big title into the toolbar title over the first 200px of scrolling
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX,
                                       int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float start = (float) (200 - oldScrollY) / 200;
                    float end = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", start, end).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - start, 1f - end).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    float start = (float) (200 - oldScrollY) / 200;
                    float end = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", start, end).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f - start, 1f - end).setDuration(0).start();
                } else {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                }
            }
        });
        // Role "3" hides the family option and starts on tenant, while every other role starts on
        // family. performClick goes through onViewClicked, so the icons are set by the same path
        // as a real tap.
        if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
            llFamily.setVisibility(View.GONE);
            llTenant.performClick();
        } else {
            llFamily.performClick();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Quotas are reloaded on every resume, so coming back from an add screen reflects the
        // updated counts.
        mAlaRoomApi.personSum(getIntent().getStringExtra("roomId"),
                new AlaRoomApi.onPersonSumFinishedListener() {
                    @Override
                    public void personSum(AlaRoomPersonSumModel alaRoomPersonSumModel) {
                        mAddManager = alaRoomPersonSumModel.getData().isAddManager();
                        mAddRenter = alaRoomPersonSumModel.getData().isAddRenter();
                        mAddVisitor = alaRoomPersonSumModel.getData().isAddVisitor();
                        mWhetherUpgrade = alaRoomPersonSumModel.getData().isWhetherUpgrade();
                        // For role "3" the family row is hidden again. In both branches the icons
                        // are redrawn for the current choice, so whatever the user picked before
                        // the refresh is kept.
                        if (TextUtils.equals("3", getIntent().getStringExtra("role"))) {
                            llFamily.setVisibility(View.GONE);
                            setSel(sel);
                        } else {
                            setSel(sel);
                        }
                    }
                });
    }

    /**
     * Current choice: 1 is family, 2 is tenant, 3 is visitor. It defaults to family.
     */
    private int sel = 1;

    /**
     * Records the choice and shows the checked icon on that row only. A value outside 1 to 3 is
     * stored but leaves the icons as they were.
     */
    private void setSel(int i) {
        sel = i;
        if (i == 1) {
            iv1.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
            iv2.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
            iv3.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        } else if (i == 2) {
            iv1.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
            iv2.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
            iv3.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        } else if (i == 3) {
            iv1.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
            iv2.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
            iv3.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_add_person;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.ll_family, R.id.ll_tenant, R.id.ll_visitor, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_family:
                setSel(1);
                break;
            case R.id.ll_tenant:
                setSel(2);
                break;
            case R.id.ll_visitor:
                setSel(3);
                break;
            case R.id.btn_add:
                // Each branch checks its own quota flag first and stops with a toast when the
                // limit is reached; only after that is the next screen started. This screen stays
                // open underneath, so onResume refreshes the quotas when the user returns.
                if (sel == 1) {
                    if (!mAddManager) {
                        Toast.makeText(this, "家庭成员数量已达上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Family members are given only the room id and lock code.
                    Intent intent = new Intent(this, AddFamilyMemberAty.class);
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    startActivity(intent);
                } else if (sel == 2) {
                    if (!mAddRenter) {
                        Toast.makeText(this, "租客数量已达上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the tenant path checks the upgrade flag.
                    if (mWhetherUpgrade) {
                        showOtaDialog();
                        return;
                    }
                    // Tenants also receive role and functionCode, which the family and visitor
                    // screens are not given.
                    Intent intent = new Intent(this, AddTenantAty.class);
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    intent.putExtra("role", getIntent().getStringExtra("role"));
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    intent.putExtra("functionCode", getIntent().getStringExtra("functionCode"));
                    startActivity(intent);
                } else if (sel == 3) {
                    if (!mAddVisitor) {
                        Toast.makeText(this, "访客数量已达上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(this, AddVisitorSettingAty.class);
                    intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                    intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Inflates the dialog layout without a parent and shows the dialog before looking up tv1 and
     * tv2 inside it. Both handlers dismiss the dialog first. tv1 starts AddTenantAty with the same
     * four extras as the direct path, and tv2 starts OTASettingAty with only the lock code.
     */
    public void showOtaDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_real_face, null);
        AlertDialog ad = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        View tv1 = view.findViewById(R.id.tv1);
        View tv2 = view.findViewById(R.id.tv2);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
                Intent intent = new Intent(AddPersonAty.this, AddTenantAty.class);
                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                intent.putExtra("role", getIntent().getStringExtra("role"));
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                intent.putExtra("functionCode", getIntent().getStringExtra("functionCode"));
                startActivity(intent);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
                Intent intent = new Intent(AddPersonAty.this, OTASettingAty.class);
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent);
            }
        });
    }
}
