package app.zalletix.event;

/**
 * EventBus event: the user cancelled following a store, so the trading-area feed reloads.
 */
public class CanceledAttentionEvent {
}
