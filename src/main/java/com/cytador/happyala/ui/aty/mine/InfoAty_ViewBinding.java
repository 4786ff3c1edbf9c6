/*
 * Connects InfoAty to its layout. The constructor looks up each required view by id in the given
 * root and stores it in the matching activity field. For each clickable view it also keeps the
 * view in a private field and attaches a listener that calls back into the activity. unbind
 * reverses all of this by clearing the activity's view fields and removing the listeners, and it
 * may run only once.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class InfoAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes that null the signal that the bindings are already
   * cleared.
   */
  private InfoAty target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener
   * later.
   */
  private View view7f080167;

  private View view7f080164;

  private View view7f0801c7;

  private View view7f0801d6;

  private View view7f0801db;

  private View view7f0801a7;

  private View view7f0801a2;

  private View view7f0801dc;

  private View view7f0801d4;

  public InfoAty_ViewBinding(InfoAty target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public InfoAty_ViewBinding(final InfoAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is fetched once and used twice, for the field assignment and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view7f080167 = view;
    // Library listener that collapses rapid repeated clicks and forwards the rest to the
    // one-argument onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'mTvAliPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'mLlHeader' and method 'onViewClicked'");
    target.mLlHeader = Utils.castView(view, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onViewClicked'");
    target.mLlNickname = Utils.castView(view, R.id.ll_nickname, "field 'mLlNickname'", LinearLayout.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
    target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'mTvAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'mLlAuth' and method 'onViewClicked'");
    target.mLlAuth = Utils.castView(view, R.id.ll_auth, "field 'mLlAuth'", LinearLayout.class);
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address row has no text field of its own to bind, only the row and its click listener.
    view = Utils.findRequiredView(source, R.id.ll_addr, "field 'mLlAddr' and method 'onViewClicked'");
    target.mLlAddr = Utils.castView(view, R.id.ll_addr, "field 'mLlAddr'", LinearLayout.class);
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'mLlPwd' and method 'onViewClicked'");
    target.mLlPwd = Utils.castView(view, R.id.ll_pwd, "field 'mLlPwd'", LinearLayout.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The account removal row is the only one wired to the no-argument onViewClicked, so its
    // clicks never reach the switch.
    view = Utils.findRequiredView(source, R.id.ll_logout_account, "field 'mLlLogoutAccount' and method 'onViewClicked'");
    target.mLlLogoutAccount = Utils.castView(view, R.id.ll_logout_account, "field 'mLlLogoutAccount'", LinearLayout.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InfoAty target = this.target;
    // Guards against a second unbind: target is cleared on the next line, so a repeated call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvHeader = null;
    target.mTvAliPay = null;
    target.mLlHeader = null;
    target.mTvNickname = null;
    target.mLlNickname = null;
    target.mTvPhone = null;
    target.mLlPhone = null;
    target.mTvAuth = null;
    target.mLlAuth = null;
    target.mLlAddr = null;
    target.mLlPwd = null;
    target.mLlLogoutAccount = null;

    // Each listener is removed before its view reference is dropped, because the listeners capture
    // target and would otherwise keep it reachable from the views.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
