/*
 * Lets the user pick which items of one order to return and how many of each, then opens the
 * after-sale request screen with those items and their total. The order number and coupon id come
 * from the launching intent. The presenter loads the returnable items, and orderRefundableSuccess
 * builds the list adapter from them. Each time the adapter reports a selection change,
 * onSelectOrder keeps its maps and rebuilds dataBacks, which the next button checks, totals and
 * passes on. The page view and the next click are reported through BPSDK.
 */
package app.zalletix.zpage.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.OrderRefundableBeanRequest;
import app.zalletix.presenter.order.OrderRefundablePresenter;
import app.zalletix.presenter.order.OrderRefundableView;
import app.zalletix.zpage.me.activity.ApplyAfterSaleActivity;
import app.zalletix.zpage.order.adapter.OrderRefundableAdapter;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderRefundableActivity extends BaseActivity implements OrderRefundableView, OrderRefundableAdapter.OnSelectOrderListener, View.OnClickListener {


    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rc_refundable)
    RecyclerView rc_refundable;
    @BindView(R.id.ck_all)
    CheckBox ck_all;

    private OrderRefundablePresenter presenter;
    private OrderRefundableAdapter adapter;
    /**
     * Items to return, rebuilt on each selection change. It stays null until the first change, and
     * the next button treats null like an empty choice.
     */
    private List<OrderRefundableBeanRequest.RefundOrderItem> dataBacks;
    private String orderNo,couponId;
    /**
     * Keyed by commodity id as a string; replaced by the adapter's own maps on each selection
     * callback.
     */
    private Map<String, Boolean> mapSelect = new HashMap<>();
    private Map<String, Integer> mapCount = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are passed on to the next screen; orderNo also chooses which order's items
        // get loaded.
        orderNo = getIntent().getStringExtra("orderNo");
        couponId = getIntent().getStringExtra("couponId");
        onCreate(savedInstanceState, R.layout.activity_order_refundable, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("选择退货商品");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_refundable.setLayoutManager(layoutManager);
        // initData asks this presenter for the returnable items, so it has to be created before
        // then.
        presenter = new OrderRefundablePresenter(this, this);

        ck_all.setOnClickListener(view -> {
            if(adapter != null){
                // Before the items load there is no adapter, so a check-all tap does nothing.
                // After that, the current selection map and the box's new state go to the adapter.
                adapter.setAllSelect(mapSelect, ck_all.isChecked());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getOrderRefundable(orderNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page-view track under the same key that onPause ends, so each visible stretch
        // is one pair.
        BPSDK.getInstance().startTrack("partial-refund_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("partial-refund_view");
    }

    @Override
    public void orderRefundableSuccess(OrderRefundableBeanRequest orderRefundableBeanRequest) {
        // Each time items arrive, a fresh adapter replaces any earlier one.
        adapter = new OrderRefundableAdapter(R.layout.item_order_after_sale_list, orderRefundableBeanRequest.getRefundOrderItemList());
        adapter.setOnSelectOrderListener(this);
        rc_refundable.setAdapter(adapter);
    }

    @Override
    public void onSelectOrder(Map<String, Boolean> mapSelect, Map<String, Integer> mapCount, String currentItemId) {
        this.mapSelect = mapSelect;
        this.mapCount = mapCount;

        // Check-all ends up ticked only when every entry is true; the first false unticks it and
        // stops the loop. An empty map leaves the box unchanged.
        Iterator it = mapSelect.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            System.out.println("Key = " + pair.getKey() + ", Value = " + pair.getValue());
            if (!((Boolean) pair.getValue())) {
                ck_all.setChecked(false);
                break;
            }else {
                ck_all.setChecked(true);
            }
        }

        // Walks the adapter's items in list order, so dataBacks keeps that order. An item is taken
        // only if it is selected and its count is above zero; an item selected with count 0 is
        // left out.
        dataBacks = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            String key = adapter.getData().get(i).getCommodityId() + "";
            if (mapSelect.get(key)) {
                if (mapCount.get(key) > 0) {
                    OrderRefundableBeanRequest.RefundOrderItem item = adapter.getData().get(i);
                    // The chosen count is written onto the adapter's own item object, and that
                    // object is what gets passed on.
                    item.setCount(mapCount.get(key));
                    OrderRefundableBeanRequest.RefundOrderItem refundableGift = item.getRefundableGift();
                    // A gift's count is looked up in the same count map under its order gift id;
                    // if that key is absent, the gift keeps its previous count.
                    if (refundableGift != null) {
                        //赠品数量单独从mapCount中设置
                        if (mapCount.containsKey(refundableGift.getOrderGiftId())) {
                            refundableGift.setCount(mapCount.get(refundableGift.getOrderGiftId()));
                        }
                    }

                    dataBacks.add(item);
                }
            }
        }
    }

    @OnClick({R.id.tv_next})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            // Stops with a prompt when nothing is selected, or when every selected item has count
            // zero.
            if (dataBacks == null || dataBacks.size() == 0) {
                ToastUtils.init().show("请选择退货商品");
                return;
            }

            Intent applyAfterSaleIntent = new Intent(this, ApplyAfterSaleActivity.class);
            applyAfterSaleIntent.putParcelableArrayListExtra("backCommodities", (ArrayList) dataBacks);
            applyAfterSaleIntent.putExtra("orderNo", orderNo);
            applyAfterSaleIntent.putExtra("couponId", couponId);
            //商品总价
            BigDecimal goodsTotal = BigDecimal.ZERO;
            // The total is the sum of VIP price times count; for example, 19.90 × 2 plus 5 × 1
            // gives 44.80.
            for (int i = 0; i < dataBacks.size(); i++) {
                BigDecimal vipPrice = new BigDecimal(dataBacks.get(i).getVipPrice());
                int count = dataBacks.get(i).getCount();
                goodsTotal = goodsTotal.add(vipPrice.multiply(BigDecimal.valueOf(count)));
            }
            applyAfterSaleIntent.putExtra("after_sales_amount", formatDecimal(goodsTotal));
            // The analytics event is sent after the next screen starts, and it carries the chosen
            // commodity ids.
            startActivity(applyAfterSaleIntent, true);

            HashMap<String, Object> backMap = MapFactory.ofObjectMap();
            backMap.put("商品ID", backIds((ArrayList<OrderRefundableBeanRequest.RefundOrderItem>) dataBacks));
            BPSDK.getInstance().track(this,"partial-refund_click",backMap);
        }
    }

    private String backIds(ArrayList<OrderRefundableBeanRequest.RefundOrderItem> dataBacks) {
        // Puts a comma after each commodity id, so items 12 and 34 give "12,34,". A null or empty
        // list gives an empty string.
        StringBuilder idBuilder = new StringBuilder();
        if (dataBacks != null) {
            for (int i = 0; i < dataBacks.size(); i++) {
                Object object = dataBacks.get(i);
                if (object instanceof OrderRefundableBeanRequest.RefundOrderItem) {
                    idBuilder.append(((OrderRefundableBeanRequest.RefundOrderItem) dataBacks.get(i)).getCommodityId());
                    idBuilder.append(",");
                }
            }
        }
        return idBuilder.toString();
    }


    private String formatDecimal(BigDecimal number) {
        // FLOOR rounds toward negative infinity at two decimals, so positive amounts are cut, not
        // rounded up: 44.809 becomes "44.80", and 3 becomes "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);// 不使用分组
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(number);
    }

}
