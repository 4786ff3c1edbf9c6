/*
 * Connects the activity's annotated fields to views in its layout and sends taps on the back arrow
 * to onViewClicked. unbind undoes this once and throws if it is called again.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class FingerBindAty_ViewBinding implements Unbinder {
  private FingerBindAty target;

  private View mIvLeftView;

  public FingerBindAty_ViewBinding(FingerBindAty target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FingerBindAty_ViewBinding(final FingerBindAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // A required lookup: a missing id throws at bind time with this description. The view is kept
    // in mIvLeftView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The debouncing listener ignores a tap that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvBluetoothTip = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_tip, "field 'mTvBluetoothTip'", TextView.class);
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FingerBindAty target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvBluetoothTip = null;
    target.mLlNull = null;

    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
