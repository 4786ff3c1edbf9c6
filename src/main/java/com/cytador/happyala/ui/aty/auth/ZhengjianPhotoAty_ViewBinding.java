/*
 * Connects ZhengjianPhotoAty's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view, casts it and stores it in the activity. For the six
 * clickable views it also installs a debouncing listener that forwards to onViewClicked, and it
 * keeps those six views in fields so unbind can detach their listeners. unbind clears every
 * activity field and listener and may run only once.
 */
package com.cytador.happyala.ui.aty.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class ZhengjianPhotoAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ZhengjianPhotoAty target;

  /**
   * Each clickable view is held only so unbind can remove its listener after the activity's fields
   * have been nulled.
   */
  private View ivLeftClickView;

  private View ivPhoto1ClickView;

  private View rlPhoto1ClickView;

  private View ivPhoto2ClickView;

  private View rlPhoto2ClickView;

  private View btnNextClickView;

  public ZhengjianPhotoAty_ViewBinding(ZhengjianPhotoAty target) {
    // Uses the window's decor view as the root, so the views are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhengjianPhotoAty_ViewBinding(final ZhengjianPhotoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and used both for the field and as the click source, so one view
    // carries both bindings.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    // Ignores further clicks until the posted re-enable has run on the main thread, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_1, "field 'mIvPhoto1' and method 'onViewClicked'");
    target.mIvPhoto1 = Utils.castView(view, R.id.iv_photo_1, "field 'mIvPhoto1'", ImageView.class);
    ivPhoto1ClickView = view;
    // Every click listener funnels into the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo1, "field 'mRlPhoto1' and method 'onViewClicked'");
    target.mRlPhoto1 = Utils.castView(view, R.id.rl_photo1, "field 'mRlPhoto1'", RelativeLayout.class);
    rlPhoto1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_2, "field 'mIvPhoto2' and method 'onViewClicked'");
    target.mIvPhoto2 = Utils.castView(view, R.id.iv_photo_2, "field 'mIvPhoto2'", ImageView.class);
    ivPhoto2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo2, "field 'mRlPhoto2' and method 'onViewClicked'");
    target.mRlPhoto2 = Utils.castView(view, R.id.rl_photo2, "field 'mRlPhoto2'", RelativeLayout.class);
    rlPhoto2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ButtonBgUi.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caption views get no listener; initData may replace their text for passports.
    target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
    target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhengjianPhotoAty target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvPhoto1 = null;
    target.mRlPhoto1 = null;
    target.mIvPhoto2 = null;
    target.mRlPhoto2 = null;
    target.mBtnNext = null;
    target.mTvUp = null;
    target.mTvDown = null;

    // Listeners are removed from the kept views so they no longer call back into the activity.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    ivPhoto1ClickView.setOnClickListener(null);
    ivPhoto1ClickView = null;
    rlPhoto1ClickView.setOnClickListener(null);
    rlPhoto1ClickView = null;
    ivPhoto2ClickView.setOnClickListener(null);
    ivPhoto2ClickView = null;
    rlPhoto2ClickView.setOnClickListener(null);
    rlPhoto2ClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
