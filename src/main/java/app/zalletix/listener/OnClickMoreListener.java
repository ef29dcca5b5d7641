package app.zalletix.listener;

/**
 * The "more" entry of a list was tapped.
 */
public interface OnClickMoreListener {

    void onMore();
}
