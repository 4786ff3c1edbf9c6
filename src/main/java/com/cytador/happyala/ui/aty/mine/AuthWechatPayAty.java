/*
 * An account field with a clear icon and a submit button. Submit refuses an empty field with a
 * toast; otherwise it sends the text through UserApi, and only the callback closes the screen.
 */
package com.cytador.happyala.ui.aty.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.PutAccountSecurityInformationModel;

/**
 * Binds a WeChat account: the WeChat twin of AuthAliPayAty. The account goes as the second
 * argument of putAccountSecurityInformation; the screen closes when the call succeeds.
 */
public class AuthWechatPayAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_account)
    EditText mEdtAccount;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.btn_success)
    ButtonBgUi mBtnSuccess;

    private UserApi mUserApi;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the small title is hidden; mTvBigTitle stays as the layout sets it.
        mTvTitle.setVisibility(View.GONE);
        mUserApi = new UserApi(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_del, R.id.btn_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del:
                // Only empties the field; nothing here shows or hides the clear icon, so it stays
                // visible.
                mEdtAccount.setText("");
                break;
            case R.id.btn_success:
                // TextUtils.isEmpty is true only for a zero-length string, so a field holding only
                // spaces passes and is sent as is.
                if (TextUtils.isEmpty(mEdtAccount.getText().toString())) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reads the field a second time. Both reads see the same text, since nothing else
                // runs between them on the UI thread.
                mUserApi.putAccountSecurityInformation(null, mEdtAccount.getText().toString(), new UserApi.onPutAccountSecurityInformationFinishedListener() {
                    @Override
                    public void putAccountSecurityInformation(PutAccountSecurityInformationModel model) {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_auth_wechat_pay;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
