/*
 * Screen that shows an empty list and, when the add button is tapped, asks AlaRoomApi to create a
 * dynamic secret for the room passed in the starting intent. It then hands the result to
 * OncePwdAty2 and closes. initData sets up the status bar, a scroll listener that cross-fades the
 * big and small titles over the first 200 pixels, and an adapter whose item count is 0. It always
 * shows the empty-state layout. The room id and lock code come from intent extras and are
 * forwarded unchanged.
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

public class OncePwdAty1 extends BaseAty {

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

    /**
     * Created in initAdapter. It reports zero items, so the list stays empty.
     */
    private RvAdapter mRvAdapter;

    /**
     * Created in initData; the add button handler relies on it being set.
     */
    private AlaRoomApi mAlaRoomApi;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar translucent with dark icons, so the layout draws under it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mAlaRoomApi = new AlaRoomApi(this);

        // 滚动时大标题渐隐、小标题渐显
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
        // With duration 0 each animator jumps straight to its end value, so this call and the one
        // above only set the start state: big title opaque, small title hidden.
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top, the big title is fully shown and the small one hidden.
                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    // Alpha falls linearly from 1 at scrollY 0 to 0 at 200. Scrolling from 50 to
                    // 100 gives a1 0.75 and a2 0.5, so the big title goes from 0.75 to 0.5 and the
                    // small one from 0.25 to 0.5.
                    float a1 = (float) (200 - oldScrollY) / (float) 200;
                    float a2 = (float) (200 - scrollY) / (float) 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a1, a2).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - a1, 1 - a2).setDuration(0).start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    // Scrolling back up uses the same formula. From 150 to 100, the big title goes
                    // from 0.25 to 0.5 while the small one goes from 0.75 to 0.5.
                    float a1 = (float) (200 - oldScrollY) / (float) 200;
                    float a2 = (float) (200 - scrollY) / (float) 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a1, a2).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - a1, 1 - a2).setDuration(0).start();
                } else {
                    // Past 200, the big title is hidden and the small one fully shown.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0, 0).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1, 1).setDuration(0).start();
                }
            }
        });

        initAdapter();

        // The empty-state view is shown and the list container hidden, whatever the adapter holds.
        mLlHas.setVisibility(View.GONE);
        mLlNull.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * Only the back icon and the add button reach this handler, routed through
     * OncePwdAty1_ViewBinding.
     */
    @OnClick({R.id.iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
                // The request sets only its second field, to "1"; the other two are null.
                postDynamicSecretDto postDynamicSecretDto =
                        new postDynamicSecretDto(null, "1", null);
                // The roomId extra is read from the intent that started this screen, and the
                // listener below receives the resulting model.
                mAlaRoomApi.postDynamicSecret(getIntent().getStringExtra("roomId"),
                        postDynamicSecretDto,
                        new AlaRoomApi.onPostDynamicSecretFinishedListener() {
                            @Override
                            public void postDynamicSecret(
                                    AlaRoomPostDynamicSecretModel alaRoomPostDynamicSecretModel) {
                                Intent intent = new Intent(OncePwdAty1.this, OncePwdAty2.class);
                                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                                intent.putExtra("lockCode",getIntent().getStringExtra("lockCode"));
                                // getData() must be non-null here, otherwise this throws
                                // NullPointerException.
                                intent.putExtra("dynamicSecret", alaRoomPostDynamicSecretModel.getData().getDynamicSecret());
                                startActivity(intent);
                                // Finishing removes this screen, so pressing back in OncePwdAty2
                                // does not return to it.
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty1_once_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Adapter with no data. Because getItemCount returns 0, RecyclerView never calls
     * onCreateViewHolder or onBindViewHolder.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public RvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows would use item_aty_ic_card_setting, inflated with attachToRoot false so that
            // RecyclerView adds them itself.
            View view = LayoutInflater.from(OncePwdAty1.this).inflate(R.layout.item_aty_ic_card_setting, parent, false);
            return new RvAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return 0;
        }

        @Override
        public void onBindViewHolder(RvAdapter.ViewHolder holder, int position) {

        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_del)
            TextView mTvDel;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;

            public ViewHolder(View view) {
                super(view);
                // Binds the fields below through OncePwdAty1$RvAdapter$ViewHolder_ViewBinding, so
                // the item layout must contain tv_name, tv_del and ll_click.
                ButterKnife.bind(this, view);
            }
        }

    }

}
