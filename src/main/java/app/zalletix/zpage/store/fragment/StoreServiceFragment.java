package app.zalletix.zpage.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseFragment;

/**
 * 客服 tab of the store screen: the service phone and a button that opens the dialer with it.
 * Selecting the tab also asks the user in a dialog (StoreActivity.viewHandler).
 */
public class StoreServiceFragment extends BaseFragment {

    /**
     * The service line the store screen dials too.
     */
    public static final String SERVICE_PHONE = "010-5550100";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_store_service, true, false);
    }

    @Override
    public void initView() {
        super.initView();
        TextView phone = view.findViewById(R.id.tv_store_service_phone);
        phone.setText(SERVICE_PHONE);
        view.findViewById(R.id.tv_store_service_call).setOnClickListener(v -> {
            if (getActivity() != null) {
                UIHelper.startToPhone(getActivity(), SERVICE_PHONE);
            }
        });
    }
}
