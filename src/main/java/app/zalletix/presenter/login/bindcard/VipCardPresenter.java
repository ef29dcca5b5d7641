/*
 * Fetches the member cards for a phone through SERVICE_API_2, where the answer is wrapped in a
 * BaseResultEntity. Success is therefore checked twice: once by the observer and once by isSuccess
 * on the entity.
 */
package app.zalletix.presenter.login.bindcard;

import android.util.Log;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.VipCardBean;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 注册/登录前查询手机号名下的会员卡（customers/card-integral），供注册时绑定。
 * 查询在后台进行：失败时不提示，页面按“无卡”继续注册。
 */
public class VipCardPresenter extends BaseNPresenter {

    private static final String TAG = "VipCardPresenter";

    private VipCardView mView;

    public VipCardPresenter(VipCardView view) {
        this.mView = view;
    }

    /**
     * @param params 至少含 "mobile"
     */
    public void getVipCardList(HashMap<String, String> params) {
        // params go to getCardList unchanged; nothing here adds or checks the mobile key.
        NetFactory.SERVICE_API_2
                .getCardList(params)
                .subscribe(new BSuccessObserver<BaseResultEntity<ArrayList<VipCardBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<VipCardBean>> entity) {
                        // Only a non-null, successful entity reaches the view. A null entity or a
                        // false isSuccess is just logged and the view hears nothing, so the page
                        // must not wait on this callback.
                        if (entity != null && entity.isSuccess()) {
                            mView.onCardListSuccess(entity.getData());
                        } else {
                            Log.w(TAG, "card list: " + (entity == null ? "no answer" : entity.getMessage()));
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        Log.w(TAG, "card list failed: " + code + " " + message);
                        return true;
                    }
                });
    }
}
