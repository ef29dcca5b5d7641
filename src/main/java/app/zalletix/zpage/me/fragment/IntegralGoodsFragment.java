/*
 * Shows a paged list of points records for the logged-in customer, filtered by the mark string
 * passed to newInstance. initView builds the adapter and presenter, reads the customer from the
 * stored login info and starts an automatic refresh. Refresh and load-more both reach showData,
 * and the presenter answers through getPointsList, which replaces or appends rows by page number
 * and sets the footer state. pageIndex and list are shared between those listeners and the
 * callback, and the size of list decides whether another page is requested.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PointsResult;
import app.zalletix.presenter.points.PointsPresenter;
import app.zalletix.presenter.points.PointsView;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.me.adapter.IntegralGoodsAdapter;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class IntegralGoodsFragment extends BaseFragment implements PointsView, OnRefreshLoadMoreListener {
    @BindView(app.zalletix.draleria.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Parsed from the JSON returned by Constants.getInfo. Its customer id goes into every request.
     */
    private LoginResult.CustomerInfoBean mCustomerInfoBean;
    private IntegralGoodsAdapter integralGoodsAdapter;
    /**
     * The filter string from the arguments, or null when none were set. It is passed unchanged to
     * the presenter.
     */
    private String mark;
    private PointsPresenter mPointsPresenter;

    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Null until the first response, then the rows of the latest page, which onLoadMore and
     * onRefresh inspect.
     */
    private List<PointsResult.ListBean> list;

    public static IntegralGoodsFragment newInstance(String mark) {
        Bundle args = new Bundle();
        args.putString("mark", mark);
        IntegralGoodsFragment fragment = new IntegralGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mark = getArguments().getString("mark");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, app.zalletix.R.layout.fragment_integral_goods, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        // Must be parsed before autoRefresh below, because showData reads the customer id from it.
        mCustomerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        integralGoodsAdapter = new IntegralGoodsAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(integralGoodsAdapter);

        // The presenter needs the host as an RxAppCompatActivity, so this cast fails with any
        // other host.
        mPointsPresenter = new PointsPresenter(this, (RxAppCompatActivity) getContext());

        smartRefreshLayout.setRefreshHeader(new DecorationAnimHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(getContext()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, so it must stay after the presenter and adapter are created.
        smartRefreshLayout.autoRefresh();
    }

    private void showData() {
        // The customer id is sent as a string, so an id of 42 goes as "42".
        mPointsPresenter.getPointsList(mCustomerInfoBean.getCustomerId()+"", mark, pageIndex, pageSize);
    }

    @Override
    public void getPointsList(PointsResult pointsResult) {
        // Runs before the null checks, so the header stops even on an empty response.
        finishReFresh();
        if (pointsResult!=null){
            list = pointsResult.getList();
            if (list != null) {
                if (integralGoodsAdapter != null) {
                    // The first page replaces the rows, so a pull-to-refresh does not repeat them. A
                    // copy, because onRefresh clears list.
                    if (pageIndex == 1) {
                        integralGoodsAdapter.setNewData(new java.util.ArrayList<>(list));
                    } else {
                        integralGoodsAdapter.addData(list);
                    }
                }
                // With pageSize 10, a page of 4 ends load-more, while a full page of 10 only
                // closes the loading footer.
                if (list.size() < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // 设置上啦加载的状态
                    finishLoadMore(0);
                }
            }
        }
    }

    /**
     * Empty; the pull gesture is handled by onRefresh(RefreshLayout).
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced first and undone if the last page was short or absent. A page of 10
        // leads to a request for page 2; a page of 3 restores pageIndex and closes the footer
        // after 200 ms.
        pageIndex++;
        if (list != null && pageSize <= list.size()) {
            showData();
        } else {
            pageIndex--;
            finishLoadMore(200);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Empties the previous page so onLoadMore sees no full page until page 1 arrives. The rows
        // on screen stay until setNewData replaces them.
        if (!ListUtils.isEmpty(list)) {
            list.clear();
        }
        showData();
    }

    //结束加载上啦
    private void finishLoadMore(int duration) {
        // Acts only while the footer is loading. A positive duration delays the close by that many
        // milliseconds.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
            if (duration > 0)
                smartRefreshLayout.finishLoadMore(duration);
            else
                smartRefreshLayout.finishLoadMore();
        }
    }

    //结束刷新
    private void finishReFresh() {
        // The state check keeps load-more replies from calling finishRefresh.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }
}
