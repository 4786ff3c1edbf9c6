/*
 * Shows the account tab: a login prompt for logged-out users, or the user's profile, balances and
 * real-name status for logged-in users, and it routes taps on its rows to other screens. initData
 * hides the grid-center entry, creates the UserApi and attaches click listeners. onResume re-reads
 * login state each time the tab becomes visible, sets the new-version label from the hosting
 * MainActivity and, for a logged-in user, requests the profile and fills the views in the
 * callback. Clicks are wired both through listeners in initOnClick and through the ButterKnife
 * onViewClicked handler, and the two paths differ in places such as login checks. showVersionTip
 * lets the activity update the label after onResume has run.
 */
package com.cytador.happyala.ui.fgt;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.manager.LoginStatusManager;
import com.cytador.happyala.BaseFgt;
import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.UserGetUserModel;
import com.cytador.happyala.ui.aty.login.LoginAty;
import com.cytador.happyala.ui.aty.mine.AboutAty;
import com.cytador.happyala.ui.aty.mine.HelpListAty;
import com.cytador.happyala.ui.aty.mine.InfoAty;
import com.cytador.happyala.ui.aty.mine.MyHouseAty;
import com.cytador.happyala.ui.aty.mine.MyOrderAty;
import com.cytador.happyala.ui.aty.mine.MyPackageAty;
import com.cytador.happyala.ui.aty.mine.SettingAty;

/**
 * 我的页面
 */
public class MainMineFgt extends BaseFgt {

