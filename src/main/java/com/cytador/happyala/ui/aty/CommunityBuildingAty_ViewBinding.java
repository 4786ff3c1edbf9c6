/*
 * Binds CommunityBuildingAty's five view fields by id and routes back-icon clicks to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view, so it needs the activity's content view to be set already. unbind may be called only once:
 * it nulls the fields and removes the click listener.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class CommunityBuildingAty_ViewBinding implements Unbinder {
  private CommunityBuildingAty target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View ivLeftView;

  @UiThread
  public CommunityBuildingAty_ViewBinding(CommunityBuildingAty target) {
    // The decor view contains the whole window, so every id in the page's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityBuildingAty_ViewBinding(final CommunityBuildingAty target, View source) {
    this.target = target;

    View view;
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityBuildingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNscrollview = null;
    target.mRv = null;
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
