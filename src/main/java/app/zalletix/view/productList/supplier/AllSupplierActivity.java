/*
 * Lists every supplier of the current store with logo and name, and opens a supplier's store page
 * on tap. initView builds a generic U1CityAdapter whose rows come from an OnGetViewListener and
 * attaches it to the ListView together with an empty view. initData then requests the supplier
 * list for the customer and store and hands the parsed list to that adapter. Both the request and
 * the tap use StoreUtils.getStoreId for the store.
 */
package app.zalletix.view.productList.supplier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.List;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.GoodsSupplierBean;
import app.zalletix.utils.StoreUtils;

/**
 * 全部供应商：列出当前门店的所有供应商（logo 和名称，来自 requestSupplierList 的 Result），
 * 点一个打开供应商店铺。
 */
public class AllSupplierActivity extends BaseActivity {

    /**
     * Holds the parsed suppliers; the row builder and the click handler both read items from it by
     * position.
     */
    private U1CityAdapter<GoodsSupplierBean.GoodsSubSupplier> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the default title layout, whose title text and back button are set in initView.
        super.onCreate(savedInstanceState, R.layout.activity_all_supplier, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("全部供应商");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        // The row builder is set before the ListView receives the adapter, so it is in place for
        // the first layout.
        adapter = new U1CityAdapter<>(this);
        adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
            @Override
            public View onGetView(int position, View convertView, ViewGroup parent) {
                // Inflates a row only when no recycled one is given; the lines after this run on
                // every bind.
                if (convertView == null) {
                    convertView = LayoutInflater.from(AllSupplierActivity.this).inflate(R.layout.item_simple_row, parent, false);
                }
                GoodsSupplierBean.GoodsSubSupplier supplier = adapter.getItem(position);
                ImageView logoIv = (ImageView) convertView.findViewById(R.id.item_simple_row_iv);
                // The shared row layout's image view is made visible on every bind to show the
                // logo.
                logoIv.setVisibility(View.VISIBLE);
                // ic_default_square is passed to the image loader as the default image for the
                // logo.
                ImageLoader.getInstance().displayImage(supplier.getSupplierLogo(), R.drawable.ic_default_square, logoIv);
                ((TextView) convertView.findViewById(R.id.item_simple_row_title_tv)).setText(supplier.getSupplierName());
                return convertView;
            }
        });
        ListView listView = (ListView) findViewById(R.id.all_supplier_lv);
        listView.setAdapter(adapter);
        // The empty view shows while the adapter has no suppliers, including before the request
        // returns.
        listView.setEmptyView(findViewById(R.id.custom_empty_view));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the supplier id and the current store id to the supplier page.
                CenterNavigator.openSupplierDetail(AllSupplierActivity.this, adapter.getItem(position).getSupplierId(),
                        String.valueOf(StoreUtils.getStoreId(AllSupplierActivity.this)));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        ApiManager.getInstance().requestSupplierList(String.valueOf(AppSession.getCustomerId()),
                String.valueOf(StoreUtils.getStoreId(this)), new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Parses the Result object; when parsing gives no bean, null is passed to
                        // setModels.
                        GoodsSupplierBean bean = new JsonParser<GoodsSupplierBean>().fromJson(response.getResult(), GoodsSupplierBean.class);
                        List<GoodsSupplierBean.GoodsSubSupplier> list = bean == null ? null : bean.getSupplierList();
                        adapter.setModels(list);
                    }
                });
    }
}
