/*
 * Sends the chosen commodities to the checkout endpoint under a loading dialog and routes the
 * answer to the ConfirmView. There are three outcomes. A successful, non-empty list goes to
 * orderCheck. Two known codes go to dealSpecialError. Anything else goes to onError with the
 * server's text. A failed request also ends in onError, with the observer's message.
 */
package app.zalletix.presenter.confirmorder;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.remote.NetFactory;

import java.util.List;

/**
 * 购物车或"立即购买"去结算：把选中的商品交给结算接口，成功后由页面打开确认订单页。
 */
public class ConfirmPresenter extends BaseNPresenter {

    /**
     * 商品限购
     */
    public static final String CODE_LIMITING = "990407";
    /**
     * 所有商品都已失效
     */
    public static final String CODE_ALL_EXPIRED = "MS102099";

    private final ConfirmView mView;
    private final Context mContext;

    public ConfirmPresenter(ConfirmView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    public void checkOrder(ConfirmSubmitModule module) {
        // The response is the whole result entity, so success and error codes are sorted out in
        // onSuccess below.
        NetFactory.SERVICE_API_2.orderCheckOut(module)
                .subscribe(new BDialogObserver<BaseResultEntity<List<ConfirmShopBean>>>(this, mContext) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> result) {
                        // A null body ends here silently: no view callback runs.
                        if (result == null) return;
                        // A success flag with a null or empty list does not count; it falls
                        // through to the code checks and, if neither code matches, to onError.
                        if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                            // This presenter never supplies a tip message or asks for special
                            // handling; both arguments are fixed.
                            mView.orderCheck(result.getData(), null, false);
                        } else if (CODE_LIMITING.equals(result.getCode()) || CODE_ALL_EXPIRED.equals(result.getCode())) {
                            // Only the two codes above reach dealSpecialError; every other
                            // non-success code is shown through onError.
                            mView.dealSpecialError(result.getCode());
                        } else {
                            mView.onError(result.getMsg());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
