/*
 * Wires the views of the PwdListSettingAty layout into that activity's fields. Clicks on the back
 * icon, the "see" text and the add button all go to its single onViewClicked handler. The
 * constructor looks up every view at once and fails fast if a required one is missing or has the
 * wrong type. It keeps the three clickable views so that unbind can later detach their listeners
 * and null out the activity's fields.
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

public class PwdListSettingAty_ViewBinding implements Unbinder {
  private PwdListSettingAty target;

  /**
   * Kept only so that unbind can remove the click listener; the matching activity field is cleared
   * separately.
   */
  private View viewIvLeft;

  private View viewTvSee;

  private View viewBtnAdd;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public PwdListSettingAty_ViewBinding(PwdListSettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdListSettingAty_ViewBinding(final PwdListSettingAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view object is stored in the
    // field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // ButterKnife's debouncing listener suppresses repeated clicks that arrive in quick succession
    // before passing the click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'mTvSee' and method 'onViewClicked'");
    target.mTvSee = Utils.castView(view, R.id.tv_see, "field 'mTvSee'", TextView.class);
    viewTvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PwdListSettingAty target = this.target;
    // The target is cleared right after this check, so a second call to unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mLlNull = null;
    target.mTvBigTitle = null;
    target.mTvSee = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.mLlHas = null;
    target.mBtnAdd = null;

    // Removing the listeners means the retained views no longer reach the activity through the
    // anonymous listener classes.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvSee.setOnClickListener(null);
    viewTvSee = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
