/*
 * Callbacks through which AddressListPresenter hands request results back to the address screen.
 */
package app.zalletix.presenter.address;

import app.zalletix.entity.resulte.AddressListBean;

import java.util.List;

public interface AddressListView {
    void showAddressList(List<AddressListBean> addressListBeans);

    void onError();

    void onDeleteSuccess(String addressId);

    void setDefaultAddress();
}
