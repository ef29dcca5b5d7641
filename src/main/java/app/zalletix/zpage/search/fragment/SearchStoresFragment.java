/*
 * Searches stores by keyword around the device's current location and lists the first page of
 * stores with their matching goods, or an empty label when none come back. setSearchText stores
 * the keyword and searches at once when the adapter exists; otherwise onViewCreated starts the
 * search. Each search clears every earlier request from the CompositeDisposable before
 * subscribing. Replies refill the one data list that the adapter shows.
 */
package app.zalletix.zpage.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.SearchBeanRequest;
import app.zalletix.entity.resulte.SearchStoreGoodsBean;
import app.zalletix.presenter.search.platform.SearchModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.search.adapter.SearchStoresAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 搜索结果 - 店铺: the stores that sell goods matching the keyword, each with those goods. The
 * keyword is given with setSearchText (also before the view exists: it is searched once the view
 * is ready).
 */
public class SearchStoresFragment extends Fragment {

    /**
     * Each search asks for page 1 with this size; no later pages are loaded.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private SearchStoresAdapter adapter;
    /**
     * Shared with SearchStoresAdapter and refilled in place by show(), so the adapter keeps the
     * same list object.
     */
    private final List<SearchStoreGoodsBean> data = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String searchText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_stores, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvEmpty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchStoresAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
        // A null or empty keyword starts no search here.
        if (!TextUtils.isEmpty(searchText)) {
            search();
        }
    }

    /**
     * Searches the stores for the keyword.
     */
    public void setSearchText(String text) {
        this.searchText = text;
        // adapter is null before onViewCreated and after onDestroyView, and then only the keyword
        // is kept.
        if (adapter != null) {
            search();
        }
    }

    private void search() {
        // clear disposes every pending request, so only the newest keyword's reply can reach
        // show().
        disposables.clear();
        SearchModule module = new SearchModule();
        module.setKeyWord(searchText);
        module.setStoreId(Constants.getStoreId());
        // The coordinates are read from the App instance at call time and sent as strings, e.g. a
        // latitude of 30.5 is sent as "30.5".
        module.setLat(String.valueOf(App.getContext().current_lat));
        module.setLng(String.valueOf(App.getContext().current_lng));
        module.setPageIndex(1);
        module.setPageSize(PAGE_SIZE);
        NetFactory.SERVICE_API_2.getSearchList(module)
                .subscribe(new SuccessObserver<BaseResultEntity<SearchBeanRequest>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseResultEntity<SearchBeanRequest> entity) {
                        // Only a success reply with data yields a list. A null entity, a failure
                        // flag or null data all show as no stores.
                        List<SearchStoreGoodsBean> list = entity != null && entity.isSuccess() && entity.getData() != null
                                ? entity.getData().getList() : null;
                        show(list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // A failed request empties the list and shows the empty label, like a
                        // result with no stores.
                        show(null);
                        return false;
                    }
                });
    }

    private void show(List<SearchStoreGoodsBean> list) {
        // A reply after onDestroyView is dropped because adapter is null.
        if (adapter == null) {
            return;
        }
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        adapter.setNewData(data);
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Stops pending requests. With adapter null, setSearchText only stores the keyword until a
        // new view is created.
        disposables.clear();
        adapter = null;
        super.onDestroyView();
    }
}
