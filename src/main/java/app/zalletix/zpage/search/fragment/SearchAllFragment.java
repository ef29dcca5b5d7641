/*
 * Searches the current store for a keyword and shows the first page of hits in a two-column
 * staggered grid, with an empty label when nothing comes back. setSearchText stores the keyword at
 * any time. The search then runs at once if the adapter exists, or later from onViewCreated. Each
 * search drops the previous request from the shared CompositeDisposable, and every reply refills
 * the one data list the adapter shows. Adding to the cart goes through CommodityRequest, then
 * posts a cart-count refresh on RxBus and calls the host activity if it implements
 * OnAddCartListener.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.presenter.search.GoodsSearchModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.search.adapter.SearchGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 搜索结果 - 综合: the goods of the current store matching the keyword, two to a row; a tap opens
 * the product. The host is told through OnAddCartListener when a product was put in the cart.
 */
public class SearchAllFragment extends Fragment {

    /**
     * Each search asks for page 1 with this size; no later pages are loaded here.
     */
    private static final int PAGE_SIZE = 20;

    private SearchGoodsAdapter adapter;
    private TextView tvEmpty;
    /**
     * The same list object is given to the adapter. show() refills it in place, so the adapter,
     * the click handler and addCart all index the same positions.
     */
    private final List<CategoryCommoditiesResult.ListBean> data = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String searchText;
    /**
     * Created on the first add to cart and reused for every later one.
     */
    private CommodityRequest commodityRequest;
    /**
     * The running search's subscription, kept so the next search can remove it from disposables.
     */
    private Disposable searchDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        tvEmpty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SearchGoodsAdapter(data);
        adapter.setOnItemClickListener((a, v, position) ->
                ProDetailsActivity.start(v.getContext(), data.get(position).getStoreCommodityId()));
        adapter.setOnItemAddCartListener(this::addCart);
        recyclerView.setAdapter(adapter);
        // A keyword set before the view existed is searched now; a null or empty keyword starts no
        // search.
        if (!TextUtils.isEmpty(searchText)) {
            search();
        }
    }

    public void setSearchText(String text) {
        this.searchText = text;
        // Before onViewCreated, or after onDestroyView has nulled adapter, only the keyword is
        // stored.
        if (adapter != null) {
            search();
        }
    }

    private void search() {
        // CompositeDisposable.remove also disposes the old subscription, so a late reply for an
        // earlier keyword cannot overwrite newer results.
        if (searchDisposable != null) {
            disposables.remove(searchDisposable);
        }
        GoodsSearchModule module = new GoodsSearchModule();
        module.setCommodityName(searchText);
        // Limits the search to the store id held in Constants.
        module.setStoreId(Constants.getStoreId());
        module.setPageIndex(1);
        module.setPageSize(PAGE_SIZE);
        NetFactory.SERVICE_API.getSearchGoodsList(module)
                .subscribe(new SuccessObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        searchDisposable = d;
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(CategoryCommoditiesResult result) {
                        // A null result is shown as an empty list, which brings up the empty
                        // label.
                        show(result == null ? null : result.getList());
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // A failed request clears the grid and shows the empty label, the same as
                        // an empty result.
                        show(null);
                        return false;
                    }
                });
    }

    /**
     * Puts one of the product into the cart; the host hears of it through OnAddCartListener.
     */
    private void addCart(int position) {
        // Positions outside the current data are ignored, for example after a new search has
        // shortened the list.
        if (position < 0 || position >= data.size()) {
            return;
        }
        CategoryCommoditiesResult.ListBean bean = data.get(position);
        AddShopCartModule module = new AddShopCartModule();
        module.setStoreId(bean.getStoreId());
        module.setCommodityId(bean.getCommodityId());
        // Always adds a quantity of one at the bean's final price, with the cart type fixed at 1.
        module.setCartType(1);
        module.setQuantity(1);
        module.setSalesPrice(bean.getFinalPrice());
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        commodityRequest.addShopCartSingle(module, new BaseObserver<BaseResultEntity<AddShopBeanRequest>>() {
            @Override
            public void onNext(BaseResultEntity<AddShopBeanRequest> entity) {
                super.onNext(entity);
                // A null entity or a non-success reply shows a toast, a fixed failure text for
                // null or the server message otherwise, and skips the refresh and the host
                // callback.
                if (entity == null || !entity.isSuccess()) {
                    ToastCenter.init().showCenter(entity == null ? "加入购物车失败" : entity.getMessage());
                    return;
                }
                ToastCenter.init().showCenter("加入购物车成功");
                // Posts a cart-count refresh so subscribers on RxBus can update the number of
                // items in the cart.
                RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                // The host is told only when its activity implements OnAddCartListener; otherwise
                // the toast is the only feedback.
                if (getActivity() instanceof OnAddCartListener) {
                    ((OnAddCartListener) getActivity()).onAddCart();
                }
            }
        });
    }

    private void show(List<CategoryCommoditiesResult.ListBean> list) {
        // A reply that arrives after onDestroyView finds adapter null and is dropped, so no dead
        // views are touched.
        if (adapter == null) {
            return;
        }
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        adapter.setNewData(data);
        // The empty label follows the refilled list: it shows for zero hits and is gone otherwise.
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests and nulls adapter, which tells setSearchText and show that the
        // view is gone.
        disposables.clear();
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Told when a product of the list was put in the cart.
     */
    public interface OnAddCartListener {
        void onAddCart();
    }
}
