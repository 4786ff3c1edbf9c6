/*
 * Finds the activity's views by id, stores them in its fields, and sends clicks on the back icon,
 * communication row and upload button to onViewClicked. unbind reverses this by nulling every
 * field and removing the three click listeners. The one-argument constructor searches the window's
 * decor view, so the layout must already be set when it runs. Every lookup is required, so the
 * layout must contain every listed id with a matching view type, or construction throws.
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
import com.dhc.android.base.view.MyGridView;
import com.cytador.happyala.R;

public class ArticalUploadAty_ViewBinding implements Unbinder {
  private ArticalUploadAty target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View mIvLeftView;

  private View mLlCommunicationView;

  private View mBtnUploadView;

  public ArticalUploadAty_ViewBinding(ArticalUploadAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticalUploadAty_ViewBinding(final ArticalUploadAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is found first and cast afterwards because the same view needs to be both assigned
    // to a field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_communication, "field 'mLlCommunication' and method 'onViewClicked'");
    target.mLlCommunication = Utils.castView(view, R.id.ll_communication, "field 'mLlCommunication'", LinearLayout.class);
    mLlCommunicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtNewsTitle = Utils.findRequiredViewAsType(source, R.id.edt_news_title, "field 'mEdtNewsTitle'", EditText.class);
    target.mEdtNewsIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_news_introduce, "field 'mEdtNewsIntroduce'", EditText.class);
    target.mEdtNewsContent = Utils.findRequiredViewAsType(source, R.id.edt_news_content, "field 'mEdtNewsContent'", EditText.class);
    target.mMyGv = Utils.findRequiredViewAsType(source, R.id.my_gv, "field 'mMyGv'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", ButtonBgUi.class);
    mBtnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticalUploadAty target = this.target;
    // The target is cleared before any field is touched, so unbinding a second time throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvAgent = null;
    target.mLlCommunication = null;
    target.mEdtNewsTitle = null;
    target.mEdtNewsIntroduce = null;
    target.mEdtNewsContent = null;
    target.mMyGv = null;
    target.mBtnUpload = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mLlCommunicationView.setOnClickListener(null);
    mLlCommunicationView = null;
    mBtnUploadView.setOnClickListener(null);
    mBtnUploadView = null;
  }
}
