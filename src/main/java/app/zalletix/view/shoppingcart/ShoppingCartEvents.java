package app.zalletix.view.shoppingcart;

/**
 * 购物车相关的 EventBus 事件（都以粘性事件发出）：
 * CartTabClickEvent 点击购物车 tab（forceLoad 为 true 时购物车页强制重新加载），
 * CartResumeEvent 主页回到前台，CartTabSwitchEvent 购物车页要求主页切回首页，
 * CartChangedEvent 购物车内容变了（needUpdate 为 true 时主页重新取购物车数量）。
 * 内部类不是静态的，发送时写成 new ShoppingCartEvents().new CartTabClickEvent(true)。
 */
public class ShoppingCartEvents {

    public class CartTabClickEvent {
        public boolean forceLoad;

        public CartTabClickEvent(boolean forceLoad) {
            this.forceLoad = forceLoad;
        }
    }

    public class CartResumeEvent {
        public boolean forceLoad;

        public CartResumeEvent(boolean forceLoad) {
            this.forceLoad = forceLoad;
        }
    }

    public class CartTabSwitchEvent {
        public int tabIndex;

        public CartTabSwitchEvent(int tabIndex) {
            this.tabIndex = tabIndex;
        }
    }

    public class CartChangedEvent {
        public boolean needUpdate;

        public CartChangedEvent(boolean needUpdate) {
            this.needUpdate = needUpdate;
        }
    }
}
