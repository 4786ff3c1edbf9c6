/*
 * First screen of the pay-password change flow. It binds a password field, a clear icon, a
 * visibility icon, a next button and a forget button to one click handler. The back icon closes
 * the screen, and the next button opens ModifyPayPwdAty2. initData does nothing, and the other
 * three click cases have empty bodies.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

public class ModifyPayPwdAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.iv_del_phone)
    ImageView mIvDelPhone;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;
    @BindView(R.id.btn_forget)
    ButtonBgUi mBtnForget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_modify_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.btn_forget, R.id.btn_next, R.id.iv_del_phone, R.id.iv_see_password})
    public void onViewClicked(View view) {
        // Views are told apart by id; only iv_left and btn_next have any effect.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_forget:
                break;
            case R.id.btn_next:
                // Starts ModifyPayPwdAty2 with an Intent that carries no extras, and this screen
                // stays open underneath it.
                startActivity(new Intent(ModifyPayPwdAty.this,ModifyPayPwdAty2.class));
                break;
            case R.id.iv_del_phone:
                break;
            case R.id.iv_see_password:
                break;
        }
    }
}
