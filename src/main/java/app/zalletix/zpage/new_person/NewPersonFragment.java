/*
 * Shows the commodities of one promotion in a pull-to-refresh list, with an optional header for
 * the new-customer limit. initData loads the first page and the promotion details through
 * ShopCartPresenter. Refresh and load-more go through SpikeFragmentPresenter, which answers with
 * dealResult or onError. pageIndex, total and mCommoditiesResult are shared by these paths, and
 * paging stays off until the first page has arrived. A view timer is started on resume and ended
 * on pause with the promotion ID.
 */
package app.zalletix.zpage.new_person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PriceNewCustomerInfo;
import app.zalletix.entity.resulte.PromotionBean;
import app.zalletix.presenter.shopcart.ShopCartPresenter;
import app.zalletix.view.controls.PromotionHeadView;
import app.zalletix.zpage.active.presenter.PromotionContact;
import app.zalletix.zpage.active.presenter.PromotionPresenter;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.decoration.DecorationFooter;
import app.zalletix.zpage.spike.SpikeContract;
import app.zalletix.zpage.spike.SpikeFragmentPresenter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.buried.point.BPSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import org.json.JSONObject;

public class NewPersonFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, SpikeContract.FragmentView, PromotionContact.IView {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;
    /**
     * Starts at 1, the page initData shows. onRefresh resets it to 1 and onLoadMore steps it by one.
     */
    private int pageIndex = 1;
    private NewPersonAdapter newPersonAdapter;
    private SpikeFragmentPresenter mSpikeFragmentPresenter;
    private CategoryCommoditiesResult mCommoditiesResult;
    private PromotionPresenter promotionPresenter;
    private PromotionHeadView promotionHeadView;
    private int total;

    /**
     * The promotion ID goes into the arguments bundle, where initData reads it back.
     */
    public static NewPersonFragment newInstance(String promotionId) {
        Bundle bundle = new Bundle();
        NewPersonFragment newPersonFragment = new NewPersonFragment();
        bundle.putString("promotionId", promotionId);
        newPersonFragment.setArguments(bundle);
        return newPersonFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_new_person, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(getActivity()));
        smartRefresh.setRefreshFooter(new DecorationFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(this);

        // The adapter must exist before initHead, which adds the header to it. It starts with no
        // data until the first page arrives.
        newPersonAdapter = new NewPersonAdapter(null);
        initHead();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newPersonAdapter);

