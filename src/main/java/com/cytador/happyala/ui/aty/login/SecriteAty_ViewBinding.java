/*
 * Finds the title, back icon, right icon and message text of SecriteAty by id and stores them in
 * its fields. Only the back icon gets a debounced listener, which calls the activity's no-argument
 * onViewClicked(). unbind() nulls the four fields, removes that listener, and throws if the
 * bindings were already cleared.
 */
package com.cytador.happyala.ui.aty.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class SecriteAty_ViewBinding implements Unbinder {
  private SecriteAty target;

  private View ivLeftClickView;

  public SecriteAty_ViewBinding(SecriteAty target) {
    // The decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SecriteAty_ViewBinding(final SecriteAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because the handler takes no argument and only the back icon
        // routes here.
        target.onViewClicked();
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    SecriteAty target = this.target;
    // A second call fails here, since the first call set target to null before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvMsg = null;

    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
  }
}
