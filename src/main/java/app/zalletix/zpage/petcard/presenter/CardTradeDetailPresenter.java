/*
 * Requests one page of a card's trades, CommodityRequest.pageSize long, under the matched store's
 * channel number, and hands the whole page entity to the view. The loading dialog is shown only
 * for the first page, yet it is hidden after every successful page. A null body reaches the view
 * as an error, not as an empty page.
 */
package app.zalletix.zpage.petcard.presenter;

import android.content.Context;

import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.PageInationEntity;
import app.zalletix.entity.resulte.PetCardTradeEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.petcard.contact.CardTradeDetailContact;

import java.util.HashMap;
import java.util.Map;

/**
 * 一张储值卡的交易记录，分页
 */
public class CardTradeDetailPresenter extends BaseNPresenter {

    private final CardTradeDetailContact.View mView;

    public CardTradeDetailPresenter(CardTradeDetailContact.View view) {
        this.mView = view;
    }

    /**
     * pageIndex starts at 1. Page 1 shows the dialog; page 2 and later load without it.
     */
    public void getTradeList(String cardNo, int pageIndex, Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", CommodityRequest.pageSize);
        if (pageIndex == 1) mView.showLoadingDialog();
        NetFactory.SERVICE_API.tradeList(params).subscribe(new BSuccessObserver<PageInationEntity<PetCardTradeEntity>>(this) {
            @Override
            public void onSuccess(PageInationEntity<PetCardTradeEntity> entity) {
                mView.hintLoadingDialog();
                if (entity != null) {
                    // The page is passed on as it is, even when it holds no rows.
                    mView.getTradeListSuccess(entity);
                } else {
                    mView.onError("暂无交易记录");
                }
            }

            @Override
            protected boolean onFail(String code, String message) {
                // The server's failure message goes to onError unchanged.
                mView.onError(message);
                return false;
            }
        });
    }
}
