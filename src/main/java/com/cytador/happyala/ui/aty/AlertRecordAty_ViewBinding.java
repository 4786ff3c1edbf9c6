/*
 * Connects AlertRecordAty's view fields to views under a source view and routes back-icon clicks
 * to onViewClicked; unbind undoes both. Every lookup is required, so a layout missing one of these
 * ids fails during construction with the field named in the message.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytador.happyala.R;

/**
 * Binds the title bar, the empty note and the record list of AlertRecordAty; the
 * back icon goes to onViewClicked.
 */
public class AlertRecordAty_ViewBinding implements Unbinder {
  private AlertRecordAty target;

  private View ivLeftView;

  public AlertRecordAty_ViewBinding(AlertRecordAty target) {
    // Uses the window's decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlertRecordAty_ViewBinding(final AlertRecordAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // Kept so unbind can remove the click listener from this same view.
    ivLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding one to the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlertRecordAty target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvEmpty = null;
    target.mRefreshLayout = null;
    target.mRv = null;

    // Detaching the listener means the view no longer holds a reference back to the screen.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
