/*
 * Binds the activity's title bar, list and refresh layout into CommunicationBuildAty's fields, and
 * nulls them on unbind. initData uses all five fields, so they must be set before it runs.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunicationBuildAty_ViewBinding implements Unbinder {
  private CommunicationBuildAty target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CommunicationBuildAty_ViewBinding(CommunicationBuildAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationBuildAty_ViewBinding(CommunicationBuildAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunicationBuildAty target = this.target;
    // Throws on a second call; this.target is cleared first so the binding holds no reference to
    // the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
