/*
 * Hosts a GoodsClassFragment in R.id.mLlAdd and passes it the ITENTPARAMS_ISSTORE extra, which
 * defaults to false.
 */
package app.zalletix.view.productList;

import android.os.Bundle;
import android.view.Window;

import app.zalletix.R;

import com.u1city.module.base.BaseActivity;

public class ProCategoryActivity extends BaseActivity {

    //Intent参数
    public static final String ITENTPARAMS_ISSTORE = "ITENTPARAMS_ISSTORE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState, R.layout.layout_linear, 0);

        GoodsClassFragment goodsFragment = (GoodsClassFragment) getSupportFragmentManager().findFragmentById(R.id.mLlAdd);
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // and only the store flag is set again; adding a new one would put a second copy in the
        // container.
        boolean restored = goodsFragment != null;
        if (!restored) goodsFragment = new GoodsClassFragment();
        goodsFragment.setmIsStore(getIntent().getBooleanExtra(ITENTPARAMS_ISSTORE, false));
        if (!restored) getSupportFragmentManager().beginTransaction().add(R.id.mLlAdd, goodsFragment).commit();
    }
}
