/*
 * Callbacks a screen implements to learn the id of an address just created or edited, and to
 * receive one address's saved details.
 */
package app.zalletix.presenter.address;

import app.zalletix.common.base.BaseView;

/**
 * 新建、修改收货地址和读取地址详情的回调
 */
public interface SaveAddressView extends BaseView {

    /**
     * @param deliveryId 新地址的id
     */
    void saveAddressSuccess(String deliveryId);

    /**
     * @param deliveryId 修改的地址id
     */
    void editAddressSuccess(String deliveryId);

    void showAddressDetails(SaveAddressModule bean);
}
