/*
 * A header view for the order details page. It inflates header_express, binds its views with
 * ButterKnife and fills them from order data. Each bindHeaderData overload takes one order form:
 * plain or deposit. Both hand the order to the status layout, show the first split's express
 * company, fetch the latest tracking trace for status 5 or 12, show a stored notice for status 3
 * or 5, open ExpressActivity on tap, and set the store name. The time-over event from the status
 * layout is passed on to a listener set through setOnHeaderDeliveryListener.
 */
package app.zalletix.zpage.order.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.ExpressDataBean;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.OrderDetailsTopExpressLayout;
import app.zalletix.zpage.order.activity.ExpressActivity;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.List;

public class Header_ExpressLayout extends FrameLayout {
    /**
     * Set only by the Activity constructor; the express-row click handler uses it to start
     * ExpressActivity and to send the tracking event.
     */
    private Activity mActivity;
    @BindView(R.id.tv_supplierName)
    TextView tv_supplierName;

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;

    @BindView(R.id.ll_expressInfo)
    LinearLayout ll_expressInfo;

    @BindView(R.id.lastExpressTitle)
    TextView lastExpressTitle;
    @BindView(R.id.lastExpressContent)
    TextView lastExpressContent;


    /**
     * Read by the time-over lambdas only when the event fires, not when bindHeaderData runs, so it
     * may be set before or after binding, as long as it is set before the timer ends.
     */
    private OnHeaderExpressListener mlistener;
    @BindView(R.id.lastExpressInfo)
    LinearLayout lastExpressInfo;
    /**
     * This id is resolved against app.zalletix.draleria.R, so header_express must carry the id
     * from that package.
     */
    @BindView(app.zalletix.draleria.R.id.tv_store_name)
    TextView tvStoreName;


    @BindView(R.id.layout_details_status_kd)
    OrderDetailsTopExpressLayout layout_details_status_kd;

    /**
     * For creating the header in code; it keeps the Activity for starting ExpressActivity from the
     * click handler.
     */
    public Header_ExpressLayout(Activity context) {
        super(context);
        this.mActivity = context;
        init();
    }

