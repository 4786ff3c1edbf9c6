/*
 * Looks up the title-bar views and the scan row in BindWaySelAty's inflated layout, stores them in
 * the activity's fields, and puts a debounced click listener on the two tappable ones. unbind
 * later reverses this by nulling those fields and detaching both listeners, and it can run only
 * once per binding.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

/**
 * Binds BindWaySelAty; the back icon and the scan row go to onViewClicked.
 */
public class BindWaySelAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind call is detected.
   */
  private BindWaySelAty target;

  /**
   * Kept apart from target.mIvLeft so unbind can still reach the view to detach its listener after
   * the activity fields are nulled.
   */
  private View ivLeftView;

  private View llScanDeviceView;

  public BindWaySelAty_ViewBinding(BindWaySelAty target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BindWaySelAty_ViewBinding(final BindWaySelAty target, View source) {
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
    view = Utils.findRequiredView(source, R.id.ll_scan_device, "field 'mLlScanDevice' and method 'onViewClicked'");
    target.mLlScanDevice = Utils.castView(view, R.id.ll_scan_device, "field 'mLlScanDevice'", LinearLayout.class);
    llScanDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWaySelAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mLlScanDevice = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    llScanDeviceView.setOnClickListener(null);
    llScanDeviceView = null;
  }
}
