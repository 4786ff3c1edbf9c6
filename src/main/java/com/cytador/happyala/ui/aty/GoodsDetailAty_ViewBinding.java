/*
 * Connects GoodsDetailAty's fields to its views. The constructor finds each view by id under a
 * root view and casts it to the field's type. For the back icon, the right icon and the buy
 * button, it also installs a listener that calls the activity's onViewClicked. Those three views
 * are kept here as well, so unbind can later remove their listeners. unbind nulls all ten fields,
 * detaches the listeners, and throws if it is called a second time.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;
import com.zhpan.bannerview.BannerViewPager;

public class GoodsDetailAty_ViewBinding implements Unbinder {
    private GoodsDetailAty target;

    private View view7f080167;
    private View view7f080174;
    private View view7f080093;

    /**
     * Searches from the window's decor view, so the activity's content must already be set on the
     * window.
     */
    public GoodsDetailAty_ViewBinding(GoodsDetailAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each find throws if its id is absent, and each cast throws if the view is not the expected
     * class; the quoted text names the field in that error.
     */
    public GoodsDetailAty_ViewBinding(final GoodsDetailAty target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view7f080167 = view;
        // The listener captures target, so until unbind runs this view keeps the activity
        // reachable; rapid repeat clicks are filtered before doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        view7f080174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views get fields only, with no listener and no stored copy here.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
        target.mTvGoodsPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price1, "field 'mTvGoodsPrice1'", TextView.class);
        target.mTvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'mTvGoodsStatus'", TextView.class);
        target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
        target.mIvBigIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_big_introduce, "field 'mIvBigIntroduce'", ImageView.class);
        target.mTvGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'mTvGoodsPrice2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_goods_buy, "field 'mBtnGoodsBuy' and method 'onViewClicked'");
        target.mBtnGoodsBuy = Utils.castView(view, R.id.btn_goods_buy, "field 'mBtnGoodsBuy'", ButtonBgUi.class);
        view7f080093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailAty target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of acting
        // on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mViewPager = null;
        target.mTvGoodsPrice1 = null;
        target.mTvGoodsStatus = null;
        target.mTvGoodsDesc = null;
        target.mIvBigIntroduce = null;
        target.mTvGoodsPrice2 = null;
        target.mBtnGoodsBuy = null;

        // The stored views are needed here because the activity fields were nulled just above;
        // clearing each listener drops its captured reference to the activity.
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f080174.setOnClickListener(null);
        view7f080174 = null;
        view7f080093.setOnClickListener(null);
        view7f080093 = null;
    }
}
