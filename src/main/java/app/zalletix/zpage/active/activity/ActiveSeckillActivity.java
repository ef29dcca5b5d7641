/*
 * Shows the flash-sale goods by giving the inherited promotion-goods page its own title and
 * promotion type 5.
 */
package app.zalletix.zpage.active.activity;

/**
 * 秒杀活动: the store's flash-sale goods.
 */
public class ActiveSeckillActivity extends ActivePromotionGoodsActivity {

    @Override
    protected String pageTitle() {
        return "秒杀";
    }

    @Override
    protected int promotionType() {
        return 5;
    }
}
