package com.cytador.happyala.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A small list popup shown under an anchor view (long-press menus such as "删除").
 */
public class PopupWindowList2 {
    private final Context mContext;
    private final ListPopupWindow mPopupWindow;
    private List<String> mItemData = new ArrayList<>();

    public PopupWindowList2(Context context) {
        mContext = context;
        mPopupWindow = new ListPopupWindow(context);
    }

    public void setAnchorView(View anchorView) {
        mPopupWindow.setAnchorView(anchorView);
    }

    public void setItemData(List<String> itemData) {
        mItemData = itemData;
    }

    /**
     * A modal popup takes the touches and closes on a touch outside it.
     */
    public void setModal(boolean modal) {
        mPopupWindow.setModal(modal);
    }

    /**
     * Callers set the listener after show(), so the list already on screen gets it too.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mPopupWindow.setOnItemClickListener(listener);
        if (mPopupWindow.getListView() != null) {
            mPopupWindow.getListView().setOnItemClickListener(listener);
        }
    }

    public void show() {
        mPopupWindow.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mItemData));
        mPopupWindow.setContentWidth(mContext.getResources().getDisplayMetrics().widthPixels / 3);
        mPopupWindow.show();
    }

    public void hide() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
