/*
 * Shows a paged list of items in a money-off promotion under a header with fixed rules text, and
 * adds an item to the cart when an event for it arrives on RxBus. Pages come from
 * PromotionPresenter and are appended to data by getPromotionCutList; mPageNum is raised on
 * load-more, reset on refresh and lowered on error. Cart requests come from
 * ActiveMoneyEvent.AddShopCartEvent, which onEvent receives while the fragment is registered on
 * RxBus, from onStart until onDestroyView. A successful add posts a cart count refresh and shows a
 * toast. onResume starts a "sale_price_view" tracking span, and onPause ends it with the promotion
 * id and name.
 */
package app.zalletix.zpage.active.fragment;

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
import app.zalletix.zpage.active.adapter.ActiveMoneyOffAdapter;
import app.zalletix.zpage.active.event.ActiveMoneyEvent;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.buried.point.BPSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满减
 */
public class ActiveMoneyOffFragment extends BaseLazyFragment implements PromotionView, AddShopCartView, OnRefreshLoadMoreListener {
    private RecyclerView rc_group;
    private int mPageNum = 1;
    private SmartRefreshLayout mSmartRefreshLayout;
    private List<PromotionListResult.ListBean> data = new ArrayList<>();
    private ActiveMoneyOffAdapter adapter;
    /**
     * Read from the arguments in initData and used only in the tracking data sent in onPause.
     */
    private String promotionName;
    private PromotionPresenter mPromotionPresenter;
    private AddShopCartPresenter mAddShopCartPresenter;
    /**
     * Read in initData; it is -1 when no "promotionId" argument was set.
     */
    private int mPromotionId;

    /**
     * Stores both values under the keys that initData reads back.
     */
    public static ActiveMoneyOffFragment newInstance(int promotionId, String promotionName) {
        Bundle bundle = new Bundle();
        bundle.putInt("promotionId", promotionId);
        bundle.putString("promotionName", promotionName);
        ActiveMoneyOffFragment fragment = new ActiveMoneyOffFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering lets the @Subscribe method onEvent receive cart events; onDestroyView
        // unregisters.
        RxBus.getDefault().register(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_money_off, container, false);
    }

    @Override
    protected void initPrepare(View rootView) {
        rc_group = rootView.findViewById(R.id.rc_group);
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout_activity_money_off);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_group.setLayoutManager(manager);
        // Created here, not in initView, so initHeadView, which adds the header to it, must be
        // called after this line.
        adapter = new ActiveMoneyOffAdapter(null);
        rc_group.setAdapter(adapter);
        initHeadView();
        mPromotionPresenter = new PromotionPresenter(this);
        getLifecycle().addObserver(mPromotionPresenter);
        // The context must be an RxAppCompatActivity for this cast to succeed.
        mAddShopCartPresenter = new AddShopCartPresenter(this, (RxAppCompatActivity) getContext());
    }

    @Override
    public void initData() {
        mPromotionId = getArguments().getInt("promotionId", -1);
        promotionName = getArguments().getString("promotionName");
        // The first page is requested before the refresh listener and header are attached on the
        // next lines.
        getDataList(mPageNum);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAddShopCartPresenter.detachView();
        // Undoes the onStart registration, so no further cart events reach this fragment once its
        // view is gone.
        RxBus.getDefault().unRegister(this);
    }

    private void initHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_money_off, null);
        ExpandableTextView expandableTextView = (ExpandableTextView) view.findViewById(R.id.etv);
        // The rules text is a fixed string and does not come from the promotion data.
        expandableTextView.setText("活动规则：满299元减30；满350元减50；满399元减\n60；满499元减100；满550元减200；\n");
        adapter.addHeaderView(view);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the "sale_price_view" span each time the fragment resumes; onPause ends it.
        BPSDK.getInstance().startTrack("sale_price_view");
    }

    @Override
    public void onPause() {
        super.onPause();
        JSONObject object = new JSONObject();
        // If a put fails, the stack trace is printed and the span still ends with whatever fields
        // were added.
        try {
            object.put("活动ID", mPromotionId);
            object.put("活动名称", promotionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BPSDK.getInstance().endTrack("sale_price_view", object);
    }

    @Override
    public void getPromotionCutList(PromotionListResult result) {
        // Only non-empty pages are appended; an empty page leaves the rows and the footer as they
        // are, e.g. 10 rows and then an empty page 2 still show 10 rows.
        if (!ListUtils.isEmpty(result.getList())) {
            data.addAll(result.getList());
            adapter.setNewData(data);
        }
    }

    @Override
    public void getPromotionCommodityList(PromotionListResult result) {

    }

    @Override
    public void getPromotionList(PromotionResult result) {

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
            // E.g. a failed page 2 sets mPageNum back to 1, so the next load-more asks for page 2
            // again; a failure on page 1 leaves it at 1.
            mPageNum--;
        }
    }

    /**
     * Runs on the main thread; events whose isAddShopCart is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActiveMoneyEvent.AddShopCartEvent event) {
        if (event.isAddShopCart) {
            PromotionListResult.ListBean activeBean = event.activeBean;
            // Adds one unit of the event's item as cart type 1 at its final price, with both ids
            // turned into strings.
            AddShopCartModule cartModule = new AddShopCartModule();
            cartModule.setStoreId(activeBean.getStoreId() + "");
            cartModule.setCommodityId(activeBean.getCommodityId() + "");
            cartModule.setCartType(1);
            cartModule.setQuantity(1);
            cartModule.setSalesPrice(activeBean.getFinalPrice());
            mAddShopCartPresenter.addShopCartList(cartModule);
        }
    }

    @Override
    public void addShopCartSuccess(AddShopBeanRequest result) {
        if (result != null) {
            // Other RxBus subscribers can pick up the RefreshCartNum event; a null result posts
            // nothing and shows no toast.
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
            ToastUtils.init().show("加入购物车成功！");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before requesting, so the request is for the next page; the footer is closed
        // at once, not when the data arrives.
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
        // Passes the fixed values 5 and 10 where ActiveDiscountFragment passes 1 and 30, together
        // with the promotion id, the store id from Constants and the page.
        mPromotionPresenter.getPromotionCutList(new PromotionListModule(5, mPromotionId, Constants.getStoreId(), page, 10));
    }
}
