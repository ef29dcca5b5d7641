/*
 * Shows a paged list of one coupon type, loaded through PastCouponPresenter into a
 * CouponNewAdapter inside a SmartRefreshLayout. Pull-to-refresh and load-more reach onRefresh and
 * onLoadMore, which set pageIndex and call loadData. Results return through getCoupon or onFail,
 * which close the header and footer animations. pageIndex and total are shared by all these
 * callbacks, and initData depends on onViewCreated having set smartRefresh first.
 */
package app.zalletix.zpage.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.entity.resulte.CouponNewResult;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.presenter.coupon.PastCouponModule;
import app.zalletix.presenter.coupon.PastCouponPresenter;
import app.zalletix.presenter.coupon.PastCouponView;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class CouponNewFragment extends BaseLazyFragment implements PastCouponView , OnLoadMoreListener, OnRefreshLoadMoreListener {
    private RecyclerView recyclerView;
    private CouponNewAdapter couponNewAdapter;
    private SmartRefreshLayout smartRefresh;
    /**
     * Current 1-based page; reset to 1 on refresh, advanced by onLoadMore, and stepped back when a
     * later page fails.
     */
    private int pageIndex = 1;
    /**
     * Highest page onLoadMore may request. It starts at 0, so load-more is refused until a
     * non-empty page has arrived.
     */
    private int total;
    private int pageSize = 10;
    /**
     * 传递给fragment的优惠卷类型
     */
    private int mCouponType;
    private PastCouponPresenter mPastCouponPresenter;

    public CouponNewFragment() {
    }

    /**
     * The coupon type is stored under the "coupon" key, which onViewCreated reads back with a
     * default of 0.
     */
    public static CouponNewFragment newInstance(int couponType) {
        Bundle bundle = new Bundle();
        bundle.putInt("coupon", couponType);
        CouponNewFragment fragment = new CouponNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(getActivity()));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(getActivity()));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        mCouponType = getArguments().getInt("coupon", 0);
        couponNewAdapter = new CouponNewAdapter();
        recyclerView.setAdapter(couponNewAdapter);
    }

    @Override
    public void initData() {
        // autoRefresh fires the listener's onRefresh, which loads page 1.
        smartRefresh.autoRefresh();
    }

    private void loadData() {
        if (mPastCouponPresenter == null) {
            // The presenter is created on the first load, and the cast requires the host context
            // to be an RxAppCompatActivity.
            mPastCouponPresenter = new PastCouponPresenter(this, (RxAppCompatActivity) getContext());
        }
        // Every value is sent as a string: type 2, page 3 and size 10 become "2", "3" and "10".
        mPastCouponPresenter.getPastCoupon(new PastCouponModule("" + mCouponType,
                "" + pageIndex, "" + pageSize, Constants.getChannelId()));
    }

    @Override
    public void getCoupon(CouponNewResult coupons) {
        finishReFresh();
        // A null result or list is handled like a failure: the page is stepped back so the next
        // load-more asks for the same page again.
        if (coupons == null || coupons.getList() == null) {
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            finishLoadMore(0);
            return;
        }
        if (coupons != null) {
            List<CouponNewVo> list = coupons.getList();
            if (list != null) {
                if (couponNewAdapter != null) {
                    // Page 1 replaces the adapter contents, and later pages are appended.
                    if (pageIndex == 1) {
                        couponNewAdapter.setNewData(list);
                    } else {
                        couponNewAdapter.addData(list);
                    }
                }
                // An empty page marks the end of the data, and total is left unchanged, so further
                // load-more requests are refused.
                if (list.isEmpty()) {
                    if (couponNewAdapter != null) {
                        couponNewAdapter.noMoreData();
                    }
                    RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                } else {
                    // For example, once page 2 arrives with items, total becomes 3 and one more
                    // page may be requested.
                    total = pageIndex + 1;
                    finishLoadMore(0);
                }
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        finishReFresh();
        // Only pages after the first are rolled back, so pageIndex never drops below 1.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        finishLoadMore(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With pageIndex 3 and total 3, the step gives 4, which is above total, so it is undone
        // and the footer closes after 100 ms without a request.
        pageIndex = pageIndex + 1;
        if (pageIndex <= total)
            loadData();
        else {
            pageIndex = pageIndex - 1;
            finishLoadMore(100);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so getCoupon replaces the list instead of
        // appending.
        pageIndex = 1;
        loadData();
    }

    private void finishLoadMore(int time) {
        RefreshHelper.finishLoadMoreWithDelay(smartRefresh, time);
    }

    private void finishReFresh(){
        RefreshHelper.finishRefresh(smartRefresh);
    }

    @Override
    protected void initPrepare(View view) {
    }

    @Override
    protected void onInvisible() {

    }
}
