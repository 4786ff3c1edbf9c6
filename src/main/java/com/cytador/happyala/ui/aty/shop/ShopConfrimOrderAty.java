/*
 * Shows an order confirmation screen with a title bar, delivery and pickup details, price fields
 * and a list of goods rows. initData sets the title, hides the right-hand icon and attaches a
 * RecyclerView adapter. That adapter's rows reuse a shopping-cart row layout, with the selection
 * icon and the shop-name strip hidden. The matching binding class fills every view field and sends
 * taps from seven clickable views to a single click handler, where the back arrow closes the
 * screen.
 */
package com.cytador.happyala.ui.aty.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

public class ShopConfrimOrderAty extends BaseAty {


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.send_way_tv)
    TextView mSendWayTv;
    @BindView(R.id.local_tv)
    TextView mLocalTv;
    @BindView(R.id.get_time)
    TextView mGetTime;
    @BindView(R.id.get_phone)
    TextView mGetPhone;
    @BindView(R.id.distancs_tv)
    TextView mDistancsTv;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_logistic_price)
    TextView mTvLogisticPrice;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.hongbao_tv)
    TextView mHongbaoTv;
    @BindView(R.id.hongbao_ll)
    LinearLayout mHongbaoLl;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.btn_goods_buy)
    ButtonBgUi mBtnGoodsBuy;
    /**
     * Created once in initRv and then set as the adapter of mRv.
     */
    private RvAdapter mRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses bound fields, so it relies on the view binding having run before initData is
        // called.
        mTvTitle.setText("确认订单");
        mIvRight.setVisibility(View.GONE);
        initRv();
    }

    private void initRv() {
        mRvAdapter = new RvAdapter();
        // A layout manager is required here, because a RecyclerView without one lays out no rows.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_shop_confrim_order;
    }


    /**
     * Every id listed here must also be a view in aty_shop_confrim_order, because the binding
     * class requires each one and attaches the click listener that calls this method.
     */
    @OnClick({R.id.iv_left, R.id.ll_coupon, R.id.hongbao_ll, R.id.btn_goods_buy, R.id.send_way_tv, R.id.local_tv, R.id.logo_iv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_left:
                // Closing the activity returns to the screen that started it, such as the goods
                // detail screen.
                finish();
                break;
            case R.id.ll_coupon:
                break;
            case R.id.hongbao_ll:
                break;

            case R.id.send_way_tv:
                break;
            case R.id.local_tv:
                break;
            case R.id.logo_iv:
                break;
            case R.id.btn_goods_buy:

                break;
        }
    }

    /**
     * An inner, non-static class, so it can use the enclosing activity as the context for
     * inflating rows.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
            // params and leaves attaching the row to the RecyclerView itself.
            View view = LayoutInflater.from(ShopConfrimOrderAty.this).inflate(R.layout.item_fgt_shop_car, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            //确认订单隐藏店铺名称
            holder.mIvGoodsSel.setVisibility(View.GONE);
            // Both views are hidden on every bind, not only when a row is created, so a recycled
            // holder can't show them. The other views keep what the row layout defines, since no
            // item data is bound.
            holder.mLlShopName.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            // The row count is fixed at three, so the list always shows three identical rows.
            return 3;
        }

        /**
         * Keeps the row views as fields so onBindViewHolder can reach them without looking them up
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_shop_name)
            ImageView mIvShopName;
            @BindView(R.id.tv_shop_name)
            TextView mTvShopName;
            @BindView(R.id.ll_shop_name)
            LinearLayout mLlShopName;
            @BindView(R.id.iv_goods_sel)
            ImageView mIvGoodsSel;
            @BindView(R.id.iv_goods_pic)
            ImageView mIvGoodsPic;
            @BindView(R.id.iv_status_pic)
            ImageView mIvStatusPic;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_detail)
            TextView mTvDetail;
            @BindView(R.id.tv_price)
            TextView mTvPrice;
            @BindView(R.id.tv_jian)
            TextView mTvJian;
            @BindView(R.id.edt_count)
            EditText mEdtCount;
            @BindView(R.id.tv_jia)
            TextView mTvJia;
            @BindView(R.id.ll_goods)
            LinearLayout mLlGoods;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields through the matching binding class; after this line
                // every field is set, or construction has already failed.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
