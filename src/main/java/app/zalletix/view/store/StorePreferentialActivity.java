/*
 * Hosts a StoreListFragment in the mLlAdd container of a plain linear layout and passes it the
 * module id and title from the intent.
 */
package app.zalletix.view.store;

import android.os.Bundle;

import app.zalletix.R;
import app.zalletix.view.attention.StoreListFragment;

import com.u1city.module.base.BaseActivity;

/**
 * 优惠专区
 */
public class StorePreferentialActivity extends BaseActivity {
    public static final String ITENTPARAMS_MODULAR_TITLE = "ITENTPARAMS_MODULAR_TITLE";
    public static final String ITENTPARAMS_MODULARID = "ITENTPARAMS_MODULARID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.layout_linear,0);
        int modularId = getIntent().getIntExtra(ITENTPARAMS_MODULARID,0);
        String title = getIntent().getStringExtra(ITENTPARAMS_MODULAR_TITLE);
        // After recreation the fragment manager has already restored the fragment. Only the module
        // id, which travels by setter rather than in the arguments, is set again, and returning
        // avoids adding a second copy.
        if (savedInstanceState != null) {
            StoreListFragment restored = (StoreListFragment) getSupportFragmentManager().findFragmentById(R.id.mLlAdd);
            if (restored != null) {
                restored.setModularId(modularId);
                return;
            }
        }
        final StoreListFragment storeListFragment = new StoreListFragment();
        storeListFragment.setModularId(modularId);
        Bundle bundle = new Bundle();
        // The list type 1 and the title go in the arguments, which survive recreation, unlike
        // modularId.
        bundle.putInt("TYPE_STORE_LIST",1);
        bundle.putString("TITLE",title);
        storeListFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.mLlAdd, storeListFragment)
                .commit();
    }
}
