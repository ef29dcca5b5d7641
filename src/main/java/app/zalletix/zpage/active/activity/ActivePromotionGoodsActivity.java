/*
 * Pages through one store's goods for a single promotion type, with BaseRefreshRecActvity handling
 * the list, the paging state and the footer; subclasses give only the title and the type. Each
 * onDataPrepare call sends the type, the store id, the current page index and the page size. The
 * response is passed to executeOnLoadDataSuccess together with the total, while a failure shows
 * the error view. The network and retry buttons reload from the first page through getData(true),
 * and request subscriptions are collected so onDestroy can dispose them.
 */
package app.zalletix.zpage.active.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.active.adapter.SubtractAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The store's goods in one kind of promotion (group buy, pre-sale, flash sale …), page by page,
 * from the store page's promotion entries. Subclasses name the kind.
 */
public abstract class ActivePromotionGoodsActivity extends BaseRefreshRecActvity {

    /**
     * Collects each request's subscription from onSubscribe, so a response that arrives late is
     * not delivered to a destroyed page.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_active_promotion_goods, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(pageTitle());
        // The adapter starts with an empty list, and rows arrive only through
        // executeOnLoadDataSuccess.
        initAdapter(new SubtractAdapter(new ArrayList<>()), RecyclerView.VERTICAL);
        setFooterTxt("没有更多了");
    }

    protected abstract String pageTitle();

    /**
     * The promotion type listed (Constants.promotionTypeSpareArray).
     */
    protected abstract int promotionType();

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", promotionType());
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", indexPage);
        map.put("pageSize", pageSize);
        NetFactory.SERVICE_API.getPromotionCommodityDetailById(map)
                .subscribe(new SuccessObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(CategoryCommoditiesResult result) {
                        // A null result counts as a total of zero and an empty page, so the base
                        // class still receives a completed load.
                        totalCount = result == null ? 0 : result.getTotal();
                        executeOnLoadDataSuccess(result == null || result.getList() == null ? new ArrayList<>() : result.getList(),
                                totalCount, isDrawDown);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        setErrorView();
                        return false;
                    }
                });
    }

    @Override
    protected void setOnNetWorkClick() {
        getData(true);
    }

    @Override
    protected void setOnRetryClick() {
        getData(true);
    }

    @Override
    protected void onDestroy() {
        // The subscriptions are disposed before super.onDestroy, so no response is handled while
        // the page is being torn down.
        disposables.clear();
        super.onDestroy();
    }
}
