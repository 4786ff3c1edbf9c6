/*
 * Shows the first step of issuing a temporary code for a room: a page with a collapsing header, an
 * empty-state panel and an add button. initData sets up the status bar, the API client, the header
 * fade and the list, then shows only the empty panel. Pressing add sends a request for the room
 * named in the launching intent. The reply's dynamic secret is handed, with the room and lock
 * extras, to ShortTimePwdAty2 before this page closes.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.model.AlaRoomPostDynamicSecretModel;
import com.cytador.happyala.model.postDynamicSecretDto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ShortTimePwdAty1 extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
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

    private RvAdapter mRvAdapter;
    /**
     * Null until initData creates it; onViewClicked uses it for the add button.
     */
    private AlaRoomApi mAlaRoomApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty1_short_time_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mAlaRoomApi = new AlaRoomApi(this);

        // Start state: big title fully opaque and small toolbar title fully transparent; a zero
        // duration makes each animator jump straight to its end value.
        ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1);
        object.setDuration(0);
        object.start();
        ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0);
        object1.setDuration(0);
        object1.start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Across the first 200 pixels of scroll the big title fades out and the small one
                // fades in, and in every branch their alphas sum to 1. For example, scrolling from
                // 20 to 50 gives oldalpha (200-20)/200 = 0.9 and alpha (200-50)/200 = 0.75, so the
                // big title goes from 0.9 to 0.75 and the small one from 0.1 to 0.25.
                if (scrollY == 0) {
                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f,1);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0);
                    object1.setDuration(0);
                    object1.start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    float oldalpha = (200 - oldScrollY) / 200.0f;
                    float alpha = (200 - scrollY) / 200.0f;

                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oldalpha,alpha);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oldalpha, 1 - alpha);
                    object1.setDuration(0);
                    object1.start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    float alpha = (200 - scrollY) / 200.0f;
                    float oldalpha = (200 - oldScrollY) / 200.0f;

                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", oldalpha,alpha);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - oldalpha, 1 - alpha);
                    object1.setDuration(0);
                    object1.start();
                } else {
                    ObjectAnimator object = ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f,0);
                    object.setDuration(0);
                    object.start();
                    ObjectAnimator object1 = ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1);
                    object1.setDuration(0);
                    object1.start();
                }
            }
        });

        initAdapter();
        // The list panel starts hidden and the empty-state panel shown.
        mLlHas.setVisibility(View.GONE);
        mLlNull.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * Both ids reach this method through the generated binding's click listeners; back closes the
     * page, and add starts the request.
     */
    @OnClick({R.id.iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
                // The room id comes from the roomId intent extra, and the request body sets only
                // its middle field, to "2". Nothing else happens until the listener fires.
                mAlaRoomApi.postDynamicSecret(getIntent().getStringExtra("roomId"), new postDynamicSecretDto(null,"2",null), new AlaRoomApi.onPostDynamicSecretFinishedListener() {
                    @Override
                    public void postDynamicSecret(AlaRoomPostDynamicSecretModel model) {
                        // Forwards roomId and lockCode unchanged from this page's own intent and
                        // adds the returned dynamic secret, then finishes so that back navigation
                        // skips this page.
                        Intent intent = new Intent(ShortTimePwdAty1.this,ShortTimePwdAty2.class);
                        intent.putExtra("roomId",getIntent().getStringExtra("roomId"));
                        intent.putExtra("lockCode",getIntent().getStringExtra("lockCode"));
                        intent.putExtra("dynamicSecret",model.getData().getDynamicSecret());
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public RvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the row with attachToRoot false because RecyclerView adds the row to the
            // parent itself.
            View view = LayoutInflater.from(ShortTimePwdAty1.this).inflate(R.layout.item_aty_ic_card_setting, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RvAdapter.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;
            @BindView(R.id.tv_del)
            TextView mTvDel;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three annotated fields through the generated row binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
