/*
 * Shows the password records of one room as a paged list with pull-to-refresh, and fades between a
 * large and a small title as the page scrolls. initData sets up the status bar, the API client and
 * the scroll listener, then builds the adapter and fetches page 1. The refresh and load-more
 * listeners change the shared page counter and call doApi again. doApi's callback either replaces
 * or extends mList depending on page, and the adapter reads mList directly. The room comes from
 * the "roomId" intent extra on every request.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.model.AlaRoomDynamicSecretPageModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门锁管理 内的 密码记录
 */
public class LockRecordInLockManagerAty extends BaseAty {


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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private AlaRoomApi mAlaRoomApi;
    /**
     * Backing list for RvAdapter; only doApi's callback changes it, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<AlaRoomDynamicSecretPageModel.DataBean.RecordsBean> mList = new ArrayList<>();
    private RvAdapter mRvAdapter;
    /**
     * One-based page number sent with each request; reset to 1 on refresh and incremented on load
     * more.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_lock_record_in_lock_manager;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; requests go straight through mAlaRoomApi.
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // mAlaRoomApi must exist before doApi runs at the end of this method.
        mAlaRoomApi = new AlaRoomApi(this);
        // A zero-duration animation from a value to itself simply sets the alpha, so the page
        // opens with the big title shown and the small bar title hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1F, 1F).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0F, 0F).setDuration(0).start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                // At the very top the big title is fully shown and the small one hidden, whatever
                // the previous offset was.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1F, 1F).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0F, 0F).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
//                    向上
                    float alpha = (200 - oldScrollY) / 200F;
                    // Within the first 200 pixels alpha falls linearly with the offset. For
                    // example, scrolling from 0 to 50 gives alpha 1.0 and alpha1 0.75, so the big
                    // title ends at 0.75 and the small title at 0.25; the two always sum to 1.
                    float alpha1 = (200 - scrollY) / 200F;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alpha, alpha1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - alpha, 1 - alpha1).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
//                    向下
                    float alpha = (200 - oldScrollY) / 200F;
                    float alpha1 = (200 - scrollY) / 200F;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", alpha, alpha1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - alpha, 1 - alpha1).setDuration(0).start();
                } else {
                    // Past 200 pixels the big title is hidden and the small one fully shown.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0F, 0F).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1F, 1F).setDuration(0).start();
                }
            }
        });

        // The adapter must be set on mRv before doApi, because the callback calls
        // notifyDataSetChanged on mRvAdapter.
        initAdapter();
        doApi();
    }


    private void initAdapter(){
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the callback clear mList instead of appending to it.
                page = 1;
                doApi();
                // The refresh indicator is closed right after the request is sent, not when its
                // response arrives.
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Because page is no longer 1, the callback appends this page's records to the end
                // of mList.
                page++;
                doApi();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    public void doApi() {
        final int requestPage = page;
        // The page number is sent as a string; the other filters are passed as null.
        mAlaRoomApi.dynamicSecretPage(page + "", null, getIntent().getStringExtra("roomId"), null, null,
                null, new AlaRoomApi.onDynamicSecretPageFinishedListener() {
                    @Override
                    public void dynamicSecretPage(AlaRoomDynamicSecretPageModel model) {
                        // Page 1 replaces the whole list, dropping records from pages loaded
                        // earlier; later pages are added to the end in the order the response
                        // lists them.
                        if (requestPage == 1) {
                            mList.clear();
                            mList.addAll(model.getData().getRecords());
                            mRvAdapter.notifyDataSetChanged();
                        } else {
                            mList.addAll(model.getData().getRecords());
                            mRvAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Only the back arrow acts, by closing the activity; a click on the big title is matched but
     * does nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_big_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_big_title:
                break;
        }
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(LockRecordInLockManagerAty.this)
                    .inflate(R.layout.item_lock_manager_record, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Each password is shown with a trailing "#", and the time line shows start and end
            // joined by "-".
            viewHolder.mTvPwd.setText(mList.get(i).getDynamicSecret() + "#");
            viewHolder.mTvTime.setText(mList.get(i).getStartTime() + "-" + mList.get(i).getEndTime());
            // Type 7 is the only type whose time range stays visible; types 1 and 2 and any other
            // value hide it with INVISIBLE, which keeps its space in the row.
            switch (mList.get(i).getSecretType()) {
                case 1:
                    viewHolder.mTvType.setText("单次密码");
                    viewHolder.mTvTime.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    viewHolder.mTvType.setText("限时密码");
                    viewHolder.mTvTime.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewHolder.mTvType.setText("短时密码");
                    viewHolder.mTvTime.setVisibility(View.INVISIBLE);
                    break;
                default:
                    viewHolder.mTvType.setText("未知状态");
                    viewHolder.mTvTime.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Reads mList live, so the count changes as soon as the callback updates the list.
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_pwd)
            TextView mTvPwd;
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.tv_type)
            TextView mTvType;

            public ViewHolder(View itemView) {
                super(itemView);
                // ButterKnife looks up the row's three TextViews by id under the inflated item
                // view and assigns them to the fields above.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
