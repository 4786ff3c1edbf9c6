/*
 * Lists delivery addresses parsed from a JSON array in the app preferences and opens
 * EditDeliveryOfGoodsAddrAty with an "index" extra to edit one entry or without extras to add one.
 * The screen keeps no copy between visits: onResume parses the stored array again into mList, so
 * changes made elsewhere reach it only through the preference under KEY_ADDRS. RvAdapter reads
 * mList by position, so a row's position is also its index in the stored array.
 */
package com.cytador.happyala.ui.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.kit.PreferencesUtils;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

/**
 * 收货地址: the delivery addresses, opened from the confirm-order screen. No address endpoint
 * exists, so the addresses are kept on the phone, as a JSON array under KEY_ADDRS in the
 * preferences (userName, phone, area, addrDesc, isDefault). A row opens it for editing; the button
 * adds a new one.
 */
public class TakeDeliveryOfGoodsAddrAty extends BaseAty {
    /**
     * Package-visible, so other classes in this package can read and write the same preference.
     */
    static final String KEY_ADDRS = "deliveryAddrs";

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_add_addr)
    ButtonBgUi mBtnAddAddr;

    /**
     * Starts empty so the list shows no rows until onResume replaces it with the parsed array.
     */
    private JSONArray mList = new JSONArray();
    private RvAdapter mRvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.aty_take_delivery_of_goods_addr;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("收货地址");
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * Reloaded on every resume, so an address saved or deleted on the edit screen shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The default "[]" makes a missing preference parse to an empty array; the adapter is then
        // told the whole list changed.
        mList = JSON.parseArray(PreferencesUtils.getString(this, KEY_ADDRS, "[]"));
        mRvAdapter.notifyDataSetChanged();
        // The empty note shows only when no address is stored, e.g. after the last one is deleted.
        mTvEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_left, R.id.btn_add_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add_addr:
                // Sent without an "index" extra, unlike a row tap.
                startActivity(new Intent(this, EditDeliveryOfGoodsAddrAty.class));
                break;
        }
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's two-line list item supplies the text1 and text2 views the holder
            // looks up.
            View view = LayoutInflater.from(TakeDeliveryOfGoodsAddrAty.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject addr = mList.getJSONObject(position);
            // getBooleanValue treats a missing isDefault as false, so an entry saved without it
            // shows no [默认] tag.
            holder.mText1.setText(addr.getString("userName") + "  " + addr.getString("phone")
                    + (addr.getBooleanValue("isDefault") ? "  [默认]" : ""));
            holder.mText2.setText(addr.getString("area") + " " + addr.getString("addrDesc"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TakeDeliveryOfGoodsAddrAty.this, EditDeliveryOfGoodsAddrAty.class);
                    // The row position is the entry's index in the stored array, e.g. the third
                    // row sends index 2.
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView mText1;
            TextView mText2;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mText1 = itemView.findViewById(android.R.id.text1);
                mText2 = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
