package app.zalletix.event;

/**
 * EventBus event: the classify page is to rebuild (shop mode or store changed).
 */
public class RefreshEvent {
}
