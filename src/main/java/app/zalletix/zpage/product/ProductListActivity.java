/*
 * Screen that lists the products passed to it in an intent extra. initView sets the title, reads
 * the ConfirmShopBean stored under "extra_data", and hands it to a ProductListAdapter shown in a
 * vertical RecyclerView. All list building and row layout happen in the adapter.
 */
package app.zalletix.zpage.product;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.draleria.R;

import butterknife.BindView;

public class ProductListActivity extends BaseActivity {


    @BindView(R.id.productListRecyclerView)
    RecyclerView productListRecyclerView;

    /**
     * The title id comes from the io.rong.imkit R class, so the title layout must contain a
     * TextView with that id.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    private ProductListAdapter productListAdapter;
    private ConfirmShopBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onCreate(savedInstanceState, app.zalletix.R.layout.activity_product_list, app.zalletix.R.layout.title_default);
    }


    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("商品清单");
        // If the extra is missing, bean is null, setData returns early, and the list shows no
        // rows.
        bean = (ConfirmShopBean) getIntent().getSerializableExtra("extra_data");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        productListRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created and filled before it is attached, so the first layout pass
        // already sees the rows.
        productListAdapter = new ProductListAdapter();
        productListAdapter.setData(bean);
        productListRecyclerView.setAdapter(productListAdapter);
    }
}
