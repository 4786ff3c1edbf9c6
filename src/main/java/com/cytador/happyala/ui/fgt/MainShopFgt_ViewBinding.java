/*
 * Attaches the shop fragment's views to its fields by id and sends taps on six of them to its
 * onViewClicked, then undoes all of this on unbind. The constructor looks up each required view,
 * keeps the clickable ones in its own fields and gives them debouncing listeners. unbind nulls the
 * fragment's fields and removes those listeners, and can run only once.
 */
package com.cytador.happyala.ui.fgt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class MainShopFgt_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind; unbind treats null as a second call.
   */
  private MainShopFgt target;

  /**
   * These six view references let unbind remove the click listeners after the fragment's own
   * fields have been nulled.
   */
  private View mTvLocalView;

  private View mTvChangeLocalView;

  private View mTv1View;

  private View mTv2View;

  private View mTv3View;

  private View mTv4View;

  @UiThread
  public MainShopFgt_ViewBinding(final MainShopFgt target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mLlChangeLocalBg = Utils.findRequiredViewAsType(source, R.id.ll_change_local_bg, "field 'mLlChangeLocalBg'", LinearLayout.class);
    // Clickable views are found as plain View and then cast, so an error message can name both the
    // field and the method that need this id.
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'mTvLocal' and method 'onViewClicked'");
    target.mTvLocal = Utils.castView(view, R.id.tv_local, "field 'mTvLocal'", TextView.class);
    mTvLocalView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_local, "field 'mTvChangeLocal' and method 'onViewClicked'");
    target.mTvChangeLocal = Utils.castView(view, R.id.tv_change_local, "field 'mTvChangeLocal'", TextView.class);
    mTvChangeLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    mTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    mTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    mTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    mTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable fields use typed lookups, which throw if the id is missing or the view has
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitleGl = Utils.findRequiredViewAsType(source, R.id.tv_title_gl, "field 'mTvTitleGl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopFgt target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.mLlChangeLocalBg = null;
    target.mTvLocal = null;
    target.mTvChangeLocal = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mRefreshLayout = null;
    target.mTvTitleGl = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners and, through them, the fragment.
    mTvLocalView.setOnClickListener(null);
    mTvLocalView = null;
    mTvChangeLocalView.setOnClickListener(null);
    mTvChangeLocalView = null;
    mTv1View.setOnClickListener(null);
    mTv1View = null;
    mTv2View.setOnClickListener(null);
    mTv2View = null;
    mTv3View.setOnClickListener(null);
    mTv3View = null;
    mTv4View.setOnClickListener(null);
    mTv4View = null;
  }
}
