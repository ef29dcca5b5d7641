/*
 * Asks the server for the stores where a store commodity can be picked up, near the customer, one
 * page per call, and hands the list to the view. Optional merchant and store numbers set on the
 * presenter are sent along with the request. Success always gives the view a list, which is empty
 * when there is nothing. Failure gives the view the server's message.
 */
package app.zalletix.zpage.prodetails.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.common.App;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.prodetails.contact.ChooseStoreContact;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads, page by page and nearest first, the stores where a product can be picked up
 * (api/merchants/app/commodity/verification-store/list). A store of another merchant (an
 * industry merchant's order) is asked for with that merchant and store number.
 */
public class ChooseStorePresenter extends BaseNPresenter {

    private final ChooseStoreContact.View mView;
    /**
     * These two stay set across getList calls, so set them before the first call and clear them
     * with an empty value when they no longer apply.
     */
    private String difIndusMerchantId;
    private String difStoreNo;

    public ChooseStorePresenter(ChooseStoreContact.View view) {
        this.mView = view;
    }

    public void setDifIndusMerchantId(String difIndusMerchantId) {
        this.difIndusMerchantId = difIndusMerchantId;
    }

    public void setDifStoreNo(String difStoreNo) {
        this.difStoreNo = difStoreNo;
    }

    public void getList(String channelId, String storeCommodityId, Activity activity, int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("storeCommodityId", storeCommodityId);
        // The customer's last known position, held by the App, is sent so the server can place
        // nearby stores.
        params.put("lng", App.getContext().customerLng);
        params.put("lat", App.getContext().customerLat);
        // pageIndex and pageSize go to the server as given; the caller keeps track of which page
        // it is on.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // An empty or null value is left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(difIndusMerchantId)) {
            params.put("difIndusMerchantId", difIndusMerchantId);
        }
        if (!TextUtils.isEmpty(difStoreNo)) {
            params.put("difStoreNo", difStoreNo);
        }
        NetFactory.SERVICE_API.getStoreList(params)
                .subscribe(new BDialogObserver<WriteStoreVo>(this, activity) {
                    @Override
                    protected void onSuccess(WriteStoreVo vo) {
                        // A missing body or list becomes an empty list, so onSuccess never gets
                        // null.
                        mView.onSuccess(vo == null || vo.getList() == null ? new ArrayList<>() : vo.getList());
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Failure reaches the view only as the message; the code is not passed on.
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
