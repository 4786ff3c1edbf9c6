/*
 * Connects ParticalServiceAty's annotated fields to the views in its layout and sends clicks on
 * the left and right icons to its onViewClicked method. The constructor looks up each required
 * view by id and keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears the activity's fields and can run only once.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dhc.android.base.view.slidingtablayout.SlidingTabLayout;
import com.cytador.happyala.R;

public class ParticalServiceAty_ViewBinding implements Unbinder {
  private ParticalServiceAty target;

  private View viewIvLeft;

  private View viewIvRight;

  public ParticalServiceAty_ViewBinding(ParticalServiceAty target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ParticalServiceAty_ViewBinding(final ParticalServiceAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // The clicked view is passed through, which lets onViewClicked tell the two icons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTl7 = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'mTl7'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ParticalServiceAty target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTl7 = null;
    target.mVp = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
