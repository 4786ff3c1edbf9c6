// Stand-in for the unpublished com.dhc.android.base library: tab selection callback of SlidingTabLayout.
package com.dhc.android.base.view.slidingtablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
