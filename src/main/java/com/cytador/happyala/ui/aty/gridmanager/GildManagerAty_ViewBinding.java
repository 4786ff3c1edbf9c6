/*
 * Connects the activity's annotated view fields and its onViewClicked handler to the views of its
 * window, and undoes both in unbind. The constructor finds each id under the source view. It keeps
 * the views that carry click handlers in fields and routes their clicks to onViewClicked. Unbind
 * nulls the activity's fields and removes those listeners, and it may be called only once.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.cytador.happyala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GildManagerAty_ViewBinding implements Unbinder {
  private GildManagerAty target;

  /**
   * Views holding click listeners are kept so unbind can remove them. tv_cancel and tv_sure have
   * no activity field, so these fields are their only references.
   */
  private View ivLeftClick;

  private View tvGildManagerClick;

  private View rlWheelViewClick;

  private View tvCancelClick;

  private View tvSureClick;

  public GildManagerAty_ViewBinding(GildManagerAty target) {
    // Searches the whole window from its decor view, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GildManagerAty_ViewBinding(final GildManagerAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so one view
    // takes both roles. A missing id or wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClick = view;
    // The debouncing listener drops a click that comes too soon after another. It passes the
    // clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gild_manager, "field 'mTvGildManager' and method 'onViewClicked'");
    target.mTvGildManager = Utils.castView(view, R.id.tv_gild_manager, "field 'mTvGildManager'", TextView.class);
    tvGildManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'mWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.rl_wheelview, "field 'mRlWheelView' and method 'onViewClicked'");
    target.mRlWheelView = Utils.castView(view, R.id.rl_wheelview, "field 'mRlWheelView'", RelativeLayout.class);
    rlWheelViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Cancel and confirm are bound only for clicks, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GildManagerAty target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvBanner = null;
    target.mTvGildManager = null;
    target.mRv = null;
    target.mWheelView = null;
    target.mRlWheelView = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    tvGildManagerClick.setOnClickListener(null);
    tvGildManagerClick = null;
    rlWheelViewClick.setOnClickListener(null);
    rlWheelViewClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
