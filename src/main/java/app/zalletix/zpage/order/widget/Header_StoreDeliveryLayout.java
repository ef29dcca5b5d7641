/*
 * A header for an order-details screen that shows store-delivery progress. Each constructor
 * inflates the layout and binds the child views; a bindDelivery overload then passes the order to
 * the embedded status layout, lays out the optional notice line and fills the hint and store name.
 * When the status layout reports that its countdown is over, the event is forwarded to the
 * listener registered through setOnHeaderDeliveryListener, so that listener has to be set before
 * the countdown can end.
 */
package app.zalletix.zpage.order.widget;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.view.controls.OrderDetailsTopO2OLayout;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

public class Header_StoreDeliveryLayout extends FrameLayout {
    @BindView(app.zalletix.draleria.R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.layout_details_status_mdps)
    OrderDetailsTopO2OLayout layoutDetailsStatusMdps;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.layout_hint)
    LinearLayout layoutHint;

    /**
     * Kept as the Activity passed in; init inflates the layout from it.
     */
    private Activity mActivity;

    public Header_StoreDeliveryLayout(Activity context) {
        super(context);
        mActivity = context;
        init();
    }

    public Header_StoreDeliveryLayout(Activity context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = context;
        init();
    }

    public Header_StoreDeliveryLayout(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = context;
        init();
    }

    /**
     * Every constructor calls this, so the bound fields exist before any bind or set method runs.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Passing true attaches the inflated layout to this view, so the returned view is this
        // header and ButterKnife finds the children inside it.
        View view = inflater.inflate(R.layout.header_store_delivery, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Passes the screen's title bar views on to the status layout unchanged; this header does not
     * touch them.
     */
    public void setTitleViews(FrameLayout flTitle, LinearLayout llBackTop, TextView tvBack, TextView tvTitle, TextView tvRight) {
        layoutDetailsStatusMdps.setTitleViews(flTitle, llBackTop, tvBack, tvTitle, tvRight);
    }

    /**
     * The order's status and pay timeout go to the embedded layout first; the notice, hint and
     * store name are filled afterwards.
     */
    public void bindDelivery(TextView tvPayTimeOut, OrderDetailsBeanRequest bean) {
        layoutDetailsStatusMdps.setData(tvPayTimeOut, bean);
        layoutDetailsStatusMdps.setOnTimeOverListener(() -> {
            mlistener.onTimeOver();
        });
        // The notice JSON is parsed on every call. With no order-page point, the notice is hidden
        // and the hint fills the full height; otherwise the hint wraps its text and the notice
        // shows the point.
        if (!StringUtils.isEmpty(Constants.getNotice())) {
            NoticeResult noticeResult = new Gson().fromJson(Constants.getNotice(), NoticeResult.class);
            ViewGroup.LayoutParams tvLayoutParams = tvHint.getLayoutParams();
            tvLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (StringUtils.isEmpty(noticeResult.getOrderPagePoint())) {
                tvNotice.setVisibility(GONE);
                tvLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                tvHint.setLayoutParams(tvLayoutParams);
            } else {
                tvLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvHint.setLayoutParams(tvLayoutParams);
                tvNotice.setVisibility(VISIBLE);
                tvNotice.setText(noticeResult.getOrderPagePoint());
            }
        }
        // 设置隐藏提示数据
        setHintData(bean);
        // When otherType is 1, the store name is left as it was; any other value shows the store's
        // name, or a placeholder when there is no store.
        if (bean.getOtherType() != 1) {
            if (bean.getStore() != null) {
                tvStoreName.setText(bean.getStore().getName());
            } else {
                tvStoreName.setText("暂无门店信息");
            }
        }
    }

    /**
     * If the bean, its details or its deposit info is null, the method returns before any view
     * changes. Otherwise it does the same work as the overload above, using the details bean.
     */
    public void bindDelivery(TextView tvPayTimeOut, OrderDetailsDepositBean bean) {
        if (bean == null || bean.getDetailsBean() == null || bean.getDepositInfoBean() == null)
            return;
        layoutDetailsStatusMdps.setData(tvPayTimeOut, bean);
        layoutDetailsStatusMdps.setOnTimeOverListener(() -> {
            mlistener.onTimeOver();
        });
        if (!StringUtils.isEmpty(Constants.getNotice())) {
            NoticeResult noticeResult = new Gson().fromJson(Constants.getNotice(), NoticeResult.class);
            ViewGroup.LayoutParams tvLayoutParams = tvHint.getLayoutParams();
            tvLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (StringUtils.isEmpty(noticeResult.getOrderPagePoint())) {
                tvNotice.setVisibility(GONE);
                tvLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                tvHint.setLayoutParams(tvLayoutParams);
            } else {
                tvLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvHint.setLayoutParams(tvLayoutParams);
                tvNotice.setVisibility(VISIBLE);
                tvNotice.setText(noticeResult.getOrderPagePoint());
            }
        }
        // 设置隐藏提示数据
        setHintData(bean.getDetailsBean());
        if (bean.getDetailsBean().getOtherType() != 1) {
            if (bean.getDetailsBean().getStore() != null) {
                tvStoreName.setText(bean.getDetailsBean().getStore().getName());
            } else {
                tvStoreName.setText("暂无门店信息");
            }
        }
    }

    /**
     * 设置隐藏提示数据
     */
    public void setHintData(OrderDetailsBeanRequest bean) {
        // The hint row is hidden for every status, including those the switch does not list. The
        // first order split must exist, because its delivery info is read before the status is
        // checked.
        layoutHint.setVisibility(GONE);
        OrderDetailsBeanRequest.OrderSplit.CityDeliveryInfo cityDeliveryInfo = bean.getOrderSplits().get(0).getCityDeliveryInfo();
        // Statuses other than 3 and 5 leave tvHint's text as it was.
        int orderStatus = bean.getOrderStatus();
        switch (orderStatus) {
            case 3:// 商家备货
                layoutHint.setVisibility(GONE);
                tvHint.setText("门店人员正在为您备货，请耐心等待");
                break;
            case 5:// 商品已发出，配送中
                layoutHint.setVisibility(GONE);
                if (StringUtils.isEmpty(cityDeliveryInfo.getCourierName())) {
                    tvHint.setText("配送员:正在为您送货");
                } else {
                    // The courier's name and phone are joined with no separator; the phone is only
                    // read when a name is present.
                    tvHint.setText("配送员:" + cityDeliveryInfo.getCourierName() + cityDeliveryInfo.getCourierPhone() + "正在为您送货");
                }
                break;
            case 6:
                layoutHint.setVisibility(GONE);
                break;
        }
    }

    /**
     * 修改页面门店名字
     */
    public void bindWriteData(List<WriteStoreVo.ListBean> bean) {
        // Shows the merchant name of the first entry, so the list must not be empty.
        tvStoreName.setText(bean.get(0).getDifIndusMerchantName());
    }

    /**
     * Both branches return the bound status layout, which can be null only if binding failed.
     */
    public OrderDetailsTopO2OLayout getPayTimeLayout() {
        if (layoutDetailsStatusMdps != null) {
            return layoutDetailsStatusMdps;
        }
        return null;
    }

    /**
     * Called with no null check when the countdown ends.
     */
    private OnHeaderDeliveryListener mlistener;

    public void setOnHeaderDeliveryListener(OnHeaderDeliveryListener listener) {
        this.mlistener = listener;
    }

    public interface OnHeaderDeliveryListener {
        void onTimeOver();
    }
}
