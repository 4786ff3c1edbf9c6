/*
 * Control runs from the start button to the inherited startLiveness, and back through
 * onActivityResult under KEY_TO_DETECT_REQUEST_CODE. Only a successful result with data and a
 * picture file leads to the upload. The screen finishes itself only after the upload callback has
 * set the result.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UploadApi;
import com.cytador.happyala.model.UploadUploadModel;

import java.io.File;

/**
 * Face photo step of the document verification (opened by ZhengjianPhotoAty with the "up" and
 * "down" uploads): a liveness check takes the face picture, which is uploaded and handed back as
 * the "url" extra with RESULT_OK.
 */
public class AuthFaceAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;

    private UploadApi mUploadApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_auth_face;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("人脸识别");
        mUploadApi = new UploadApi(this);
    }

    @OnClick({R.id.iv_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_next:
                startLiveness("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled check and a missing intent. In each case
        // nothing is uploaded and the screen stays open, so the check can be started again.
        if (requestCode != KEY_TO_DETECT_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Runs before the file lookup, so the detect result is handled even when no picture file
        // follows.
        dealDetectResult(data, resultCode);
        File facePicFile = (File) data.getSerializableExtra("facePicFile");
        // Without a file there is nothing to upload, and no result is set.
        if (facePicFile == null) {
            return;
        }
        // The result is set only in this callback, so the caller sees RESULT_OK only after the
        // upload returns. Backing out earlier gives the caller RESULT_CANCELED.
        mUploadApi.upload(facePicFile, null, new UploadApi.onUploadFinishedListener() {
            @Override
            public void upload(UploadUploadModel model) {
                Intent result = new Intent();
                result.putExtra("url", model.getData());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
