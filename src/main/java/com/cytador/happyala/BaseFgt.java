/*
 * Gives fragments their host activity as BaseAty; other hosts throw ClassCastException.
 */
package com.cytador.happyala;

import com.dhc.android.base.base.BaseFragment;

public abstract class BaseFgt extends BaseFragment {
    public BaseAty getBaseAty() {
        return (BaseAty) getActivity();
    }

}
