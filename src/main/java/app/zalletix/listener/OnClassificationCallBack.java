package app.zalletix.listener;

/**
 * A category was chosen: its name and category code.
 */
public interface OnClassificationCallBack {

    void onSelect(String name, String categoryCode);
}
