/*
 * Fills the rename screen's annotated fields from its layout. Taps on both the back arrow and the
 * confirm button go to the same onViewClicked(View), which tells them apart by view id. unbind
 * clears the fields and both listeners, and only once.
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

public class FingerEdtNameAty_ViewBinding implements Unbinder {
  private FingerEdtNameAty target;

  private View mIvLeftView;

  private View mBtnSureView;

  public FingerEdtNameAty_ViewBinding(FingerEdtNameAty target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FingerEdtNameAty_ViewBinding(final FingerEdtNameAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // A missing id throws at bind time with a description naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
    // Kept so that unbind can remove the confirm button's listener.
    mBtnSureView = view;
    // Debounced like the arrow: a tap that comes too soon after another is ignored.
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
    FingerEdtNameAty target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mEdtName = null;
    target.mBtnSure = null;
    target.mLlNull = null;

    // Both stored views drop their listeners, so later taps no longer reach the activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mBtnSureView.setOnClickListener(null);
    mBtnSureView = null;
  }
}
