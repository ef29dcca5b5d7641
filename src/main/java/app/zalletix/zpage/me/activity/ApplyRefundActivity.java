/*
 * Lets the user request an after-sales refund for an order's goods. The intent supplies the
 * amount, the goods list, the order number and an optional coupon; initView shows them and asks a
 * presenter for the refund reasons. initData then fills the goods lists. The reasons arrive in
 * orderRefundsReasonSuccess as id/name beans, and tapping the reason row opens a pop-up whose
 * selection sets backReasonId. The submit button sends a request only once a reason has been
 * chosen, and a non-empty result opens ServiceCenterActivity.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.entity.resulte.RefundReasonBean;
import app.zalletix.presenter.order.OrderApplyRefundsModel;
import app.zalletix.presenter.order.OrderApplyRefundsPresenter;
import app.zalletix.presenter.order.OrderApplyRefundsView;
import app.zalletix.presenter.order.OrderRefundsReasonPresenter;
import app.zalletix.presenter.order.OrderRefundsReasonView;
import app.zalletix.view.customeview.pop.RefundReasonPopWindow;
import app.zalletix.zpage.me.adapter.RefundAdapter;
import app.zalletix.zpage.me.adapter.RefundPicAdapter;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener, OrderRefundsReasonView,OrderApplyRefundsView {

    /**
     * These are the intent extra keys a caller uses to pass the values that onCreate reads.
     */
    public static final String COUPONID = "couponId";
    public static final String AFTER_SALES_AMOUNT = "after_sales_amount";
    public static final String BACKCOMMODITIES = "backCommodities";
    public static final String ORDERNO = "orderNo";


    private String after_sales_amount;
    private List<OrderItem> backCommodities;
    private String orderNo;
    private String couponId;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rc_refund_details)
    RecyclerView rc_refund_details;
    @BindView(R.id.tv_refund_name)
    TextView tv_refund_name;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.moreLayout)
    ConstraintLayout moreLayout;
    @BindView(R.id.root_sc)
    LinearLayout root_sc;
    @BindView(R.id.moreList)
    RecyclerView moreList;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvUp)
    TextView tvUp;
    @BindView(R.id.tvUnfold)
    TextView tvUnfold;


    /**
     * Null until the reasons call succeeds; while it is null or empty, the reason row does
     * nothing.
     */
    private List<RefundReasonBean> beanList;
    private OrderRefundsReasonPresenter refundsReasonPresenter;
    private OrderApplyRefundsPresenter refundsPresenter;
    /**
     * Id of the chosen reason, set by the pop-up's item listener; submission is refused while it
     * is empty.
     */
    private String backReasonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        after_sales_amount = getIntent().getStringExtra(AFTER_SALES_AMOUNT);
        // The goods list comes in as a Serializable extra and is cast unchecked; initData branches
        // on its size.
        backCommodities =  (List<OrderItem>)getIntent().getSerializableExtra(BACKCOMMODITIES);
        orderNo = getIntent().getStringExtra(ORDERNO);
        couponId = getIntent().getStringExtra(COUPONID);

        onCreate(savedInstanceState, R.layout.activity_apply_refund, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("申请售后");
        refundsReasonPresenter = new OrderRefundsReasonPresenter(this,this);
        refundsPresenter = new OrderApplyRefundsPresenter(this,this);
        refundsReasonPresenter.getRefundsReason();
        // With an amount of "12.50" the label reads "12.50元"; an empty amount leaves the layout's
        // own text.
        if (!StringUtils.isEmpty(after_sales_amount)){

            tv_refund_amount.setText(after_sales_amount+"元");

        }
        if (!StringUtils.isEmpty(orderNo)){
            tvOrder.setText(orderNo);

        }
        // By default the horizontal picture strip and its fold bar are visible and the vertical
        // detail list is hidden; initData reverses this when there is a single item.
        moreList.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.VISIBLE);
        rc_refund_details.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        super.initData();
        // A single item shows its details directly in the vertical list and hides the strip.
        // Several items fill both the horizontal picture strip and the vertical details, and the
        // strip stays visible until tvUnfold swaps them.
        if (backCommodities.size() == 1){
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            rc_refund_details.setLayoutManager(manager);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            //设置布局管理器
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rc_refund_details.setLayoutManager(layoutManager);
            RefundAdapter orderEntities = new RefundAdapter(backCommodities);
            rc_refund_details.setAdapter(orderEntities);
            rc_refund_details.setVisibility(View.VISIBLE);
            moreList.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);


        }else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            moreList.setLayoutManager(manager);
            RefundPicAdapter adapter = new RefundPicAdapter(backCommodities);
            moreList.setAdapter(adapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rc_refund_details.setLayoutManager(layoutManager);
            RefundAdapter orderEntities = new RefundAdapter(backCommodities);
            rc_refund_details.setAdapter(orderEntities);

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_refund_reason, R.id.btn_after_sales, R.id.tvUp, R.id.tvUnfold})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_after_sales:
                // Without a chosen reason, only a toast appears and no request is sent.
                if (StringUtils.isEmpty(backReasonId)) {

                    ToastUtils.init().show("请选择退款/退货原因");
                    return;
                }
                OrderApplyRefundsModel applyRefundsModel = new OrderApplyRefundsModel();
                applyRefundsModel.setApplyBackType(1);
                // The coupon id is set only when the caller passed a non-empty one; otherwise the
                // model keeps its own default.
                if (!StringUtils.isEmpty(couponId)) {
                    applyRefundsModel.setCouponId(couponId);
                }
                applyRefundsModel.setOrderNo(orderNo);
                applyRefundsModel.setBackReason(backReasonId);
                // The presenter reports back through orderRefundsSuccess.
                refundsPresenter.ordersRefunds(applyRefundsModel);
                break;
            case R.id.rl_refund_reason:
                // If the reasons have not arrived yet, or the list is empty, the tap is ignored.
                if (beanList != null && beanList.size() > 0) {
                    final RefundReasonPopWindow refundReasonPopWindow = PopUtils.getInstance().getRefundReasonPopWindow(this, R.style.PopAnim);
                    // The item listener and the show call run only when the window is not already
                    // open. setData runs on every tap, so the items and the name label are always
                    // refreshed.
                    if (!refundReasonPopWindow.isShowing()) {
                        refundReasonPopWindow.setItemOnClickInterface((v1, position) -> {
                            // The position indexes beanList, so the pop-up must list the items in
                            // beanList's order.
                            backReasonId = beanList.get(position).getId();
                        });
                        refundReasonPopWindow.showAtLocation(root_sc, Gravity.BOTTOM, 0, 0);
                    }
                    refundReasonPopWindow.setData(beanList, tv_refund_name);
                }
                break;

            // tvUnfold and tvUp swap between the two views of the goods. tvUnfold shows the
            // vertical detail list and hides the strip, tvUp does the reverse, and each one hides
            // itself and shows the other.
            case R.id.tvUnfold:
                tvUp.setVisibility(View.VISIBLE);
                tvUnfold.setVisibility(View.GONE);
                moreList.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                rc_refund_details.setVisibility(View.VISIBLE);

                break;

            case R.id.tvUp:
                moreList.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.VISIBLE);
                rc_refund_details.setVisibility(View.GONE);
                tvUp.setVisibility(View.GONE);
                tvUnfold.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void orderRefundsReasonSuccess(List<Map<String, String>> data) {
        // Each call replaces the whole list. Every map entry becomes one bean, with the id taken
        // from the key and the name from the value. For example, [{"1":"A","2":"B"},{"3":"C"}]
        // yields three beans; the order within one map follows that map's iteration order.
        beanList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, String> itemMap = data.get(i);
            for (Map.Entry<String, String> entry : itemMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                RefundReasonBean reasonBean = new RefundReasonBean();
                reasonBean.setId(key);
                reasonBean.setName(value);
                beanList.add(reasonBean);
            }
        }
    }

    @Override
    public void orderRefundsSuccess(String result) {
        // An empty result leaves the user on this screen.
        if (!StringUtils.isEmpty(result)) {
            startActivity(new Intent(this, ServiceCenterActivity.class), true);
        }
    }

}
