/*
 * Binds the views of MessageCenterAty's layout to its fields and sends clicks on the back icon and
 * both entries to onViewClicked. The constructor looks up each id in the source view and assigns
 * it to the matching field. The three clickable views are also kept here so unbind can detach
 * their listeners later. unbind then nulls every field and listener, and it can succeed only once
 * per instance.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class MessageCenterAty_ViewBinding implements Unbinder {

    private MessageCenterAty target;
    private View ivLeftClickView;
    private View llSystemMessageClickView;
    private View llOrderMessageClickView;

    /**
     * Uses the window's decor view as the source, so every bound id must be present in the
     * activity's inflated content.
     */
    public MessageCenterAty_ViewBinding(MessageCenterAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view of the wrong type, makes the binding fail
     * with an exception that names the field.
     */
    public MessageCenterAty_ViewBinding(MessageCenterAty target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        // Kept so unbind can remove this listener after the target's fields are cleared.
        ivLeftClickView = view;
        // A debouncing listener ignores a quick repeat tap, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        target.mTvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'mTvSystemMessage'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_system_message, "field 'mLlSystemMessage' and method 'onViewClicked'");
        target.mLlSystemMessage = Utils.castView(view, R.id.ll_system_message, "field 'mLlSystemMessage'", LinearLayout.class);
        llSystemMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvOrderMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'mTvOrderMessage'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_order_message, "field 'mLlOrderMessage' and method 'onViewClicked'");
        target.mLlOrderMessage = Utils.castView(view, R.id.ll_order_message, "field 'mLlOrderMessage'", LinearLayout.class);
        llOrderMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
        // Bound as a plain View because the screen only changes its visibility.
        target.mViewP = Utils.findRequiredView(source, R.id.view_p, "field 'mViewP'");
    }

    @Override
    public void unbind() {
        MessageCenterAty target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvBigTitle = null;
        target.mTvSystemMessage = null;
        target.mLlSystemMessage = null;
        target.mTvOrderMessage = null;
        target.mLlOrderMessage = null;
        target.mNscrollview = null;
        target.mViewP=null;

        // Listeners are removed through the saved click views, because the target's matching
        // fields were nulled just above.
        ivLeftClickView.setOnClickListener(null);
        ivLeftClickView = null;
        llSystemMessageClickView.setOnClickListener(null);
        llSystemMessageClickView = null;
        llOrderMessageClickView.setOnClickListener(null);
        llOrderMessageClickView = null;
    }
}
