/*
 * Connects FingerSettingAty's fields and click handling to its layout. The one-argument
 * constructor searches the window's decor view. The two-argument constructor assigns each required
 * view and routes taps on the back arrow and the add button to onViewClicked through
 * DebouncingOnClickListener. The two clickable views are kept in fields so that unbind can detach
 * their listeners after it nulls the activity's view fields.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class FingerSettingAty_ViewBinding implements Unbinder {
  private FingerSettingAty target;

  private View view7f080167;

  private View view7f08007b;

  public FingerSettingAty_ViewBinding(FingerSettingAty target) {
    // Uses the whole window's decor view as the root, so every id below is searched in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FingerSettingAty_ViewBinding(final FingerSettingAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into mIvLeft and kept for
    // removing its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view7f080167 = view;
    // Both buttons forward to onViewClicked, which tells them apart by view id. The debouncing
    // wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FingerSettingAty target = this.target;
    // A second unbind finds the target already cleared and throws rather than failing later on a
    // null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mLlNull = null;
    target.mTvBigTitle = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.mLlHas = null;
    target.mBtnAdd = null;

    // Clears the click listeners so the stored views no longer point back to the activity through
    // onViewClicked.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
  }
}
