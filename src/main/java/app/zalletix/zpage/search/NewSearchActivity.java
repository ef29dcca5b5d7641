/*
 * Hosts the search screen: a RecyclerView whose header is a HeaderSearchLayout and whose rows are
 * common products. It reads the source (home, store or C2M) and, for C2M, the supplier id from the
 * Intent, then sets up the presenter and header in initView. Presenter callbacks for hot keywords
 * and page info are forwarded to the header. It also replaces the search hint from the stored
 * hot-search string every five seconds, and tracks view time between onResume and onPause.
 */
package app.zalletix.zpage.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.HotSearchUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.presenter.search.HotSearchContract;
import app.zalletix.presenter.search.HotSearchPresenter;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.zpage.search.adapter.SearchCommonAdapter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewSearchActivity extends BaseActivity implements View.OnClickListener, HotSearchContract.View, OnDataChangeListener {
    /**
     * Intent extra key for the supplier id, read only when the source is FORM_C2M.
     */
    public static final String SUPPLIER_ID = "supplier_id";

    @BindView(R.id.et_search)
    SeachEditView et_search;
    @BindView(R.id.search_layout)
    SearchLayout search_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HeaderSearchLayout searchLayout;
    private HotSearchPresenter mHotSearchPresenter;
    private Disposable subscribe;
    private SearchCommonAdapter searchCommonAdapter;

    //首页：1，店铺页：2，C2M：3
    public static final String FORM_CONTEXT = "FORM_CONTEXT";
    public static final int FORM_HOME = 1;
    public static final int FORM_STORE = 2;
    public static final int FORM_C2M = 3;
    /**
     * 0 when the Intent has no FORM_CONTEXT extra; the header's switches then take their default
     * branches.
     */
    private int formFlag;
    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first, so formFlag and supplierId are set before the layout-taking onCreate
        // overload runs.
        getIntentData();
        onCreate(savedInstanceState, R.layout.activity_new_search, R.layout.title_search);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        formFlag = intent.getIntExtra(FORM_CONTEXT, 0);
        if (formFlag == FORM_C2M){
            supplierId = intent.getStringExtra(SUPPLIER_ID);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BPSDK.getInstance().startTrack("search_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("search_view");
    }

    @Override
    public void initView() {
        super.initView();
        if (mHotSearchPresenter == null) {
            mHotSearchPresenter = new HotSearchPresenter(this, this);
        }
        // Requests the hot keyword module for the channel and the first page of 30 common
        // products; the answers arrive in dealResult and dealCommonShop.
        mHotSearchPresenter.getHotDataList(Constants.getChannelId(), "14");
        mHotSearchPresenter.getCommonShop(1, 30);
        if (searchLayout == null) {
            searchLayout = new HeaderSearchLayout(this);
        }
        // The order matters: bindData reads the flag, and showHistoryView loads the DAO query that
        // later inserts need.
        searchLayout.setFlag(formFlag);
        searchLayout.setSupplierId(supplierId);
        searchLayout.setP(mHotSearchPresenter);
        searchLayout.bindData(search_layout, et_search);
        searchLayout.showHistoryView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchCommonAdapter = new SearchCommonAdapter(null);
        // The header is added to an adapter that starts with no data, so it shows before any
        // products arrive.
        searchCommonAdapter.addHeaderView(searchLayout);
        recyclerView.setAdapter(searchCommonAdapter);
        // Removed again in onDestroy.
        CommodityDealProxy.getDefault().registDataChangeListener(this);
    }

    @OnClick({R.id.ibt_back, R.id.tvSearch})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                BPSDK.getInstance().track(this, "search_cancle");
                break;
            case R.id.tvSearch:
                // An empty box searches the current hint through searchContent, which routes by
                // source; typed text is saved, searched and shown in history.
                if (StringUtils.isEmpty(et_search.getText().toString())) {
                    searchLayout.searchContent(et_search.getHint().toString());
                } else {
                    searchLayout.insertSearchContent(et_search.getText().toString());
                    searchLayout.startSearchActivity(et_search.getText().toString());
                    searchLayout.showHistoryView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the hint timer so it no longer updates et_search after the screen is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        CommodityDealProxy.getDefault().removeDataChangeListener(this);
    }

    @Override
    public void dealResult(MerHomeFramePageResult result) {
        searchLayout.dealHotResult(result);
        if (!StringUtils.isEmpty(SpManager.getInstance().getHotSearch())) {
            // Every 5 seconds, on the main thread, the hint is replaced with a value
            // HotSearchUtils derives from the stored hot-search string; no timer starts when that
            // string is empty.
            subscribe = Flowable.interval(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> et_search.setHint(HotSearchUtils.getInstance().dealHotSearch(SpManager.getInstance().getHotSearch())));
        }
    }

    @Override
    public void pageInfo(PageInfoResult result) {
        // A null result is ignored and no search is launched.
        if (result != null) {
            searchLayout.dealPageInfo(result);
        }
    }

    @Override
    public void pageInfoError() {
        searchLayout.dealPageInfoError();
    }

    @Override
    public void dealCommonShop(CategoryCommoditiesResult result) {
        if (result != null) {
            List<CategoryCommoditiesResult.ListBean> list = result.getList();
            if (!ListUtils.isEmpty(list)){
                // More than 10 products shows the right-hand link and only the first 10, so 25
                // products show rows 0 to 9; ten or fewer hide the link and show all.
                if (list.size() > 10){
                    if (searchLayout.getTvRight() != null) {
                        searchLayout.getTvRight().setVisibility(View.VISIBLE);
                    }
                    try {
                        searchCommonAdapter.setNewData(list.subList(0, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                        searchCommonAdapter.setNewData(list);
                    }
                }else {
                    if (searchLayout.getTvRight() != null) {
                        searchLayout.getTvRight().setVisibility(View.GONE);
                    }
                    searchCommonAdapter.setNewData(list);
                }
            }else {
                // An empty list, like a missing result, hides the header's common-products entry.
                searchLayout.getHint();
            }
        }else {
            searchLayout.getHint();
        }
    }

    @Override
    public void onNeedfresh() {
        if (searchCommonAdapter != null){
            searchCommonAdapter.notifyDataSetChanged();
        }
    }
}
