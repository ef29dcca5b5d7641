/*
 * Supplies ActivePromotionGoodsActivity with its title and with the type value 8, which is sent
 * with each page request.
 */
package app.zalletix.zpage.active.activity;

/**
 * 拼团活动: the store's group-buy goods.
 */
public class ActiveGroupActivity extends ActivePromotionGoodsActivity {

    @Override
    protected String pageTitle() {
        return "拼团";
    }

    @Override
    protected int promotionType() {
        return 8;
    }
}
