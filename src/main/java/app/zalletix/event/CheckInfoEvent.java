package app.zalletix.event;

/**
 * EventBus event: the completed profile was checked and saved.
 */
public class CheckInfoEvent {
}
