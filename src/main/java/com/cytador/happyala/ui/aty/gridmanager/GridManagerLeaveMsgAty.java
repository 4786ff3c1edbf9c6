/*
 * Screen for sending a message with the sender's name, an 11-character phone number, text and one
 * to three pictures. Each picture is picked one at a time through Matisse, compressed by Luban and
 * uploaded. Only when the upload answers are its local path added to mSelected and its returned
 * value to mUploadUrl. These two index-aligned lists are the shared state the grid adapter draws
 * from and deletes in. The submit button checks the fields in order, then posts a
 * GridMessagePostDto built from them and the communityManagerId intent extra, and closes the
 * screen when the reply arrives.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BaseActivity;
import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.view.MyGridView;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.GridMessageApi;
import com.cytador.happyala.api.UploadApi;
import com.cytador.happyala.model.GridMessagePostDto;
import com.cytador.happyala.model.GridMessagePostModel;
import com.cytador.happyala.model.UploadUploadModel;
import com.cytador.happyala.utils.Glide4Engine;
import com.cytador.happyala.utils.Uri2PathUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GridManagerLeaveMsgAty extends BaseAty {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.tv_word_num)
    TextView mTvWordNum;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    @BindView(R.id.my_gv)
    MyGridView mMyGv;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_success)
    ButtonBgUi mBtnSuccess;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_phone)
    EditText edtPhone;

    /**
     * Request code for the picker; onActivityResult only handles results carrying this value.
     */
    private int REQUEST_CODE_CHOOSE = 1150;
    public GvAdapter mGvAdapter;
    /**
     * Local file paths of the pictures shown in the grid, at most 3; entry i belongs with entry i
     * of mUploadUrl.
     */
    private List<String> mSelected = new ArrayList<>();
    private UploadApi mUploadApi;
    private GridMessageApi gridMessageApi;
    /**
     * Values returned by each finished upload, in the same order as mSelected; this is the list
     * sent as pics on submit.
     */
    private List<String> mUploadUrl=new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("留言");
        mIvRight.setVisibility(View.GONE);
        // Starts empty; afterwards GvAdapter.notifyDataSetChanged rewrites this counter from
        // mSelected.
        mTvPicNum.setText("0/3");
        mUploadApi = new UploadApi(this);
        gridMessageApi = new GridMessageApi(this);
        mGvAdapter = new GvAdapter();
        mMyGv.setAdapter(mGvAdapter);
        mEdtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length in UTF-16 chars against 400, e.g. 12 typed characters
                // give "12/400"; the value is only displayed here.
                mTvWordNum.setText(mEdtInput.getText().toString().length() + "/400");
            }
        });
    }

    /**
     * Click handler for the back icon and the submit button, attached through ButterKnife.
     */
    @OnClick({R.id.iv_left, R.id.btn_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_success:
                // Checks run in this order and the first failing one shows its toast and returns,
                // so nothing is posted until all pass.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    Toast.makeText(this, "请输入您的联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked: any 11 characters pass, while e.g. a 10-digit number
                // is rejected.
                if (edtPhone.getText().toString().length() !=11) {
                    Toast.makeText(this, "请输入有效的电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEdtInput.getText().toString())) {
                    Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Counts finished uploads, not picks, so a picture whose upload has not answered
                // yet does not satisfy this check.
                if (mUploadUrl.size()==0) {
                    Toast.makeText(this, "请至少添加一张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                GridMessagePostDto gridMessagePostDto = new GridMessagePostDto();
                gridMessagePostDto.setType(2);
                // Taken from the launching intent; getStringExtra yields null when the extra is
                // absent.
                gridMessagePostDto.setCommunityManagerId(getIntent().getStringExtra("communityManagerId"));
                gridMessagePostDto.setUserName(edtName.getText().toString());
                gridMessagePostDto.setMobile(edtPhone.getText().toString());
                gridMessagePostDto.setContent(mEdtInput.getText().toString());
                gridMessagePostDto.setPics(mUploadUrl);
                gridMessageApi.postGridMessage(gridMessagePostDto, new GridMessageApi.onPostGridMessageFinishedListener() {
                    @Override
                    public void postGridMessage(GridMessagePostModel model) {
                        Toast.makeText(GridManagerLeaveMsgAty.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, leaving the grid unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_CHOOSE) {
            // The picker allows one item, so only the first result is read; it is turned into a
            // file path for Luban.
            String imgPath = Uri2PathUtils.getRealFilePath(this, Matisse.obtainResult(data).get(0));
            Luban.with(this)
                    .load(imgPath)
                    .ignoreBy(300)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is uploaded; nothing is added to the lists until
                            // this upload answers.
                            mUploadApi.upload(file, null, new UploadApi.onUploadFinishedListener() {
                                @Override
                                public void upload(UploadUploadModel model) {
                                    // The list and adapter changes are made on the UI thread,
                                    // since they touch the grid and counter views.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A result arriving while 3 pictures are already held
                                            // is dropped, so neither list grows past 3.
                                            if (mSelected.size() >= 3) {
                                                return;
                                            }

                                            // The grid shows the picked original path, read again
                                            // from the same intent, not the compressed file; one
                                            // entry is added to each list here, keeping their
                                            // indexes equal.
                                            mSelected.add(Uri2PathUtils.getRealFilePath(GridManagerLeaveMsgAty.this, Matisse.obtainResult(data).get(0)));
                                            mGvAdapter.notifyDataSetChanged();
                                            mUploadUrl.add(model.getData());
                                        }
                                    });

                                }
                            });
                        }

                        // A compression failure shows a message. Nothing is added, so the grid
                        // and counter stay unchanged.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(GridManagerLeaveMsgAty.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler against this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_grid_manager_leave_msg;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Feeds the picture grid from mSelected and adds a trailing add cell while fewer than 3
     * pictures are held.
     */
    public class GvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell per picture plus the add cell, capped at 3: 0 pictures give 1 cell, 2 give
            // 3, and 3 give 3 with no add cell.
            return mSelected.size() < 3 ? (mSelected.size() + 1) : 3;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Every refresh also rewrites the counter, so each add and delete keeps "n/3" in step
            // with mSelected.
            mTvPicNum.setText(mSelected.size() + "/3");
        }

        @Override
        public Object getItem(int position) {
            // Items are not looked up through this; getView reads mSelected directly by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell carries its ViewHolder as tag; only fresh cells inflate the layout
            // and bind a new holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(GridManagerLeaveMsgAty.this).inflate(R.layout.item_sel_pic_null, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //当前索引值和选中图片的数量相等，显示添加的“+”号图片
            if (position == mSelected.size()) {
                holder.mDelIv.setVisibility(View.GONE);
                holder.mAddTv.setVisibility(View.VISIBLE);
                holder.mPicIv.setVisibility(View.GONE);
            } else {//其他情况显示图片
                holder.mDelIv.setVisibility(View.VISIBLE);
                holder.mAddTv.setVisibility(View.GONE);
                holder.mPicIv.setVisibility(View.VISIBLE);
                Glide.with(GridManagerLeaveMsgAty.this).load(mSelected.get(position)).into(holder.mPicIv);
            }
            // Listeners are set again on each call so a recycled cell's delete button uses this
            // call's position.
            holder.mAddTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens only after write-storage permission is granted; a denial
                    // only shows a toast.
                    requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new BaseActivity.PermissionListener() {
                        @Override
                        public void onGranted() {
                            // One JPEG, PNG or GIF per launch; the pick returns through
                            // onActivityResult with REQUEST_CODE_CHOOSE.
                            Matisse.from(GridManagerLeaveMsgAty.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                    .countable(true)
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(REQUEST_CODE_CHOOSE);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            Toast.makeText(GridManagerLeaveMsgAty.this,
                                    "请手动开启文件写入权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            holder.mDelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same index is removed from both lists to keep each path paired with its
                    // uploaded value, then the grid and counter refresh.
                    mSelected.remove(position);
                    mUploadUrl.remove(position);
                    notifyDataSetChanged();
                }
            });
            holder.mPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

        /**
         * Holds the item layout's add, delete and picture ImageViews, bound once when a cell is
         * inflated.
         */
        public class ViewHolder {
            @BindView(R.id.add_tv)
            ImageView mAddTv;
            @BindView(R.id.del_iv)
            ImageView mDelIv;
            @BindView(R.id.pic_iv)
            ImageView mPicIv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }
}
