/*
 * Connects FaceNameEditAty's view fields to the views in its layout and routes clicks on the back
 * icon and the confirm button to onViewClicked, following ButterKnife's Unbinder contract. The
 * one-argument constructor binds against the activity's window decor view. Each lookup throws if a
 * required view is missing or has the wrong type. unbind clears every field and both click
 * listeners, and it may be called only once.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class FaceNameEditAty_ViewBinding implements Unbinder {
  private FaceNameEditAty target;

  /**
   * Kept so unbind can detach the back icon's click listener. The next field does the same for the
   * confirm button.
   */
  private View view2131231079;

  private View view2131230879;

  public FaceNameEditAty_ViewBinding(FaceNameEditAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceNameEditAty_ViewBinding(final FaceNameEditAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view2131231079 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceNameEditAty target = this.target;
    // target is set to null just below, so a second call fails here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mEdtName = null;
    target.mBtnSure = null;
    target.mLlNull = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
