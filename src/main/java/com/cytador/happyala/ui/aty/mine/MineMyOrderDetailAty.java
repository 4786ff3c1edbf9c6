/*
 * Activity that only supplies the order detail layout; it has no presenter, binds no views and
 * loads no data, so it shows only what the layout holds.
 */
package com.cytador.happyala.ui.aty.mine;

import android.os.Bundle;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

public class MineMyOrderDetailAty extends BaseAty {
    @Override
    public int getLayoutId() {
        return R.layout.aty_mine_my_order_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
