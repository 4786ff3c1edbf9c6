/*
 * Binds the twenty views of an OrderDetailAty by resource id into the activity's fields. It
 * installs click listeners on iv_left, btn_cancel and btn_pay, and each listener forwards the
 * clicked view to target.onViewClicked. The three clickable views are also kept in this object so
 * that unbind can strip their listeners. unbind may run only once. It nulls every field it
 * assigned, then detaches the listeners, which leaves the activity with no live view references.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class OrderDetailAty_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks an already-unbound binding.
   */
  private OrderDetailAty target;

  /**
   * Held only so unbind can clear its listener; cancelView and payView serve the same purpose for
   * btn_cancel and btn_pay.
   */
  private View ivLeftView;

  private View cancelView;

  private View payView;

  public OrderDetailAty_ViewBinding(OrderDetailAty target) {
    // Uses the window's decor view as the search root, so this must run after the content layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailAty_ViewBinding(final OrderDetailAty target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException whose message names the quoted
    // field, so layout and field declarations must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The listener captures target, which ties the view to the activity until unbind clears the
    // listener; the debouncing base class drops clicks that arrive before the current one is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views are just assigned. If one lookup throws, binding stops there, and
    // the fields assigned before it stay set.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'mTvAddressUsername'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvAddressAddr = Utils.findRequiredViewAsType(source, R.id.tv_address_addr, "field 'mTvAddressAddr'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'mTvPeisong'", TextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvOrderShowSn = Utils.findRequiredViewAsType(source, R.id.tv_order_show_sn, "field 'mTvOrderShowSn'", TextView.class);
    target.mTvGoodsShowTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_total_price, "field 'mTvGoodsShowTotalPrice'", TextView.class);
    target.mTvGoodsShowYunfeiPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_yunfei_price, "field 'mTvGoodsShowYunfeiPrice'", TextView.class);
    target.mTvGoodsShowYouhuiquanPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_youhuiquan_price, "field 'mTvGoodsShowYouhuiquanPrice'", TextView.class);
    target.mTvGoodsShowHongbaoPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_hongbao_price, "field 'mTvGoodsShowHongbaoPrice'", TextView.class);
    target.mTvGoodsShowRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_real_price, "field 'mTvGoodsShowRealPrice'", TextView.class);
    target.mTvBeizhuShow = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_show, "field 'mTvBeizhuShow'", TextView.class);
    // btn_cancel and btn_pay use the same route as iv_left: a plain lookup, a cast to ButtonBgUi
    // for the field, and the same instance kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", ButtonBgUi.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", ButtonBgUi.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailAty target = this.target;
    // Calling unbind twice throws here rather than hitting the already-null listener views further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvAddressUsername = null;
    target.mTvAddressPhone = null;
    target.mTvAddressAddr = null;
    target.mLlAddress = null;
    target.mTvPeisong = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvOrderShowSn = null;
    target.mTvGoodsShowTotalPrice = null;
    target.mTvGoodsShowYunfeiPrice = null;
    target.mTvGoodsShowYouhuiquanPrice = null;
    target.mTvGoodsShowHongbaoPrice = null;
    target.mTvGoodsShowRealPrice = null;
    target.mTvBeizhuShow = null;
    target.mBtnCancel = null;
    target.mBtnPay = null;

    // Removing listeners breaks each view's path back to the activity through the captured target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
