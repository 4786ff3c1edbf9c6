/*
 * Keeps delivery addresses as one JSON array string in preferences and edits it in memory:
 * initData parses the whole array into mList and picks add or edit mode from the "index" extra,
 * prefilling the form in edit mode. Saving validates four text fields, builds a fresh address
 * object, enforces a single default and writes the whole array back.
 */
package com.cytador.happyala.ui.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
 * 编辑收货地址: adds a delivery address, or edits the one at the "index" extra of the list kept by
 * TakeDeliveryOfGoodsAddrAty. Saving or deleting writes the list back and closes the page.
 */
public class EditDeliveryOfGoodsAddrAty extends BaseAty {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_username)
    EditText mTvUsername;
    @BindView(R.id.tv_phone)
    EditText mTvPhone;
    @BindView(R.id.tv_area)
    EditText mTvArea;
    @BindView(R.id.im_local)
    ImageView mImLocal;
    @BindView(R.id.tv_addr_desc)
    EditText mTvAddrDesc;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    @BindView(R.id.btn_save_addr)
    ButtonBgUi mBtnSaveAddr;
    @BindView(R.id.btn_delete_addr)
    ButtonBgUi mBtnDeleteAddr;

    /**
     * Every stored address, as objects with userName, phone, area, addrDesc and isDefault; it is
     * read once in initData and rewritten in full on each save or delete.
     */
    private JSONArray mList;
    /**
     * Position of the edited address in mList; -1 adds a new one.
     */
    private int index = -1;

    @Override
    public int getLayoutId() {
        return R.layout.aty_edit_delivery_of_goods_addr;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIvRight.setVisibility(View.GONE);
        // The "[]" fallback makes a first run yield an empty list rather than nothing to parse.
        mList = JSON.parseArray(PreferencesUtils.getString(this, TakeDeliveryOfGoodsAddrAty.KEY_ADDRS, "[]"));
        index = getIntent().getIntExtra("index", -1);
        if (index < 0) {
            mTvTitle.setText("新增收货地址");
            mBtnDeleteAddr.setVisibility(View.GONE);
            return;
        }
        mTvTitle.setText("编辑收货地址");
        // In edit mode index must be a valid position in the stored array.
        JSONObject addr = mList.getJSONObject(index);
        mTvUsername.setText(addr.getString("userName"));
        mTvPhone.setText(addr.getString("phone"));
        mTvArea.setText(addr.getString("area"));
        mTvAddrDesc.setText(addr.getString("addrDesc"));
        // A missing isDefault key reads as false, leaving the box unchecked.
        mCbDefault.setChecked(addr.getBooleanValue("isDefault"));
    }

    @OnClick({R.id.iv_left, R.id.im_local, R.id.cb_default, R.id.btn_save_addr, R.id.btn_delete_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.im_local:
                // No location service is available; the area is typed in.
                break;
            case R.id.cb_default:
                // The box keeps its own state; it is read when saving.
                break;
            case R.id.btn_save_addr:
                saveAddr();
                break;
            case R.id.btn_delete_addr:
                // Reachable only in edit mode, since the delete button is hidden whenever index is
                // negative; removing shifts later entries down, e.g. deleting position 1 of three
                // moves the old third address to position 1.
                mList.remove(index);
                PreferencesUtils.putString(this, TakeDeliveryOfGoodsAddrAty.KEY_ADDRS, mList.toJSONString());
                finish();
                break;
        }
    }

    /**
     * Checks name, phone, area and detail in that order; the first empty one shows a toast and
     * nothing is saved. Text made only of spaces counts as filled.
     */
    private void saveAddr() {
        if (TextUtils.isEmpty(mTvUsername.getText().toString())) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mTvPhone.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mTvArea.getText().toString())) {
            Toast.makeText(this, "请输入所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mTvAddrDesc.getText().toString())) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new object replaces the old entry whole, so only these five keys survive an edit.
        JSONObject addr = new JSONObject();
        addr.put("userName", mTvUsername.getText().toString());
        addr.put("phone", mTvPhone.getText().toString());
        addr.put("area", mTvArea.getText().toString());
        addr.put("addrDesc", mTvAddrDesc.getText().toString());
        addr.put("isDefault", mCbDefault.isChecked());
        // Only one address is the default one.
        if (mCbDefault.isChecked()) {
            // This also clears the entry being edited, which set then overwrites; e.g. with A
            // default and B edited with the box checked, A ends false and B true. An unchecked box
            // leaves other entries alone, so unchecking the current default leaves no default.
            for (int i = 0; i < mList.size(); i++) {
                mList.getJSONObject(i).put("isDefault", false);
            }
        }
        if (index < 0) {
            mList.add(addr);
        } else {
            mList.set(index, addr);
        }
        PreferencesUtils.putString(this, TakeDeliveryOfGoodsAddrAty.KEY_ADDRS, mList.toJSONString());
        finish();
    }
}
