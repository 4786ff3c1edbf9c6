/*
 * Assigns ten fields of GridSthAty from views in a root view and attaches onViewClicked to three
 * views: the back icon, the upload button and one found by the numeric id 2131231461, which has no
 * field. The other eight fields, including mIvRight and mTvBtnLocal, get no listener here. unbind
 * clears the ten fields and the three listeners and may run once.
 */
package com.cytador.happyala.ui.aty.gridmanager;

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
import com.dhc.android.base.view.MyGridView;

/**
 * Wires the views of GridSthAty to its fields and routes its clickable views to onViewClicked.
 */
public class GridSthAty_ViewBinding implements Unbinder {
  private GridSthAty target;

  private View ivLeftView;
  private View btnUploadView;
  private View view2131231461View;

  public GridSthAty_ViewBinding(GridSthAty target) {
    // The activity's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public GridSthAty_ViewBinding(final GridSthAty target, View source) {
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
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Assigned without a click listener, unlike the right icon in
    // DoSTHLeaveAMessageAty_ViewBinding.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mMyGv = Utils.findRequiredViewAsType(source, R.id.my_gv, "field 'mMyGv'", MyGridView.class);
    target.mTvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'mTvLocal'", TextView.class);
    target.mTvBtnLocal = Utils.findRequiredViewAsType(source, R.id.tv_btn_local, "field 'mTvBtnLocal'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mLlAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'mLlAgent'", LinearLayout.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    // The upload button is cast to ButtonBgUi; castView throws if another view type has this id.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", ButtonBgUi.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by numeric id rather than an R.id name and kept only in view2131231461View, so
    // onViewClicked sees it only as the clicked view; the layout must still contain it or this
    // throws.
    view = Utils.findRequiredView(source, 2131231461, "method 'onViewClicked'");
    view2131231461View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GridSthAty target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mMyGv = null;
    target.mTvLocal = null;
    target.mTvBtnLocal = null;
    target.mTvAgent = null;
    target.mLlAgent = null;
    target.mEdtContent = null;
    target.mBtnUpload = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    // All three listeners are detached so no tap reaches the activity after unbind.
    view2131231461View.setOnClickListener(null);
    view2131231461View = null;
  }
}
