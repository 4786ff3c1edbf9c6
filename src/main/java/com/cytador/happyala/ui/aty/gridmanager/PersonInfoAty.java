/*
 * Displays the signed-in user's community manager profile. On start it asks CommunityManagerApi
 * for that user's detail record, using the user id held by MyUserManager. When the response
 * arrives, it fills the bound text views and a circular avatar. Two numeric codes in the record
 * become fixed labels through switch statements, and any value not listed shows the unknown label.
 * getDetailApi can be called again to refresh the views, and the left icon closes the screen.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.CommunityManagerApi;
import com.cytador.happyala.model.CommunityManagerDetailModel;
import com.cytador.happyala.usermanager.MyUserManager;

public class PersonInfoAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv7)
    TextView mTv7;
    @BindView(R.id.tv8)
    TextView mTv8;
    @BindView(R.id.tv9)
    TextView mTv9;
    @BindView(R.id.tv10)
    TextView mTv10;
    @BindView(R.id.tv11)
    TextView mTv11;
    @BindView(R.id.tv12)
    TextView mTv12;
    @BindView(R.id.tv13)
    TextView mTv13;
    @BindView(R.id.tv14)
    TextView mTv14;
    @BindView(R.id.tv15)
    TextView mTv15;
    @BindView(R.id.tv16)
    TextView mTv16;

    /**
     * Created in initData; getDetailApi depends on it, so it must be set before any detail
     * request.
     */
    private CommunityManagerApi mCommunityManagerApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("个人信息");
        mIvRight.setVisibility(View.GONE);
        // The API object has to exist before getDetailApi runs, which is why it is created first.
        mCommunityManagerApi = new CommunityManagerApi(this);
        getDetailApi();
    }

    public void getDetailApi() {
        // Requests the detail for the current user's id; the views change only when the listener
        // fires.
        mCommunityManagerApi.communityManagerDetail(MyUserManager.getInstance().getUser(this).getData().getUser_id(), new CommunityManagerApi.onCommunityManagerDetailFinishedListener() {
            @Override
            public void communityManagerDetail(CommunityManagerDetailModel communityManagerDetailModel) {
                // Glide loads the avatar, crops it to a circle and places it in mIv1.
                Glide.with(PersonInfoAty.this).load(communityManagerDetailModel.getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIv1);
                mTv2.setText(communityManagerDetailModel.getData().getMobilePhone());
                mTv3.setText(communityManagerDetailModel.getData().getName());
                mTv4.setText(communityManagerDetailModel.getData().getGender());
                mTv5.setText(communityManagerDetailModel.getData().getEmail());
                mTv6.setText(communityManagerDetailModel.getData().getPosition());
                mTv16.setText(communityManagerDetailModel.getData().getCommunityGridName());
                mTv7.setText(communityManagerDetailModel.getData().getGridDeptName());
                mTv8.setText(communityManagerDetailModel.getData().getGridOrgIdName());
                mTv9.setText(communityManagerDetailModel.getData().getAddress());
                mTv10.setText(communityManagerDetailModel.getData().getTelephone());
                // Party status code: 1 shows 党员 (party member), 2 shows 预备党员 (probationary member)
                // and 3 shows 不是党员 (not a member); any other value, such as 0, shows 未知 (unknown).
                switch (communityManagerDetailModel.getData().getPartyStatus()) {
                    case 1:
                        mTv11.setText("党员");
                        break;
                    case 2:
                        mTv11.setText("预备党员");
                        break;
                    case 3:
                        mTv11.setText("不是党员");
                        break;
                    default:
                        mTv11.setText("未知");
                        break;
                }
                // Party post code uses the same 1 to 3 scheme: 1 is the general branch secretary,
                // 2 the deputy secretary and 3 a committee member; anything else shows unknown.
                switch (communityManagerDetailModel.getData().getPartyJob()) {
                    case 1:
                        mTv12.setText("党总支书记");
                        break;
                    case 2:
                        mTv12.setText("副书记");
                        break;
                    case 3:
                        mTv12.setText("委员");
                        break;
                    default:
                        mTv12.setText("未知");
                        break;
                }

            }
        });
    }


    /**
     * Only the left icon is bound for clicks, and it closes the activity.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_person_info;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; requests go straight through CommunityManagerApi.
        return null;
    }
}
