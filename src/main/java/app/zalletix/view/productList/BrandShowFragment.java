/*
 * Brand tab of the goods classification screen. It loads brand groups page by page through the
 * presenter and hands each result to a GoodsBrandView that renders them in the pull-to-refresh
 * list. Pulling down, tapping the top type, and onRefresh while visible all restart from page 1.
 * Pulling up requests the next page only while the pages fetched so far hold fewer than the total.
 * setData records that total. Brand taps arrive as events on the main thread and open either the
 * all-brands screen or a brand's own page.
 */
package app.zalletix.view.productList;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.model.javabean.productList.GoodsClassBrandBean;
import app.zalletix.presenter.productList.GoodsView;
import app.zalletix.utils.StoreUtils;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.Logger;
import com.u1city.module.pulltorefresh.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandShowFragment extends NewTabGoodsClassFragment implements GoodsView {
    private final String TAG = "BrandShowFragment";
    /**
     * Six brand groups are requested per page; the pull-up check multiplies this by indexPage.
     */
    private static final int pageSize = 6;
    GoodsClassBrandBean mData ;
    /**
     * Pages count from 1; total is replaced by the value in each response that setData receives.
     */
    private int indexPage = 1;
    private int total;
    /**
     * Set when a refresh is requested while the fragment is not visible.
     */
    private boolean isNeedRefresh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the base onCreateView runs, so the value is already in place during it.
        classifyTypeShow = "brandList";
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void setData(Object data, int type) {
        // Results of any other type are ignored entirely, including the refresh completion below.
        if (data instanceof GoodsClassBrandBean){
            mData = (GoodsClassBrandBean) data;
            hideProgress();
            if (data != null){
                total = mData.getTotal();
                List<GoodsClassBrandBean.GoodsBrandBean> list = mData.getBrandClassList();
                if (list != null && list.size()>0){
                    // isDown is passed along with the rows; it is true only after a next-page
                    // request.
                    brandView.setData(list,isDown,total);
                }else {
                    setEmptyView();
                }
            }
            // Ends the pull indicator whether the result was rows or the empty view.
            mPullToGoodsShowRcy.onRefreshComplete();
        }
    }

    @Override
    protected void initLeftIndicator() {
    }


    @Override
    protected void initShowGoodsView() {
        mPullToGoodsShowRcy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Logger.debug(TAG, "GetBrandItemList onPullUpToRefresh 下拉刷新");
                indexPage = 1;
                isDown = false;
                presenter.getBrandItemList(StoreUtils.getStoreId(getContext()),indexPage,pageSize,0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: pageSize 6, indexPage 2, total 14 gives 12 < 14, so page 3 is
                // requested. With total 12 the test fails, no request is made and the indicator is
                // stopped at once.
                if (pageSize*indexPage < total){
                    indexPage++;
                    isDown = true;
                    presenter.getBrandItemList(StoreUtils.getStoreId(getContext()),indexPage,pageSize,0);
                }else {
                    isDown = false;
                    mPullToGoodsShowRcy.onRefreshComplete();
                }
                Logger.debug(TAG, "GetBrandItemList onPullUpToRefresh 上拉加载indexPage="+indexPage+";total="+total);
            }
        });
        // Created once per view.
        if (brandView == null) {
            brandView = new GoodsBrandView(getActivity(), mPullToGoodsShowRcy.getRefreshableView());
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Completing the refresh on every progress hide keeps the pull indicator from spinning
        // after a load ends.
        mPullToGoodsShowRcy.onRefreshComplete();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(BrandMessageEvent messageEvent) {
        Logger.debug(TAG,"二级分类按钮 messageEvent-->"+messageEvent.getState());
        if (messageEvent != null){
            // State 0 opens the all-brands screen with no extras, state 1 handles a brand cell
            // tap, and any other state does nothing.
            if (messageEvent.getState() == 0){
                Intent brandAllActivity = new Intent(getActivity(), GoodsBrandAllActivity.class);
                startActivity(brandAllActivity,false);
            }else if (1 == messageEvent.getState()){
                brandItemClick(messageEvent.getBrandList());
            }
        }
    }

    protected void brandItemClick(GoodsClassBrandBean.GoodsBrandBean.BrandList item) {
        if (item != null) {
            String otherTag = item.getOtherTag();
            // Position 15 with show-more "1" is the cell GoodsBrandAdapter draws as the "more"
            // icon; tapping it opens the full brand list for the group instead of a brand.
            if(15 == item.getPosition() && "1".equals(item.getShowMore())){//点击查看更多按钮
                String firstClassId = item.getFirstClassId();
                // A group tagged "其他" is sent with class id "0" in place of its own first class
                // id.
                if (!StringUtils2.isEmpty(otherTag) && "其他".equals(otherTag)){
                    firstClassId = "0";
                }
                Intent intent = new Intent(getActivity(), GoodsBrandAllActivity.class);
                intent.putExtra("BrandClassId", firstClassId);
                intent.putExtra("BrandName", otherTag);
                startActivity(intent,false);
            }else { //点击品牌进入品牌专区
                // Any other cell opens the brand area with the brand id as an int and the current
                // store id.
                Intent brandIntent = new Intent(getActivity(), BrandPrefectureRcyActivity.class);
                brandIntent.putExtra("isBrand", "brand");
                brandIntent.putExtra("CURRENT_BRAND_ID", NumberParser.toInt(item.getBrandId()));
                brandIntent.putExtra("CURRENT_BRAND_STOREID", StoreUtils.getStoreId(getContext()));
                startActivity(brandIntent,false);
            }
        }
    }

    @Override
    protected void typeTopListener() {
        // The empty and first-screen views are hidden, both pull directions are enabled, and the
        // brand view is reset before page 1 is requested again.
        emptyRl.setVisibility(View.GONE);
        mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
        firstRl.setVisibility(View.GONE);
        mPullToGoodsShowRcy.setMode(PullToRefreshBase.Mode.BOTH);
        brandView.reset();
        indexPage = 1;
        isDown = false;
        presenter.getBrandItemList(StoreUtils.getStoreId(getContext()),indexPage,pageSize,0);
    }

    @Override
    public void onRefresh() {
        // Reloads only while the fragment is visible; otherwise it just records that a refresh is
        // pending.
        if(isFragmentVisible) {
            indexPage = 1;
            isDown = false;
            presenter.getBrandItemList(StoreUtils.getStoreId(getContext()),indexPage,pageSize,0);
        }else {
            isNeedRefresh = true;
        }
    }
}
