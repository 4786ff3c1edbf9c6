/*
 * Shows a shopping cart screen with a title bar, a vertical list of goods rows, a price line and a
 * commit button. getLayoutId names the layout, and initData sets a light status bar, the title and
 * a hidden left icon before attaching the list adapter. initData reads the bound view fields, so
 * binding must already have run. The inner adapter inflates row views whose fields are filled by
 * ButterKnife, and each row opens the goods detail screen when tapped.
 */
package com.cytador.happyala.ui.fgt.shopfgt;

import android.content.Intent;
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
import com.cytador.happyala.BaseFgt;
import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.shop.ShopGoodsDetailAty;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ShopCarFgt extends BaseFgt {
    @BindView(R.id.btn_commit)
    ButtonBgUi mBtnCommit;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * This field is not annotated, so the view bindings never touch it. It is created in initRv.
     */
    private RvAdapter mRvAdapter;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_shop_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        this.mTvTitle.setText("购物车");
        // 4 is View.INVISIBLE, so the left icon is hidden but still takes up its space in the
        // title bar, unlike GONE.
        this.mIvLeft.setVisibility(4);
        initRv();
    }

    /**
     * This needs mRv to be bound already. LinearLayoutManager defaults to a vertical list.
     */
    private void initRv() {
        this.mRvAdapter = new RvAdapter();
        this.mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mRv.setAdapter(this.mRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The light status bar is set again each time the fragment resumes, not only on first
        // setup in initData.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    /**
     * Both the commit button and the right icon route here through the debounced listeners that
     * the binding class attaches.
     */
    @OnClick({R.id.btn_commit, R.id.iv_right})
    public void onViewClicked(View view) {
        view.getId();
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false gives the row the RecyclerView's layout params, while
            // leaving the RecyclerView to attach the row itself.
            View view = LayoutInflater.from(ShopCarFgt.this.getActivity()).inflate(R.layout.item_fgt_shop_car, parent, false);
            return new ViewHolder(view);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A new listener is created on every bind. position is unused, so every row opens the
            // same detail screen with no extras.
            holder.mLlGoods.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    Intent intent = new Intent(ShopCarFgt.this.getActivity(), ShopGoodsDetailAty.class);
                    ShopCarFgt.this.startActivity(intent);
                }
            });
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            // This fixed count of 10 means the list always shows ten rows, none of which receives
            // data.
            return 10;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.edt_count)
            EditText mEdtCount;
            @BindView(R.id.iv_goods_pic)
            ImageView mIvGoodsPic;
            @BindView(R.id.iv_goods_sel)
            ImageView mIvGoodsSel;
            @BindView(R.id.iv_shop_name)
            ImageView mIvShopName;
            @BindView(R.id.iv_status_pic)
            ImageView mIvStatusPic;
            @BindView(R.id.ll_goods)
            LinearLayout mLlGoods;
            @BindView(R.id.ll_shop_name)
            LinearLayout mLlShopName;
            @BindView(R.id.tv_detail)
            TextView mTvDetail;
            @BindView(R.id.tv_jia)
            TextView mTvJia;
            @BindView(R.id.tv_jian)
            TextView mTvJian;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_price)
            TextView mTvPrice;
            @BindView(R.id.tv_shop_name)
            TextView mTvShopName;

            /**
             * ButterKnife.bind fills the fields below through the generated
             * ShopCarFgt$RvAdapter$ViewHolder_ViewBinding. The Unbinder it returns is not stored.
             */
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
