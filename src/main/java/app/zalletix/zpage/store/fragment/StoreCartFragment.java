/*
 * Shows a panel of buttons that each open a different screen: six promotion activity pages and
 * address management. The layout is inflated through the base class helper, and ButterKnife routes
 * clicks on the seven listed button ids to onClick, which starts the matching activity with no
 * extras. Refresh does nothing.
 */
package app.zalletix.zpage.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.zpage.active.activity.ActiveCutPriceActivity;
import app.zalletix.zpage.active.activity.ActiveDiscountActivity;
import app.zalletix.zpage.active.activity.ActiveGroupActivity;
import app.zalletix.zpage.active.activity.ActiveMoneyOffActivity;
import app.zalletix.zpage.active.activity.ActivePresellActivity;
import app.zalletix.zpage.active.activity.ActiveSeckillActivity;
import app.zalletix.zpage.address.AddressManagementActivity;

import butterknife.OnClick;

public class StoreCartFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Overrides the base hook with no action, so a refresh leaves the screen unchanged.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both flags go to the base class helper unchanged, and its view is returned as is.
        View mView = super.onCreateView(inflater, container, R.layout.fragment_store_cart, false, true);
        return mView;
    }

    /**
     * ButterKnife binds these seven ids to onClick; a button added to the layout also needs its id
     * here and a case below, or taps on it do nothing.
     */
    @OnClick({R.id.btn_pt, R.id.btn_mj, R.id.btn_ys, R.id.btn_zk, R.id.btn_ms, R.id.btn_kj, R.id.btn_shdz})
    @Override
    public void onClick(View v) {
        Intent intent;
        // An id with no matching case leaves the switch without starting anything.
        switch (v.getId()) {
            case R.id.btn_pt:
                intent = new Intent(getContext(), ActiveGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_mj:
                intent = new Intent(getContext(), ActiveMoneyOffActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_ys:
                intent = new Intent(getContext(), ActivePresellActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_zk:
                intent = new Intent(getContext(), ActiveDiscountActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_ms:
                intent = new Intent(getContext(), ActiveSeckillActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_kj:
                intent = new Intent(getContext(), ActiveCutPriceActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_shdz:
                intent = new Intent(getContext(), AddressManagementActivity.class);
                startActivity(intent);
                break;
        }
    }
}
