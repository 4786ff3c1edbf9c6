/*
 * Shows a tabbed screen built from the grid column list. When GridColumnApi returns, the callback
 * finds the column whose id matches the "id" intent extra. It then makes one CommunicateRvFgt page
 * and one tab title for each child of that column. Titles and fragments are filled in the same
 * loop, so index j in both refers to the same child, and MyPagerAdapter reads both by position.
 * The ViewPager and SlidingTabLayout are wired only inside that callback, after the data is in
 * place. The back arrow closes the screen; the right icon is hidden and its click does nothing.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.view.slidingtablayout.SlidingTabLayout;
import com.dhc.android.base.view.slidingtablayout.listener.OnTabSelectListener;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.GridColumnApi;
import com.cytador.happyala.model.GridColumnGetListModel;
import com.cytador.happyala.ui.fgt.communicate.CommunicateRvFgt;

import java.util.ArrayList;

public class ParticalServiceAty extends BaseAty implements OnTabSelectListener {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tl_7)
    SlidingTabLayout mTl7;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Pages handed to the pager, one per child of the matched column, in the same order as
     * mTitles.
     */
    private ArrayList<CommunicateRvFgt> mFragments = new ArrayList<>();
    /**
     * Child entries of the matched column, appended in the same order as the pages.
     */
    private ArrayList<GridColumnGetListModel.DataBean.ChildrenBean> lists = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Tab labels; null until the list callback finds a matching column, then sized to that
     * column's child count.
     */
    private String[] mTitles = null;
    private GridColumnApi mGridColumnApi;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("党建服务");
        mIvRight.setVisibility(View.GONE);
        mGridColumnApi = new GridColumnApi(this);
        // The pager and tabs are set up only inside this callback, so until it runs mVp has no
        // adapter.
        mGridColumnApi.getList(new GridColumnApi.onGetListFinishedListener() {
            @Override
            public void getList(final GridColumnGetListModel gridColumnGetListModel) {
                // Build one tab per child of the column whose id was passed in the intent
                for (int i = 0; i < gridColumnGetListModel.getData().size(); i++) {
                    // Columns whose id differs from the "id" extra are skipped; a missing extra
                    // reads as 0, so only a column with id 0 would then match, and if none matches
                    // no adapter or tabs are ever set.
                    if (gridColumnGetListModel.getData().get(i).getId() != getIntent().getIntExtra("id", 0))
                        continue;
                    mTitles = new String[gridColumnGetListModel.getData().get(i).getChildren().size()];
                    for (int j = 0; j < gridColumnGetListModel.getData().get(i).getChildren().size(); j++) {
                        lists.add(gridColumnGetListModel.getData().get(i).getChildren().get(j));
                        mTitles[j] = gridColumnGetListModel.getData().get(i).getChildren().get(j).getName();
                        // Each page is built from the child's own id; for a column with children
                        // of ids 7 and 9, this gives two pages built with 7 and 9, titled at
                        // indices 0 and 1.
                        mFragments.add(new CommunicateRvFgt(gridColumnGetListModel.getData().get(i).getChildren().get(j).getId()));
                    }
                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    mVp.setAdapter(mAdapter);
                    // Titles are passed explicitly, so the tab count is mTitles.length, which
                    // equals the number of fragments added in this pass.
                    mTl7.setViewPager(mVp, mTitles);
                    mVp.setCurrentItem(0);
                    // Stops at the first matching column, so a later column with the same id is
                    // ignored.
                    break;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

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
        // Only shows a short toast with the selected index; the page change itself is driven by
        // the tab layout and pager.
        Toast.makeText(this, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(this, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_partical_service;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; data comes straight from GridColumnApi.
        return null;
    }

    /**
     * Serves pages from mFragments and titles from mTitles by position; the count comes from the
     * fragment list, so both must keep the same length.
     */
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
}
