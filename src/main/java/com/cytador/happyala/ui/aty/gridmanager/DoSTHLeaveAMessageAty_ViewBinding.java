/*
 * Fills five fields of DoSTHLeaveAMessageAty, the two icons, the title, the tab strip mTl7 and the
 * pager mVp, from views in a root view. The left and right icons share the activity's
 * onViewClicked, which must tell them apart by view id. unbind nulls the fields and both listeners
 * and throws if called again.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cytador.happyala.R;
import com.dhc.android.base.view.slidingtablayout.SlidingTabLayout;

/**
 * Wires the views of DoSTHLeaveAMessageAty to its fields and routes its clickable views to onViewClicked.
 */
public class DoSTHLeaveAMessageAty_ViewBinding implements Unbinder {
  private DoSTHLeaveAMessageAty target;

  private View ivLeftView;
  private View ivRightView;

  public DoSTHLeaveAMessageAty_ViewBinding(DoSTHLeaveAMessageAty target) {
    // The activity's decor view is searched, so every id must be in its layout.
    this(target, target.getWindow().getDecorView());
  }

  public DoSTHLeaveAMessageAty_ViewBinding(final DoSTHLeaveAMessageAty target, View source) {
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
    // Like the back icon, the right icon gets a debounced listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only assigned here; no listener is attached to the tab strip or the pager.
    target.mTl7 = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'mTl7'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DoSTHLeaveAMessageAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mTl7 = null;
    target.mVp = null;

    // Both listeners are removed so neither icon calls into the activity after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
