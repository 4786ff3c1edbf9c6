/*
 * Fills eleven view fields of ScanDeviceAty2 from its layout and wires the back icon and the add
 * button, each through a debounced listener, to onViewClicked. The other nine views are only found
 * and cast, so taps on them, including ll_click, are not routed by this binding. unbind nulls all
 * eleven fields and detaches the two listeners, and throws if called a second time.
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

/**
 * Wires the views of ScanDeviceAty2 to its fields and routes its clickable views to onViewClicked.
 */
public class ScanDeviceAty2_ViewBinding implements Unbinder {
  /**
   * The bound activity; cleared on unbind so a repeated call can be refused.
   */
  private ScanDeviceAty2 target;

  /**
   * Private references to the two clickable views, kept so their listeners can be removed once the
   * activity's fields are nulled.
   */
  private View ivLeftView;
  private View btnAddView;

  public ScanDeviceAty2_ViewBinding(ScanDeviceAty2 target) {
    // Resolves views from the decor view, so the activity's content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public ScanDeviceAty2_ViewBinding(final ScanDeviceAty2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, and castView throws if the view is
    // not of the field's type; the quoted text names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanDeviceAty2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mBtnAdd = null;
    target.mLlNull = null;
    target.mLlHas = null;
    target.mNscrollview = null;
    target.mTvName = null;
    target.mIvScan = null;
    target.mLlClick = null;
    target.mRv = null;
    target.mTvBigTitle = null;
    target.mTvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    // Clearing the listeners drops their captured reference to the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
