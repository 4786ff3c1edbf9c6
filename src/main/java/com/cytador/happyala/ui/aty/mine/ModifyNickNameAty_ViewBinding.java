/*
 * Connects a ModifyNickNameAty screen to its back icon, nickname field and save button. The two
 * clickable views get debouncing listeners that call the activity's onViewClicked. unbind nulls
 * the activity's fields and detaches both listeners, and it may be called only once.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class ModifyNickNameAty_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to refuse a second call.
   */
  private ModifyNickNameAty target;

  private View ivLeftView;
  private View btnSaveView;

  public ModifyNickNameAty_ViewBinding(ModifyNickNameAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameAty_ViewBinding(final ModifyNickNameAty target, View source) {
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
    // The nickname field is only looked up and cast; it has no click listener, so unbind has
    // nothing to detach for it.
    target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", ButtonBgUi.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNickNameAty target = this.target;
    // Reading target into a local before clearing the field lets the rest of the method null the
    // activity's views after this instance has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mEdtNickname = null;
    target.mBtnSave = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
