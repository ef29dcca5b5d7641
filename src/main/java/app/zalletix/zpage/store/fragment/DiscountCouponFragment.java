/*
 * Shows a paged list of card vouchers in a RecyclerView inside a SmartRefreshLayout, with the list
 * loaded through DiscountCouponPresenter, which calls back into this class as DiscountCouponView.
 * initPrepare finds the views and reads the mark argument. initData then creates the presenter,
 * requests page mPageNum and installs the adapter. Each reply's page is appended to mList, which
 * is handed back to the adapter. Pull-to-refresh restarts at page 1 with an empty mList and
 * load-more asks for the next page; tapping an item asks the presenter to claim that coupon for
 * the current store.
 */
package app.zalletix.zpage.store.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.entity.resulte.CardVoucherResult;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.presenter.store.CardVoucherModule;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.presenter.store.DiscountCouponPresenter;
import app.zalletix.presenter.store.DiscountCouponView;
import app.zalletix.view.customeview.MRefreshHeader;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.zpage.store.adapter.DiscountCouponAdapter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.NetworkUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店券详情fragment
 */
public class DiscountCouponFragment extends BaseLazyFragment implements DiscountCouponView, OnRefreshLoadMoreListener {
    /**
     * Bundle key under which newInstance stores its text; initPrepare reads it back into mark.
     */
    private static final String FRAGMENT_MARK = "name";
    private DiscountCouponAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView rc_discount_coupon_details;
    /**
     * Page number of the most recent request, starting at 1; onRefresh resets it and onLoadMore
     * pre-increments it, so after two load-mores it is 3.
     */
    private int mPageNum = 1;
    private DiscountCouponPresenter mDiscountCouponPresenter;
    /**
     * Every item received since the last refresh, in arrival order; the adapter is given this same
     * list and item clicks index into it by adapter position.
     */
    private List<CardVoucherResult.ListBean> mList = new ArrayList<>();
    private String mark;
    private PlaceholderView placeholderView;


    /**
     * Stores the text in the fragment arguments, so mark can be read from them in initPrepare
     * whenever the view is prepared.
     */
    public static DiscountCouponFragment newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(FRAGMENT_MARK, text);
        DiscountCouponFragment fragment = new DiscountCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discount_coupon, container, false);
    }

    @Override
    protected void initPrepare(View view) {
        rc_discount_coupon_details = (RecyclerView) view.findViewById(R.id.rc_discount_coupon_details);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.vg_framgent_discount_coupon_smart_refresh_layout);
        placeholderView = (PlaceholderView) view.findViewById(app.zalletix.draleria.R.id.placeholderView);
        // With no arguments mark stays null, which getDataList treats like any value other than
        // "1".
        if(getArguments() != null){
            mark = getArguments().getString(FRAGMENT_MARK);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rc_discount_coupon_details.setLayoutManager(layoutManager);
        // Both the network and the retry buttons reload the current page, not page 1, so a failed
        // load-more is retried at the same page.
        placeholderView.setOnNetWorkClickListener(v -> getDataList(mPageNum));
        placeholderView.setOnRetryClickListener(v -> getDataList(mPageNum));
    }

    @Override
    public void initData() {

        mDiscountCouponPresenter = new DiscountCouponPresenter(this);
        getLifecycle().addObserver(mDiscountCouponPresenter);
        getDataList(mPageNum);
        mAdapter = new DiscountCouponAdapter(null);
        // The adapter shows this layout when its data is empty, for example after setNewData(null)
        // on an empty first page.
        mAdapter.setEmptyView(((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_common_nothing, null));
        rc_discount_coupon_details.setAdapter(mAdapter);

        // The claim request carries the tapped item's coupon number and the current store id; its
        // reply arrives in getCardVoucher.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mDiscountCouponPresenter.getCardVoucher(new DiscountCouponModule(mList.get(position).getCouponNo(), Constants.getStoreId())));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(getContext()));
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void showLoadingDialog() {
        this.showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        this.hintLoading();
    }

    @Override
    public void onError(String message) {
        // Replaces the list with the placeholder, choosing the network view when the device is
        // offline and the general error view otherwise.
        hintLoading();
        placeholderView.setVisibility(View.VISIBLE);
        rc_discount_coupon_details.setVisibility(View.GONE);
        if (!NetworkUtils.isConnected()) {
            placeholderView.showNetworkView(getContext());
        } else {
            placeholderView.showErrorView(getContext());
        }
    }

    @Override
    public void getCardVoucher(DiscountCouponResult couponResult) {
        // A null result shows no toast.
        if(couponResult != null){
            ToastUtils.init().show("领取成功！");
        }
    }

    @Override
    public void getCardVoucherResult(CardVoucherResult couponResult) {
        Log.e("11111111111111", "--------------------" + (couponResult.getList() == null ? 0 : couponResult.getList().size()));
        // A reply after a failed request takes the error placeholder down and shows the list again.
        placeholderView.setVisibility(View.GONE);
        rc_discount_coupon_details.setVisibility(View.VISIBLE);

        // A non-empty page is appended and the whole list reset on the adapter; an empty page
        // after earlier items stops further load-more; an empty first page clears the adapter so
        // its empty view shows.
        if(couponResult.getList()!= null && couponResult.getList().size() > 0){
            mList.addAll(couponResult.getList());
            mAdapter.setNewData(mList);
        }else{
            if(!ListUtils.isEmpty(mList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                mAdapter.setNewData(null);

            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Pre-increment requests the page after the last one; the footer is closed as soon as the
        // request is sent, not when the reply arrives.
        getDataList(++mPageNum);
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page and list are reset before the request so the page-1 reply is not appended to old
        // items; notifyDataSetChanged empties the visible list at once, and the header closes
        // after a fixed 2500 ms whatever the reply.
        mPageNum = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getDataList(mPageNum);
        refreshlayout.finishRefresh(2500);
    }

    /**
     * The parameter shadows the field of the same name. Each request asks for 10 items at the
     * customer's latitude and longitude as strings; the fifth argument is 1 when mark is "1" and 2
     * otherwise. The log line always serializes the mark-"1" form.
     */
    private void getDataList(int mPageNum){
        Log.e("111111111111", "----------上传参数-------" + new Gson().toJson(new CardVoucherModule(mPageNum,10,App.getContext().customerLat+"",App.getContext().customerLng+"",1,1)));

        if("1".equals(mark)){
            mDiscountCouponPresenter.getCardVoucherList((new CardVoucherModule(mPageNum, 10, App.getContext().customerLat + "", App.getContext().customerLng + "", 1, 1)));
        }else{
            mDiscountCouponPresenter.getCardVoucherList((new CardVoucherModule(mPageNum, 10, App.getContext().customerLat + "", App.getContext().customerLng + "", 2, 1)));
        }


    }
}
