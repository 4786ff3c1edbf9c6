/*
 * Shows a scrolling list of 20 identical rows under a header whose large title fades out as the
 * page scrolls while the toolbar title fades in. initData wires the scroll listener and the list
 * once the views are bound to the fields below. Every row opens ArticleDetailAty, and the back
 * icon finishes the page. The rows carry no data: the adapter never fills a row's text or image
 * views.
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
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

//社区建设页面
public class CommunityBuildingAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.rv)
    RecyclerView mRv;


    /**
     * Created in initData and never replaced; it is the list's only source of rows.
     */
    private RvAdapter mRvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.aty_community_building;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With duration 0 each ObjectAnimator jumps straight to its end value, so every callback
        // simply sets both alphas and the start values have no visible effect.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Cross-fade the big title and the toolbar title over the first 200px of scrolling
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the big title is fully opaque and the toolbar title fully
                // transparent.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1F, 1F).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0F, 0F).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Scrolling down inside the 200px band, the big title's alpha is (200 -
                    // position) / 200. For example, moving from 50 to 100 gives old 0.75 and now
                    // 0.5, so the big title ends at 0.5 and the toolbar title at 1 - 0.5 = 0.5.
                    float old = (float) (200 - oldScrollY) / 200;
                    float now = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", old, now).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1F - old, 1F - now).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Scrolling up uses the same rule: old is taken from oldScrollY, and now,
                    // the end value, from scrollY.
                    float old = (float) (200 - oldScrollY) / 200;
                    float now = (float) (200 - scrollY) / 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", old, now).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1F - old, 1F - now).setDuration(0).start();
                } else {
                    // Reached when scrollY is 200 or more, and also when scrollY is below 200 but
                    // equal to oldScrollY. The big title is hidden and the toolbar title fully
                    // shown.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0F, 0F).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1F, 1F).setDuration(0).start();
                }
            }
        });
        mRvAdapter = new RvAdapter();
        // A layout manager must be set before the RecyclerView can lay out any rows; this one
        // stacks them vertically.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }


    @Override
    protected BasePresenter initPresenter() {
        // This page uses no presenter.
        return null;
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        this.finish();
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params while leaving attachment to RecyclerView, which needs the child to
            // have no parent yet.
            View view = LayoutInflater.from(CommunityBuildingAty.this).inflate(R.layout.item_aty_community_building_list, viewGroup, false);
            CommunityBuildingAty.RvAdapter.ViewHolder viewHolder = new CommunityBuildingAty.RvAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            // A fresh listener is set on every bind, replacing the one from the row's previous
            // position. Position i is never read, so all rows behave the same.
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No extras are put on the intent, so ArticleDetailAty receives nothing about
                    // which row was tapped.
                    Intent intent = new Intent(CommunityBuildingAty.this, ArticleDetailAty.class);
                    CommunityBuildingAty.this.startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            // The count is fixed: the list always shows 20 rows.
            return 20;

        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.iv_banner)
            ImageView mIvBanner;

            @BindView(R.id.ll_click)
            LinearLayout mLlClick;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the four row fields. A missing id fails here, when the holder is created,
                // rather than later on use.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
