/*
 * Screen for composing an article and attaching up to four images, each of which is compressed and
 * uploaded as soon as it is picked. Tapping the trailing add cell asks for storage permission and
 * opens a single-image picker. onActivityResult then resolves the file path, compresses the file
 * with Luban and passes it to UploadApi. On success, a UI-thread task appends the local path to
 * mSelected and the returned value to mUploadUrl. GvAdapter draws mSelected plus an add cell and
 * deletes by index from both lists, so the two lists must stay the same length and in the same
 * order.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cytador.happyala.api.UploadApi;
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

public class ArticalUploadAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.tv_agent)
    TextView mTvAgent;


    @BindView(R.id.ll_communication)
    LinearLayout mLlCommunication;

    @BindView(R.id.edt_news_title)
    EditText mEdtNewsTitle;

    @BindView(R.id.edt_news_introduce)
    EditText mEdtNewsIntroduce;

    @BindView(R.id.edt_news_content)
    EditText mEdtNewsContent;

    @BindView(R.id.my_gv)
    MyGridView mMyGv;

    @BindView(R.id.btn_upload)
    ButtonBgUi mBtnUpload;
    /**
     * Passed to forResult in the picker and compared in onActivityResult, so both sides must use
     * this same value.
     */
    private int REQUEST_CODE_CHOOSE = 1150;
    /**
     * Local file paths drawn by the grid; entry i belongs to the same image as mUploadUrl entry i.
     */
    private List<String> mSelected = new ArrayList<>();
    public GvAdapter mGvAdapter;
    /**
     * Values returned by the server, one per image, appended in the same UI task as mSelected so
     * the indexes stay paired.
     */
    private List<String> mUploadUrl = new ArrayList<>();
    private UploadApi mUploadApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("文章发布");
        mIvRight.setVisibility(View.GONE);
        // Assigned here and first used when a picked image comes back in onActivityResult.
        mUploadApi = new UploadApi(this);
        mGvAdapter = new GvAdapter();
        // With mSelected empty, getCount returns 1, so the grid starts with only the add cell.
        mMyGv.setAdapter(mGvAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_artical_upload;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @OnClick({R.id.iv_left, R.id.btn_upload, R.id.ll_communication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_upload:
                // The button checks the uploaded list, not mSelected, so an image counts only once
                // its upload has reported success.
                if (mUploadUrl.size() == 0) {
                    Toast.makeText(this, "请至少添加一张图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_communication:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns early, so the picker intent is read only when
        // the pick succeeded.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // The picker is limited to one item, so only the first returned URI is used.
                String realFilePath = Uri2PathUtils.getRealFilePath(ArticalUploadAty.this, Matisse.obtainResult(data).get(0));
                // Luban skips compression for files under 300 KB; larger files are compressed, and
                // onSuccess receives the file to upload.
                Luban.with(this)
                        .load(realFilePath)
                        .ignoreBy(300)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Only the compressed file is sent; list and adapter changes are
                                // posted to the UI thread so the grid's data changes only on the
                                // main thread.
                                mUploadApi.upload(file, null, new UploadApi.onUploadFinishedListener() {
                                    @Override
                                    public void upload(UploadUploadModel uploadUploadModel) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mSelected.size() >= 4) {
                                                    return;
                                                }
                                                // The grid shows the original picked file, whose
                                                // path is resolved again from the intent, not the
                                                // compressed copy.
                                                mSelected.add(Uri2PathUtils.getRealFilePath(ArticalUploadAty.this, Matisse.obtainResult(data).get(0)));
                                                mGvAdapter.notifyDataSetChanged();
                                                // This runs in the same task as the mSelected
                                                // append, so no redraw ever sees the two lists with
                                                // different sizes.
                                                mUploadUrl.add(uploadUploadModel.getData());
                                            }
                                        });

                                    }
                                });


                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ArticalUploadAty.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                            }
                        }).launch();
            }

        }
    }

    /**
     * Shows one cell per selected image plus a trailing add cell while fewer than four images are
     * selected.
     */
    public class GvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // For example, 0 selected gives 1 cell (add only), 3 gives 4 (three images plus add),
            // and 4 gives 4 with no add cell, which caps the total at four.
            return mSelected.size() < 4 ? mSelected.size() + 1 : 4;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(ArticalUploadAty.this).inflate(R.layout.item_sel_pic_null, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Only the index equal to the list size is the add cell; with four images that index
            // is never requested.
            if (position == mSelected.size()) {
                viewHolder.mDelIv.setVisibility(View.GONE);
                viewHolder.mAddTv.setVisibility(View.VISIBLE);
                viewHolder.mPicIv.setVisibility(View.GONE);
            } else {
                viewHolder.mDelIv.setVisibility(View.VISIBLE);
                viewHolder.mAddTv.setVisibility(View.GONE);
                viewHolder.mPicIv.setVisibility(View.VISIBLE);
                Glide.with(ArticalUploadAty.this).load(mSelected.get(position)).into(viewHolder.mPicIv);

            }
            // Listeners are set again on every bind because cells are recycled; the add view is
            // visible only in the trailing cell, so only that cell can be tapped.
            viewHolder.mAddTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens only after permission is granted; on denial a toast is
                    // shown and nothing is picked.
                    requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new BaseActivity.PermissionListener() {
                        @Override
                        public void onGranted() {
                            // Opens a picker for one JPEG, PNG or GIF image; the chosen image
                            // arrives in onActivityResult under REQUEST_CODE_CHOOSE.
                            Matisse.from(ArticalUploadAty.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                    .countable(true)
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)

                                    .imageEngine(new Glide4Engine())
                                    .forResult(REQUEST_CODE_CHOOSE);
                        }

                        @Override
                        public void onDenied(List<String> deniedList) {
                            Toast.makeText(ArticalUploadAty.this, "请手动开启文件写入权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            });
            viewHolder.mDelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured in this bind and removes that index from both
                    // lists. For example, deleting index 1 of 3 moves the old index 2 to index 1,
                    // and the redraw rebinds listeners with the new positions.
                    mSelected.remove(position);
                    mUploadUrl.remove(position);
                    notifyDataSetChanged();
                }
            });
            viewHolder.mPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }

        /**
         * Kept in the cell's tag so recycled cells reuse the bound views instead of finding them
         * again.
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
