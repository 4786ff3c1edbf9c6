/*
 * Binds ConfirmOrderAty's layout in one pass: twenty-one views are stored in the activity's
 * fields, and nine views get debounced listeners that all call the same onViewClicked, so the view
 * argument is what tells them apart. Six of those nine are also fields; the other three are held
 * only by this binding. unbind reverses everything once: it nulls the twenty-one fields, detaches
 * all nine listeners and drops the binding's own view references, then refuses any further call.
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
import com.cytador.happyala.view.CornerImageView;

/**
 * Wires the views of ConfirmOrderAty to its fields and routes its clickable views to onViewClicked.
 */
public class ConfirmOrderAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null first, and a null here makes a later unbind throw.
   */
  private ConfirmOrderAty target;

  /**
   * One reference per clickable view, kept so unbind can remove each listener even after the
   * activity's fields are cleared.
   */
  private View ivLeftView;
  /**
   * view2131231092View, llGoodsCouponView and view2131231504View point at views with no activity
   * field, so these references are the binding's only handle on them.
   */
  private View view2131231092View;
  private View llAddressView;
  private View tvGoodsJianView;
  private View tvGoodsJiaView;
  private View llGoodsCouponView;
  private View view2131231504View;
  private View llAddAddressView;
  private View btnGoodsBuyView;

  public ConfirmOrderAty_ViewBinding(ConfirmOrderAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderAty_ViewBinding(final ConfirmOrderAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout; castView and
    // findRequiredViewAsType also throw if the view has a different type, using the quoted text to
    // name the field or method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mIvRight is stored without a listener, so this binding routes no taps from it.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'mLlAddAddress' and method 'onViewClicked'");
    target.mLlAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'mLlAddAddress'", LinearLayout.class);
    llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddressAddr = Utils.findRequiredViewAsType(source, R.id.tv_address_addr, "field 'mTvAddressAddr'", TextView.class);
    target.mTvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'mTvAddressUsername'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvGoods must be a CornerImageView in the layout, or the cast fails at bind time.
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", CornerImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'mTvGoodsPrice2'", TextView.class);
    // The views on either side of mTvGoodsNum, tv_goods_jian and tv_goods_jia, each get a
    // listener, while mTvGoodsNum itself is display only.
    view = Utils.findRequiredView(source, R.id.tv_goods_jian, "field 'mTvGoodsJian' and method 'onViewClicked'");
    target.mTvGoodsJian = Utils.castView(view, R.id.tv_goods_jian, "field 'mTvGoodsJian'", TextView.class);
    tvGoodsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_jia, "field 'mTvGoodsJia' and method 'onViewClicked'");
    target.mTvGoodsJia = Utils.castView(view, R.id.tv_goods_jia, "field 'mTvGoodsJia'", TextView.class);
    tvGoodsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_buy, "field 'mBtnGoodsBuy' and method 'onViewClicked'");
    // The buy button must be a ButtonBgUi; its debounced listener ignores taps that follow too
    // quickly on the previous one.
    target.mBtnGoodsBuy = Utils.castView(view, R.id.btn_goods_buy, "field 'mBtnGoodsBuy'", ButtonBgUi.class);
    btnGoodsBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsShowTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_total_price, "field 'mTvGoodsShowTotalPrice'", TextView.class);
    target.mTvGoodsShowYunfeiPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_yunfei_price, "field 'mTvGoodsShowYunfeiPrice'", TextView.class);
    target.mTvGoodsShowYouhuiquanPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_youhuiquan_price, "field 'mTvGoodsShowYouhuiquanPrice'", TextView.class);
    target.mTvGoodsShowHongbaoPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_hongbao_price, "field 'mTvGoodsShowHongbaoPrice'", TextView.class);
    target.mTvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'mTvPeisong'", TextView.class);
    // Looked up by the literal id 2131231092 rather than an R.id constant, so this number has to
    // match the view's id in the inflated layout or construction throws.
    view = Utils.findRequiredView(source, 2131231092, "method 'onViewClicked'");
    view2131231092View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_goods_coupon is found only to receive a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ll_goods_coupon, "method 'onViewClicked'");
    llGoodsCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as above for the literal id 2131231504: it must equal the id of a view in the layout.
    view = Utils.findRequiredView(source, 2131231504, "method 'onViewClicked'");
    view2131231504View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as used, so a second unbind throws at the check
    // above.
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mLlAddAddress = null;
    target.mTvAddressAddr = null;
    target.mTvAddressUsername = null;
    target.mTvAddressPhone = null;
    target.mLlAddress = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsPrice2 = null;
    target.mTvGoodsJian = null;
    target.mTvGoodsNum = null;
    target.mTvGoodsJia = null;
    target.mBtnGoodsBuy = null;
    target.mTvGoodsShowTotalPrice = null;
    target.mTvGoodsShowYunfeiPrice = null;
    target.mTvGoodsShowYouhuiquanPrice = null;
    target.mTvGoodsShowHongbaoPrice = null;
    target.mTvPeisong = null;

    // Detaching each listener drops the activity reference its anonymous listener captured; the
    // order of these nine steps does not matter.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    view2131231092View.setOnClickListener(null);
    view2131231092View = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvGoodsJianView.setOnClickListener(null);
    tvGoodsJianView = null;
    tvGoodsJiaView.setOnClickListener(null);
    tvGoodsJiaView = null;
    llGoodsCouponView.setOnClickListener(null);
    llGoodsCouponView = null;
    view2131231504View.setOnClickListener(null);
    view2131231504View = null;
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;
    btnGoodsBuyView.setOnClickListener(null);
    btnGoodsBuyView = null;
  }
}
