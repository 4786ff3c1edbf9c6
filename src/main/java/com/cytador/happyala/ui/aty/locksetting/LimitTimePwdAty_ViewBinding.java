/*
 * Connects a LimitTimePwdAty activity to its layout's views. The constructor finds each view by
 * id, casts it into the activity's field, and gives seven of them a debounced click listener that
 * calls the activity's onViewClicked with the tapped view. The plain fields (titles, scroll view,
 * date and side labels, the time container) are only looked up. unbind reverses everything in one
 * pass and throws if it runs again. It also releases the activity, which the binding otherwise
 * holds through its target field and through every listener.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Wires the views of LimitTimePwdAty to its fields and routes its clickable views to onViewClicked.
 */
public class LimitTimePwdAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that is already cleared.
   */
  private LimitTimePwdAty target;

  /**
   * Holds the seven clickable views so unbind can remove their listeners independently of the
   * activity fields.
   */
  private View ivLeftView;
  private View llDateView;
  private View llTimeView;
  private View btnModifyView;
  private View tvSureView;
  private View tvTimeView;
  private View tvCancelView;

  public LimitTimePwdAty_ViewBinding(LimitTimePwdAty target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LimitTimePwdAty_ViewBinding(final LimitTimePwdAty target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description; a view of another class
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced so a quick double tap reaches onViewClicked once; the handler receives the view
    // and can tell the buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    // These three text views take no clicks and are only found and cast.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'mTvL'", TextView.class);
    target.mTvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'mTvR'", TextView.class);
    // The time label is clickable on its own, besides the ll_time container bound further down.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'mLlDate' and method 'onViewClicked'");
    target.mLlDate = Utils.castView(view, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onViewClicked'");
    // The modify button is cast to the ButtonBgUi class, so the layout must declare that exact
    // type or an ancestor check fails.
    target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", ButtonBgUi.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from its id: mRlLayout is bound to rl_time.
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is spelled mTvCanel and bound to tv_cancel; renaming it means changing the
    // activity and this binding together.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCanel' and method 'onViewClicked'");
    target.mTvCanel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCanel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LimitTimePwdAty target = this.target;
    // Guards against a double unbind, which would otherwise hit the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity sees null views after unbind.
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvTitle = null;
    target.mNscrollview = null;
    target.mTvDate = null;
    target.mTvL = null;
    target.mTvR = null;
    target.mTvTime = null;
    target.mLlDate = null;
    target.mBtnModify = null;
    target.mRlLayout = null;
    target.mLlTime = null;
    target.mTvCanel = null;
    target.mTvSure = null;

    // Listeners are removed before the references are dropped, so the views stop forwarding taps
    // to the released activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
