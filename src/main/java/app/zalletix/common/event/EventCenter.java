package app.zalletix.common.event;

/**
 * An event posted through AppEventBus: a code (see EventBusCode) and, optionally, the values that
 * go with it. getData() is the first value, cast to the type the subscriber expects.
 */
public class EventCenter<T> {

    private final int eventCode;
    private final Object[] datas;

    public EventCenter(int eventCode) {
        this(eventCode, new Object[0]);
    }

    public EventCenter(int eventCode, Object... datas) {
        this.eventCode = eventCode;
        this.datas = datas == null ? new Object[0] : datas;
    }

    public int getEventCode() {
        return eventCode;
    }

    /**
     * The first value posted with the code, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public T getData() {
        return datas.length > 0 ? (T) datas[0] : null;
    }

    /**
     * Every value posted with the code, in order (never null).
     */
    public Object[] getDatas() {
        return datas;
    }
}
