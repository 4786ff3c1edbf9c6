/*
 * Finds four tab TextViews in a MainActivity's view tree, stores each in the matching activity
 * field, and sends every click on them to the activity's single onViewClicked method. That method
 * receives the clicked view, so it must tell the tabs apart itself. The binder keeps its own
 * references to the views, so unbind can still detach the listeners after clearing the activity
 * fields.
 */
package com.cytador.happyala;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the tab buttons of MainActivity and routes their clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private MainActivity target;

  private View tvTabLockView;
  private View tvTabShopView;
  private View tvTabCarView;
  private View tvTabMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so the lookups only succeed once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_lock, "field 'mTvTabLock' and method 'onViewClicked'");
    target.mTvTabLock = Utils.castView(view, R.id.tv_tab_lock, "field 'mTvTabLock'", TextView.class);
    tvTabLockView = view;
    // The debouncing listener drops a click that comes before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_shop, "field 'mTvTabShop' and method 'onViewClicked'");
    target.mTvTabShop = Utils.castView(view, R.id.tv_tab_shop, "field 'mTvTabShop'", TextView.class);
    tvTabShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_car, "field 'mTvTabCar' and method 'onViewClicked'");
    target.mTvTabCar = Utils.castView(view, R.id.tv_tab_car, "field 'mTvTabCar'", TextView.class);
    tvTabCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onViewClicked'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTabLock = null;
    target.mTvTabShop = null;
    target.mTvTabCar = null;
    target.mTvTabMine = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity.
    tvTabLockView.setOnClickListener(null);
    tvTabLockView = null;
    tvTabShopView.setOnClickListener(null);
    tvTabShopView = null;
    tvTabCarView.setOnClickListener(null);
    tvTabCarView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
  }
}
