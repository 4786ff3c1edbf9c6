/*
 * Shows the account-security screen. Each time the screen comes to the foreground, it fetches the
 * user's security information through UserApi and marks the Alipay and WeChat rows as verified or
 * not, recolouring the status text. The rows open the account-change screen and the two
 * authorisation screens. Coming back from those screens triggers onResume again, so the statuses
 * refresh with no extra code. onResume relies on mUserApi having been created in initData.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.AccountSecurityInformationModel;

public class AccountSecurityAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.tv_ali_pay)
    TextView mTvAliPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout mLlAliPay;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;

    /**
     * Created once in initData with this activity and reused for every refresh.
     */
    private UserApi mUserApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("账号安全");
        mIvRight.setVisibility(View.GONE);
        mUserApi = new UserApi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so changes made on the authorisation screens show
        // when the user returns.
        mUserApi.getAccountSecurityInformation(new UserApi.onGetAccountSecurityInformationFinishedListener() {
            @Override
            public void getAccountSecurityInformation(AccountSecurityInformationModel model) {
                // Each flag picks one of two fixed labels. The verified label uses a literal
                // colour, and the unverified label uses the main_clr resource.
                if(model.getData().isAlipayAuthentication()){
                    mTvAliPay.setText("已认证");
                    mTvAliPay.setTextColor(Color.parseColor("#323232"));
                }else {
                    mTvAliPay.setText("未认证");
                    mTvAliPay.setTextColor(getResources().getColor(R.color.main_clr));
                }
                // The WeChat flag is handled independently, so the two rows can show different
                // states.
                if(model.getData().isWeChatCertification()){
                    mTvWechat.setText("已认证");
                    mTvWechat.setTextColor(Color.parseColor("#323232"));
                }else {
                    mTvWechat.setText("未认证");
                    mTvWechat.setTextColor(getResources().getColor(R.color.main_clr));
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_modify, R.id.tv_bind, R.id.ll_ali_pay, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Opens AccountAty, which lists the login and pay password changes.
            case R.id.tv_modify:
                startActivity(new Intent(this, AccountAty.class));
                break;
            case R.id.tv_bind:
                break;
            case R.id.ll_ali_pay:
                // The Alipay and WeChat rows each open their own authorisation screen. When that
                // screen finishes, control returns here and onResume fetches again.
                startActivity(new Intent(this, AuthAliPayAty.class));
                break;
            case R.id.ll_wechat:
                startActivity(new Intent(this, AuthWechatPayAty.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_account_security;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
