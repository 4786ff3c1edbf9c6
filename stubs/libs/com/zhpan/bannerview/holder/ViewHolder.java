// Stand-in for bannerview (com.zhpan.bannerview), not served here: makes one banner page from its data.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
