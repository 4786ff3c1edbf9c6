/*
 * Screen where the user enters the new phone number. It checks that the field is filled and is
 * exactly 11 characters long, then opens ModifyPhoneAty4 with the number as the "phone" extra. The
 * back icon closes the screen, and the clear icon empties the field.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

/**
 *  设置新手机号码
 */
public class ModifyPhoneAty3 extends BaseAty {

    @BindView(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.btn_verify_code)
    ButtonBgUi btnVerifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        // The view ids bound below must exist in this layout, or binding fails.
        return R.layout.aty3_modify_phone;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Handles all three bound clicks, told apart by view id.
     */
    @OnClick({R.id.iv_left,R.id.iv_del_phone,R.id.btn_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify_code:
                // An empty field stops here with a prompt and moves on to nothing.
                if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
                    Toast.makeText(this,"请输手机号",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The check is on length alone. A 10-character entry shows this toast and stays on
                // the screen, while an 11-character one continues.
                if (mEdtPhone.getText().toString().length() != 11) {
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The number goes out under the key "phone". ModifyPhoneAty4 reads that key both
                // for the SMS request and for the reset request.
                startActivity(new Intent(this, ModifyPhoneAty4.class).putExtra("phone",mEdtPhone.getText().toString()));
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del_phone:
                // Clearing only empties the text; focus and keyboard are left as they are.
                mEdtPhone.setText("");
                break;
            default:
                break;
        }
    }

}
