/*
 * Binds banner pages whose data are drawable resource ids: each page inflates item_slide_mode,
 * shows its image stretched to fill the view, and gets this holder's rounded-corner size.
 */
package com.cytador.happyala.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cytador.happyala.R;
import com.cytador.happyala.view.CornerImageView;
import com.zhpan.bannerview.holder.ViewHolder;

public class ImageResourceViewHolder implements ViewHolder<Integer> {

    /**
     * Fixed at construction and applied unchanged to every page this holder binds.
     */
    private int roundCorner;

    /**
     * 构造方法
     *
     * @param roundCorner 所需修改的圆角大小
     */
    public ImageResourceViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }

    /**
     * data is unboxed when passed to setImageResource, so a null item throws; position and size
     * are not used.
     */
    @Override
    public void onBind(View itemView, Integer data, int position, int size) {
        // 获取banner图片
        CornerImageView imageView = itemView.findViewById(R.id.banner_image);

        // 设置图片数据
        imageView.setImageResource(data);

        // 设置图片缩放格式为FIT_XY
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // 设置图片的圆角大小
        imageView.setRoundCorner(roundCorner);
    }
}
