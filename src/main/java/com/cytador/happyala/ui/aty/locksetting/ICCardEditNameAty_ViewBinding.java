/*
 * Binds ICCardEditNameAty's fields to the views of its layout. Clicks on the back arrow and the
 * confirm button go to one onViewClicked(View), which tells them apart by id. Views are looked up
 * by id in the source view, and a missing view or one of the wrong type fails in the constructor.
 * unbind clears every field and both click listeners, and throws if it is called a second time.
 */
package com.cytador.happyala.ui.aty.locksetting;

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

public class ICCardEditNameAty_ViewBinding implements Unbinder {
    private ICCardEditNameAty target;

    /**
     * These hold the iv_left and btn_sure views so unbind can detach their listeners.
     */
    private View view7f080167;
    private View view7f08009f;

    public ICCardEditNameAty_ViewBinding(ICCardEditNameAty target) {
        // Searches the activity's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ICCardEditNameAty_ViewBinding(final ICCardEditNameAty target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view7f080167 = view;
        // Debounced listeners ignore a second tap that follows at once, so a double tap on confirm
        // does not send the name twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        // castView fails if btn_sure is not a ButtonBgUi.
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
        view7f08009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ICCardEditNameAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call fails the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvBigTitle = null;
        target.mEdtName = null;
        target.mBtnSure = null;
        target.mLlNull = null;

        // Removing the listeners drops their references to the activity.
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f08009f.setOnClickListener(null);
        view7f08009f = null;
    }
}
