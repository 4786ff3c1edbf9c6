/*
 * Wires AddFamilyMemberAty to its layout. The constructor looks up each annotated view under the
 * given root, assigns it to the activity's field, and attaches debouncing click listeners that
 * forward the back arrow and add button to onViewClicked. Those two clickable views are also kept
 * in this object's own fields so unbind can detach their listeners later. unbind clears every view
 * field on the activity and may run only once; a second call throws.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class AddFamilyMemberAty_ViewBinding implements Unbinder {
  private AddFamilyMemberAty target;

  private View view2131230843;

  private View view2131231079;

  @UiThread
  public AddFamilyMemberAty_ViewBinding(AddFamilyMemberAty target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyMemberAty_ViewBinding(final AddFamilyMemberAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the field's name if the id is missing or the view has another
    // type, instead of leaving the field null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view2131231079 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the add button does not
    // post the member twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyMemberAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the check above fail on any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mNscrollview = null;
    target.mBtnAdd = null;

    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
