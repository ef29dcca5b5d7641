package app.zalletix.listener;

/**
 * The selection of a list item has changed.
 */
public interface OnSelectListener {

    void onSelect();
}
