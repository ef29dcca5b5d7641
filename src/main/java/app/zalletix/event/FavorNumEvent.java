package app.zalletix.event;

/**
 * EventBus event: a favourite count changed, so lists that show it reload.
 */
public class FavorNumEvent {
}
