/*
 * Connects a MyTenantAty's view fields to views found by id under a root view, and sends taps on
 * three of those views to its onViewClicked method. The constructor fills every field and attaches
 * the listeners. unbind later nulls the fields and removes the listeners, and it succeeds only
 * once per instance.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class MyTenantAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyTenantAty target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View view2131231079;

  private View view2131231209;

  private View view2131230848;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MyTenantAty_ViewBinding(MyTenantAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTenantAty_ViewBinding(final MyTenantAty target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this field in the message, when the id is absent under
    // source or the view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view2131231079 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, which must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvTenantTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tenant_time_title, "field 'mTvTenantTimeTitle'", TextView.class);
    target.mTvTenantTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_tenant_time_content, "field 'mTvTenantTimeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tenant_time_click, "field 'mLlTenantTimeClick' and method 'onViewClicked'");
    target.mLlTenantTimeClick = Utils.castView(view, R.id.ll_tenant_time_click, "field 'mLlTenantTimeClick'", LinearLayout.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tenant, "field 'mTvAddTenant' and method 'onViewClicked'");
    target.mTvAddTenant = Utils.castView(view, R.id.btn_add_tenant, "field 'mTvAddTenant'", ButtonBgUi.class);
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvTenantTime = Utils.findRequiredViewAsType(source, R.id.iv_tenant_time, "field 'mIvTenantTime'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyTenantAty target = this.target;
    // A second call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to its views.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvTenantTimeTitle = null;
    target.mTvTenantTimeContent = null;
    target.mLlTenantTimeClick = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.mTvAddTenant = null;
    target.mIvTenantTime = null;

    // The listeners are removed as well, because each anonymous listener captures target and keeps
    // the activity reachable from its view.
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
