/*
 * Stores six views of SearchAreaAty in its fields: the refresh layout, list, search box and title
 * are only looked up, while the back and right icons also get debounced listeners that call
 * onViewClicked. unbind nulls the six fields and detaches both listeners, and a second call
 * throws.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cytador.happyala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires the views of SearchAreaAty to its fields and routes its clickable views to onViewClicked.
 */
public class SearchAreaAty_ViewBinding implements Unbinder {
  /**
   * Activity under binding; null once unbound.
   */
  private SearchAreaAty target;

  /**
   * Held apart from the activity's fields so unbind can still detach listeners after those fields
   * are cleared.
   */
  private View ivLeftView;
  private View ivRightView;

  public SearchAreaAty_ViewBinding(SearchAreaAty target) {
    // Looks views up under the window's decor view, which must already hold the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAreaAty_ViewBinding(final SearchAreaAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if refreshLayout or any later id is missing or has another
    // view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typing in the search box is not wired here; only the two icons reach onViewClicked.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchAreaAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mEdtSearch = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
