/*
 * Activity that shows the aty_recahrge layout with no presenter; initData does no setup, so the
 * screen stays exactly as the layout defines it.
 */
package com.cytador.happyala.ui.aty.mine;

import android.os.Bundle;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

public class RecahrgeAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_recahrge;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
