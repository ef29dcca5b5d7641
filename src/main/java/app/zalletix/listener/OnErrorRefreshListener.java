package app.zalletix.listener;

/**
 * The retry button of an error placeholder was tapped.
 */
public interface OnErrorRefreshListener {

    void onErrorFefresh();
}
