package app.zalletix.event;

/**
 * EventBus event: the payment code is to be fetched again.
 */
public class CodeRefreshEvent {
}
