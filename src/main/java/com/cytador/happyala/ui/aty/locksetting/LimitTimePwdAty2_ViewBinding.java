/*
 * Connects a LimitTimePwdAty2 activity to the views of its layout. The constructor looks up each
 * view by id and casts it into the matching activity field. For the four clickable views it also
 * installs a listener that forwards the tapped view to the activity's onViewClicked. unbind undoes
 * this: it nulls the fields, detaches the listeners and drops the kept view references, and it may
 * run only once per binding.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cytador.happyala.R;

/**
 * Wires the views of LimitTimePwdAty2 to its fields and routes its clickable views to onViewClicked.
 */
public class LimitTimePwdAty2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LimitTimePwdAty2 target;

  /**
   * Clickable views are kept apart from the activity fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View ivLeftView;
  private View tvSmsView;
  private View tvStartTimeView;
  private View tvWechatView;

  public LimitTimePwdAty2_ViewBinding(LimitTimePwdAty2 target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LimitTimePwdAty2_ViewBinding(final LimitTimePwdAty2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string names the field
    // and method in that error; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener collapses a rapid double tap into one onViewClicked call; the tapped
    // view is passed on so one handler serves every clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mBtnSms' and method 'onViewClicked'");
    target.mBtnSms = Utils.castView(view, R.id.tv_sms, "field 'mBtnSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mBtnWechat' and method 'onViewClicked'");
    target.mBtnWechat = Utils.castView(view, R.id.tv_wechat, "field 'mBtnWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LimitTimePwdAty2 target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so activity code must not touch them once
    // unbound.
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvTitle = null;
    target.mNscrollview = null;
    target.mTvPwd = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mBtnSms = null;
    target.mBtnWechat = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
  }
}
