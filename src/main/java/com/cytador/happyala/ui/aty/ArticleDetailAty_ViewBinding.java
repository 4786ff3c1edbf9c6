/*
 * Assigns ArticleDetailAty's five view fields from a source view and sends back-icon clicks to
 * onViewClicked; unbind nulls those fields and detaches the listener. Every lookup is required, so
 * a missing id fails at binding time.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

/**
 * Binds the title bar and the article texts of ArticleDetailAty; the back icon goes
 * to onViewClicked.
 */
public class ArticleDetailAty_ViewBinding implements Unbinder {
  private ArticleDetailAty target;

  private View ivLeftView;

  public ArticleDetailAty_ViewBinding(ArticleDetailAty target) {
    // Looks views up under the window's decor view, which is the default source for an activity.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailAty_ViewBinding(final ArticleDetailAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // Stored so unbind can later clear this exact view's listener.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // A typed lookup: the view must be a TextView, or the cast fails with the field named in the
    // message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw, rather than nulling the fields twice.
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
