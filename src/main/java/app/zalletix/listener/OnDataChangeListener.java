package app.zalletix.listener;

/**
 * The cart quantities have changed, so lists that show them must refresh.
 */
public interface OnDataChangeListener {

    void onNeedfresh();
}
