/*
 * Supplies ActivePromotionGoodsActivity with its title and with the type value 4, which is sent
 * with each page request.
 */
package app.zalletix.zpage.active.activity;

/**
 * 预售活动: the store's pre-sale goods.
 */
public class ActivePresellActivity extends ActivePromotionGoodsActivity {

    @Override
    protected String pageTitle() {
        return "预售";
    }

    @Override
    protected int promotionType() {
        return 4;
    }
}
