/*
 * Fills the activity's view fields from a source view and wires click listeners that all call
 * onViewClicked, then undoes both in unbind. Each clickable view is also kept in its own field so
 * unbind can remove its listener. btn_force_del gets only a click listener and no activity field.
 * The one-argument constructor uses the activity's window decor view as the source.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class DoorSettingAty_ViewBinding implements Unbinder {
  private DoorSettingAty target;

  private View view7f080167;
  private View view7f080359;
  private View view7f08008b;
  private View view7f0801da;
  private View view7f08036b;
  private View view7f08008f;

  /**
   * The decor view holds the whole window, so every id in the activity's layout can be found from
   * it.
   */
  public DoorSettingAty_ViewBinding(DoorSettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so each id must exist in the source view; castView also checks
   * the view's type before it is assigned.
   */
  public DoorSettingAty_ViewBinding(final DoorSettingAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view7f080167 = view;
    // DebouncingOnClickListener drops a click arriving right after another handled one, so a
    // double tap does not run onViewClicked twice, e.g. opening the reset dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_lock, "field 'mTvResetLock' and method 'onViewClicked'");
    target.mTvResetLock = Utils.castView(view, R.id.tv_reset_lock, "field 'mTvResetLock'", TextView.class);
    view7f080359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", ButtonBgUi.class);
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOtaLock = Utils.findRequiredViewAsType(source, R.id.tv_ota_lock, "field 'mTvOtaLock'", TextView.class);
    target.mTvOtaTip = Utils.findRequiredViewAsType(source, R.id.tv_ota_tip, "field 'mTvOtaTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ota_lock, "field 'mLlOtaLock' and method 'onViewClicked'");
    target.mLlOtaLock = Utils.castView(view, R.id.ll_ota_lock, "field 'mLlOtaLock'", LinearLayout.class);
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_real = Utils.findRequiredViewAsType(source, R.id.cb_real, "field 'cb_real'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo_pro_lock, "field 'mTvTakePhotoProLock' and method 'onViewClicked'");
    target.mTvTakePhotoProLock = Utils.castView(view, R.id.tv_take_photo_pro_lock, "field 'mTvTakePhotoProLock'", TextView.class);
    view7f08036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not stored on the activity; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_force_del, "method 'onViewClicked'");
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared first; fields are nulled, then each stored
   * view loses its listener so it no longer refers to the activity.
   */
  @Override
  public void unbind() {
    DoorSettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvResetLock = null;
    target.mLlNull = null;
    target.mBtnDel = null;
    target.mTvOtaLock = null;
    target.mTvOtaTip = null;
    target.mLlOtaLock = null;
    target.cb_real = null;
    target.mTvTakePhotoProLock = null;

    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080359.setOnClickListener(null);
    view7f080359 = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f08036b.setOnClickListener(null);
    view7f08036b = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
  }
}
