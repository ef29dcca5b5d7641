/*
 * Shows a paged list of orders for invoicing, in a mode set by the type argument: 0 lists orders
 * that can be invoiced, any other value lists invoice records. A refresh resets to page 1, clears
 * the adapter and asks the presenter for that page. dataListSuccess appends each page and decides
 * whether more pages exist, and onLoadMore asks for the next page only when the last page was
 * full. Between initView and onDestroy the fragment is registered on the app event bus, where
 * event codes 7 and 8 trigger a refresh. Tapping a row opens the order-detail screen that matches
 * its delivery type.
 */
package app.zalletix.zpage.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.invoice.contact.InvoiceContact;
import app.zalletix.zpage.invoice.prensenter.InvoicePresenter;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.zalletix.zpage.order.adapter.OrderListAdapter;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.SpannableStringUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceFragment extends BaseFragment implements InvoiceContact.View, OnRefreshLoadMoreListener {
    public static String TYPE = "type";


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    ConstraintLayout empty;
    @BindView(R.id.reLoad)
    LinearLayout reLoad;

    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * 0.可开票，1.开票记录
     */
    private int type;
    private InvoicePresenter presenter;
    private OrderListAdapter orderListAdapter;

    /**
     * Holds only the most recent page, not the whole list; onLoadMore uses its size to decide
     * whether another page exists.
     */
    private List<OrderBeanRequest.ListBean> list;

    public static InvoiceFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        InvoiceFragment invoiceFragment = new InvoiceFragment();
        invoiceFragment.setArguments(args);
        return invoiceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_invoice, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing argument gives -1, which every type check below treats the same as the records
        // mode.
        type = getArguments().getInt(TYPE, -1);
        AppEventBus.getInstance().register(this);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(getActivity()));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(null, getActivity());
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ListUtils.isEmpty(orderListAdapter.getData())) {
                OrderBeanRequest.ListBean item = orderListAdapter.getData().get(position);
                Intent intent = null;
                // Delivery types 1, 2 and 3 map to the three order-detail screens; any other type
                // leaves intent null, so the tap does nothing.
                switch (item.getDeliveryType()) {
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
                if (intent != null) {
                    intent.putExtra("orderNo", item.getOrderNo());
                    OrderBeanRequest.ListBean.UsedCoupon coupon = item.getUsedCoupon();
                    // A couponId is passed only when the order has a coupon with a non-empty id.
                    if (coupon != null && !StringUtils.isEmpty(coupon.getCouponId())) {
                        intent.putExtra("couponId", coupon.getCouponId());
                    }
                    mContext.startActivity(intent);
                }
            }
        });
        orderListAdapter.setType(2);
        orderListAdapter.setInvoiceType(type);
        CommonExtKt.addItemTopDecoration(recyclerView, 10, false);
        recyclerView.setAdapter(orderListAdapter);
    }

    private View view;

    @Override
    public void initData() {
        presenter = new InvoicePresenter(this, getContext());
        // The empty view is inflated once here and handed to the adapter whenever a page comes
        // back with no rows.
        view = LayoutInflater.from(getContext()).inflate(R.layout.empty_invoice, null, false);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        TextView tvApply = view.findViewById(R.id.tvApply);
        tv_empty.setText(type == 0 ? "您暂无可开票的订单哦～" : "您暂无开票记录哦～");
        tvApply.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            tvApply.setText(SpannableStringUtil.getColoredText("自提和配送订单暂不支持线上开票，请联系商家客服", getResources().getColor(R.color.main_color), 19, 23));
            tvApply.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                // Throws if the fragment is no longer attached when the contact text is tapped.
                Objects.requireNonNull(activity);
                UIHelper.startToPhone(activity, getResources().getString(R.string.channel_phone));
                BPSDK.getInstance().track(getContext(), "invioce_center_contact_click");
            });
        }
        // autoRefresh starts the header animation and calls onRefresh(RefreshLayout), which loads
        // the first page.
        smartRefresh.autoRefresh();
        reLoad.setOnClickListener(v -> smartRefresh.autoRefresh());
    }


    private void loadData() {
        // The presenter's list type is 1 for invoicable orders and 2 for records.
        presenter.getDataList(type == 0 ? 1 : 2, pageIndex, pageSize);
    }

    @Override
    public void dataListSuccess(OrderBeanRequest data) {
        // Undoes the error state from onError, then stops any refresh animation before handling
        // the rows.
        smartRefresh.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        finishReFresh();
        if (data != null) {
            list = data.getList();
            if (ListUtils.isEmpty(list)) {
                orderListAdapter.setEmptyView(view);
                finishLoadMore(0);
                return;
            }
            if (orderListAdapter != null) {
                orderListAdapter.addData(list);
            }
            // With pageSize 10, a page of 7 rows ends paging with no more data, while a full page
            // of 10 leaves load-more enabled.
            if (list.size() < pageSize) {
                if (smartRefresh != null) {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                finishLoadMore(0);
            }
        }
    }

    @Override
    public void onError() {
        finishReFresh();
        finishLoadMore(0);
        // On failure the list is hidden and the empty container with its reload button is shown;
        // tapping reload starts a refresh.
        smartRefresh.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // Codes 7 and 8 both reload from page 1; any other code is ignored.
        if (eventCenter.getEventCode() == 7) {
            smartRefresh.autoRefresh();
        } else if (eventCenter.getEventCode() == 8) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced first and rolled back when the last page was short or never
        // arrived. For example, after a 10-row page the index goes from 1 to 2 and page 2 is
        // requested, but after a 7-row page it returns to 1 and the footer closes after 200 ms.
        pageIndex++;
        if (list == null || pageSize>list.size()) {
            pageIndex--;
            finishLoadMore(200);
            return;
        }
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Clears the existing rows before reloading, because dataListSuccess appends and would
        // otherwise show rows twice.
        orderListAdapter.getData().clear();
        orderListAdapter.notifyDataSetChanged();
        loadData();
    }


    /**
     * time is a delay in milliseconds; 0 or less closes the footer at once.
     */
    private void finishLoadMore(int time) {
        // Acts only while a load-more is running, so the refresh and error paths can call it
        // without effect.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Loading) {
            if (time > 0) {
                smartRefresh.finishLoadMore(time);
            } else {
                smartRefresh.finishLoadMore();
            }
        }
    }

    private void finishReFresh() {
        // Acts only while a refresh is running, so calls after a load-more have no effect.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Refreshing) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration in initView, so events stop reaching
        // the fragment after it is destroyed.
        AppEventBus.getInstance().unregister(this);
    }
}
