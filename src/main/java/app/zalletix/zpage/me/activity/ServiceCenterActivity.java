/*
 * Shows a paged, refreshable list of after-sale refund requests, filtered by an order number that
 * can be passed in the launching intent. To load a page, the base refresh activity calls
 * onDataPrepare, which asks the presenter for that page. The presenter replies through
 * orderRefundsListSuccess, which hands the list to executeOnLoadDataSuccess. Tapping a row, or a
 * row's child button, opens a detail screen picked from the back type and the delivery type. The
 * exception is a button showing the cancel text, which asks for confirmation and cancels the
 * request, after which the list is reloaded. onDataPrepare uses the presenter, so it must not run
 * before initView creates it.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.OrderRefundsRequest;
import app.zalletix.presenter.order.OrderRefundsListPresenter;
import app.zalletix.presenter.order.OrderRefundsListView;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.me.adapter.ServiceCenterAdapter;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import java.util.HashMap;

/**
 * 售后中心
 */

public class ServiceCenterActivity extends BaseRefreshRecActvity implements OrderRefundsListView {

    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    private OrderRefundsListPresenter orderRefundsListPresenter;
    private String orderNo;
    /**
     * Maps a numeric return type to its label. Keys 1 and 2 share the same text. The map is public
     * and static, so it can be read without an instance.
     */
    public static final HashMap<Integer, String> typeMap = new HashMap<Integer, String>() {
        {
            put(0, "退款退货");
            put(1, "仅退款");
            put(2, "仅退款");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_service_center, app.zalletix.R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setText("售后中心");
        tv_empty.setText("您没有相关的售后单~");
        iv_empty.setImageResource(app.zalletix.R.drawable.img_default_indent);

        // This can be null when the intent has no order number. In that case onDataPrepare sends
        // an empty string instead.
        orderNo = getIntent().getStringExtra("orderNo");

        // The adapter starts with no data. Rows arrive later through executeOnLoadDataSuccess.
        initAdapter(new ServiceCenterAdapter(null), 1);

        recyclerView.setBackgroundColor(getResources().getColor(app.zalletix.R.color.color_f5f5f5));

        initPresenter();
    }

    private void initPresenter() {
        orderRefundsListPresenter = new OrderRefundsListPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            // Each row is cast to OrderRefundsRequest.Refunds, so the adapter must hold only that
            // type.
            OrderRefundsRequest.Refunds refundsList = (OrderRefundsRequest.Refunds) adapter.getData().get(position);
            intent.putExtra("storeId", refundsList.getStoreId());
            intent.putExtra("orderBackId", refundsList.getOrderBackId());
            // Back type 1 opens the refund details. Otherwise, delivery type 1 opens the express
            // return details, and every other case opens the in-store return details. For example,
            // backType 0 with deliveryType 2 goes to the store screen.
            if (refundsList.getBackType() == 1) {
                intent.setClass(this, RefundDetailsActivity.class);
            } else if (refundsList.getDeliveryType() == 1) {
                intent.setClass(this, ReturnedGoodsDetailsExpressActivity.class);
            } else {
                intent.setClass(this, ReturnedGoodsDetailsStoreActivity.class);
            }
            startActivity(intent, false);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            TextView tv = (TextView) view;
            OrderRefundsRequest.Refunds refundsList = (OrderRefundsRequest.Refunds) adapter.getData().get(position);
            // The button's visible text decides what happens. If the cancel label shown by the
            // adapter ever differs from this literal, a tap falls through to opening the details
            // screen instead.
            if (tv.getText().equals("撤销申请")) {
                cancelAfterSale(refundsList.getOrderBackId());
            } else {
                Intent intent = new Intent();
                intent.putExtra("storeId", refundsList.getStoreId());
                intent.putExtra("orderBackId", refundsList.getOrderBackId());
                if (refundsList.getBackType() == 1) {
                    intent.setClass(this, RefundDetailsActivity.class);
                } else if (refundsList.getDeliveryType() == 1) {
                    intent.setClass(this, ReturnedGoodsDetailsExpressActivity.class);
                } else {
                    intent.setClass(this, ReturnedGoodsDetailsStoreActivity.class);
                }
                startActivity(intent, false);
            }
        });
    }

    private void cancelAfterSale(String orderBackId) {
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(
                this, "撤销本次售后申请！", "如果问题未解决，您还可以再次发起申请", "再想想", "继续", null
        );

        hintDialog.setLeftColor(Color.parseColor("#007aff"));
        hintDialog.setRightColor(Color.parseColor("#007aff"));

        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                // The result of the cancel request comes back through cancelRefundsSuccess.
                orderRefundsListPresenter.cancelRefunds(orderBackId);
            }

            @Override
            public void onCentreClickListener() {

            }
        });

        hintDialog.show();
    }

    @Override
    protected void setOnNetWorkClick() {

    }

    @Override
    protected void setOnRetryClick() {

    }

    @Override
    protected void onDataPrepare(boolean isdrawdown) {
        // The refresh direction is stored so that the success callback can pass it on to
        // executeOnLoadDataSuccess. indexPage and pageSize come from the base class.
        isDrawDown = isdrawdown;

        orderRefundsListPresenter.getRefundsList(StringUtils.isEmpty(orderNo) ? "" : orderNo, indexPage, pageSize);
    }

    @Override
    public void orderRefundsListSuccess(OrderRefundsRequest data) {
        // totalCount is the base class's field, not a value read from this response.
        executeOnLoadDataSuccess(data.getList(), totalCount, isDrawDown);
    }

    @Override
    public void cancelRefundsSuccess(String message) {
        // Reloads the list through the base class so that the cancelled request shows its new
        // status.
        getData(true);
    }
}
