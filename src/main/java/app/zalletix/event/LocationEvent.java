package app.zalletix.event;

/**
 * EventBus event (sticky): a new location fix is in App's customer coordinates.
 */
public class LocationEvent {
}
