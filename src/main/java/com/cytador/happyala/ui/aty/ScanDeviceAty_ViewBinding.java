/*
 * Binds the same eleven ids as ScanDeviceAty2_ViewBinding, in another order, into ScanDeviceAty's
 * fields: the back icon and the add button get debounced listeners that call onViewClicked, and
 * the remaining nine are looked up and cast only. unbind nulls every field, detaches both
 * listeners and refuses to run twice.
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
 * Wires the views of ScanDeviceAty to its fields and routes its clickable views to onViewClicked.
 */
public class ScanDeviceAty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, so a second call throws before touching
   * any view.
   */
  private ScanDeviceAty target;

  /**
   * Kept so unbind can remove these listeners; the activity's own fields are nulled before that
   * step.
   */
  private View ivLeftView;
  private View btnAddView;

  public ScanDeviceAty_ViewBinding(ScanDeviceAty target) {
    // The decor view is the root for every lookup, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScanDeviceAty_ViewBinding(final ScanDeviceAty target, View source) {
    this.target = target;

    View view;
    // Any id absent from the layout, or present with another view type, makes construction throw,
    // naming the field from the quoted text.
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    btnAddView = view;
    // The debouncing listener ignores taps that come in too quickly after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDeviceAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBigTitle = null;
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mRv = null;
    target.mLlNull = null;
    target.mLlHas = null;
    target.mLlClick = null;
    target.mTvName = null;
    target.mIvScan = null;
    target.mNscrollview = null;
    target.mBtnAdd = null;

    // Removing the listeners also releases the activity they captured.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
