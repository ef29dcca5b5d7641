/*
 * Shows one kind of coupon in a paged list with pull-to-refresh and load-more. The coupon type
 * comes from the arguments set by newInstance. onViewCreated wires the views and adapter, then
 * initData creates the presenter and starts an automatic refresh. Each refresh or load-more goes
 * through showData to the presenter, which answers through getCoupon or onFail; those append rows
 * to the adapter and close the refresh header or load-more footer. pageIndex and list are shared
 * between the listeners and the callbacks: list holds the last page received, and its size decides
 * whether another page is asked for.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.entity.resulte.CouponNewResult;
import app.zalletix.entity.resulte.CouponResult;
import app.zalletix.presenter.coupon.PastCouponModule;
import app.zalletix.presenter.coupon.PastCouponPresenter;
import app.zalletix.presenter.coupon.PastCouponView;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.me.adapter.CouponListAdapter;
import app.zalletix.zpage.store.NormalClassifyFooter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseLazyFragment implements PastCouponView, OnLoadMoreListener, OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private CouponListAdapter mCouponListAdapter;
    private PlaceholderView placeholderView;
    /**
     * A 1-based page number sent with each request; it is reset to 1 on refresh and kept advanced
     * only when the previous page was full.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PastCouponPresenter mPastCouponPresenter;
    private LinearLayout parent;
    /**
     * Holds the rows of the latest page only, not the whole list shown. It starts as an empty
     * list, so onFail and onLoadMore can read it before any response.
     */
    private List<CouponResult.ListBean> list = new ArrayList<>();

    /**
     * Read from the arguments. showData sends a different status string for 0 and for 1, and sends
     * no request for any other value.
     */
    private int mCouponType;

    @Override
    protected void initPrepare(View view) {

    }


    /**
     * Stores the type under "couponType", which onViewCreated reads back with a default of 0.
     */
    public static CouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(com.luck.picture.lib.R.id.recyclerView);
        smartRefresh = view.findViewById(app.zalletix.draleria.R.id.smartRefresh);
        placeholderView = view.findViewById(app.zalletix.draleria.R.id.placeholderView);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(getActivity()));//header and footer
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(getActivity()));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mCouponType = getArguments().getInt("couponType", 0);

        mCouponListAdapter = new CouponListAdapter();
        // The adapter gets the flag and type before it is attached to the RecyclerView.
        mCouponListAdapter.setIsPast(true);
        mCouponListAdapter.setMark(mCouponType);
        recyclerView.setAdapter(mCouponListAdapter);

        mCouponListAdapter.showEmptyView(true);

    }

    @Override
    public void initData() {
        // The presenter needs the host as an RxAppCompatActivity, so this cast fails with any
        // other host.
        mPastCouponPresenter = new PastCouponPresenter(this, (RxAppCompatActivity) getContext());
        // autoRefresh shows the header and calls onRefresh, which loads page 1.
        smartRefresh.autoRefresh();
    }

    private void showData() {
        // Type 0 asks with status "1" and type 1 with "0". Page number and size go as strings, so
        // page 2 of 10 is sent as "2" and "10".
        if (mCouponType == 0) {
            mPastCouponPresenter.getPastCoupon(new PastCouponModule("1", "" + pageIndex, "" + pageSize, App.getContext().channelId));
        } else if (mCouponType == 1) {
            mPastCouponPresenter.getPastCoupon(new PastCouponModule("0", "" + pageIndex, "" + pageSize, App.getContext().channelId));
        }
    }


    @Override
    public void getCoupon(CouponNewResult result) {
        // Runs before the null check, so the header stops even when the result is null.
        finishReFresh();
        if (result != null) {
            // Round-trips the rows through JSON to turn the presenter's item type into
            // CouponResult.ListBean, with fields matched by name.
            list = new Gson().fromJson(new Gson().toJson(result.getList()), new TypeToken<List<CouponResult.ListBean>>() {
            }.getType());
            if (list != null) {
                if (mCouponListAdapter != null) {
                    // Appends rather than replaces. onRefresh clears the adapter before asking for
                    // page 1, so rows do not repeat.
                    mCouponListAdapter.addList(list);
                }

                // A short page marks the end. With pageSize 10, a page of 7 adds the footer row
                // and disables load-more, while a page of 10 only closes the loading footer.
                if (list.size() < pageSize) {
                    if (mCouponListAdapter != null) {
                        mCouponListAdapter.addFooter();
                    }
                    if (smartRefresh != null) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    finishLoadMore(0);
                }
            }
        }
    }


    @Override
    public void onFail(Throwable e) {
        finishReFresh();

        // Empties the last page so the next load-more does not ask for another page, then hands
        // the empty list to the adapter.
        list.clear();
        if (mCouponListAdapter != null) {
            mCouponListAdapter.addList(list);
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced first and rolled back if the last page was short. After 10 rows,
        // page 2 is requested; after 6, pageIndex returns to 1 and the footer closes after 200 ms.
        pageIndex++;
        if (pageSize <= list.size()) {
            showData();
        } else {
            pageIndex--;
            finishLoadMore(200);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and empties the adapter before the request, so getCoupon's append starts
        // from no rows.
        pageIndex = 1;
        mCouponListAdapter.clear();
        showData();
    }

    //结束加载上啦
    private void finishLoadMore(int duration) {
        // Acts only while the footer is loading, so calls made after a refresh are ignored. A
        // positive duration delays the close by that many milliseconds.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading) {
            if (duration > 0)
                smartRefresh.finishLoadMore(duration);
            else
                smartRefresh.finishLoadMore();
        }
    }

    private void finishReFresh() {
        // The state check keeps load-more replies, which leave the header idle, from calling
        // finishRefresh.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Refreshing) {
            smartRefresh.finishRefresh();
        }
    }
}
