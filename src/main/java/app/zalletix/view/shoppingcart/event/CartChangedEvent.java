/*
 * Carries one public flag, set through the constructor and read by subscribers.
 */
package app.zalletix.view.shoppingcart.event;

/**
 * 购物车内容变了（加入、删除、改数量）时发出的粘性事件；changed 为 true 时商品详情页重新取购物车数量。
 */
public class CartChangedEvent {
    public boolean changed;

    public CartChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
