/*
 * Shows a screen where one of nine option rows is chosen, with a title that swaps from a large
 * heading to a small bar title as the page scrolls. initData sets both titles' starting opacity,
 * attaches the scroll listener and then clicks row 8 so a default choice is shown. Row clicks
 * arrive through onViewClicked, which passes the row number to sel. sel stores it and redraws all
 * nine check icons so only the chosen one is marked, and the back icon closes the screen.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

//选择访问日期
public class AddVisitorToSelDateAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_8)
    ImageView mIv8;
    @BindView(R.id.ll_click_8)
    LinearLayout mLlClick8;
    @BindView(R.id.iv_9)
    ImageView mIv9;
    @BindView(R.id.ll_click_9)
    LinearLayout mLlClick9;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.ll_click_1)
    LinearLayout mLlClick1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.ll_click_2)
    LinearLayout mLlClick2;
    @BindView(R.id.iv_3)
    ImageView mIv3;
    @BindView(R.id.ll_click_3)
    LinearLayout mLlClick3;
    @BindView(R.id.iv_4)
    ImageView mIv4;
    @BindView(R.id.ll_click_4)
    LinearLayout mLlClick4;
    @BindView(R.id.iv_5)
    ImageView mIv5;
    @BindView(R.id.ll_click_5)
    LinearLayout mLlClick5;
    @BindView(R.id.iv_6)
    ImageView mIv6;
    @BindView(R.id.ll_click_6)
    LinearLayout mLlClick6;
    @BindView(R.id.iv_7)
    ImageView mIv7;
    @BindView(R.id.ll_click_7)
    LinearLayout mLlClick7;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_get_pwd)
    ButtonBgUi mBtnGetPwd;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    /**
     * Number of the chosen row, 1 to 9 when set through onViewClicked; starts at 8 to match the
     * row clicked in initData.
     */
    private int sel=8;

    @Override
    public int getLayoutId() {
        return R.layout.aty_dd_visitor_to_sel_date;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //透明化
        QMUIStatusBarHelper.translucent(this);
        //修改字体颜色，设置黑色字
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // An ofFloat animation whose start and end values match, run with zero duration, simply
        // sets the opacity: the large heading starts fully visible and the small title fully
        // hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();

        // Opacity follows scrollY over the first 200 pixels: at 0 only the large heading shows,
        // and from 200 onward only the small title does.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //顶部
                if(scrollY==0){
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                }else if(scrollY<200&&scrollY>oldScrollY){
                    float a=(float)(200-oldScrollY)/200;
                    float b=(float)(200-scrollY)/200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1-a, 1-b).setDuration(0).start();
                }else if(scrollY<200&&scrollY<oldScrollY){
                    float a=(float)(200-oldScrollY)/200;
                    float b=(float)(200-scrollY)/200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", a, b).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1-a, 1-b).setDuration(0).start();
                }else{
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0.0f, 0.0f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f, 1.0f).setDuration(0).start();
                }
            }
        });

        // Goes through the click listener on the row rather than calling sel(8) directly, so the
        // views and their listeners must already be bound when initData runs.
        mLlClick8.performClick();

    }

    /**
     * Stores i, resets every icon to the unselected drawable, then marks only the icon for i; a
     * value outside 1 to 9 is still stored but leaves every icon unselected.
     */
    private void sel(int i){

        sel=i;

        mIv1.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv2.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv3.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv4.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv5.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv6.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv7.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv8.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));
        mIv9.setImageDrawable(getDrawable(R.drawable.ic_xuanzhong_duo_nor));

        switch (i) {
            case 1:
                mIv1.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 2:
                mIv2.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 3:
                mIv3.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 4:
                mIv4.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 5:
                mIv5.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 6:
                mIv6.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 7:
                mIv7.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 8:
                mIv8.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
            case 9:
                mIv9.setImageDrawable(getDrawable(R.drawable.ic_xuanzhon_duo));
                break;
        }
    }

    /**
     * Maps each bound view id to its action: the back icon finishes the activity and rows 1 to 9
     * pass their number to sel.
     */
    @OnClick({R.id.iv_left, R.id.ll_click_1, R.id.ll_click_2, R.id.ll_click_3, R.id.ll_click_4, R.id.ll_click_5, R.id.ll_click_6, R.id.ll_click_7, R.id.ll_click_8, R.id.ll_click_9, R.id.btn_get_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_click_1:
                sel(1);
                break;
            case R.id.ll_click_2:
                sel(2);
                break;
            case R.id.ll_click_3:
                sel(3);
                break;
            case R.id.ll_click_4:
                sel(4);
                break;
            case R.id.ll_click_5:
                sel(5);
                break;
            case R.id.ll_click_6:
                sel(6);
                break;
            case R.id.ll_click_7:
                sel(7);
                break;
            case R.id.ll_click_8:
                sel(8);
                break;
            case R.id.ll_click_9:
                sel(9);
                break;
        }
    }
}
