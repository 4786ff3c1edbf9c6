/*
 * Fills in the title, time and body of one article from the GridArticleModel returned by
 * gridArticleDesc. initData sets the header, creates the API, and then either stops early or
 * requests the article. onViewClicked handles only the back icon.
 */
package com.cytador.happyala.ui.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.GridArticleApi;
import com.cytador.happyala.model.GridArticleModel;

/**
 * 文章详情: the article named by the "id" extra (a String), loaded through GridArticleApi. Without
 * an id (the static community list passes none) the page stays empty.
 */
public class ArticleDetailAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private GridArticleApi mGridArticleApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_article_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("文章详情");
        mGridArticleApi = new GridArticleApi(this);
        String id = getIntent().getStringExtra("id");
        // isEmpty treats both null and "" as missing, so no request is sent and the texts stay as
        // the layout defines them.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The request completes through the listener, so the views change only when it fires.
        mGridArticleApi.gridArticleDesc(id, new GridArticleApi.onGridArticleDescFinishedListener() {
            @Override
            public void gridArticleDesc(GridArticleModel gridArticleModel) {
                // The title goes into mTvName and createTime into mTvTime, with all three texts
                // set in the one callback.
                mTvName.setText(gridArticleModel.getData().getTitle());
                mTvTime.setText(gridArticleModel.getData().getCreateTime());
                mTvContent.setText(gridArticleModel.getData().getContent());
            }
        });
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
