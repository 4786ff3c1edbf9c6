/*
 * Fills the three view fields of an OncePwdAty1 row holder from its item view, and clears them on
 * unbind. No click listeners are attached, so unbind only nulls fields.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class OncePwdAty1$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OncePwdAty1.RvAdapter.ViewHolder target;

    /**
     * Called with the inflated item view as source. Each lookup throws IllegalStateException if
     * its id is missing or the view has another type.
     */
    public OncePwdAty1$RvAdapter$ViewHolder_ViewBinding(OncePwdAty1.RvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'mTvDel'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OncePwdAty1.RvAdapter.ViewHolder target = this.target;
        // Only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDel = null;
        target.mTvName = null;
        target.mLlClick = null;
    }
}
