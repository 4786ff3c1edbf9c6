/*
 * Screen with two entries, one for system notifications and one for alert records, plus a marker
 * view whose visibility follows a warning status fetched for a room. initData sets the titles and
 * creates the InformApi. Each onResume then uses that API to request the status for the "roomId"
 * extra of the launching intent. Tapping the alert entry forwards the same room id to
 * AlertRecordAty.
 */
package com.cytador.happyala.ui.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.InformApi;
import com.cytador.happyala.model.InformModel;

public class MessageCenterAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;


    @BindView(R.id.tv_system_message)
    TextView mTvSystemMessage;
    @BindView(R.id.ll_system_message)
    LinearLayout mLlSystemMessage;
    @BindView(R.id.tv_order_message)
    TextView mTvOrderMessage;
    @BindView(R.id.ll_order_message)
    LinearLayout mLlOrderMessage;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    @BindView(R.id.view_p)
    View mViewP;

    /**
     * Created in initData and used on every onResume; it stays null until initData has run, and
     * the request in onResume would then throw a NullPointerException.
     */
    private InformApi mInformApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the status arrives straight through an InformApi callback.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_message_center;
    }


    @Override
    public void initData(Bundle bundle) {
        mTvBigTitle.setText("系统通知");
        // Only the big title is shown on this screen, so the regular title is removed from the
        // layout.
        mTvTitle.setVisibility(View.GONE);

        mInformApi = new InformApi(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a child screen fetches the status again and
        // refreshes the marker. The room id is passed through unchanged, even if the intent has no
        // such extra.
        mInformApi.getInform(getIntent().getStringExtra("roomId"), new InformApi.onInformFinishedListener() {
            @Override
            public void getInform(InformModel informModel) {
                // Show the unread marker while a warning is pending
                if (informModel.getData().getWarningStatus() != 0) {
                    mViewP.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space in the layout, so nearby
                    // views do not shift when it toggles.
                    mViewP.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * Called by the binding's click listeners; any other id reaches default and does nothing.
     */
    @OnClick({R.id.iv_left, R.id.ll_system_message, R.id.ll_order_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_system_message:
                startActivity(new Intent(MessageCenterAty.this, SystemNotifyAty.class));
                break;
            case R.id.ll_order_message:
                Intent intent = new Intent(MessageCenterAty.this, AlertRecordAty.class);
                // Passes on the room id this screen was opened with, so the alert records refer to
                // the same room as the marker.
                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                startActivity(intent);
                break;
            default:
                break;

        }
    }
}
