/*
 * Shows a searchable, paged list of stores near the device's current location and hands the tapped
 * store's id back to the activity that opened it. The base refresh/paging class calls
 * onDataPrepare, which packs the current latitude and longitude, the name filter and the paging
 * values into a StoresModule and passes it to StoreListPresenter. The presenter answers through
 * getStoreList or onError, and those feed the base class's success or error display. A search
 * replaces the name filter and reloads through getData(true). Tapping a row sets RESULT_CODE with
 * a "storeId" extra and finishes.
 */
package app.zalletix.zpage.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.App;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.entity.resulte.StoresBeanResult;
import app.zalletix.presenter.store.StoreListPresenter;
import app.zalletix.presenter.store.StoreListView;
import app.zalletix.presenter.store.StoresModule;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.zpage.store.adapter.StoresAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends BaseRefreshRecActvity implements View.OnClickListener, StoreListView, SearchLayout.OnSearchListener {
    @BindView(R.id.rc_history)
    RecyclerView rc_history;
    @BindView(R.id.search_layout)
    SearchLayout search_layout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty_click)
    TextView tv_empty_click;
    public static final String CHANNEL_ID = "channelId";
    /**
     * Result code set when a store is picked; the opening activity must compare against this
     * value, not RESULT_OK, to read the "storeId" extra.
     */
    public static final int RESULT_CODE = 200;
    private StoreListPresenter storeListPresenter;

    /**
     * The name filter sent on every load. It stays empty, so all nearby stores load, until a
     * search replaces it.
     */
    private String storeName = "";
    /**
     * Backing list handed to StoresAdapter in initView; the base class's load helpers fill it.
     */
    private List<StoresBeanResult.StroeListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Base-class overload that inflates the content layout together with the search title bar
        // layout.
        onCreate(savedInstanceState, R.layout.activity_store_list, R.layout.title_search);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        // Remembered because the reply arrives later in getStoreList, which must tell
        // executeOnLoadDataSuccess whether this load was a pull-down refresh or a next-page load.
        this.isDrawDown = isDrawDown;
        // storeListPresenter is created in initView, so this method depends on initView having run
        // first.
        StoresModule storesModule = new StoresModule();
        // Coordinates are sent as strings; concatenating with "" turns the numbers into their
        // decimal text.
        storesModule.setLat(App.getContext().current_lat + "");
        storesModule.setLng(App.getContext().current_lng + "");
        storesModule.setName(storeName);
        storesModule.setPageIndex(indexPage);
        storesModule.setPageSize(pageSize);
        storeListPresenter.getStoreList(storesModule);
    }

    @Override
    public void initView() {
        super.initView();
        tv_empty.setText("抱歉，没和符合条件的店铺~");
        iv_empty.setImageResource(R.drawable.img_default_store);
        tv_empty_click.setVisibility(View.GONE);
        search_layout.setHintText("搜索门店");
        search_layout.setOnSearchListener(this);
        storeListPresenter = new StoreListPresenter(this);
        // Registering the presenter as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(storeListPresenter);
        initAdapter(new StoresAdapter(data), 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The store id is read from the adapter's own data at the tapped position and cast
                // to the bean type that StoresAdapter holds.
                String storeId = ((StoresBeanResult.StroeListBean) adapter.getData().get(position)).getStoreId();
                Intent intent = new Intent();
                intent.putExtra("storeId", storeId);
                StoreListActivity.this.setResult(RESULT_CODE, intent);
                finishAnimation();
            }
        });
    }

    @Override
    protected void setOnNetWorkClick() {
        // The network-error view's click reloads the list through getData(true).
        getData(true);
    }

    @OnClick({R.id.tv_cancel})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finishAnimation();
        }
    }

    /**
     * Left empty, so loading callbacks from the presenter show no dialog on this screen.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void getStoreList(StoresBeanResult result) {
        // The total is kept in the base-class field so the paging logic can tell when every page
        // has loaded.
        totalCount = result.getTotal();
        executeOnLoadDataSuccess(result.getList(), totalCount, isDrawDown);
    }

    @Override
    public void onError(String e) {
        // Any failure swaps in the base class's error view; the message text is not shown.
        setErrorView();
    }

    @Override
    public void onSearchTextChanged(String s) {

    }

    @Override
    public void onSearch(String searchContent, boolean canEdit) {
        // An empty search text puts the filter back to "", which loads every nearby store again;
        // canEdit is not used.
        storeName = searchContent;
        getData(true);
    }

    @Override
    protected void setOnRetryClick() {
    }

}
