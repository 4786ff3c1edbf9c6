/*
 * Connects PersonInfoAty's annotated view fields to its layout and gives the left icon a click
 * handler that calls onViewClicked. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails with the given field description if the id is missing or has another view type. unbind
 * reverses the work once: it nulls every bound field, detaches the click listener and refuses a
 * second call.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class PersonInfoAty_ViewBinding implements Unbinder {
  private PersonInfoAty target;

  /**
   * Kept only so that unbind can remove the click listener from the left icon.
   */
  private View viewIvLeft;

  public PersonInfoAty_ViewBinding(PersonInfoAty target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoAty_ViewBinding(final PersonInfoAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing wrapper filters rapid repeat clicks; onViewClicked takes no argument, so the
    // clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // mIvRight is bound but gets no listener, since only iv_left is named in @OnClick.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'mTv7'", TextView.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'mTv8'", TextView.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'mTv9'", TextView.class);
    target.mTv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'mTv10'", TextView.class);
    // mTv11 and mTv12 later receive the labels built from the party codes.
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'mTv11'", TextView.class);
    target.mTv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'mTv12'", TextView.class);
    target.mTv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'mTv13'", TextView.class);
    target.mTv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'mTv14'", TextView.class);
    target.mTv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'mTv15'", TextView.class);
    target.mTv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'mTv16'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoAty target = this.target;
    // Guards against unbinding twice, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity no longer holds the
    // views.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.mTv9 = null;
    target.mTv10 = null;
    target.mTv11 = null;
    target.mTv12 = null;
    target.mTv13 = null;
    target.mTv14 = null;
    target.mTv15 = null;
    target.mTv16 = null;

    // Removes the debounced listener, which holds a reference to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
