/*
 * Wires VisitorPwdAty's fields and click handling to its inflated layout. The constructor looks up
 * each view by id inside the source, which is the window's decor view by default, and stores it in
 * the matching annotated field. It routes clicks on iv_left, tv_pwd, btn_share and btn_del to
 * onViewClicked through debouncing listeners. unbind reverses all of this and may be called only
 * once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class VisitorPwdAty_ViewBinding implements Unbinder {
  private VisitorPwdAty target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivLeftView;
  private View tvPwdView;
  private View btnShareView;
  /**
   * btn_del has no field in the activity, so this reference is the only handle on it.
   */
  private View btnDelView;

  public VisitorPwdAty_ViewBinding(VisitorPwdAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorPwdAty_ViewBinding(final VisitorPwdAty target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that names the field if the layout lacks the id or the
    // view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops clicks that come too close together, which stops a double tap
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvChar = Utils.findRequiredViewAsType(source, R.id.tv_char, "field 'mTvChar'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'mTvPwd' and method 'onViewClicked'");
    target.mTvPwd = Utils.castView(view, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", ButtonBgUi.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the click method is bound to btn_del, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorPwdAty target = this.target;
    // A second call to unbind finds target null and throws rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvChar = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvPwd = null;
    target.mNscrollview = null;
    target.mBtnShare = null;

    // Removing the listeners drops their references to the activity, which otherwise stay alive as
    // long as the views do.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
