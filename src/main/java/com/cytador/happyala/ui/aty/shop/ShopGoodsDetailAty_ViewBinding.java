/*
 * Butter Knife binding for ShopGoodsDetailAty: in the given root view it finds the title bar, the
 * BannerViewPager, the goods name, VIP, description, price and large-introduction views and the
 * cart count, and assigns them to the activity's fields. Six views get a debouncing click listener
 * that forwards to the activity's onViewClicked: the back icon, the shop and cart links, the
 * add-to-cart and buy buttons, and one view known only by a numeric id with no field. Those six
 * are held in private fields so unbind can detach their listeners after it clears all sixteen
 * activity fields.
 */
package com.cytador.happyala.ui.aty.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Wires the views of ShopGoodsDetailAty to its fields and routes its clickable views to onViewClicked.
 */
public class ShopGoodsDetailAty_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it also marks whether bindings are still live.
   */
  private ShopGoodsDetailAty target;

  private View ivLeftView;
  /**
   * Holds the view found by the numeric id below; it has a listener but no activity field, and
   * unbind clears it like the others.
   */
  private View view2131231624View;
  private View tvGoShopView;
  private View tvGoShopCarView;
  private View btnAddCarView;
  private View btnGoodsBuyView;

  public ShopGoodsDetailAty_ViewBinding(ShopGoodsDetailAty target) {
    // Searches under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsDetailAty_ViewBinding(final ShopGoodsDetailAty target, View source) {
    this.target = target;

    View view;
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
    // Field only; this binding attaches no click handler to the right-hand title icon.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // The banner is cast to BannerViewPager; if the view with this id is another type, binding
    // fails with the field description.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mLlVipMember = Utils.findRequiredViewAsType(source, R.id.ll_vip_member, "field 'mLlVipMember'", LinearLayout.class);
    target.mTvVipMemeberTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_memeber_tip, "field 'mTvVipMemeberTip'", TextView.class);
    target.mTvVipGoods = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods, "field 'mTvVipGoods'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mIvBigIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_big_introduce, "field 'mIvBigIntroduce'", ImageView.class);
    // From here on each clickable view follows the same steps: find it, cast and store it, save it
    // for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'mTvGoShop' and method 'onViewClicked'");
    target.mTvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'mTvGoShop'", TextView.class);
    tvGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shop_car, "field 'mTvGoShopCar' and method 'onViewClicked'");
    target.mTvGoShopCar = Utils.castView(view, R.id.tv_go_shop_car, "field 'mTvGoShopCar'", TextView.class);
    tvGoShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only; the cart count sits among the clickable views but gets no listener.
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'mBtnAddCar' and method 'onViewClicked'");
    target.mBtnAddCar = Utils.castView(view, R.id.btn_add_car, "field 'mBtnAddCar'", ButtonBgUi.class);
    btnAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_buy, "field 'mBtnGoodsBuy' and method 'onViewClicked'");
    target.mBtnGoodsBuy = Utils.castView(view, R.id.btn_goods_buy, "field 'mBtnGoodsBuy'", ButtonBgUi.class);
    btnGoodsBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is written as a plain integer rather than an R.id constant, and the description names
    // only the method; no field on the activity refers to this view, so onViewClicked receives it
    // only through p0.
    view = Utils.findRequiredView(source, 2131231624, "method 'onViewClicked'");
    view2131231624View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopGoodsDetailAty target = this.target;
    // target is the live marker, so a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, in binding order, so no view stays reachable from the
    // activity after unbind.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mViewPager = null;
    target.mTvGoodsName = null;
    target.mLlVipMember = null;
    target.mTvVipMemeberTip = null;
    target.mTvVipGoods = null;
    target.mTvGoodsDesc = null;
    target.mTvGoodsPrice = null;
    target.mIvBigIntroduce = null;
    target.mTvGoShop = null;
    target.mTvGoShopCar = null;
    target.mTvCarNum = null;
    target.mBtnAddCar = null;
    target.mBtnGoodsBuy = null;

    // Each of the six saved views loses its listener and is then dropped, in an order that differs
    // from binding order but covers every one exactly once.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    view2131231624View.setOnClickListener(null);
    view2131231624View = null;
    tvGoShopView.setOnClickListener(null);
    tvGoShopView = null;
    tvGoShopCarView.setOnClickListener(null);
    tvGoShopCarView = null;
    btnAddCarView.setOnClickListener(null);
    btnAddCarView = null;
    btnGoodsBuyView.setOnClickListener(null);
    btnGoodsBuyView = null;
  }
}
