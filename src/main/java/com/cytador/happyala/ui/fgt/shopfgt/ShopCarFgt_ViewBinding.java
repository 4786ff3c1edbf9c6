/*
 * Connects the cart fragment to its layout. The constructor fills seven view fields and also sends
 * clicks on the right icon and the commit button to the fragment's onViewClicked. Both click views
 * are kept in their own fields so unbind can later remove the listeners. unbind throws if it is
 * called twice. Otherwise it nulls the fragment's fields, detaches both listeners and drops the
 * view references.
 */
package com.cytador.happyala.ui.fgt.shopfgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class ShopCarFgt_ViewBinding implements Unbinder {
    private ShopCarFgt target;
    /**
     * These are kept only so unbind can detach the click listeners set on these views.
     */
    private View ivRightView;
    private View btnCommitView;

    /**
     * target is final so the anonymous listeners below can capture it.
     */
    public ShopCarFgt_ViewBinding(final ShopCarFgt target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        // The view is found first and cast in a separate step because the uncast view is also
        // stored for unbinding. The description names both the field and the method, for use in
        // the lookup error.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        this.ivRightView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view2, R.id.btn_commit, "field 'mBtnCommit'", ButtonBgUi.class);
        this.btnCommitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ShopCarFgt target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mRv = null;
        target.mTvPrice = null;
        target.mTvTip = null;
        target.mBtnCommit = null;
        // Removing the listeners stops the views from calling into the fragment after unbind. The
        // view references are cleared afterwards.
        this.ivRightView.setOnClickListener(null);
        this.ivRightView = null;
        this.btnCommitView.setOnClickListener(null);
        this.btnCommitView = null;
    }
}
