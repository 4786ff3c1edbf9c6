/*
 * Connects GridManagerLeaveMsgAty's fields to views by id, searched in its window or in a given
 * root view, and fails at once if a required view is missing or of another type. The back icon and
 * submit button get debounced click listeners that both call onViewClicked. Those two views are
 * kept so unbind can detach their listeners. Unbind clears every bound field and works only once.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.view.MyGridView;
import com.cytador.happyala.R;

public class GridManagerLeaveMsgAty_ViewBinding implements Unbinder {
    private GridManagerLeaveMsgAty target;
    private View viewIvLeft;
    private View viewBtnSuccess;

    public GridManagerLeaveMsgAty_ViewBinding(GridManagerLeaveMsgAty target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GridManagerLeaveMsgAty_ViewBinding(final GridManagerLeaveMsgAty target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        // Kept in a field, not only cast into the activity, so unbind can remove its listener
        // later.
        viewIvLeft = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(viewIvLeft, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to the
        // handler.
        viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
        target.mTvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'mTvWordNum'", TextView.class);
        target.mTvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'mTvPicNum'", TextView.class);
        target.mMyGv = Utils.findRequiredViewAsType(source, R.id.my_gv, "field 'mMyGv'", MyGridView.class);
        target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);

        viewBtnSuccess = Utils.findRequiredView(source, R.id.btn_success, "field 'mBtnSuccess' and method 'onViewClicked'");
        target.mBtnSuccess = Utils.castView(viewBtnSuccess, R.id.btn_success, "field 'mBtnSuccess'", ButtonBgUi.class);
        viewBtnSuccess.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        // The edtPhone field is bound to the view with id tv_phone, which must be an EditText.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'edtPhone'", EditText.class);
    }
    @Override
    public void unbind() {
        GridManagerLeaveMsgAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw instead of running twice.
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mEdtInput = null;
        target.mTvWordNum = null;
        target.mTvPicNum = null;
        target.mMyGv = null;
        target.mNscrollview = null;
        target.mBtnSuccess = null;
        target.edtName = null;
        target.edtPhone = null;

        // Detaching the listeners stops the two views from keeping the activity reachable through
        // them.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewBtnSuccess.setOnClickListener(null);
        viewBtnSuccess = null;
    }
}
