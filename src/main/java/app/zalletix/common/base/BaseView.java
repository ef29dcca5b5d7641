package app.zalletix.common.base;

/**
 * What every presenter may ask of its screen: the loading dialog and an error message.
 */
public interface BaseView {

    void showLoadingDialog();

    void hintLoadingDialog();

    void onError(String msg);
}
