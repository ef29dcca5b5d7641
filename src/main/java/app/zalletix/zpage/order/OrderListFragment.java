/*
 * Shows one tab of the user's orders, filtered by a status code passed in the arguments, and
 * lazily loads the first page once the fragment is both prepared and visible. Results come back
 * from OrderListPresenter through the OrderListView callbacks and are handed to the base class's
 * paging through executeOnLoadDataSuccess. Tapping an item opens a details screen chosen by its
 * delivery type. Confirming receipt goes through a second presenter and then auto-refreshes the
 * list, while deleting asks for confirmation in a dialog first. On a status-5 refresh,
 * often-bought goods are also fetched and inserted as a special row.
 */
package app.zalletix.zpage.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.common.base.BaseRefreshRecFragment;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.presenter.order.OrderListPresenter;
import app.zalletix.presenter.order.OrderListView;
import app.zalletix.presenter.order.OrderReceiptGoodsPresenter;
import app.zalletix.presenter.order.OrderReceiptGoodsView;
import app.zalletix.draleria.R;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.zalletix.zpage.order.adapter.OrderListAdapter;
import app.zalletix.zpage.order.widget.DeleteSureDialog;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import java.util.List;

public class OrderListFragment extends BaseRefreshRecFragment implements OrderListView, OrderListAdapter.OnReceiptGoodsClickListener, OrderReceiptGoodsView {
    /**
     * Bundle key that newInstance writes the status under and onCreate reads it back from.
     */
    private static final String            STATUS = "status";
    private              OrderListAdapter  orderListAdapter;
    private              OrderListPresenter      orderListPresenter;
    private              OrderReceiptGoodsPresenter receiptGoodsPresenter;
    private              List<OrderBeanRequest.ListBean> mListData;
    /**
     * Status code sent with every list request, defaulting to 1 without arguments; status 1 is the
     * only tab that shows loading dialogs, and status 5 the only one that fetches often-bought
     * goods.
     */
    private              int               status = 1;
    private              boolean           isOpenReach = false;
    private              boolean           isFirst = true;//判斷是否為第一次加載
    /**
     * isPrepared is set in onActivityCreated and isVisible comes from the user-visible hint;
     * together with isFirst they gate lazyLoad.
     */
    private              boolean           isPrepared;
    private              boolean           isVisible;
    @BindView(R.id.iv_empty)    ImageView  iv_empty;
    @BindView(R.id.tv_empty)    TextView   tv_empty;
    @BindView(app.zalletix.R.id.tv_empty_click)    TextView   tv_empty_click;

