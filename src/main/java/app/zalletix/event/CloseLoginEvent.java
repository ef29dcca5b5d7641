package app.zalletix.event;

/**
 * EventBus event: the login screens are to close (the user has logged in elsewhere).
 */
public class CloseLoginEvent {
}
