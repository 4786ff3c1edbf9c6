/*
 * Butter Knife binding for MyOrderAty: the two-argument constructor finds iv_left and tv_title
 * under the given root view, stores them in the activity's fields, and hooks iv_left to
 * onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as that root, so the content view must already be set. unbind clears the fields and
 * the listener and can run only once.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

/**
 * Binds the title bar of MyOrderAty; the back icon goes to onViewClicked.
 */
public class MyOrderAty_ViewBinding implements Unbinder {
  private MyOrderAty target;

  /**
   * Kept so unbind can still reach the view and detach its listener after the activity's field is
   * nulled.
   */
  private View ivLeftView;

  public MyOrderAty_ViewBinding(MyOrderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderAty_ViewBinding(final MyOrderAty target, View source) {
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
  }

  @Override
  public void unbind() {
    MyOrderAty target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
