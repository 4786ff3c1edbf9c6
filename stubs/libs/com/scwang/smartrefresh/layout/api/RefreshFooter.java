// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served here: the view shown below the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** percent: pulled distance over the footer height (0 when at rest). */
    void onMoving(float percent);

    void onLoading(boolean loading);
}
