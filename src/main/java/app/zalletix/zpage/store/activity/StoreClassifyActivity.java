/*
 * Hosts StoreClassifyFragment full-screen in the rl_root container, with the fragment's back
 * control shown, and offers start() as a one-call launcher. When the activity is recreated,
 * initView reuses the fragment the FragmentManager restored rather than adding a second copy on
 * top.
 */
package app.zalletix.zpage.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.store.fragment.StoreClassifyFragment;

public class StoreClassifyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_modity_shop_cart, 0);
    }
    /**
     * Launches this screen from any Context; the Intent carries no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, StoreClassifyActivity.class));
    }

    @Override
    protected void setStatusBarMode() {
        // Asks for the light status-bar mode on this screen.
        StatusBarUtil.setLightMode(this,true);
    }

    @Override
    public void initView() {
        super.initView();
        // After a configuration change the FragmentManager has already restored the fragment into
        // rl_root; adding another would stack two copies.
        StoreClassifyFragment restored = (StoreClassifyFragment) getSupportFragmentManager().findFragmentById(R.id.rl_root);
        if (restored != null) {
            // showBack is called again because the restored instance is a new object and needs the
            // back control enabled once more.
            restored.showBack();
            return;
        }
        StoreClassifyFragment storeClassifyFragment=new StoreClassifyFragment();
        storeClassifyFragment.showBack();
        new Bundle();
        // The fragment is added only on the first creation, once showBack has been set on it.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_root,storeClassifyFragment).commit();
    }
}
