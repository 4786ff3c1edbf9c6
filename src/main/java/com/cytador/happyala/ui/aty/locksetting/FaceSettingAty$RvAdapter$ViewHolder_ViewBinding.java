/*
 * Binds one face-list row: the constructor looks up six views by ID in the row's root view and
 * stores each in the matching ViewHolder field, and unbind later sets those fields back to null so
 * the holder no longer points at them.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class FaceSettingAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FaceSettingAty.RvAdapter.ViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the ID is missing from the row layout or
     * the view has another type, so the row layout must keep all six IDs.
     */
    public FaceSettingAty$RvAdapter$ViewHolder_ViewBinding(FaceSettingAty.RvAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'mTvDel'", TextView.class);
        target.mTvFaceName = Utils.findRequiredViewAsType(source, R.id.tv_face_name, "field 'mTvFaceName'",
                TextView.class);
        target.mTvFaceReset = Utils.findRequiredViewAsType(source, R.id.tv_face_reset, "field 'mTvFaceReset'",
                TextView.class);
        target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceSettingAty.RvAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvDel = null;
        target.mTvFaceName = null;
        target.mTvFaceReset = null;
        target.mLlClick = null;
        target.mTvError = null;
        target.mTvTip = null;
    }
}
