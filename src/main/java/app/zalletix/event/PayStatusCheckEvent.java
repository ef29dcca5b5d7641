package app.zalletix.event;

/**
 * EventBus event: the status of the pending code payment is to be checked.
 */
public class PayStatusCheckEvent {
}
