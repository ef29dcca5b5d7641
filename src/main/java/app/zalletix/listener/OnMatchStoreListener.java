package app.zalletix.listener;

import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.HomePageEntity;

/**
 * Result of matching a store to an address.
 */
public interface OnMatchStoreListener {

    /**
     * @param addressListBean the address that was matched, as passed to the request (may be null)
     */
    void dealMatchStoreSuccess(HomePageEntity.MatchedStore matchedStore, AddressListBean addressListBean);

    void dealMatchStoreFail(String message);
}
