package app.zalletix.listener;

/**
 * The price of the items picked to make up an order, as a decimal string (e.g. "12.5").
 */
public interface OnCollectPriceCallBack {

    void onResult(String collectPrice);
}
