package app.zalletix.more.eat.event;

/**
 * 通知“吃什么”列表刷新（RxBus 事件）
 */
public class RefreshEatMoreEvent {
}
