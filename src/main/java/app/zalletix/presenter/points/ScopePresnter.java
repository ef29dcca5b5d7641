package app.zalletix.presenter.points;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.remote.NetFactory;

import java.util.List;
import java.util.Map;

/**
 * Loads the delivery-scope polygons of the channel's stores
 * (api/merchants/app/stores/delivery/scope/{channelNo}) under the loading dialog and hands them to
 * the view. A failed request shows its message and does not call the view.
 */
public class ScopePresnter extends BaseNPresenter implements ScopeContract.Presenter {

    private ScopeContract.View mView;
    private final Context mContext;

    public ScopePresnter(ScopeContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void getScopeList(String channelNo) {
        NetFactory.SERVICE_API.getScopeList(channelNo)
                .subscribe(new BDialogObserver<Map<String, List<List<String>>>>(this, mContext) {
                    @Override
                    public void onSuccess(Map<String, List<List<String>>> regions) {
                        if (mView != null && regions != null) {
                            mView.dealResult(regions);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
