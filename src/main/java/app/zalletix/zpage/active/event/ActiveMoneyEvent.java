package app.zalletix.zpage.active.event;

import app.zalletix.entity.resulte.PromotionListResult;

/**
 * RxBus events of the money-off (满减) page.
 */
public class ActiveMoneyEvent {

    /**
     * A product of the money-off list is to be put in the cart.
     */
    public static class AddShopCartEvent {
        public boolean isAddShopCart;
        public PromotionListResult.ListBean activeBean;

        public AddShopCartEvent(boolean isAddShopCart, PromotionListResult.ListBean activeBean) {
            this.isAddShopCart = isAddShopCart;
            this.activeBean = activeBean;
        }
    }
}
