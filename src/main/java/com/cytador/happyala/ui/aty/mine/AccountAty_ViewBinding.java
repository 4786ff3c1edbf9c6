/*
 * Binds AccountAty's five view fields from the layout. It wires the back icon and the two password
 * rows so that a tap, filtered by a debounced listener, reaches the activity's onViewClicked with
 * the tapped view. Lookups fail fast with an IllegalStateException naming the field when an id is
 * missing or the view has the wrong type. The three clickable views are kept so unbind can detach
 * their listeners and clear the activity fields. unbind works once and throws if repeated.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class AccountAty_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value afterwards marks the binding as
     * spent.
     */
    private AccountAty target;

    private View ivLeftView;
    private View tvLoginPwdView;
    private View tvPayPwdView;

    public AccountAty_ViewBinding(AccountAty target) {
        // Searches the whole window from its decor view, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AccountAty_ViewBinding(final AccountAty target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        // One lookup serves both the field and the click binding, so the listener goes on the same
        // object the field holds.
        view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'mTvLoginPwd' and method 'onViewClicked'");
        target.mTvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'mTvLoginPwd'", TextView.class);
        tvLoginPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_pwd, "field 'mTvPayPwd' and method 'onViewClicked'");
        target.mTvPayPwd = Utils.castView(view, R.id.tv_pay_pwd, "field 'mTvPayPwd'", TextView.class);
        tvPayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountAty target = this.target;
        // A repeated call is refused here, before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mTvLoginPwd = null;
        target.mTvPayPwd = null;

        // Detaching the listeners releases the activity reference each anonymous listener
        // captured.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvLoginPwdView.setOnClickListener(null);
        tvLoginPwdView = null;
        tvPayPwdView.setOnClickListener(null);
        tvPayPwdView = null;
    }
}
