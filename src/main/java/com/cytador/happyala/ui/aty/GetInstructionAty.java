/*
 * Shows the instruction screen by inflating aty_get_instruction; it loads no data and uses no
 * presenter.
 */
package com.cytador.happyala.ui.aty;

import android.os.Bundle;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

/**
 * 说明书界面
 */
public class GetInstructionAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_get_instruction;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * No presenter is created for this screen, so null is returned.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