    /**
     * The status goes through the arguments bundle instead of a constructor, so it is restored
     * when the fragment is recreated.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt(STATUS);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, app.zalletix.R.layout.fragment_order, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        tv_empty.setText("您还没有相关的订单～");
        iv_empty.setImageResource(app.zalletix.R.drawable.img_default_indent);
        tv_empty_click.setVisibility(View.GONE);
        orderListAdapter = new OrderListAdapter(null, getActivity());
        orderListAdapter.setListener(this);
        orderListAdapter.setType(1);
        initAdapter(orderListAdapter,1);
        recyclerView.setBackgroundColor(getResources().getColor(app.zalletix.R.color.color_f5f5f5));

        // Clicks are ignored while the list is empty; delivery types 1, 2 and 3 open the express,
        // store-delivery and reach detail screens, and any other type opens nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ListUtils.isEmpty(adapter.getData())){
                return;
            }

            OrderBeanRequest.ListBean listBean = ((List<OrderBeanRequest.ListBean>)adapter.getData()).get(position);
            Intent intent = null;
            switch (listBean.getDeliveryType()){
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
            if (null != intent){
                intent.putExtra("orderNo",listBean.getOrderNo());
                OrderBeanRequest.ListBean.UsedCoupon usedCoupon = listBean.getUsedCoupon();
                // The coupon id is added only for a used coupon with a non-empty id, so detail
                // screens must treat it as optional.
                if (null != usedCoupon && !StringUtils.isEmpty(usedCoupon.getCouponId())){
                    intent.putExtra("couponId",usedCoupon.getCouponId());
                }
                mContext.startActivity(intent);
            }
        });

        orderListPresenter = new OrderListPresenter(this);
        receiptGoodsPresenter = new OrderReceiptGoodsPresenter(this);
    }

    @Override
    public void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Checking again on resume covers a visible hint that arrived before the fragment was
        // prepared; isFirst keeps this from reloading on every resume.
        lazyLoad();
    }

    /**
     * Loads only when all three flags allow it, then clears isFirst so later resumes and tab
     * switches don't refetch; e.g. if the hint turns true before onActivityCreated, nothing loads
     * until the next onResume.
     */
    private void lazyLoad () {
        if (isVisible && isFirst && isPrepared) {
            getData(true);
            isFirst = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = getUserVisibleHint();
        lazyLoad();
    }

    @Override
    public void onRefresh() {

    }


    @Override
    protected void setOnNetWorkClick(){
        getData(true);
    }

    @Override
    protected void setOnRetryClick() {
        onDataPrepare(true);
    }

    @Override
    protected void onDataPrepare(boolean isRefresh) {
        // Every load, whether refresh or next page, sends the current status with the base class's
        // pageIndex and pageSize; the isRefresh flag is not used here.
        orderListPresenter.getOrderList(status, pageIndex, pageSize, getActivity());
    }


    @Override
    public void orderListSuccess(OrderBeanRequest request) {
        // Often-bought goods are requested only for status 5 and only when the base class's
        // isDrawDown flag is set.
        if (status == 5 && isDrawDown) {
            orderListPresenter.getOftenBuy();
        }
        // mListData holds only the latest page, which dealCommonShop checks before inserting its
        // row.
        mListData = request.getList();
        executeOnLoadDataSuccess(mListData, request.getTotal(),isDrawDown);
    }

    @Override
    public void dealCommonShop(CategoryCommoditiesResult data) {
        // Inserts a marker row of type 1 at adapter position 1, after the first order, only when
        // the latest page had orders and at least three goods came back; e.g. two goods add
        // nothing.
        if (mListData.size() > 0) {
            if (data.getList().size() < 3) return;
            OrderBeanRequest.ListBean listBean = new OrderBeanRequest.ListBean();
            listBean.setType(1);
            orderListAdapter.setOftenBuyData(data.getList());
            orderListAdapter.addData(1, listBean);
        }
    }

    @Override
    public void deleteOrderSuccess(int position) {
        // The position is the one captured in onDeleteClick, passed through the presenter
        // unchanged.
        orderListAdapter.remove(position);
    }

    @Override
    public void showLoadingDialog() {
        // Only the status-1 tab shows or hides the loading dialog; other tabs load without it.
        if (status == 1) {
            showLoading();
        }
    }

    @Override
    public void hintLoadingDialog() {
        if (status == 1) {
            hintLoading();
        }
    }

    @Override
    public void onError(String message) {
        if (status == 1) {
            hintLoading();
        }
        // The error view is shown on every tab, whatever the status.
        setErrorView();
    }


    @Override
    public void onReceiptClick(OrderBeanRequest.ListBean listBean) {
        receiptGoodsPresenter.requestGoods(listBean.getOrderNo(), getActivity());
    }

    @Override
    public void onDeleteClick(OrderBeanRequest.ListBean listBean, int position) {
        DeleteSureDialog deleteSureDialog = new DeleteSureDialog(getContext());
        deleteSureDialog.show();
        // The delete request starts only after the user confirms; the order number and position
        // are captured from the tapped item.
        deleteSureDialog.setonDeleteClickListener(new DeleteSureDialog.onDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                orderListPresenter.deleteOrder(listBean.getOrderNo(), position, getActivity());
            }
        });
    }

    @Override
    public void receiptGoodsSuccess(String content) {
        ToastUtils.init().show("收货成功");
        // After receipt succeeds, the refresh layout's auto refresh reloads the list so the
        // order's new state appears.
        smartRefreshLayout.autoRefresh();
    }
}
