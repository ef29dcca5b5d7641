/*
 * Shows the cart as a page of its own. onCreate sets the page layout and the default title layout.
 * initView then sets the title, wires the back button and, only when the container holds no
 * fragment yet, adds a NewShoppingCartFragment. That fragment's arguments copy the businessId,
 * storeId and sortType extras from the launching intent.
 */
package app.zalletix.view.shoppingcart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;

import app.zalletix.R;

/**
 * 单独打开的购物车页（商品详情等处进入）：标题栏加 NewShoppingCartFragment，
 * 把 businessId、storeId、sortType 交给它。
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_shopping_cart, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("购物车");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        // The null check stops a second fragment from being added when the fragment manager has
        // already restored one after the activity was recreated.
        if (getSupportFragmentManager().findFragmentById(R.id.shopping_cart_container_fl) == null) {
            Bundle args = new Bundle();
            args.putString(NewShoppingCartFragment.EXTRA_BUSINESS_ID, getIntent().getStringExtra("businessId"));
            args.putString(NewShoppingCartFragment.EXTRA_STORE_ID, getIntent().getStringExtra("storeId"));
            // A missing sortType extra falls back to 0.
            args.putInt(NewShoppingCartFragment.EXTRA_SORT_TYPE, getIntent().getIntExtra("sortType", 0));
            NewShoppingCartFragment fragment = new NewShoppingCartFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.shopping_cart_container_fl, fragment).commit();
        }
    }
}
