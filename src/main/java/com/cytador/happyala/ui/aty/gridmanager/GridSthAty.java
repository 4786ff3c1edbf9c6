/*
 * A screen for reporting an event with text and up to four pictures. Tapping the grid's add cell
 * asks for storage write permission and opens a Matisse picker for one image. onActivityResult
 * then compresses that image with Luban and uploads it. When the upload answers, the local path
 * goes into mSelected for display and the returned value into mUploadUrl, so the two lists stay
 * parallel by index. The submit button checks for text and at least one uploaded picture, posts a
 * GridMessagePostDto and closes the screen on reply.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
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

public class GridSthAty extends BaseAty {


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.my_gv)
    MyGridView mMyGv;
    @BindView(R.id.tv_local)
    TextView mTvLocal;
    @BindView(R.id.tv_btn_local)
    TextView mTvBtnLocal;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.ll_agent)
    LinearLayout mLlAgent;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.btn_upload)
    ButtonBgUi mBtnUpload;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("网格事件");
        // Both APIs and the adapter are created here, before any click can reach onViewClicked or
        // the grid.
        gridMessageApi = new GridMessageApi(this);
        mIvRight.setVisibility(View.GONE);
        mUploadApi = new UploadApi(this);
        // The adapter reads mSelected directly, so it starts with no pictures and shows only the
        // add cell (getCount gives 0 + 1 = 1).
        mGvAdapter = new GvAdapter();
        mMyGv.setAdapter(mGvAdapter);

    }

    @OnClick({R.id.iv_left, R.id.btn_upload, 2131231461})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_upload:
                // Each check shows a toast and returns without sending anything.
                if (TextUtils.isEmpty(mEdtContent.getText().toString())) {
                    Toast.makeText(GridSthAty.this, "请输入事件内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This tests the upload results, so a picture counts only after its upload has
                // answered and its entry has been added.
                if (mUploadUrl.size() == 0) {
                    Toast.makeText(GridSthAty.this, "请至少添加一张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                GridMessagePostDto gridMessagePostDto = new GridMessagePostDto();
                gridMessagePostDto.setType(1);
                gridMessagePostDto.setContent(mEdtContent.getText().toString());
                // The id comes from the launching Intent's extra; getStringExtra gives null when
                // the caller did not put it.
                gridMessagePostDto.setCommunityManagerId(getIntent().getStringExtra("communityManagerId"));
                // The post sends the values returned by the uploads, not the local paths held in
                // mSelected.
                gridMessagePostDto.setPics(mUploadUrl);
                gridMessageApi.postGridMessage(gridMessagePostDto, new GridMessageApi.onPostGridMessageFinishedListener() {
                    @Override
                    public void postGridMessage(GridMessagePostModel gridMessagePostModel) {
                        // Whatever the server message says, it is shown and the screen closes.
                        Toast.makeText(GridSthAty.this, gridMessagePostModel.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                break;
        }
    }

    public GvAdapter mGvAdapter;

    /**
     * Ties the picker's result back to the branch in onActivityResult.
     */
    private int REQUEST_CODE_CHOOSE = 1150;
    private UploadApi mUploadApi;
    private GridMessageApi gridMessageApi;

    /**
     * Local file paths shown in the grid. The upload callback stops adding at four entries.
     */
    private List<String> mSelected = new ArrayList<>();
    /**
     * Upload results, one for each entry of mSelected at the same index.
     */
    private List<String> mUploadUrl = new ArrayList<>();

    public class GvAdapter extends BaseAdapter {
        // 未满4张时多出一格用于添加图片
        @Override
        public int getCount() {
            // Example: two pictures give three cells, with position 2 as the add cell. Four
            // pictures give exactly four cells and no add cell, which is what caps the grid.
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

        // 创建View
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // The holder rides on the view's tag, so a recycled cell reuses its bound views
            // instead of looking them up again.
            if (convertView == null) {
                convertView = LayoutInflater.from(GridSthAty.this).inflate(
                        R.layout.item_sel_pic_null, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position equal to the picture count is the trailing add cell. Because cells are
            // recycled, both branches set all three visibilities.
            if (position == mSelected.size()) {
                holder.mDelIv.setVisibility(View.GONE);
                holder.mAddTv.setVisibility(View.VISIBLE);
                holder.mPicIv.setVisibility(View.GONE);
            } else {
                holder.mDelIv.setVisibility(View.VISIBLE);
                holder.mAddTv.setVisibility(View.GONE);
                holder.mPicIv.setVisibility(View.VISIBLE);
                // Glide loads the local path straight from mSelected.
                Glide.with(GridSthAty.this).load(mSelected.get(position)).into(holder.mPicIv);
            }
            // Listeners are set anew on every getView call, replacing those left from the position
            // a recycled cell showed before.
            holder.mAddTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //申请权限
                    requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new BaseActivity.PermissionListener() {
                        @Override
                        public void onGranted() {
                            // The picker allows a single JPEG, PNG or GIF. Its result comes back
                            // through onActivityResult with REQUEST_CODE_CHOOSE.
                            Matisse.from(GridSthAty.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                    .countable(true)
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(REQUEST_CODE_CHOOSE);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            Toast.makeText(GridSthAty.this, "请手动开启文件写入权限", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });
            holder.mDelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists to keep them parallel. Example:
                    // deleting index 1 of three pictures shifts the third to index 1, and the add
                    // cell returns because the count drops below four.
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

        public class ViewHolder {

            @BindView(R.id.add_tv)
            ImageView mAddTv;
            @BindView(R.id.pic_iv)
            ImageView mPicIv;
            @BindView(R.id.del_iv)
            ImageView mDelIv;

            public ViewHolder(View view) {
                // ButterKnife.bind finds the matching ViewHolder_ViewBinding and fills the three
                // fields from this cell's view.
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_grid_sth;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without touching either list.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only the first result is read, since the picker allows one selection. Its content
            // Uri is turned into a file path for Luban.
            String photoPath = Uri2PathUtils.getRealFilePath(this, Matisse.obtainResult(data).get(0));
            // ignoreBy(300) sets a size threshold in KB below which Luban hands the file on
            // without compressing it.
            Luban.with(this)
                    .load(photoPath)
                    .ignoreBy(300)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is what gets uploaded.
                            mUploadApi.upload(file, null, new UploadApi.onUploadFinishedListener() {
                                @Override
                                public void upload(UploadUploadModel uploadUploadModel) {
                                    // List changes and the adapter refresh go through
                                    // runOnUiThread, so they run on the main thread whatever
                                    // thread the upload listener is called on.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If four pictures are already present, the answer is
                                            // dropped and nothing is added, even though the file
                                            // was already uploaded.
                                            if (mSelected.size() >= 4) {
                                                return;
                                            }
                                            // Stores the path of the originally picked image, read
                                            // again from the captured Intent, not the compressed
                                            // file.
                                            mSelected.add(Uri2PathUtils.getRealFilePath(GridSthAty.this, Matisse.obtainResult(data).get(0)));
                                            mGvAdapter.notifyDataSetChanged();
                                            // Appended right after the path, so both lists get the
                                            // new entry at the same index.
                                            mUploadUrl.add(uploadUploadModel.getData());
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure nothing is uploaded or added, and the user is asked to
                            // pick again.
                            Toast.makeText(GridSthAty.this, "图片压缩失败，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
        }
    }
}
