/*
 * Binds the three ImageView fields of a grid cell's ViewHolder to views found by id inside the
 * given item view, and clears them again on unbind; a lookup fails at construction if its view is
 * missing or is not an ImageView.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class GridManagerLeaveMsgAty$GvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GridManagerLeaveMsgAty.GvAdapter.ViewHolder target;
    public GridManagerLeaveMsgAty$GvAdapter$ViewHolder_ViewBinding(GridManagerLeaveMsgAty.GvAdapter.ViewHolder target, View view) {
        this.target = target;
        target.mAddTv = Utils.findRequiredViewAsType(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
        target.mDelIv = Utils.findRequiredViewAsType(view, R.id.del_iv, "field 'mDelIv'", ImageView.class);
        target.mPicIv = Utils.findRequiredViewAsType(view, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        GridManagerLeaveMsgAty.GvAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAddTv = null;
        target.mDelIv = null;
        target.mPicIv = null;
    }
}
