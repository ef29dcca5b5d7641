/*
 * Shows a paged list of discounted items for one promotion and lets each row add its item to the
 * shopping cart. A PromotionPresenter fetches each page for the promotion id given to newInstance,
 * and getPromotionCommodityList appends every non-empty page to data, which backs the adapter.
 * Refresh and load-more set mPageNum before each request, and onError steps it back. Tapping a row
 * opens the product details screen, while the adapter's cart callback onResult sends a one-unit
 * add request through an AddShopCartPresenter, whose success posts a cart count refresh on RxBus
 * and shows a toast. initPrepare uses the adapter that initView creates, so initView must run
 * first.
 */
package app.zalletix.zpage.active.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.PromotionListResult;
import app.zalletix.entity.resulte.PromotionResult;
import app.zalletix.presenter.ac.PromotionListModule;
import app.zalletix.presenter.ac.PromotionPresenter;
import app.zalletix.presenter.ac.PromotionView;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;
import app.zalletix.presenter.shopcart.AddShopCartView;
import app.zalletix.view.customeview.MRefreshHeader;
import app.zalletix.zpage.active.adapter.ActiveDiscountAdapter;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时折扣
 */
public class ActiveDiscountFragment extends BaseLazyFragment implements PromotionView,
        AddShopCartView,OnRefreshLoadMoreListener, ActiveDiscountAdapter.onItemCartObServer {

    /**
     * Created in initView with no items and with the header already added; initPrepare attaches
     * the listeners and sets it on rc_discount.
     */
    private ActiveDiscountAdapter adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private AddShopCartPresenter mAddShopCartPresenter;
    private PromotionPresenter mPromotionPresenter;
    private RecyclerView rc_discount;
    /**
     * Holds every page loaded since the last refresh; row clicks look up the tapped entry in it by
     * position.
     */
    private List<PromotionListResult.ListBean> data = new ArrayList<>();
    /**
     * The 1-based page of the latest request: load-more raises it before asking, refresh resets it
     * to 1, and a failure lowers it.
     */
    private int mPageNum = 1;
    /**
     * Read from the arguments in initData; it is -1 when no "promotionId" argument was set.
     */
    private int mPromotionId;

    /**
     * Stores the id under "promotionId", the same key initData reads back.
     */
    public static ActiveDiscountFragment newInstance(int promotionId) {
        Bundle bundle = new Bundle();
        bundle.putInt("promotionId", promotionId);
        ActiveDiscountFragment fragment = new ActiveDiscountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built here rather than in initPrepare because initHeadView, called next, adds the header
        // to it.
        adapter = new ActiveDiscountAdapter(null);
        initHeadView();
        return inflater.inflate(R.layout.fragment_active_discount, container, false);
    }

    @Override
    protected void initPrepare(View rootView) {
        rc_discount = rootView.findViewById(R.id.rc_discount);
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout_activity_discount);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_discount.setLayoutManager(manager);
        // Passes the clicked entry's storeCommodityId to ProDetailsActivity as a String extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(mContext, ProDetailsActivity.class);
            intent.putExtra("storeCommodityId", data.get(position).getStoreCommodityId() + "");
            mContext.startActivity(intent);
        });
        adapter.setOnItemCartObServer(this);
        rc_discount.setAdapter(adapter);
        mPromotionPresenter = new PromotionPresenter(this);
        // The host activity must be an RxAppCompatActivity, or this cast throws.
        mAddShopCartPresenter = new AddShopCartPresenter(this, (RxAppCompatActivity) getActivity());
        getLifecycle().addObserver(mPromotionPresenter);
    }

    @Override
    public void initData() {
        mPromotionId = getArguments().getInt("promotionId", -1);
        getDataList(mPageNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the cart presenter is detached here; the promotion presenter was added as a
        // lifecycle observer instead.
        mAddShopCartPresenter.detachView();
    }

    private void initHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_discount, null);
        adapter.addHeaderView(view);
    }

    @Override
    public void getPromotionCutList(PromotionListResult result) {

    }

    @Override
    public void getPromotionCommodityList(PromotionListResult result) {
        // A null or empty page marks the footer as having no more data and leaves the rows
        // unchanged; e.g. 30 rows followed by an empty page 2 still show 30 rows.
        if (result.getList() == null || result.getList().size() == 0) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            data.addAll(result.getList());
            adapter.setNewData(data);
        }
    }

    @Override
    public void getPromotionList(PromotionResult result) {

    }

    @Override
    public void addShopCartSuccess(AddShopBeanRequest result) {
        if (result != null) {
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
            ToastUtils.init().show("加入购物车成功！");
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String message) {
        hintLoading();
        // A failed load-more is asked for again on the next one.
        if (mPageNum > 1) {
            // E.g. if page 3 fails, mPageNum drops from 3 to 2, so the next load-more asks for 3
            // again; a failure on page 1 leaves it at 1.
            mPageNum--;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before requesting, and closes the footer right away rather than when the
        // response comes back.
        getDataList(++mPageNum);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNum = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        getDataList(mPageNum);
        // The refresh header closes after a 2500 ms delay, whether or not the response has come
        // back.
        refreshLayout.finishRefresh(2500);
    }
    public void getDataList(int page) {
        // Builds the query from the fixed value 1, the promotion id, the store id from Constants,
        // the requested page and the fixed value 30.
        mPromotionPresenter.getPromotionCommodityList(new PromotionListModule(1, mPromotionId, Constants.getStoreId(), page, 30));
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onResult(PromotionListResult.ListBean activeBean) {
        // Adds one unit of the tapped item as cart type 1 at its final price, with both ids turned
        // into strings.
        AddShopCartModule cartModule = new AddShopCartModule();
        cartModule.setStoreId(activeBean.getStoreId() + "");
        cartModule.setCommodityId(activeBean.getCommodityId() + "");
        cartModule.setCartType(1);
        cartModule.setQuantity(1);
        cartModule.setSalesPrice(activeBean.getFinalPrice());
        mAddShopCartPresenter.addShopCartList(cartModule);
    }
}
