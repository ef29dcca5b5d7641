package app.zalletix.event;

/**
 * EventBus event: the user followed or unfollowed a store, so store lists reload.
 */
public class AttentionChangedEvent {
}
