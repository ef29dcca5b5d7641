package app.zalletix.presenter.store;

/**
 * Answer of SharePresenter.userSharing.
 */
public interface ShareView {

    /**
     * The share was recorded (true) or not (false) by the server.
     */
    void userSharing(Boolean isSharing);
}
