/*
 * Connects a ResetPwdSettingAty activity to its layout's views. The constructor finds each view by
 * id and casts it into the activity field. It also hooks four of them, the back icon, the
 * password-visibility icon and two buttons, to the activity's onViewClicked through debounced
 * listeners. The other views, including the two edit fields, are only looked up. unbind nulls the
 * fields, detaches the four listeners and may be called once.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Wires the views of ResetPwdSettingAty to its fields and routes its clickable views to onViewClicked.
 */
public class ResetPwdSettingAty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and treats a null here as a repeated call.
   */
  private ResetPwdSettingAty target;

  /**
   * The four clickable views, kept so their listeners can be removed during unbind.
   */
  private View ivLeftView;
  private View ivSeePasswordView;
  private View btnSureView;
  private View btnModifyView;

  public ResetPwdSettingAty_ViewBinding(ResetPwdSettingAty target) {
    // Searches the window's decor view, which requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdSettingAty_ViewBinding(final ResetPwdSettingAty target, View source) {
    this.target = target;

    View view;
    // Lookup order follows this constructor, not the layout; each required lookup throws on a
    // missing id or wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTipBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_tip_bluetooth, "field 'mTvTipBluetooth'", TextView.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    // The password-visibility icon is clickable; the activity's handler receives it like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_see_password, "field 'mIvSeePassword' and method 'onViewClicked'");
    target.mIvSeePassword = Utils.castView(view, R.id.iv_see_password, "field 'mIvSeePassword'", ImageView.class);
    ivSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons are cast to ButtonBgUi and share the same debounced handler with the icons.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onViewClicked'");
    target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", ButtonBgUi.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound last and only looked up.
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ResetPwdSettingAty target = this.target;
    // Throws on a second call instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity fields become null, so later access in the activity must expect null.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvTipBluetooth = null;
    target.mTvBigTitle = null;
    target.mEdtName = null;
    target.mEdtPwd = null;
    target.mIvSeePassword = null;
    target.mBtnModify = null;
    target.mBtnSure = null;
    target.mNscrollview = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener
    // classes.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
