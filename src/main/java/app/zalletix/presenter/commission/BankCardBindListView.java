package app.zalletix.presenter.commission;

import app.zalletix.entity.resulte.BankCardBindBeanRequest;

import java.util.List;

/**
 * A screen that shows the bank cards bound to the customer.
 */
public interface BankCardBindListView {

    /**
     * The bound cards; empty when none is bound.
     */
    void bankCardBindList(List<BankCardBindBeanRequest> data);
}
