/*
 * Looks up each product-row view in a list item by id and stores it in the row holder's fields,
 * then clears those fields again on unbind. The constructor fills all seven fields from the item
 * view. Unbind nulls the fields and the stored target, so it can run only once per binding.
 */
package com.cytador.happyala.ui.fgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Holds the row holder only from construction until unbind; a null target means the binding is
 * already released.
 */
public class MainShopFgt$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainShopFgt.RvAdapter.ViewHolder target;

  @UiThread
  public MainShopFgt$RvAdapter$ViewHolder_ViewBinding(MainShopFgt.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the item layout
    // or the view has another type, so the row layout must contain all seven ids with these view
    // types.
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'mTvGoodsStatus'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mBtnGoodsBuy = Utils.findRequiredViewAsType(source, R.id.btn_goods_buy, "field 'mBtnGoodsBuy'", ButtonBgUi.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mIvCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopFgt.RvAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsStatus = null;
    target.mTvGoodsPrice = null;
    target.mBtnGoodsBuy = null;
    target.mLlClick = null;
    target.mIvCart = null;
  }
}
