package app.zalletix.listener;

import app.zalletix.entity.resulte.SelectableDeliveryMethod;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;

import java.util.List;

/**
 * Choices made in a settlement condition sheet (an order module that does not yet meet its
 * delivery condition).
 */
public interface OnConditionCallBack {

    /**
     * Another delivery method was picked for the module.
     */
    void onDeliveryPick(SelectableDeliveryMethod selectableDeliveryMethod);

    /**
     * The module is to be dropped from the settlement.
     */
    void removeOrder();

    /**
     * Items were added to make up the order: the cart item ids and, for buy-now, the items.
     */
    void submit(List<String> itemIds, List<ConfirmSubmitModule.CommodityInfo> commodityList);

    /**
     * Leave the settlement (back to where it came from).
     */
    void backStack();
}
