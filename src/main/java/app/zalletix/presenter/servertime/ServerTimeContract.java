/*
 * Pairs the view callback that receives the server time string with the presenter's single load
 * trigger.
 */
package app.zalletix.presenter.servertime;

import app.zalletix.common.base.BaseView;

public interface ServerTimeContract {
    interface View extends BaseView {
        void getServerTime(String serverTime);

    }

    interface Presenter {
        void loadData();
    }
}
