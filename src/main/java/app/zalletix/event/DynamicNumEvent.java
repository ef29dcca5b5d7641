package app.zalletix.event;

/**
 * EventBus event: one unread guide dynamic was read, so unread counts drop by one.
 */
public class DynamicNumEvent {
}
