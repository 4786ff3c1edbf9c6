/*
 * Uploads a file together with a type value to electricity/api/v1/upload as a POST, through two
 * overloads that differ only in taking a path or a File. Both show a progress dialog before
 * building the request and remove it in whichever ApiListener callback runs. The stored Context
 * must be a BaseAty, because it is cast for both dialog calls. On code 0 the model goes to the
 * listener; otherwise the server's msg is toasted.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.UploadUploadModel;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UploadApi {
    private Context mContext;

    public UploadApi(Context mContext) {
        this.mContext = mContext;
    }

    public interface onUploadFinishedListener {
        void upload(UploadUploadModel model);
    }

    public void upload(String path, String type, final onUploadFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // The path is wrapped in a File without checking that it exists or can be read.
        params.put("file", new File(path));
        params.put("type", type);

        new ApiTool<UploadUploadModel>().postApi(mContext, "electricity/api/v1/upload", headers, params, new ApiListener<UploadUploadModel>() {
            @Override
            public void onComplete(UploadUploadModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.upload(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Only the dialog is removed here: no toast is shown and the listener is not called,
            // so a caller waiting on upload gets no signal on transport failure.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * Behaves the same as the path overload, for callers that already hold a File.
     */
    public void upload(File file, String type, final onUploadFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        params.put("file", file);
        params.put("type", type);

        new ApiTool<UploadUploadModel>().postApi(mContext, "electricity/api/v1/upload", headers, params, new ApiListener<UploadUploadModel>() {
            @Override
            public void onComplete(UploadUploadModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.upload(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // As in the path overload, a transport failure only removes the dialog.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }
}
