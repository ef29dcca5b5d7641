package app.zalletix.event;

/**
 * EventBus event: the goods list starts (true) or stops (false) loading.
 */
public class LoadingEvent {

    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
