package app.zalletix.presenter.productDetail;

import com.u1city.module.net.ApiResponse;

/**
 * 规格弹窗的操作结果：加入购物车、立即购买
 */
public interface ProSkuDialogContract {

    /** 操作方式：加入购物车 */
    int MODE_ADD_CART = 0;
    /** 操作方式：立即购买 */
    int MODE_BUY = 1;

    /** 已加入购物车；type 为弹窗的操作（ProSkuDialog.getOperatottpeType） */
    void addCartSuccess(int type);

    /** 外卖商品加入外卖购物车的结果（takeAwayCode 为服务端的 Code） */
    void takeAwayCartResult(String takeAwayCode, int type, int mode);

    /** 购买检查通过；result 是确认订单页的参数（ItemId=…&SkuId=…） */
    void buyResult(String result);

    /**
     * 操作被服务端拒绝或失败
     *
     * @param mode     MODE_ADD_CART / MODE_BUY
     * @param response 服务端的答复（Code 001 / 004 库存或限购，005–008 拼团提示）
     * @param result   这次操作的确认订单参数（同 buyResult）
     */
    void contractError(int mode, ApiResponse response, String result);
}
