/*
 * Shows a paged, pull-to-refresh list of group orders for the one status passed in through the
 * fragment arguments. initView wires the list, the delete and click handlers and the presenter,
 * then calls autoRefresh. That refresh resets to page 1, clears the rows and calls showData; the
 * presenter answers through onOrderDataPrePare, which appends the page and settles the header and
 * footer. Load-more asks for the next page only when the last page came back full. A
 * ShoppingCartEvent on RxBus reloads from page 1; the fragment registers in onStart and
 * unregisters in onDestroyView.
 */
package app.zalletix.zpage.order.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.zalletix.zpage.order.group.adapter.GroupOrderAdapter;
import app.zalletix.zpage.order.group.net.GroupContact;
import app.zalletix.zpage.order.group.net.GroupNPresenter;
import app.zalletix.zpage.order.widget.DeleteSureDialog;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GroupOrderListFragment extends BaseFragment implements GroupContact.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(app.zalletix.draleria.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds only the most recent page returned, not every row shown; onLoadMore checks its size to
     * decide whether another page may exist.
     */
    private List<OrderBeanRequest.ListBean> list;
    private GroupOrderAdapter adapter;

    private GroupNPresenter mPresenter;

    /**
     * One-based page number: the constructor sets it to 1 and onRefresh resets it to 1.
     */
    private int pageIndex;
    /**
     * A page with fewer than 10 rows is treated as the last page.
     */
    private final int pageSize = 10;
    /**
     * Order status read from the arguments, defaulting to 0, and sent as the first argument of
     * each page request.
     */
    private int currentIndex;//当前分类

    public GroupOrderListFragment() {
        pageIndex=1;
    }

    /**
     * Stores the status under "order_status", the key initView reads back.
     */
    public static GroupOrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("order_status", status);
        GroupOrderListFragment fragment = new GroupOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        RxBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, app.zalletix.R.layout.fragment_group_order, false, false);
    }

    @Override
    public void initView() {
        super.initView();

        smartRefreshLayout.setRefreshHeader(new DecorationAnimHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(getContext()));
        if(getArguments()!=null) {
            currentIndex = getArguments().getInt("order_status", 0);
        }
        // The adapter starts with no rows; rows arrive only through onOrderDataPrePare.
        adapter = new GroupOrderAdapter(null);
        adapter.setOnDeleteClickListener(new GroupOrderAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(OrderBeanRequest.ListBean item,int position) {
                DeleteSureDialog deleteSureDialog=new DeleteSureDialog(getContext());
                deleteSureDialog.show();
                deleteSureDialog.setonDeleteClickListener(new DeleteSureDialog.onDeleteClickListener() {
                    @Override
                    public void onDeleteClick() {
                        // Runs only after the dialog is confirmed; the clicked position travels
                        // with the request so deleteOrderSuccess can remove that same row.
                        mPresenter.deleteOrder(item.getOrderNo(),position,getActivity());
                    }
                });

            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setBackgroundColor(getResources().getColor(app.zalletix.R.color.color_f5f5f5));
        recyclerView.setLayoutManager(linearLayoutManager);
        CommonExtKt.addItemTopDecoration(recyclerView, 10, false);
        recyclerView.setAdapter(adapter);

        // Shown whenever the adapter holds no rows, for example right after a refresh clears them.
        adapter.setEmptyView(app.zalletix.R.layout.group_iten_empty,recyclerView);

        smartRefreshLayout.setRefreshHeader(new DecorationAnimHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(getContext()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

       // Created before the autoRefresh at the end of initView, because that refresh reaches
       // showData, which uses mPresenter.
       mPresenter  = new GroupNPresenter(this,getActivity());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!ListUtils.isEmpty(adapter.getData())) {
                    // The position indexes the adapter's own data, which is kept in step with the
                    // rows on screen.
                    OrderBeanRequest.ListBean item = (OrderBeanRequest.ListBean) adapter.getData().get(position);

                    Intent intent=null;
                    // 1: express, 2: store pickup, 3: delivery to door
                    switch (item.getDeliveryType()){
                        case 1:
                            intent = new Intent(mContext, OrderDetailsExpressActivity.class);
                            break;
                        case 2:
                            intent = new Intent(mContext, OrderDetailsStoreDeliveryActivity.class);
                            break;
                        case 3:
                            intent = new Intent(mContext, OrderDetailsReachActivity.class);
                            break;

                    }

                    // A deliveryType other than 1, 2 or 3 leaves intent null, so the click opens
                    // nothing.
                    if(intent!=null) {
                        intent.putExtra("orderNo", item.getOrderNo());

                        OrderBeanRequest.ListBean.UsedCoupon usedCoupon = item.getUsedCoupon();
                        // The coupon extra is added only when a coupon exists and its id is
                        // non-empty.
                        if (usedCoupon != null && !StringUtils.isEmpty(usedCoupon.getCouponId())) {
                            intent.putExtra("couponId", usedCoupon.getCouponId());
                        }
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // Starts the refresh animation, which calls onRefresh(RefreshLayout) and loads page 1.
        smartRefreshLayout.autoRefresh();
    }

    private void showData(){
        // Asks for page pageIndex of pageSize rows with status currentIndex; the answer comes back
        // through onOrderDataPrePare or onError.
        mPresenter.requestOrderData(currentIndex,pageIndex,pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unRegister(this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onOrderDataPrePare(OrderBeanRequest result) {

        // The refresh header is ended first, whatever the result; a null result or null list
        // leaves the footer state unchanged.
        finishReFresh();
        if(result!=null) {
            list = result.getList();
            if(list!=null) {
                if(adapter!=null) {
                    adapter.addData(list);
                }
                // For example, 7 rows is less than 10, so the footer shows no more data; 10 rows
                // closes the footer at once and leaves load-more open.
                if(list.size()<pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    finishLoadMore(0);
                }
            }
        }
    }

    @Override
    public void deleteOrderSuccess(int position) {
        // Removes the row at the position captured when delete was clicked.
        adapter.remove(position);
    }

    @Override
    public void onError(String msg) {
        // Shows msg in a centered toast.
        ToastCenter.init().showCenter(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(ShoppingCartEvent event){
        // Any ShoppingCartEvent, delivered on the main thread, reloads the list from page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment is made first and undone if unused; for example, after a full page of 10
        // it fetches page 2, and after 6 rows it returns to the same index and closes the footer
        // after 200 ms.
        pageIndex++;
        if(list!=null&&pageSize<=list.size()){
            showData();
        }else {
            pageIndex--;
            finishLoadMore(200);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both the last-page list and the adapter's data are cleared, and the adapter notified, so
        // old rows are gone before addData appends page 1.
        pageIndex=1;
        //刷新时清空数据
        if(!ListUtils.isEmpty(list)){
            list.clear();
        }
        // This clears the adapter's data list directly, so notifyDataSetChanged is needed to
        // redraw the emptied list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showData();
    }

    private void finishLoadMore(int delayed){
        // Acts only while the footer is in the Loading state, so calls made after a refresh
        // response have no effect; a delay of 0 closes the footer at once.
        if(smartRefreshLayout!=null&&smartRefreshLayout.getState()==RefreshState.Loading){
            if(delayed>0){
                smartRefreshLayout.finishLoadMore(delayed);
            }else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    private void finishReFresh(){
        // Ends the header only while it is refreshing, so calls made after a load-more response
        // have no effect.
        if(smartRefreshLayout!=null&&smartRefreshLayout.getState()==RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
    }
}
