/*
 * Shows the points exchange records as a paged list with pull-to-refresh and load-more. initView
 * triggers autoRefresh. onRefresh resets to page 1 and clears the rows, while onLoadMore advances
 * the page only when the last page was full. Both ask the presenter through showData, and results
 * come back to forRecordData, which appends rows and closes the refresh and load-more indicators.
 * Tapping a row opens an order detail screen, chosen first by order type and then by delivery
 * type.
 */
package app.zalletix.zpage.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.zpage.integral.adapter.IntegralOrderListRvAdapter;
import app.zalletix.zpage.integral.contact.ForRecordContact;
import app.zalletix.zpage.integral.presenter.ForRecordPresenter;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 说明 : 积分兑换记录
 * <p/>
 */
public class IntegralOrderListActivity extends BaseActivity implements ForRecordContact.View,
        OnRefreshLoadMoreListener {


    @BindView(R.id.tv_title)
    TextView mmTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private IntegralOrderListRvAdapter adapter;
    private ForRecordPresenter presenter;
    /**
     * Pages are 1-based, with 10 rows requested per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds only the most recently received page, not all rows. onLoadMore uses its size to decide
     * whether another page may exist.
     */
    private List<OrderBeanRequest.ListBean> list;//当前数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_integral_orderlist, R.layout.title_default);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,IntegralOrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        mmTvTitle.setText("兑换记录");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralOrderListRvAdapter();
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!ListUtils.isEmpty(adapter.getData())){
                    OrderBeanRequest.ListBean bean = (OrderBeanRequest.ListBean) adapter.getData().get(position);
                    Intent intent = null;
                    // Order types 6 and 12 open the VIP detail screen. Otherwise delivery type 1
                    // opens express, 3 opens reach and 2 opens store delivery. Any other delivery
                    // type leaves intent null, so the tap does nothing.
                    if(bean.getOrderType() == 6 || bean.getOrderType() == 12){
                        intent = new Intent(IntegralOrderListActivity.this, VipOrderDetailActivity.class);
                    }else {
                        int deliveryType = bean.getDeliveryType();
                        switch (deliveryType) {
                            case 1:
                                intent = new Intent(IntegralOrderListActivity.this,
                                        OrderDetailsExpressActivity.class);
                                break;
                            case 3:
                                intent = new Intent(IntegralOrderListActivity.this,
                                        OrderDetailsReachActivity.class);
                                break;
                            case 2:
                                intent = new Intent(IntegralOrderListActivity.this,
                                        OrderDetailsStoreDeliveryActivity.class);
                                break;
                        }
                    }
                    if (null != intent){
                        intent.putExtra("orderNo", bean.getOrderNo());
                        OrderBeanRequest.ListBean.UsedCoupon usedCoupon = bean.getUsedCoupon();
                        // couponId is added only when a coupon exists and its id is non-empty.
                        if (null != usedCoupon && !StringUtils.isEmpty(usedCoupon.getCouponId())) {
                            intent.putExtra("couponId", usedCoupon.getCouponId());
                        }
                        startActivity(intent);
                    }
                }

            }
        });
        presenter = new ForRecordPresenter(this);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh, which loads page 1. No separate first request is made.
        smartRefresh.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void showData(){
        presenter.getForRecord(pageIndex, pageSize);
    }

    @Override
    public void forRecordData(OrderBeanRequest orderBeanRequest) {
        finishReFresh();

        // An empty or missing page shows the empty layout and marks that there is no more data,
        // whichever page was requested.
        if(orderBeanRequest.getList() == null || orderBeanRequest.getList().size() == 0){
            adapter.setEmptyView(R.layout.layout_empty_integral,mRecycler);
            smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        list = orderBeanRequest.getList();
        if(list!= null){
            if(adapter!= null) adapter.addData(list);
            // A short page ends paging. For example, 7 rows when 10 were asked means no more data.
            // A full page of 10 just closes the loading indicator so another page can be
            // requested.
            if(list.size() < pageSize){
                smartRefresh.finishLoadMoreWithNoMoreData();
            }else{
                finishLoadMore(0);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced first and rolled back if the last page was short. For example,
        // after a full page of 10, page 2 is requested. After 7 rows, the index returns to 1 and
        // the indicator closes after 200 ms.
        pageIndex ++;
        if(list != null && pageSize <= list.size()){
            showData();
        }else{
            pageIndex --;
            finishLoadMore(200);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Rows are cleared before the request, because forRecordData always appends and page 1
        // would otherwise follow the old rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showData();
    }
    /**
     * 关掉加载更多
     * @param delayed 延时毫秒数，不大于0时立即关闭
     */
    private void finishLoadMore(int delayed) {
        // Acts only while a load-more is in progress, so calls in other states are ignored.
        if(smartRefresh!= null && smartRefresh.getState() == RefreshState.Loading){
            if(delayed > 0){
                smartRefresh.finishLoadMore(delayed);
            }else{
                smartRefresh.finishLoadMore();
            }
        }

    }

    /**
     * 关掉下拉刷新
     */
    private void finishReFresh() {
        // Closes only an active pull-to-refresh. forRecordData calls it for every page, including
        // load-more results.
        if(smartRefresh!= null && smartRefresh.getState() == RefreshState.Refreshing){
            smartRefresh.finishRefresh();
        }
    }

}
