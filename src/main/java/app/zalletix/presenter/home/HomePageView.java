package app.zalletix.presenter.home;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.MerHomeFramePageResult;

/**
 * Answers of HomePagePresenter to the home tab. onError (BaseView) gets the server's message when
 * the home page cannot be loaded.
 */
public interface HomePageView extends BaseView {

    /**
     * The home page: the address used, the store matched and its decoration. isCache is true when
     * the answer is the copy kept from an earlier load (the network failed).
     */
    void dealHomePageInfo(HomePageEntity data, boolean isCache);

    /**
     * The top frame of the home page (the header background: a picture or an rgba colour).
     */
    void getMerHomeFramePage(MerHomeFramePageResult data);

    /**
     * The store's announcement text (may be empty).
     */
    void getNotice(String data);

    /**
     * A pop-up is ready; the view shows the queue when it is on screen.
     */
    void showPop();
}