    /**
     * mLlUnlogin and mLlLogin are toggled as a pair: onResume, the getUser callback and deal126
     * each make one VISIBLE and the other GONE.
     */
    @BindView(R.id.ll_unlogin)
    LinearLayout mLlUnlogin;
    @BindView(R.id.iv_header1)
    ImageView mIvHeader1;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_header2)
    ImageView mIvHeader2;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.tv_member_phone)
    TextView mTvMemberPhone;
    @BindView(R.id.tv_member_level)
    TextView mTvMemberLevel;
    @BindView(R.id.tv_real_name_status)
    TextView mTvRealNameStatus;
    @BindView(R.id.tv_member_right)
    TextView mTvMemberRight;

    /**
     * mTv1 to mTv4 receive balance, red packets, points and coupons, in that order, from the
     * getUser callback.
     */
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    /**
     * mLl1 and mLl2 both open MyPackageAty, while mLl3 and mLl4 get empty handlers in initOnClick.
     */
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.ll_4)
    LinearLayout mLl4;
    @BindView(R.id.tv_my_house)
    TextView mTvMyHouse;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_grid_center)
    TextView mTvGridCenter;
    @BindView(R.id.view_grid_center)
    View mViewGridCenter;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.ll_account_safe)
    LinearLayout mLlAccountSafe;
    @BindView(R.id.tv_question_feedback)
    TextView mTvQuestionFeedback;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.tv_clear)
    TextView mTvClear;

    /**
     * Created in initData and used only in onResume, so initData has to run before the first
     * onResume, or getUser is called on null.
     */
    private UserApi mUserApi;

    @BindView(R.id.tv_level_name)
    TextView mTvLevelName;
    @BindView(R.id.tv_level_gold)
    TextView mTvLevelGold;
    @BindView(R.id.rl_member_bg)
    RelativeLayout mRlMemberBg;
    @BindView(R.id.tv_member_content)
    TextView mTvMemberContent;
    /**
     * Holds the new-version label text, which is set on both branches of onResume and again from
     * showVersionTip.
     */
    @BindView(R.id.iv_new_version_tip)
    TextView mIvNewVersionTip;
    @BindView(R.id.btn_become_member)
    ButtonBgUi mBtnBecomeMember;


    /**
     * Hides the grid-center entry and its divider before any data arrives, and the getUser
     * callback hides them again on every load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTvGridCenter.setVisibility(View.GONE);
        mViewGridCenter.setVisibility(View.GONE);
        mUserApi = new UserApi(getActivity());
        initOnClick();
    }

    private void initOnClick() {
        mLlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        //普通区域,跳转到个人信息
        mLlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InfoAty.class);
                startActivity(intent);

            }


        });
        //跳转到登录页
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginAty.class);
                startActivity(intent);

            }
        });
        //登录后头像,点击跳转到个人信息
        mIvHeader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InfoAty.class);
                startActivity(intent);

            }
        });

        //手机号,暂无点击
        mTvMemberPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTvMemberLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTvLevelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTvLevelGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //会员背景区域,暂无点击
        mRlMemberBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPackageAty.class);
                startActivity(intent);
            }
        });
        mLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPackageAty.class);
                startActivity(intent);

            }
        });

        mLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        mLl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTvMyHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked at tap time rather than taken from the state onResume last saw,
                // so a session that ended after the tab resumed sends the user to LoginAty
                // instead.
                if (LoginStatusManager.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyHouseAty.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginAty.class);
                    startActivity(intent);
                }

            }
        });

        mTvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike My House, orders open without a login check.
                Intent intent = new Intent(getActivity(), MyOrderAty.class);
                startActivity(intent);

            }
        });

        //分享,暂无功能
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutAty.class);
                startActivity(intent);


            }
        });


        mTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingAty.class);
                startActivity(intent);

            }
        });
        //账户安全
        mLlAccountSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Account safety reuses InfoAty as its target, and logged-out users are sent to
                // the login screen instead.
                if (LoginStatusManager.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), InfoAty.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginAty.class);
                    startActivity(intent);
                }

            }
        });

        mTvQuestionFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as account safety: HelpListAty opens only for a logged-in user,
                // otherwise LoginAty.
                if (LoginStatusManager.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), HelpListAty.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginAty.class);
                    startActivity(intent);
                }


            }
        });

        mLlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutAty.class);
                startActivity(intent);

            }
        });

        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Glide's in-memory cache is cleared and the disk cache is left as is. The
                // dialog callback runs on the main thread, which clearMemory requires, and the
                // toast shows right after the synchronous clear. The negative button has a null
                // listener, so "取消" just closes the dialog.
                new AlertDialog.Builder(getActivity()).setMessage("您确定要清除缓存吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Glide.get(getActivity()).clearMemory();
                        Toast.makeText(getActivity(), "缓存清除成功", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("取消", null).show();
            }
        });


    }

    @Override
    public void onResume() {
        // Runs on every return to this tab, so a login or logout done on another screen is
        // reflected here.
        super.onResume();
        //查看是否有新版本和登录状态
        if (!LoginStatusManager.isLogin(getActivity())) {
            mLlLogin.setVisibility(View.GONE);
            mLlUnlogin.setVisibility(View.VISIBLE);
            mTvRealNameStatus.setVisibility(View.INVISIBLE);//未登录时不显示实名状态
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException here.
            if (((MainActivity) getActivity()).isCanUpdate()) {
                mIvNewVersionTip.setText("•  新版本");
            } else {
                mIvNewVersionTip.setText("");
            }

            // Returning early skips the network request, so only the logged-in path fetches the
            // profile.
            return;
        }
        // Same label logic as the logged-out branch; the result can still change later through
        // showVersionTip.
        if (((MainActivity) getActivity()).isCanUpdate()) {
            mIvNewVersionTip.setText("•  新版本");
        } else {
            mIvNewVersionTip.setText("");
        }
        // The views keep their previous content until the callback arrives, and the switch to the
        // logged-in layout happens only on success, inside getUser.
        mUserApi.getUser(new UserApi.onGetUserFinishedListener() {
            @Override
            public void getUser(UserGetUserModel model) {
                //暂无功能的控件隐藏
                mTvGridCenter.setVisibility(View.GONE);
                mViewGridCenter.setVisibility(View.GONE);


                // CircleCrop renders the avatar as a circle into the logged-in header image.
                Glide.with(getActivity())
                        .load(model.getData().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvHeader2);

                mTvMemberPhone.setText(model.getData().getUserNick());
                // A level of 3, for example, is shown as "LV3".
                mTvMemberLevel.setText("LV" + model.getData().getLevel());
                // Concatenating with "" passes a String, so setText shows the value itself; if a
                // getter returns int, passing it directly would pick setText(int), which reads it
                // as a string resource id.
                mTv1.setText(model.getData().getBalance()+"");
                mTv2.setText(model.getData().getRedPackets()+"");
                mTv3.setText(model.getData().getPoints()+"");
                mTv4.setText(model.getData().getCoupons()+"");
                mLlLogin.setVisibility(View.VISIBLE);
                mLlUnlogin.setVisibility(View.GONE);

                // TextUtils.equals accepts null, so only the exact string "1" counts as verified;
                // null, "", "0" or any other value shows the red unverified label.
                if (TextUtils.equals("1",model.getData().getRealStatus())) {
                    mTvRealNameStatus.setVisibility(View.VISIBLE);
                    mTvRealNameStatus.setText("已实名");
                    mTvRealNameStatus.setTextColor(Color.parseColor("#454545"));
                } else {
                    mTvRealNameStatus.setVisibility(View.VISIBLE);
                    mTvRealNameStatus.setText("未实名");
                    mTvRealNameStatus.setTextColor(Color.parseColor("#EB5B58"));
                }

            }

            @Override
            public void deal126() {
                // deal126 is the listener's other outcome from UserApi. It restores the logged-out
                // header but leaves the real-name label and the balance texts untouched.
                mLlLogin.setVisibility(View.GONE);
                mLlUnlogin.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, since ButterKnife throws at bind time for
        // a missing required view.
        return R.layout.fgt_main_mine;
    }

    /**
     * ButterKnife attaches this method to each listed id. Ids with no case below (tv_share, ll_3,
     * ll_4, tv_member_phone, tv_member_level, tv_level_name, tv_level_gold, rl_member_bg) fall
     * through the switch and do nothing.
     */
    @OnClick({R.id.tv_login, R.id.iv_header2, R.id.tv_my_house, R.id.tv_order, R.id.tv_share, R.id.tv_about, R.id.tv_setting, R.id.ll_account_safe, R.id.tv_question_feedback, R.id.ll_about,
            R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.iv_header1, R.id.tv_clear, R.id.tv_member_phone, R.id.tv_member_level,
            R.id.tv_level_name, R.id.tv_level_gold, R.id.rl_member_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_login:
            // Both the login text and the logged-out avatar lead to LoginAty.
            case R.id.iv_header1:
                Intent it5 = new Intent(getActivity(), LoginAty.class);
                startActivity(it5);
                break;
            //点击头像跳转我的信息
            case R.id.iv_header2:
                Intent it = new Intent(getActivity(), InfoAty.class);
                startActivity(it);
                break;
            case R.id.ll_1:
            case R.id.ll_2:
                Intent it2 = new Intent(getActivity(), MyPackageAty.class);
                startActivity(it2);
                break;
            // No login check on this path, unlike the listener in initOnClick.
            case R.id.tv_my_house:
                Intent it3 = new Intent(getActivity(), MyHouseAty.class);
                startActivity(it3);
                break;
            case R.id.tv_order:
                Intent it4 = new Intent(getActivity(), MyOrderAty.class);
                startActivity(it4);
                break;
            case R.id.tv_about:
            case R.id.ll_about:
                Intent it6 = new Intent(getActivity(), AboutAty.class);
                startActivity(it6);
                break;
            case R.id.tv_setting:
                Intent it7 = new Intent(getActivity(), SettingAty.class);
                startActivity(it7);
                break;
            case R.id.tv_question_feedback:
                Intent it8 = new Intent(getActivity(), HelpListAty.class);
                startActivity(it8);
                break;
            // Opens the same InfoAty target as the logged-in avatar, again without a login check.
            case R.id.ll_account_safe:
                Intent it9 = new Intent(getActivity(), InfoAty.class);
                startActivity(it9);
                break;
            // Same confirm dialog and memory-only clear as the tv_clear listener in initOnClick.
            case R.id.tv_clear:
                new AlertDialog.Builder(getActivity()).setMessage("您确定要清除缓存吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Glide.get(getActivity()).clearMemory();
                        Toast.makeText(getActivity(), "缓存清除成功", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("取消", null).show();

                break;
        }
    }


    /**
     * MainActivity's version answer comes after this tab's onResume.
     */
    public void showVersionTip(boolean canUpdate) {
        // Uses the same label text as onResume, so a late answer gives the same result as one
        // already known at resume time.
        mIvNewVersionTip.setText(canUpdate ? "•  新版本" : "");
    }
}
