/*
 * Binds the confirm-order activity's fields to the views of its window and sends clicks from seven
 * of them to onViewClicked. A view that is both a field and a click source is found once, cast,
 * stored on the activity, kept in a private field here and given a debouncing listener; other
 * fields are only looked up and stored. unbind reverses this: it clears the activity reference,
 * nulls every activity field, then detaches each kept listener view and forgets it. Construction
 * must happen after the activity's layout is in its window, and unbind may be called only once.
 */
package com.cytador.happyala.ui.aty.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class ShopConfrimOrderAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ShopConfrimOrderAty target;

  /**
   * The seven view fields below exist only so unbind can remove the click listeners it attached,
   * even after the activity's own fields are cleared.
   */
  private View ivLeftView;

  private View sendWayView;

  private View localView;

  private View logoView;

  private View couponView;

  private View hongbaoView;

  private View buyView;

  public ShopConfrimOrderAty_ViewBinding(ShopConfrimOrderAty target) {
    // Searches the window's whole decor view, so the activity's content layout must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it in order to call
   * onViewClicked.
   */
  public ShopConfrimOrderAty_ViewBinding(final ShopConfrimOrderAty target, View source) {
    this.target = target;

    // A working variable reused for each clickable view through its lookup, cast and listener
    // setup.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity's
    // handler, and passes on the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_way_tv, "field 'mSendWayTv' and method 'onViewClicked'");
    target.mSendWayTv = Utils.castView(view, R.id.send_way_tv, "field 'mSendWayTv'", TextView.class);
    sendWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_tv, "field 'mLocalTv' and method 'onViewClicked'");
    target.mLocalTv = Utils.castView(view, R.id.local_tv, "field 'mLocalTv'", TextView.class);
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGetTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'mGetTime'", TextView.class);
    target.mGetPhone = Utils.findRequiredViewAsType(source, R.id.get_phone, "field 'mGetPhone'", TextView.class);
    target.mDistancsTv = Utils.findRequiredViewAsType(source, R.id.distancs_tv, "field 'mDistancsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo_iv, "field 'mLogoIv' and method 'onViewClicked'");
    target.mLogoIv = Utils.castView(view, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRv must be found here, because initRv sets its layout manager and adapter.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvLogisticPrice = Utils.findRequiredViewAsType(source, R.id.tv_logistic_price, "field 'mTvLogisticPrice'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHongbaoTv = Utils.findRequiredViewAsType(source, R.id.hongbao_tv, "field 'mHongbaoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hongbao_ll, "field 'mHongbaoLl' and method 'onViewClicked'");
    target.mHongbaoLl = Utils.castView(view, R.id.hongbao_ll, "field 'mHongbaoLl'", LinearLayout.class);
    hongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    // mBtnGoodsBuy is a ButtonBgUi, so the cast fails with an exception if the layout puts a
    // different view type at this id.
    view = Utils.findRequiredView(source, R.id.btn_goods_buy, "field 'mBtnGoodsBuy' and method 'onViewClicked'");
    target.mBtnGoodsBuy = Utils.castView(view, R.id.btn_goods_buy, "field 'mBtnGoodsBuy'", ButtonBgUi.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopConfrimOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call throws instead of clearing a released activity
    // again.
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mSendWayTv = null;
    target.mLocalTv = null;
    target.mGetTime = null;
    target.mGetPhone = null;
    target.mDistancsTv = null;
    target.mLogoIv = null;
    target.mRv = null;
    target.mTvTotalPrice = null;
    target.mTvLogisticPrice = null;
    target.mTvCoupon = null;
    target.mLlCoupon = null;
    target.mHongbaoTv = null;
    target.mHongbaoLl = null;
    target.mTvPrice = null;
    target.mTipTv = null;
    target.mBtnGoodsBuy = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from views
    // that may outlive this binding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    sendWayView.setOnClickListener(null);
    sendWayView = null;
    localView.setOnClickListener(null);
    localView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    hongbaoView.setOnClickListener(null);
    hongbaoView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
