/*
 * Connects each view field of a confirm-order list row holder to its view in the row, and later
 * releases those fields. The constructor looks up thirteen views by id inside the row's root view,
 * checks each one's type and stores it on the holder. unbind clears the stored holder reference
 * and then every field. The holder's own constructor starts this through ButterKnife.bind, so the
 * fields are ready as soon as the holder exists.
 */
package com.cytador.happyala.ui.aty.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ShopConfrimOrderAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ShopConfrimOrderAty.RvAdapter.ViewHolder target;

  public ShopConfrimOrderAty$RvAdapter$ViewHolder_ViewBinding(
      ShopConfrimOrderAty.RvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the view there has another type,
    // construction fails with an exception naming the field, so the row layout and the annotated
    // fields must change together.
    target.mIvShopName = Utils.findRequiredViewAsType(source, R.id.iv_shop_name, "field 'mIvShopName'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'mLlShopName'", LinearLayout.class);
    target.mIvGoodsSel = Utils.findRequiredViewAsType(source, R.id.iv_goods_sel, "field 'mIvGoodsSel'", ImageView.class);
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    target.mIvStatusPic = Utils.findRequiredViewAsType(source, R.id.iv_status_pic, "field 'mIvStatusPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'mTvJian'", TextView.class);
    target.mEdtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'mEdtCount'", EditText.class);
    target.mTvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'mTvJia'", TextView.class);
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopConfrimOrderAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShopName = null;
    target.mTvShopName = null;
    target.mLlShopName = null;
    target.mIvGoodsSel = null;
    target.mIvGoodsPic = null;
    target.mIvStatusPic = null;
    target.mTvName = null;
    target.mTvDetail = null;
    target.mTvPrice = null;
    target.mTvJian = null;
    target.mEdtCount = null;
    target.mTvJia = null;
    target.mLlGoods = null;
  }
}
