// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served here: the view shown above the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** percent: pulled distance over the header height (0 when at rest). */
    void onMoving(float percent);

    void onRefreshing(boolean refreshing);
}