    /**
     * Used when the view is inflated from XML; these constructors do not set mActivity.
     */
    public Header_ExpressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Header_ExpressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so the bind below searches
        // this header's own children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.header_express, this, true);
        ButterKnife.bind(this, v);
    }

    /**
     * Requires getOrderSplits() to be non-null with at least one entry, because its first element
     * is read without a check. Only the first split's express data is used.
     */
    public void bindHeaderData(TextView textView, OrderDetailsBeanRequest detailsBeanRequest) {

        layout_details_status_kd.setData(textView, detailsBeanRequest, 0);
        // The lambda reads mlistener when the status layout reports that time is over, so a
        // listener set after this call is still reached.
        layout_details_status_kd.setOnTimeOverListener(() -> mlistener.onTimeOver());
        List<OrderDetailsBeanRequest.OrderSplit.ExpressInfo.InfosBean> infoList = null;
        OrderDetailsBeanRequest.OrderSplit.ExpressInfo expressInfo = detailsBeanRequest.getOrderSplits().get(0).getExpressInfo();
        // When expressInfo is null, ll_expressInfo keeps whatever visibility it already had; it is
        // hidden only when the express info exists but has no entries.
        if(expressInfo!=null){
            infoList = expressInfo.getInfos();
            if (infoList == null || infoList.size() == 0) {
                ll_expressInfo.setVisibility(View.GONE);
            }else{
                ll_expressInfo.setVisibility(View.VISIBLE);
                tv_supplierName.setText(infoList.get(0).getExpressCompany());
                // Only orders whose status is 5 or 12 fetch the latest trace. For other statuses
                // the row shows just the company name.
                if (detailsBeanRequest.getOrderStatus() ==5 || detailsBeanRequest.getOrderStatus()==12){
                    requestExpressData(infoList.get(0).getExpressNo());
                }
            }

        }

        if (detailsBeanRequest.getOrderStatus() == 3 || detailsBeanRequest.getOrderStatus() == 5) {
            // The notice is shown only when the stored notice parses to a non-null result with a
            // non-empty orderPagePoint; otherwise the row is hidden.
            NoticeResult noticeResult = new Gson().fromJson(Constants.getNotice(), NoticeResult.class);
            if (noticeResult != null && !TextUtils.isEmpty(noticeResult.getOrderPagePoint())) {
                ll_notice.setVisibility(View.VISIBLE);
                tvNotice.setText(noticeResult.getOrderPagePoint());
            } else {
                ll_notice.setVisibility(View.GONE);
            }
        } else {
            ll_notice.setVisibility(View.GONE);
        }


        // The handler captures expressInfo and checks its entries again when tapped, so a tap does
        // nothing when expressInfo is null or its entries are empty.
        ll_expressInfo.setOnClickListener(view -> {
            if(expressInfo!=null){
                if (expressInfo.getInfos() == null || expressInfo.getInfos().size() == 0) {
                    return;
                }
                Intent intent = new Intent(mActivity, ExpressActivity.class);
                intent.putExtra("expressNo", expressInfo.getInfos().get(0).getExpressNo());
                mActivity.startActivity(intent);
                BPSDK.getInstance().track(mActivity, "order_delivery-info_click");
            }

        });


        // When otherType is 1, tvStoreName is not touched here and keeps its earlier text. The
        // fallback branches read getStore().getName(), so the store must be non-null there.
        if (detailsBeanRequest.getOtherType() != 1) {

            if (detailsBeanRequest.getOrderSplits() != null) {
                if(!ListUtils.isEmpty(detailsBeanRequest.getOrderSplits())){
                    //优先展示第一个包装单的供应商名称，没有时展示门店名称
                    OrderDetailsBeanRequest.OrderSplit.ExpressInfo expressInfo1 = detailsBeanRequest.getOrderSplits().get(0).getExpressInfo();
                    if(expressInfo1 != null && !StringUtils.isEmpty(expressInfo1.getSupplierName())){
                        tvStoreName.setText(expressInfo1.getSupplierName());
                    }else {
                        tvStoreName.setText(detailsBeanRequest.getStore().getName());
                    }
                }else {
                    tvStoreName.setText(detailsBeanRequest.getStore().getName());
                }
            }else {
                    tvStoreName.setText(detailsBeanRequest.getStore().getName());
            }

        }
    }

    /**
     * 物流信息接口拉取
     *
     * @param expressNo
     */
    private void requestExpressData(String expressNo) {
        NetFactory.SERVICE_API.getExpressData(expressNo)
                .subscribe(new BaseObserver<ExpressDataBean>() {
                    @Override
                    public void onNext(ExpressDataBean expressDataBean) {
                        super.onNext(expressDataBean);
                        if (expressDataBean != null && !ListUtils.isEmpty(expressDataBean.getTraces())) {
                            ExpressDataBean.DetailsBean firstData = expressDataBean.getTraces().get(0);
                            String message = firstData.getMessage();
                            if (!TextUtils.isEmpty(firstData.getAcceptTime())) {
                                String date = DateUtils.getDateTimeFromDate(firstData.getAcceptTime()) + " ";
                                String time = DateUtils.getTimeFromDate(firstData.getAcceptTime());
                                lastExpressTitle.setText(message + " " + date + time);
                            } else {
                                lastExpressTitle.setText("" + message);
                            }
                            lastExpressContent.setText(firstData.getAcceptStation());
                            lastExpressInfo.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * The deposit form of bindHeaderData. It returns without changing any view when the bean, its
     * details or its deposit info is null. The status layout gets the whole deposit bean. The
     * store name is the first split's supplier name followed by " >", and it is set only when the
     * express info is non-null; there is no otherType check. The first split is still read without
     * a size check.
     */
    public void bindHeaderData(TextView textView, OrderDetailsDepositBean orderDetailsDepositBean) {
        if (orderDetailsDepositBean == null || orderDetailsDepositBean.getDetailsBean() == null || orderDetailsDepositBean.getDepositInfoBean() == null) {
            return;
        }
        OrderDetailsBeanRequest orderDetailsBeanRequest = orderDetailsDepositBean.getDetailsBean();
        layout_details_status_kd.setData(textView, orderDetailsDepositBean, 0);
        layout_details_status_kd.setOnTimeOverListener(() -> mlistener.onTimeOver());
        List<OrderDetailsBeanRequest.OrderSplit.ExpressInfo.InfosBean> infoList = null;
        OrderDetailsBeanRequest.OrderSplit.ExpressInfo expressInfo = orderDetailsBeanRequest.getOrderSplits().get(0).getExpressInfo();
        if(expressInfo!=null){
            infoList = expressInfo.getInfos();
            if (infoList == null || infoList.size() == 0) {
                ll_expressInfo.setVisibility(View.GONE);
            }else{
                ll_expressInfo.setVisibility(View.VISIBLE);
                tv_supplierName.setText(infoList.get(0).getExpressCompany());
                if (orderDetailsBeanRequest.getOrderStatus() ==5 || orderDetailsBeanRequest.getOrderStatus()==12){
                    requestExpressData(infoList.get(0).getExpressNo());
                }
            }

        }

        if (orderDetailsBeanRequest.getOrderStatus() == 3 || orderDetailsBeanRequest.getOrderStatus() == 5) {
            NoticeResult noticeResult = new Gson().fromJson(Constants.getNotice(), NoticeResult.class);
            if (noticeResult != null && !TextUtils.isEmpty(noticeResult.getOrderPagePoint())) {
                ll_notice.setVisibility(View.VISIBLE);
                tvNotice.setText(noticeResult.getOrderPagePoint());
            } else {
                ll_notice.setVisibility(View.GONE);
            }
        } else {
            ll_notice.setVisibility(View.GONE);
        }


        ll_expressInfo.setOnClickListener(view -> {
            if(expressInfo!=null){
                if (expressInfo.getInfos() == null || expressInfo.getInfos().size() == 0) {
                    return;
                }
                Intent intent = new Intent(mActivity, ExpressActivity.class);
                intent.putExtra("expressNo", expressInfo.getInfos().get(0).getExpressNo());
                mActivity.startActivity(intent);
                BPSDK.getInstance().track(mActivity, "order_delivery-info_click");
            }

        });

        if (orderDetailsBeanRequest.getOrderSplits() != null && expressInfo != null) {
            // Reads the same first-split express info that expressInfo holds. A null supplier name
            // appears as "null >".
            tvStoreName.setText(orderDetailsBeanRequest.getOrderSplits().get(0).getExpressInfo().getSupplierName()+" >");

        }
    }

    /**
     * Gives callers direct access to the status layout, which receives the order data and raises
     * the time-over event.
     */
    public OrderDetailsTopExpressLayout getPayTimeLayout() {
        return layout_details_status_kd;
    }

    /**
     * Overwrites the store name with the first write-off store's merchant name followed by " >";
     * the list must be non-null and non-empty.
     */
    public void bindWriteData(List<WriteStoreVo.ListBean> listBean) {
        tvStoreName.setText(listBean.get(0).getDifIndusMerchantName()+" >");
    }

    /**
     * Receives the time-over event that the status layout raises during either bindHeaderData
     * overload.
     */
    public interface OnHeaderExpressListener {
        void onTimeOver();
    }


    /**
     * Replaces any earlier listener. The lambdas read this field only when the event fires, so it
     * must be set before the status timer ends.
     */
    public void setOnHeaderDeliveryListener(OnHeaderExpressListener listener) {
        mlistener = listener;
    }

}
