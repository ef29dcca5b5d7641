/*
 * Shows one category of points-mall goods as a two-column staggered grid, with paged loading
 * driven by the footer. initData reads the category id and type from the arguments, creates the
 * presenter once and requests page 1; the presenter answers through dealCommodityResult or
 * onError. pageIndex and total are shared by onLoadMore, onError and dealCommodityResult. A full
 * page raises total to allow one more page, and a short page ends paging. A failed load-more steps
 * pageIndex back so the same page is asked for again.
 */
package app.zalletix.zpage.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.IntegralCommodityEntity;
import app.zalletix.view.customeview.ChildRecyclerView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.integral.adapter.IntegralCommodityAdapter;
import app.zalletix.zpage.integral.contact.IntegralContact;
import app.zalletix.zpage.integral.presenter.IntegralCommodityPresenter;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class InteGralCommodityFragment extends BaseLazyFragment implements OnLoadMoreListener, IntegralContact.CommodityView {

    /**
     * Bundle keys for the category id and type, written by newInstance and read in initData.
     */
    private static final String ID = "001";
    private static final String TYPE = "000";

    private String categoryId; //分类id
    private String categoryType;//分类类型

    ChildRecyclerView recyclerView; //列表
    SmartRefreshLayout smartRefresh;
    private LinearLayout llEmpty; //空页面

    private IntegralCommodityAdapter commodityAdapter;
    private IntegralCommodityPresenter presenter;

    private int dp10 = Decoration.getDp10(); //10dp px
    int dp15 = Decoration.getDp15(); //15dp px
    int dp5 = Decoration.getDp5(); //5dp px

    private int pageIndex = 1;
    /**
     * Highest page onLoadMore may request. It stays 0 until a full page arrives, so after a short
     * first page every load-more is refused.
     */
    private int total; //可加载的最大页码


    public static InteGralCommodityFragment newInstance(String id, String type) {
        Bundle args = new Bundle();

        args.putString(ID, id);
        args.putString(TYPE, type);

        InteGralCommodityFragment fragment = new InteGralCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(com.luck.picture.lib.R.id.recyclerView);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        llEmpty = view.findViewById(R.id.llEmpty);

        // Pull-to-refresh is off, and with auto load-more disabled the next page loads only when
        // the user pulls the footer.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(getActivity()));
        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setEnableAutoLoadMore(false);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        //两列
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
        staggeredGridLayoutHelper.setPadding(dp10, 0, dp10, 0);
        staggeredGridLayoutHelper.setGap(dp10);
        staggeredGridLayoutHelper.setHGap(dp10);
        // Two lanes with 10dp between items in both directions and 10dp side padding.
        staggeredGridLayoutHelper.setLane(2);

        commodityAdapter = new IntegralCommodityAdapter(staggeredGridLayoutHelper);
        delegateAdapter.addAdapter(commodityAdapter);
        recyclerView.setAdapter(delegateAdapter);
        // Links the nested list to the host's tag index only when the host is an IntegralActivity;
        // under any other host the list is left unbound.
        if (getActivity() != null && getActivity() instanceof IntegralActivity) {
            recyclerView.bindParentRecycleTag(((IntegralActivity) getActivity()).getTagIndex());
        }

    }

    private void loadData() {
        if (presenter != null) {
            presenter.getMall(Constants.getChannelId(), pageIndex, categoryId, categoryType);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            categoryId = bundle.getString(ID);
            categoryType = bundle.getString(TYPE);
        }

        if (presenter == null) {
            // The host activity must be an RxAppCompatActivity, or this cast throws.
            presenter = new IntegralCommodityPresenter(this, (RxAppCompatActivity) getActivity());
        }

        // Each initData starts again from page 1, so the first result replaces the adapter's list
        // rather than appending to it.
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void initPrepare(View view) {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onError(String message) {
        // Only a failed load-more is undone. pageIndex goes back by one, never below 1, so the
        // next pull asks for the same page, and the footer shows the failure. A failed first load
        // changes nothing here.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            smartRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex rises before the check. For example, with total 2 after a full first page, the
        // pull moves to page 2 and loads it; past total the footer just closes after 200 ms.
        pageIndex++;
        if (pageIndex <= total) {
            loadData();
        } else {
            refreshLayout.finishLoadMore(200);
        }
    }

    @Override
    public void dealCommodityResult(ProductEntity<IntegralCommodityEntity> productEntity) {
        // Returns early if a result arrives before onViewCreated has built the adapter.
        if (productEntity == null || commodityAdapter == null) {
            return;
        }

        List<IntegralCommodityEntity> dataList = productEntity.getList();

        if (pageIndex > 1) {
            commodityAdapter.addDataList(dataList);
        } else {
            commodityAdapter.setDataList(dataList);
        }

        // The list is swapped for the empty view only when page 1 comes back empty; an empty later
        // page keeps the items already shown.
        smartRefresh.setVisibility(pageIndex <= 1 && ListUtils.isEmpty(productEntity.getList()) ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(pageIndex <= 1 && ListUtils.isEmpty(productEntity.getList()) ? View.VISIBLE : View.GONE);

        //判断商品数量
        if (dataList != null && dataList.size() >= CommodityRequest.pageSize) {
            total = pageIndex + 1;
            if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading) {
                smartRefresh.finishLoadMore();
            }
        } else {
            if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }

    }
}
