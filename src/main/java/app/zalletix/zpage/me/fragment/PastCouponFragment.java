/*
 * Shows coupons in a paged list with pull-to-refresh and load-more, and every request asks the
 * presenter for status "3". onViewCreated wires the refresh layout and adapter. initData creates
 * the presenter and requests the first page directly, without the refresh animation. Refresh and
 * load-more build their own requests, and the presenter replies through getCoupon, which appends
 * rows and sets the footer, or through onFail. The last page received is kept in list, and its
 * size against pageSize decides whether load-more asks again.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.decoration.DecorationFooter;
import app.zalletix.zpage.me.adapter.CouponListAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class PastCouponFragment extends BaseLazyFragment implements PastCouponView, OnLoadMoreListener, OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private CouponListAdapter mCouponListAdapter;
    private int pageIndex = 1;
    /**
     * The threshold for a full page. The requests themselves ask for "10" rows, so any page of 3
     * or more rows keeps load-more open.
     */
    private int pageSize = 3;
    private PastCouponPresenter mPastCouponPresenter;
    /**
     * Null until the first response, which is why onFail and onLoadMore check it.
     */
    private List<CouponResult.ListBean> list;

    @Override
    protected void initPrepare(View view) {

    }


    /**
     * Stores the type in the arguments under "couponType".
     */
    public static PastCouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", type);
        PastCouponFragment fragment = new PastCouponFragment();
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
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(getActivity()));//header and footer
        smartRefresh.setRefreshFooter(new DecorationFooter(getActivity()));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mCouponListAdapter = new CouponListAdapter();
        // The adapter gets the flag as false and no type mark.
        mCouponListAdapter.setIsPast(false);
        recyclerView.setAdapter(mCouponListAdapter);

        mCouponListAdapter.showEmptyView(true);

    }

    @Override
    public void initData() {
        // The presenter needs the host as an RxAppCompatActivity. Page 1 is requested at once
        // without autoRefresh, so the header is not shown and finishReFresh does nothing for this
        // first reply.
        mPastCouponPresenter = new PastCouponPresenter(this, (RxAppCompatActivity) getContext());
        PastCouponModule pastCouponModule = new PastCouponModule("3", "" + pageIndex, "10", App.getContext().channelId);
        mPastCouponPresenter.getPastCoupon(pastCouponModule);
    }


    @Override
    public void getCoupon(CouponNewResult result) {
        finishReFresh();
        if (result != null) {
            // Round-trips the rows through JSON to turn the presenter's item type into
            // CouponResult.ListBean, with fields matched by name.
            list = new Gson().fromJson(new Gson().toJson(result.getList()), new TypeToken<List<CouponResult.ListBean>>() {
            }.getType());
            if (list != null) {
                if (mCouponListAdapter != null) {
                    // Appends rather than replaces; onRefresh clears the adapter before asking for
                    // page 1.
                    mCouponListAdapter.addList(list);
                }

                // With pageSize 3, a page of 2 adds the footer row and ends load-more, while a
                // page of 5 only closes the loading footer.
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
        // Clears the last page if one arrived; the adapter then receives the empty list, and the
        // next load-more stops at the size check.
        finishReFresh();
        if (list != null) {
            list.clear();
        }
        if (mCouponListAdapter != null && list != null) {
            mCouponListAdapter.addList(list);
        }


    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the check and restored if the last page was short. After 10
        // rows, page 2 is requested with size "10"; after 2 rows, pageIndex goes back and the
        // footer closes after 200 ms.
        pageIndex++;
        if (list != null && pageSize <= list.size()) {
            PastCouponModule pastCouponModule = new PastCouponModule("3", "" + pageIndex, "10", App.getContext().channelId);
            mPastCouponPresenter.getPastCoupon(pastCouponModule);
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
        PastCouponModule pastCouponModule = new PastCouponModule("3", "" + pageIndex, "10", App.getContext().channelId);
        mPastCouponPresenter.getPastCoupon(pastCouponModule);
    }

    //结束加载上啦
    private void finishLoadMore(int duration) {
        // Acts only while the footer is loading. A positive duration delays the close by that many
        // milliseconds.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading) {
            if (duration > 0)
                smartRefresh.finishLoadMore(duration);
            else
                smartRefresh.finishLoadMore();
        }
    }

    private void finishReFresh() {
        // The state check keeps load-more replies, and the first reply from initData, from calling
        // finishRefresh.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Refreshing) {
            smartRefresh.finishRefresh();
        }
    }
}
