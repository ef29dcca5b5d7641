/*
 * Shows the trading-area home feed as a paged list with pull-to-refresh. onCreateView binds the
 * header and creates the adapter, the load-more helper and the presenter. The base-class hooks
 * setRecyclerView and initAdapter then wire up the list, and initAdapter asks for cached data
 * before asking for the current page. The presenter answers through excuteLoadComplete, loadFailed
 * or refreshFailed, which replace or extend the adapter's items and pass the counts to the
 * load-more helper. pageIndex is the shared paging state: load-more raises it, a failed load
 * lowers it again, and page 1 means a refresh. Event-bus events reload the list, and scrolling
 * fades the header.
 */
package app.zalletix.view.homepage.tradeHome;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.event.AttentionChangedEvent;
import app.zalletix.event.CanceledAttentionEvent;
import app.zalletix.event.FavorNumEvent;
import app.zalletix.event.LoginSuccessEvent;
import app.zalletix.core.AppSession;
import app.zalletix.view.homepage.HomeHeadView;
import app.zalletix.view.homepage.tradeHome.adapter.TradingAreaAdapter;
import app.zalletix.view.homepage.tradeHome.utils.HomeLoadMoreHelper;
import app.zalletix.view.homepage.tradingAreaModel.HomeModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecycleFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsavo.RequestParams;
import com.utils.ParamsUtils;
import com.widget.irecyclerview.IRecyclerView;
import com.widget.xrecyclerview.ArrowRefreshHeader;
import com.widget.xrecyclerview.PauseOnScrollListener;
import com.widget.xrecyclerview.XRecyclerView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class TradingAreaRecycleFragment extends BaseRecycleFragment<IRecyclerView> implements TradingAreaContract.FragmentView {

    private static final String TAG ="TradingAreaTestRecyle";
    private TradingAreaAdapter mAdapter;
    @Bind(R.id.mHomeStoreHeader)
    HomeHeadView mHomeStoreHeader;
    /**
     * Running scroll offset since the list last sat at the top. It is 0 at the top and grows more
     * negative as the user scrolls down.
     */
    private int currentScrollY;
    public TradingAreaContract.Presenter mPresenter;
    /**
     * Latest scroll direction read from the recycler view. It is passed to the load-more helper
     * and to the header fade, and it starts at 1.
     */
    private int curentDirection = 1;
    /**
     * Total item count from the last response. It is passed, together with the adapter's count, to
     * the load-more helper.
     */
    private int mTotal;
    private HomeLoadMoreHelper mLoaderMoreHelper;
    public static final String TRADINGAREA_FRAGMENT_REQUEST_TAG="TRADING_AREA";
    /**
     * Hands the bound header to the base class as its top bar.
     */
    @Override
    protected View getTopBarView(View view) {
        return mHomeStoreHeader;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes the layout id where Fragment takes a saved-state Bundle, so a base-class overload
        // does the inflating; it must set mView before ButterKnife binds to it.
        super.onCreateView(inflater,container,getRootViewID());
        ButterKnife.bind(this, mView);
        mAdapter = new TradingAreaAdapter(getActivity());
        mHomeStoreHeader.setTitleType(2);
        mLoaderMoreHelper = new HomeLoadMoreHelper();
        // The presenter is created after the adapter and helper because initAdapter uses all
        // three.
        initPresenter();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerEventBus();
    }

    @Override
    public void onDetach() {
        Log.d("will","TradingAreaRecycleFragment onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        Log.d("will","TradingAreaRecycleFragment onDestroyView");
        super.onDestroyView();
    }

    protected void initPresenter() {
        // Creates a presenter only once, so one that is already set is kept.
        if (mPresenter == null) {
            mPresenter = new TradingAreaPresenter(getActivity(), this);
        }
    }

    protected int getRootViewID() {
        return R.layout.trading_area_recycle;
    }

    @Override
    protected void setRecyclerView() {
        mRecyclerView = (XRecyclerView) getView(R.id.trading_area_recycleview);
        mRecyclerView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mRecyclerView.setmOnScrolledListener(new HeaderScrollListener());

        // Hides the header bar when a pull-to-refresh starts and shows it again when the refresh
        // header resets.
        mRecyclerView.getmRefreshHeader().setRefreshListener(new ArrowRefreshHeader.RefreshStateListener() {
            @Override
            public void startPull() {
                hideHeadBar();
            }

            @Override
            public void reset() {
                showHeadBar();
            }
        });
    }

    @Override
    protected void initAdapter() {
        mRecyclerView.setAdapter(mAdapter);
        mLoaderMoreHelper.attach(mRecyclerView);
        mLoaderMoreHelper.setLoadMoreListener(new WeakLoadMoreListener(this));
        // Requests cached data first, then the current page through getData.
        mPresenter.getDynamicViewCacheData();
        getData();
    }

    @Override
    protected void initHeader() {
        hideHeadBar();
    }

    @Override
    protected void setLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    protected void setEmptyView() {

    }

    @Override
    protected void getData() {
        // Page 1 counts as a refresh: the result replaces the adapter's list instead of being
        // appended.
        mPresenter.getDynamicViewData(getRequestParams(), pageIndex == 1);
    }



    private void scrollToTop(){
        // Does nothing when the list is already at the top. The scroll is posted, so it runs on a
        // later pass of the UI thread and also resets the header's look.
        if (mRecyclerView != null && !mRecyclerView.isOnTop()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                    if(null != mHomeStoreHeader) mHomeStoreHeader.resetHeaderView();
                }
            });
        }
    }

    /**
     * Holds the fragment through a weak reference, so the load-more helper does not keep it alive.
     * Once the fragment is collected, load-more does nothing. Otherwise it raises pageIndex before
     * fetching, and loadFailed undoes that step.
     */
    public static class WeakLoadMoreListener implements HomeLoadMoreHelper.HomeLoadMoreListener {
        private WeakReference<TradingAreaRecycleFragment> fragmentRef;

        public WeakLoadMoreListener(TradingAreaRecycleFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLoadMore() {
            if (fragmentRef.get() != null) {
                TradingAreaRecycleFragment fragment = fragmentRef.get();
                fragment.pageIndex++;
                fragment.getData();
            }

        }
    }

    private RequestParams getRequestParams() {
        // pageSize is forced to 7 on every request, whatever value it held before.
        pageSize = 7;
        final RequestParams requestParams = new RequestParams();
        requestParams.add(ParamsUtils.buildMap(
                "CustomerId", AppSession.getCustomerId(getContext()) +"",
                "PageIndex", pageIndex + "",
                "PageSize", pageSize + ""));
        return requestParams;
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showHeadBar() {
        // Acts only while the header is hidden, so frequent scroll callbacks do not reset the
        // header again and again.
        if (null != mHomeStoreHeader && mHomeStoreHeader.getVisibility() != View.VISIBLE) {
            mHomeStoreHeader.setVisibility(View.VISIBLE);
            mHomeStoreHeader.resetHeaderView();
        }
    }

    @Override
    public void hideHeadBar() {
        if (null != mTopBarView && mTopBarView.getVisibility() == View.VISIBLE) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            mTopBarView.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideShowLoading() {
        super.hideLoding();
    }

    @Override
    public void loadFailed() {
        // Undoes the raise made by WeakLoadMoreListener, so the next load-more asks for the same
        // page again.
        pageIndex--;
        mLoaderMoreHelper.cancelLoading();
    }

    @Override
    public void refreshFailed() {
        // Only ends the refresh indicator; the items already shown stay in place.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void excuteLoadComplete(HomeModel homeModel,boolean isRefresh) {
        // currentTotal is the adapter's count of raw entries received, which includes entries that
        // produced no model. On refresh the helper is reset with it; on append it is passed to
        // finishLoadingWithCounts.
        String homeDataList = homeModel.getHomeDataList();
        mTotal = homeModel.getTotal();

        int currentTotal = 0 ;
        if (isRefresh) {
            currentTotal = mAdapter.setmHomeDataLists(homeDataList);
            mLoaderMoreHelper.reset(mTotal, currentTotal);
        }else{
            currentTotal = mAdapter.addHomeData(homeDataList);
        }

        if (mRecyclerView != null) {
            if(!isRefresh){
               mLoaderMoreHelper.finishLoadingWithCounts(mTotal,currentTotal);
            }else {
                // The empty view is decided only on refresh, from the server total, not from the
                // adapter's count.
                if (mTotal == 0) {
                    mRecyclerView.showEmptyView();
                } else {
                    mRecyclerView.hideEmptyView();
                }
                mRecyclerView.refreshComplete();
            }
            // 到底判断
            if (mTotal > 0) {
                // Runs after both branches when the server reports items. For example, after two
                // pages of 7 with a reported total of 20, the call is setCounts(20, 14).
                mLoaderMoreHelper.setCounts(mTotal, currentTotal);
            }
        }
        // Hides the loading indicator after both a refresh and an append.
        hideShowLoading();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears any loading indicator that is still showing when the fragment leaves the screen.
        hideLoding();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each of these event-bus handlers runs on the main thread and reloads the list through the
     * recycler view's refresh path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStorCanceleAttention(CanceledAttentionEvent canceledAttentionEvent) {
        mRecyclerView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStoreAttention(AttentionChangedEvent attentionChangedEvent) {
        mRecyclerView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessRefreshEvent(LoginSuccessEvent loginSuccessEvent) {
        // After login the list first scrolls back to the top and then reloads.
        scrollToTop();
        mRecyclerView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFavorNumEvent(FavorNumEvent favorNumEvent) {
        mRecyclerView.onRefresh();
    }


    // RecyelerView 滚动监听
    public class HeaderScrollListener implements XRecyclerView.OnScrolledListener{
        @Override
        public void onScrolled(View recyclerView, int dx, int dy) {

            // The direction is read first, so the load-more helper and the header fade both use
            // the same value.
            curentDirection = mRecyclerView.getmCurrentDirection();
            mLoaderMoreHelper.onScrolled(dy,mTotal,curentDirection);
            // Any vertical movement shows the header again if it was hidden, for example by
            // initHeader or by a pull.
            if (dy != 0 && mHomeStoreHeader.getVisibility() != View.VISIBLE) {
                showHeadBar();
            }
            // At the top the offset goes back to 0. Elsewhere the offset adds up -dy: above -20
            // the header stays reset, below -500 the fade value is fixed at 508, and in between
            // the distance itself is used. For example, scrolling down 120 and then 80 gives -200,
            // so 200 is passed.
            if (mRecyclerView.isOnTop()) {
                mHomeStoreHeader.resetHeaderView();
                currentScrollY = 0;
            } else {
                currentScrollY += (-dy);
                if (currentScrollY > -20) {
                    mHomeStoreHeader.resetHeaderView();
                } else if (currentScrollY < -500) {
                    mHomeStoreHeader.invalidataTopBarAlpha(curentDirection, 508);
                } else {
                    mHomeStoreHeader.invalidataTopBarAlpha(curentDirection, -currentScrollY);
                }
            }
        }
    }
}
