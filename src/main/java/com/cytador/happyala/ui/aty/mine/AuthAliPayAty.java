/*
 * Collects an Alipay account name and submits it through UserApi.putAccountSecurityInformation,
 * closing the screen when the call reports back. An empty field shows a toast instead of making
 * the call. The clear icon empties the input, and the back icon closes the screen without
 * submitting. mUserApi is built in initData and used only by the submit click.
 */
package com.cytador.happyala.ui.aty.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.PutAccountSecurityInformationModel;

public class AuthAliPayAty extends BaseAty {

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
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    /**
     * Created in initData. The submit click assumes it already exists.
     */
    private UserApi mUserApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hides the toolbar title. tv_big_title is left as the layout sets it.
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
                // Only clears the text. Nothing is sent and the screen stays open.
                mEdtAccount.setText("");
                break;
            case R.id.btn_success:
                // Only an empty string is rejected. Text made only of spaces passes the check and
                // is sent as entered.
                if(TextUtils.isEmpty(mEdtAccount.getText().toString())){
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The account text is the first argument and the second argument is null. finish
                // runs only inside the listener, so the screen stays open until UserApi invokes
                // it.
                mUserApi.putAccountSecurityInformation(mEdtAccount.getText().toString(), null, new UserApi.onPutAccountSecurityInformationFinishedListener() {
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
        return R.layout.aty_auth_ali_pay;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
