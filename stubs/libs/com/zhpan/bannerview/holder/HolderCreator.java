// Stand-in for bannerview (com.zhpan.bannerview), not served here: makes a ViewHolder for each page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
