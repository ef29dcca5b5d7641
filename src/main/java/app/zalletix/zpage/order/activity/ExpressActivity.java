/*
 * Shows tracking details for one shipment whose number arrives in the "expressNo" extra. initView
 * reads that number and sets up the trace list, and initData asks OrderExpressPresenter for the
 * data. requestExpressDetailsSuccess then fills in the carrier, waybill number, estimated arrival
 * and trace timeline. The loading, error and click callbacks do nothing.
 */
package app.zalletix.zpage.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ExpressDataBean;
import app.zalletix.presenter.order.OrderExpressPresenter;
import app.zalletix.presenter.order.OrderExpressView;
import app.zalletix.zpage.order.adapter.ExpressFlowAdapter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

public class ExpressActivity extends BaseActivity implements View.OnClickListener, OrderExpressView {

    private ExpressFlowAdapter adapterFlow;
    private OrderExpressPresenter mPresenter;
    private String expressNo;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(app.zalletix.draleria.R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_view_express)
    RecyclerView recycler_view_express;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the content layout and the title layout to the base class's overload.
        onCreate(savedInstanceState, R.layout.activity_order_detail, R.layout.title_message);
    }

    @Override
    public void initView() {
        super.initView();
        // initData sends the number read here, so the request depends on this extra.
        expressNo = getIntent().getStringExtra("expressNo");
        tv_title.setText("物流详情");
        tv_read.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_express.setLayoutManager(layoutManager);
        // The adapter starts empty; traces are set later in requestExpressDetailsSuccess.
        adapterFlow = new ExpressFlowAdapter(null);
        recycler_view_express.setAdapter(adapterFlow);

        mPresenter = new OrderExpressPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.requestExpressData(expressNo);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String content) {

    }

    @Override
    public void requestExpressDetailsSuccess(ExpressDataBean result) {
        if (null != result) {
            // If the carrier name or its code is empty, only the empty view is shown and the other
            // fields keep their previous text.
            if (StringUtils.isEmpty(result.getExpressCompany())
                    || StringUtils.isEmpty(result.getExpressCompanyNo())) {
                tvEmpty.setVisibility(View.VISIBLE);
                return;
            }
            tvEmpty.setVisibility(View.GONE);
            tvExpressName.setText("承运公司：" + result.getExpressCompany());
            // The waybill number shown comes from the intent extra, not from the response.
            tvExpressNo.setText("运单编号：" + expressNo);
            if (StringUtils.isEmpty(result.getEstimatedDeliveryTime())) {
                tvArriveTime.setVisibility(View.GONE);
            } else {
                tvArriveTime.setVisibility(View.VISIBLE);
                tvArriveTime.setText("预计送达：" + result.getEstimatedDeliveryTime());
            }
            // An empty or missing trace list leaves the adapter's current rows unchanged instead
            // of clearing them.
            if (!ListUtils.isEmpty(result.getTraces())) {
                adapterFlow.setNewData(result.getTraces());
            }
        }

    }
}
