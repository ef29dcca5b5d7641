/*
 * Hosts the cart screen: it inflates the cart layout through BaseActivity's onCreate helper, sets
 * a light status bar, and in initView places a NewCartFragment into rl_root with the boolean
 * argument extra_data set to true.
 */
package app.zalletix.zpage.shopcart;

import android.os.Bundle;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.cart_kotlin.fragment.NewCartFragment;

public class CartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_modity_shop_cart, 0);
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this,true);
    }

    @Override
    public void initView() {
        super.initView();
        // If rl_root already holds a NewCartFragment, for example one the fragment manager
        // restored after the activity was recreated, the method returns so that a second copy is
        // not stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(app.zalletix.draleria.R.id.rl_root) instanceof NewCartFragment) {
            return;
        }
        NewCartFragment fragment = new NewCartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_data",true);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(app.zalletix.draleria.R.id.rl_root,fragment).commit();
    }
}
