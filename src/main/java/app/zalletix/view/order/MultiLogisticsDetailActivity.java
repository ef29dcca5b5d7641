/*
 * Reads an array of package ids and an order id from the intent. It builds one list row per
 * package, labelled with the package's 1-based index, and shows the package count in a tip.
 * Tapping a row opens OrderLogisticsDetailActivity for that row's package, looked up by position
 * in packageIds, so the row order and the array order must stay the same.
 */
package app.zalletix.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;

/**
 * 分多个包裹发货的订单：列出各个包裹（包裹1、包裹2……），点一个打开它的物流详情。
 * extra key_logistic_ids 为包裹 id 数组，key_order_id 为订单号。
 */
public class MultiLogisticsDetailActivity extends BaseActivity {

    /**
     * Kept as a field so the click listener can turn a row position back into an id; row i stands
     * for packageIds[i].
     */
    private String[] packageIds;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_multi_logistics_detail, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("物流详情");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        packageIds = getIntent().getStringArrayExtra("key_logistic_ids");
        orderId = getIntent().getStringExtra("key_order_id");
        List<String> names = new ArrayList<>();
        // A missing extra counts as zero packages, giving an empty list and a tip that reads 0.
        // With three ids the rows are 包裹1, 包裹2 and 包裹3.
        int count = packageIds == null ? 0 : packageIds.length;
        for (int i = 0; i < count; i++) {
            names.add("包裹" + (i + 1));
        }
        ((TextView) findViewById(R.id.multi_logistics_tips_tv)).setText("该订单已拆成" + count + "个包裹发出");
        ListView listView = (ListView) findViewById(R.id.multi_logistics_lv);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MultiLogisticsDetailActivity.this, OrderLogisticsDetailActivity.class);
                // These keys are the ones OrderLogisticsDetailActivity reads and sends as TradeId
                // and PackageId.
                intent.putExtra("order_id", orderId);
                intent.putExtra("package_id", packageIds[position]);
                startActivity(intent, false);
            }
        });
    }
}
