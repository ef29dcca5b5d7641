/*
 * Process-wide static holder for the product card JSON prepared before entering chat, plus a flag
 * saying whether that card was already handled. clear() resets both, and no access here is
 * synchronized.
 */
package app.zalletix.sdk.IM;

/**
 * 进入聊天前准备的商品卡片（从商品详情联系导购时发送）
 */
public class ImStateHelper {

    private static String goodsInfo;
    private static boolean goodsSent;

    private ImStateHelper() {
    }

    /** 商品卡片（ImGoodsInfoBuilder 生成的 JSON） */
    public static void setGoodsInfo(String info) {
        goodsInfo = info;
    }

    public static String getGoodsInfo() {
        return goodsInfo;
    }

    /** 标记商品卡片已处理（进入聊天时不再发送） */
    public static void setGoodsSent(boolean sent) {
        goodsSent = sent;
    }

    public static boolean isGoodsSent() {
        return goodsSent;
    }

    public static void clear() {
        goodsInfo = null;
        goodsSent = false;
    }
}
