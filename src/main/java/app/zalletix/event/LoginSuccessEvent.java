package app.zalletix.event;

/**
 * EventBus event: the user has logged in, so lists that depend on the user reload.
 */
public class LoginSuccessEvent {
}
