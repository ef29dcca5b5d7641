/*
 * Defines the presenter and view roles for the trading-area screen: the presenter fetches dynamic
 * page data, either fresh or cached, and the view answers by toggling its header bar, empty state
 * and loading indicator.
 */
package app.zalletix.view.homepage.tradeHome;

import app.zalletix.view.homepage.tradingAreaModel.HomeModel;

import com.base.mvp.BasePresenter;
import com.base.mvp.BaseView;
import com.ixsavo.RequestParams;

public interface TradingAreaContract {

    interface Presenter extends BasePresenter {

        void getDynamicViewData(RequestParams params, boolean refresh);
        void getDynamicViewCacheData();
        void onDestroy();

    }

    interface FragmentView extends BaseView<Presenter> {
        void hideHeadBar();
        void showHeadBar();
        void hideEmptyView();
        void showEmptyView();
        void refreshFailed();
        void loadFailed();
        /**
         * When refresh is true the fragment replaces its whole list; otherwise it appends the new
         * items.
         */
        void excuteLoadComplete(HomeModel homeModel,boolean refresh);
        void hideShowLoading();
    }
}
