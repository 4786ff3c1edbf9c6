/*
 * Shows a title bar over four tabs whose pages are DoSthVpFgt instances, one per message state.
 * initData sizes each tab to a quarter of the screen and then builds the pager. mFragments and
 * mTitles share positions, so the pager adapter reads both by the same index.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.view.slidingtablayout.SlidingTabLayout;
import com.dhc.android.base.view.slidingtablayout.listener.OnTabSelectListener;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

import java.util.ArrayList;

/**
 * 办事留言
 */
public class DoSTHLeaveAMessageAty extends BaseAty implements OnTabSelectListener {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    private ArrayList<DoSthVpFgt> mFragments = new ArrayList<>();
    /**
     * Index i titles the page mFragments holds at i; getCount uses the fragment count, so both
     * must keep the same length or getPageTitle goes out of range.
     */
    private String[] mTitles = {" 全部 ", "新提交", "处理中", "已处理"};
    private MyPagerAdapter mAdapter;
    @BindView(R.id.tl_7)
    SlidingTabLayout mTl7;
    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("办事留言");
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels; // 屏幕的宽度
        // The tab width is passed in dp: a quarter of the pixel width, divided by density. For
        // 1080 px at density 3, the 270 px quarter becomes 90 dp.
        mTl7.setTabWidth(px2dip(this, (float) width/4));
        mIvRight.setVisibility(View.GONE);
        initViewPager();
    }

    public int px2dip(Context context,float pxValue){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest whole dp rather than truncating,
        // e.g. 90.4 gives 90 and 90.6 gives 91.
        return (int) (pxValue / scale + 0.5f);
    }

    private void initViewPager() {
        // The first page is built without an argument for the " 全部 " tab; the next three get "0",
        // "1" and "2" in the order of mTitles.
        mFragments.add(new DoSthVpFgt());
        mFragments.add(new DoSthVpFgt("0"));
        mFragments.add(new DoSthVpFgt("1"));
        mFragments.add(new DoSthVpFgt("2"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(mAdapter);
        mTl7.setViewPager(mVp, mTitles);
        mVp.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    /**
     * The back arrow closes the screen; the right icon has no action and is hidden in initData.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        Toast.makeText(this, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(this, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.aty_do_sthleave_amessage;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