        // Item spacing is dp_10, and the last item keeps its offsets as well.
        BaseDecoration itemDecoration = new BaseDecoration(3, (int) getResources().getDimension(R.dimen.dp_10));
        itemDecoration.setLastHaveOffsets(true);
        recyclerView.addItemDecoration(itemDecoration);


    }

    private void initHead() {
        promotionHeadView = new PromotionHeadView(getContext());
        newPersonAdapter.addHeaderView(promotionHeadView);
    }

    @Override
    protected void initPrepare(View view) {

    }

    @Override
    protected void initData() {
        // Without arguments the request is sent with an empty promotion ID.
        String promotionId = "";
        if (getArguments() != null)
            promotionId = getArguments().getString("promotionId");

        // The first observer handles the commodity page and the second handles the promotion list.
        ShopCartPresenter.getOptimalPromotionList(getActivity(), promotionId, new BaseObserver<CategoryCommoditiesResult>() {
            @Override
            public void onNext(CategoryCommoditiesResult categoryCommoditiesResult) {
                super.onNext(categoryCommoditiesResult);
                mCommoditiesResult = categoryCommoditiesResult;
                // This first-page total bounds pageIndex in onLoadMore until dealResult replaces
                // it.
                total = mCommoditiesResult.getTotal();
                newPersonAdapter.setNewData(categoryCommoditiesResult.getList());

            }
        }, new BaseObserver<List<PromotionBean>>() {
            @Override
            public void onNext(List<PromotionBean> promotionBeans) {
                super.onNext(promotionBeans);
                if (!ListUtils.isEmpty(promotionBeans)) {
                    PriceNewCustomerInfo priceNewCustomerInfo = promotionBeans.get(0).getPriceNewCustomerInfo();
                    if (priceNewCustomerInfo != null) {
                        // The header text appears only when the limit is exactly one item per
                        // customer; any other limit leaves the header in place with no text set
                        // here.
                        if (priceNewCustomerInfo.getLimitCommodityNum() == 1)
                            if (promotionHeadView != null)
                                promotionHeadView.showNewPerson("特价一人限定一份");
                    }


                } else {
                    // With no promotion returned, the header is taken off and the list starts at
                    // its first row.
                    newPersonAdapter.removeAllHeaderView();
                }

            }
        });

        // Both presenters take this fragment as their view, so their results come back through the
        // contract callbacks.
        promotionPresenter = new PromotionPresenter(this, getActivity());

        mSpikeFragmentPresenter = new SpikeFragmentPresenter(this, ((RxAppCompatActivity) getActivity()));


    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer started here is closed in onPause under the same event name.
        BPSDK.getInstance().startTrack("sale_price_view");//开始计时
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first page has loaded there is no promotion ID, and endTrack is skipped.
        if (mCommoditiesResult != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                //加入需要传递的数据
                jsonObject.put("活动ID", mCommoditiesResult.getPromotionId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            BPSDK.getInstance().endTrack("sale_price_view", jsonObject);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Nothing to page before the first page has loaded, so the footer is closed at once.
        if (mCommoditiesResult == null) {
            finishLoadMore(0);
            return;
        }
        // pageIndex is compared directly with total. With total 3, pages 2 and 3 are requested. A
        // fourth load-more rolls the index back to 3 and closes the footer after 200 ms.
        pageIndex++;
        if (pageIndex <= total) {
            mSpikeFragmentPresenter.getPromotionCommodity(String.valueOf(mCommoditiesResult.getPromotionId()), pageIndex, false);
        } else {
            pageIndex--;
            finishLoadMore(200);
        }
    }

    /**
     * Acts only while the footer is loading. A positive duration closes it after that many
     * milliseconds, and 0 closes it at once.
     */
    private void finishLoadMore(int duration) {
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading) {
            if (duration > 0)
                smartRefresh.finishLoadMore(duration);
            else
                smartRefresh.finishLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh needs the promotion ID from the first page; without it the header is just
        // closed.
        if (mCommoditiesResult == null) {
            finishReFresh();
            return;
        }
        pageIndex = 1;
        mSpikeFragmentPresenter.getPromotionCommodity(String.valueOf(mCommoditiesResult.getPromotionId()), pageIndex, false);
    }

    @Override
    public void dealResult(int total, List<CategoryCommoditiesResult.ListBean> list) {
        // Both indicators are closed whichever gesture led to this response.
        finishLoadMore(0);
        finishReFresh();
        // Each response replaces total, so the load-more bound follows the latest page.
        this.total = total;
        if (newPersonAdapter != null) {
            // Pages above 1 are appended. Page 1, from a refresh, replaces the list.
            if (pageIndex > 1)
                newPersonAdapter.addData(list);
            else
                newPersonAdapter.setNewData(list);
        }

    }

    @Override
    public void showLoadingDialog() {
        showAnimLoading();
    }

    @Override
    public void hintLoadingDialog() {

        hideAnimLoading();
    }

    @Override
    public void onError(String msg) {
        hintLoadingDialog();
        // A failed load-more steps pageIndex back, so the next pull asks for the same page again;
        // page 1 is never stepped below 1.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading && pageIndex > 1)
            pageIndex--;
        finishLoadMore(0);
        finishReFresh();

    }

    /**
     * Acts only while the header is refreshing, so calling it after a load-more changes nothing.
     */
    private void finishReFresh() {
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Refreshing) {
            smartRefresh.finishRefresh();
        }
    }


    /**
     * Left empty, so a category-commodities result changes nothing in this screen.
     */
    @Override
    public void onCategoryCommoditiesSuccess(CategoryCommoditiesResult categoryCommoditiesResult) {

    }

    /**
     * Left empty; the promotion header is filled only from initData's second observer.
     */
    @Override
    public void onPromotionSuccess(List<PromotionBean> resulteList) {

    }


}
