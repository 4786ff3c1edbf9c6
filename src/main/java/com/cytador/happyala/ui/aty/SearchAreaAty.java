/*
 * Lets the user pick an estate (小区) from a paged server list and returns the choice to the caller
 * through setResult. initData reads the preselected id, installs the default adapter and loads
 * page 1. Typing and the IME search action then switch between two adapters that share one
 * RecyclerView. searchAlaEstate is the single loader: it sends the current page number and the
 * edit-text content. Its callback uses the page and text sent with the request, ignores a response
 * whose text no longer matches the box, and either rebuilds showAllList for RvAdapter or extends
 * mList for RvSeachAdapter. intCurrent is the shared page counter; any
 * text change resets it to 1 and load-more advances it.
 */
package com.cytador.happyala.ui.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaEstatesApi;
import com.cytador.happyala.model.AlaEstateAlaEstatesPageModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区
 */
public class SearchAreaAty extends BaseAty {
    /**
     * Bound by ButterKnife to ids in the activity layout; initData already relies on these fields
     * being set.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    /**
     * Default-mode adapter over showAllList. Each initRv call replaces it with a new instance, so
     * callbacks read this field at call time rather than keeping a reference.
     */
    public RvAdapter mRvAdapter;
    /**
     * Search-mode adapter over mList; it stays null until the first IME search action calls
     * initSearchRv.
     */
    public RvSeachAdapter mRvSeachAdapter;
    private AlaEstatesApi mAlaEstatesApi;
    /**
     * Listed estate records, accumulated across pages. RvSeachAdapter indexes this list directly,
     * offset by one for its title row.
     */
    private List<AlaEstateAlaEstatesPageModel.DataBean.EstatePageVoBean.RecordsBean> mList = new ArrayList();
    /**
     * The user's own estates, taken from the page-1 response only; cleared together with mList
     * whenever page 1 is reloaded.
     */
    private List<AlaEstateAlaEstatesPageModel.DataBean.MyEstateListVoBean> mMyList = new ArrayList();
    /**
     * Selected estate id kept as a string. It starts from the caller's "estateId" extra, which
     * getStringExtra returns as null when absent; TextUtils.equals tolerates that null.
     */
    private String mSelEstateId = "";
    /**
     * One-based page number sent to the server. Page 1 makes the callback replace the lists; any
     * higher page makes it append.
     */
    private int intCurrent = 1;
    /**
     * Flattened rows for RvAdapter: a flag-0 row, one flag-1 row per own estate, a flag-2 heading,
     * then one flag-3 row per listed estate.
     */
    private List<AddrList> showAllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Id the caller already chose; search results compare against it to place the checkmark.
        mSelEstateId = getIntent().getStringExtra("estateId");
        mAlaEstatesApi = new AlaEstatesApi(this);
        mTvTitle.setText("选择小区");
        mIvRight.setVisibility(View.GONE);
        // The layout manager is set once here; initRv and initSearchRv only swap the adapter.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Start in default mode so the first response fills showAllList and notifies an existing
        // RvAdapter.
        initRv();
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query; returning false hands other editor actions
                // back to the system. The search adapter is installed before the request so that
                // mRvSeachAdapter exists when the non-empty-text branch of the callback notifies
                // it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initSearchRv();
                    searchAlaEstate();
                    return true;
                }
                return false;
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts paging, so the next request asks for page 1 and the callback
                // replaces the lists instead of appending.
                intCurrent = 1;
                // Emptying the box returns to default mode by installing a new RvAdapter and
                // fetching the unfiltered page 1. Non-empty edits send nothing until the search
                // action.
                if (mEdtSearch.getText().toString().length() == 0) {
                    initRv();
                    searchAlaEstate();
                }
            }
        });
        // Initial load: page 1 with an empty query.
        searchAlaEstate();
    }

    /**
     * Requests page intCurrent, filtered by the current edit-text content; the four null arguments
     * are passed to alaEstatePage unchanged.
     */
    private  void searchAlaEstate(){
        final int page = intCurrent;
        final String query = mEdtSearch.getText().toString();
        mAlaEstatesApi.alaEstatePage(page + "", query, null, null, null, null, new AlaEstatesApi.onAlaEstatesPageFinishedListener() {
            @Override
            public void alaEstatePage(AlaEstateAlaEstatesPageModel model) {
                // The mode and page are those sent with the request; a response whose text no
                // longer matches the edit text is ignored.
                if (!TextUtils.equals(query, mEdtSearch.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(query)){
                    if (page == 1) {
                        mList.clear();
                        mMyList.clear();
                        showAllList.clear();
                        mList.addAll(model.getData().getEstatePageVo().getRecords());
                        mMyList.addAll(model.getData().getMyEstateListVo());
                        // Example: with 2 own estates and 3 listed ones, showAllList becomes [flag
                        // 0, flag 1, flag 1, flag 2, flag 3, flag 3, flag 3], which is 7 rows.
                        // Marker rows carry id 0 and no name.
                        showAllList.add(new AddrList(0,null, 0));
                        for (int i = 0;i<mMyList.size();i++){
                            showAllList.add(new AddrList(mMyList.get(i).getEstateId(),mMyList.get(i).getEstateName(),  1));
                        }
                        showAllList.add(new AddrList(0,null,  2));
                        for (int i = 0;i<mList.size();i++){
                            showAllList.add(new AddrList(mList.get(i).getEstateId(),mList.get(i).getEstateName(),3));
                        }
                    } else {
                        // Later pages append only listed estates after the existing flag-3 rows;
                        // own estates and the marker rows come from page 1 alone.
                        List<AlaEstateAlaEstatesPageModel.DataBean.EstatePageVoBean.RecordsBean> list = model.getData().getEstatePageVo().getRecords();
                        mList.addAll(list);
                        for (int i = 0;i<list.size();i++){
                            showAllList.add(new AddrList(list.get(i).getEstateId(),list.get(i).getEstateName(),  3));
                        }
                    }
                    mRvAdapter.notifyDataSetChanged();
                }else {
                    // In search mode, page 1 empties the lists and later pages append.
                    // RvSeachAdapter derives its count from mList, so the new rows appear after
                    // the notify.
                    if (page == 1) {
                        mList.clear();
                        mMyList.clear();
                    }
                    mList.addAll(model.getData().getEstatePageVo().getRecords());
                    if (mRvSeachAdapter != null) {
                        mRvSeachAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Installs a new default adapter and configures the refresh layout. This runs at start and
     * each time the search box is emptied, so the listeners are set again every time.
     */
    private void initRv() {
        mRvAdapter = new RvAdapter();
        mRv.setAdapter(mRvAdapter);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh is switched off, so only load-more drives paging. The refresh listener
        // below would reset to page 1 if refresh were enabled.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so searchAlaEstate sends the
                // next page and its callback takes the append branch.
                intCurrent++;
                searchAlaEstate();
                // The footer is closed right after the request is issued, not when the response
                // arrives.
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                intCurrent = 1;
                searchAlaEstate();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Points the shared RecyclerView at a new search adapter. The paging listeners set by initRv
     * stay active, so load-more also appends further search pages.
     */
    private void initSearchRv() {
        mRvSeachAdapter = new RvSeachAdapter();
        mRv.setAdapter(mRvSeachAdapter);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; this screen calls AlaEstatesApi directly.
        return null;
    }

    /**
     * Renders showAllList, choosing each row's section from the AddrList flag.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same layout, which holds all four sections; binding shows one
            // section and hides the rest.
            View view = LayoutInflater.from(SearchAreaAty.this).inflate(R.layout.item_search_area_aty, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Holders are recycled, so binding first hides every section and clears the checkmark
            // drawable before showing this row's own section.
            holder.mStyle1LlTitle.setVisibility(View.GONE);
            holder.mStyle2LlMyArea.setVisibility(View.GONE);
            holder.mStyle3LlNearArea.setVisibility(View.GONE);
            holder.mStyle4TvTip.setVisibility(View.GONE);
            holder.mStyle2LlMyAreaName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            // Both row types return the same result: the row's estateName and its id as a string
            // under "estateId", with RESULT_OK, and then the screen closes. The position used is
            // the one captured at bind time.
            holder.mStyle2LlMyArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelEstateId = showAllList.get(position).getEstateId() + "";
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("estateName", showAllList.get(position).getEstateName());
                    intent.putExtra("estateId", showAllList.get(position).getEstateId() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            holder.mStyle3LlNearArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelEstateId = showAllList.get(position).getEstateId() + "";
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("estateName", showAllList.get(position).getEstateName());
                    intent.putExtra("estateId", showAllList.get(position).getEstateId() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // Flag 2 shows the heading together with its location view; flag 3 shows an estate
            // row; flag 1 shows an own estate. Any other flag, including 0, shows only the tip view.
            if (showAllList.get(position).getFlag() == 2) {
                holder.mStyle1LlTitle.setVisibility(View.VISIBLE);
                holder.mStyle1LlTitleLocal.setVisibility(View.VISIBLE);
                holder.mStyle1LlTitleName.setText("附近小区");
            } else if (showAllList.get(position).getFlag() == 3) {
                holder.mStyle3LlNearArea.setVisibility(View.VISIBLE);
                holder.mStyle3LlNearAreaName.setText(showAllList.get(position).getEstateName());
            } else if (showAllList.get(position).getFlag() == 1) {
                holder.mStyle2LlMyArea.setVisibility(View.VISIBLE);
                holder.mStyle2LlMyAreaName.setText(showAllList.get(position).getEstateName());
            } else {
                holder.mStyle4TvTip.setVisibility(View.VISIBLE);
            }
            // Tapping the tip opens a dialog. Its phone button hands the number text to the dialer
            // with ACTION_DIAL, which only prefills the number and needs no call permission.
            holder.mStyle4TvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View call = LayoutInflater.from(SearchAreaAty.this).inflate(R.layout.dialog_call, null, false);
                    TextView tv_phone = call.findViewById(R.id.tv_phone);
                    TextView tv_cancel = call.findViewById(R.id.tv_cancel);
                    AlertDialog dialog = new AlertDialog.Builder(SearchAreaAty.this).setView(call).show();
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + tv_phone.getText().toString()));
                            startActivity(intent);
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per showAllList entry, marker rows included.
            return showAllList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.style1_ll_title_name)
            TextView mStyle1LlTitleName;
            @BindView(R.id.style1_ll_title_local)
            TextView mStyle1LlTitleLocal;
            @BindView(R.id.style1_ll_title)
            LinearLayout mStyle1LlTitle;
            @BindView(R.id.style2_ll_my_area_name)
            TextView mStyle2LlMyAreaName;
            @BindView(R.id.style2_ll_my_area)
            LinearLayout mStyle2LlMyArea;
            @BindView(R.id.style3_ll_near_area_name)
            TextView mStyle3LlNearAreaName;
            @BindView(R.id.style3_ll_near_area_distance)
            TextView mStyle3LlNearAreaDistance;
            @BindView(R.id.style3_ll_near_area)
            LinearLayout mStyle3LlNearArea;
            @BindView(R.id.style4_tv_tip)
            TextView mStyle4TvTip;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Renders search results from mList, framed by a title row at position 0 and a tip row after
     * the last result.
     */
    public class RvSeachAdapter extends RecyclerView.Adapter<RvSeachAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SearchAreaAty.this).inflate(R.layout.item_search_area_aty, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mStyle1LlTitle.setVisibility(View.GONE);
            holder.mStyle2LlMyArea.setVisibility(View.GONE);
            holder.mStyle3LlNearArea.setVisibility(View.GONE);
            // The distance view is hidden in every row; this adapter never shows it.
            holder.mStyle3LlNearAreaDistance.setVisibility(View.GONE);
            holder.mStyle4TvTip.setVisibility(View.GONE);
            holder.mStyle2LlMyAreaName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            holder.mStyle2LlMyArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions are shifted by one for the title row, so position 1 maps to
                    // mList[0].
                    mSelEstateId = mList.get(position - 1).getEstateId() + "";
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("estateName", mList.get(position - 1).getEstateName());
                    intent.putExtra("estateId", mList.get(position - 1).getEstateId() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // Example: with 3 results the count is 5. Position 0 is the "搜索结果" title with its
            // location view hidden. Positions 1 to 3 are results, and position 4 equals
            // mList.size() + 1, so it shows the tip.
            if (position == 0) {
                holder.mStyle1LlTitleLocal.setVisibility(View.GONE);
                holder.mStyle1LlTitle.setVisibility(View.VISIBLE);
                holder.mStyle1LlTitleName.setText("搜索结果");
            } else if (position == mList.size() + 1) {
                holder.mStyle4TvTip.setVisibility(View.VISIBLE);
            } else {
                // A checkmark marks the result whose id equals mSelEstateId. The ids are compared
                // as strings because the selection is stored as a string.
                if (TextUtils.equals(mSelEstateId, mList.get(position - 1).getEstateId() + "")) {
                    holder.mStyle2LlMyAreaName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.radio_checkmark), null);
                }
                holder.mStyle2LlMyArea.setVisibility(View.VISIBLE);
                holder.mStyle2LlMyAreaName.setText(mList.get(position - 1).getEstateName());
            }
            holder.mStyle4TvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View call = LayoutInflater.from(SearchAreaAty.this).inflate(R.layout.dialog_call, null, false);
                    TextView tv_phone = call.findViewById(R.id.tv_phone);
                    TextView tv_cancel = call.findViewById(R.id.tv_cancel);
                    AlertDialog dialog = new AlertDialog.Builder(SearchAreaAty.this).setView(call).show();
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + tv_phone.getText().toString()));
                            startActivity(intent);
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Two rows beyond the results: the title and the trailing tip.
            return mList.size() + 2;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.style1_ll_title_name)
            TextView mStyle1LlTitleName;
            @BindView(R.id.style1_ll_title_local)
            TextView mStyle1LlTitleLocal;
            @BindView(R.id.style1_ll_title)
            LinearLayout mStyle1LlTitle;
            @BindView(R.id.style2_ll_my_area_name)
            TextView mStyle2LlMyAreaName;
            @BindView(R.id.style2_ll_my_area)
            LinearLayout mStyle2LlMyArea;
            @BindView(R.id.style3_ll_near_area_name)
            TextView mStyle3LlNearAreaName;
            @BindView(R.id.style3_ll_near_area_distance)
            TextView mStyle3LlNearAreaDistance;
            @BindView(R.id.style3_ll_near_area)
            LinearLayout mStyle3LlNearArea;
            @BindView(R.id.style4_tv_tip)
            TextView mStyle4TvTip;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The back arrow closes the screen without setting a result. The right icon, hidden in
     * initData, would open ChooseCityAty.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, ChooseCityAty.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_search_area;
    }

    /**
     * Row model for RvAdapter. The flag selects the section: 2 is the heading and 3 is a listed
     * estate, while searchAlaEstate also produces 0 and 1. Marker rows carry estateId 0 and a null
     * estateName.
     */
    public class AddrList{
        private int estateId;
        private String estateName;
        private int flag = 0;

        public AddrList(int estateId, String estateName, int flag) {
            this.estateId = estateId;
            this.estateName = estateName;
            this.flag = flag;
        }

        public int getEstateId() {
            return estateId;
        }

        public void setEstateId(int estateId) {
            this.estateId = estateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
