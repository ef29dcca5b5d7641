/*
 * Records a share by the current user. It parses the stored customer-info JSON with Gson, sends
 * that customer's id as sharingCustomerId, and passes the Boolean reply to a ShareView.
 */
package app.zalletix.presenter.store;

import android.app.Activity;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;

import com.google.gson.Gson;

import java.util.HashMap;

public class SharePresenter extends BaseNPresenter {

    private ShareView sharView;

    public SharePresenter(ShareView sharView) {
        this.sharView = sharView;
    }

    /**
     * 用户分享
     */
    public void userSharing(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        final String userData = Constants.getInfo();
        final Gson gson = new Gson();
        // For a null or empty stored string Gson returns null, and the next line then throws
        // NullPointerException.
        final LoginResult.CustomerInfoBean bean = gson.fromJson(userData , LoginResult.CustomerInfoBean.class);
        map.put("sharingCustomerId" , bean.getCustomerId());
        NetFactory.SERVICE_API
                .userSharing(map)
                .subscribe(new BSuccessObserver<Boolean>(SharePresenter.this) {
                    @Override
                    public void onSuccess(Boolean data) {
                        sharView.userSharing(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the presenter holds no reference to the destroyed view.
        sharView = null;
    }
}
