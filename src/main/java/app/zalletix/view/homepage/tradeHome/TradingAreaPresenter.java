/*
 * Keeps the activity and view until onDestroy clears both; each network callback checks the view
 * first, so a response that lands after destroy is dropped. Network pages and the cached first
 * page both reach the view through excuteLoadComplete, with refresh=true marking data that
 * replaces the list.
 */
package app.zalletix.view.homepage.tradeHome;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixsavo.RequestParams;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import app.zalletix.api.ApiManager;
import app.zalletix.view.homepage.tradingAreaModel.HomeModel;

/**
 * 商圈首页的 presenter：按页向 getTradingAreaData 要模块数据（Result 的 homeDataList 和 total），
 * 交给页面的 excuteLoadComplete；第一页的结果存入缓存，getDynamicViewCacheData 在联网前先显示缓存。
 * 第一页没有模块时显示空页面，请求失败时通知页面刷新或加载失败。
 */
public class TradingAreaPresenter implements TradingAreaContract.Presenter {

    static final String METHOD_TRADING_AREA_DATA = "getTradingAreaData";
    private static final String PREFS = "trading_area_cache";
    /**
     * The same name serves as the response field read on success and as the preferences key the
     * cached text is stored under.
     */
    private static final String KEY_HOME_DATA = "homeDataList";
    private static final String KEY_TOTAL = "total";

    private Activity activity;
    private TradingAreaContract.FragmentView view;

    public TradingAreaPresenter(Activity activity, TradingAreaContract.FragmentView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void getDynamicViewData(RequestParams params, final boolean refresh) {
        // After onDestroy no request is sent.
        if (activity == null) {
            return;
        }
        ApiManager.getInstance().get(METHOD_TRADING_AREA_DATA, params, new HttpCallback(activity) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (view == null) {
                    return;
                }
                HomeModel model = new HomeModel();
                model.setHomeDataList(response.optString(KEY_HOME_DATA));
                model.setTotal(response.getTotal());
                view.hideShowLoading();
                // Only a refresh writes the cache and toggles the empty view. The cache therefore
                // always holds the latest first page, and load-more pages leave both alone.
                if (refresh) {
                    saveCache(model);
                    if (model.getTotal() == 0) {
                        view.showEmptyView();
                    } else {
                        view.hideEmptyView();
                    }
                }
                // Runs on every success, including a refresh with total 0, so the view can clear
                // or extend its list.
                view.excuteLoadComplete(model, refresh);
            }

            @Override
            public void onError(int errorCode) {
                if (view == null) {
                    return;
                }
                view.hideShowLoading();
                if (refresh) {
                    view.refreshFailed();
                } else {
                    view.loadFailed();
                }
            }
        });
    }

    @Override
    public void getDynamicViewCacheData() {
        if (activity == null || view == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String homeData = prefs.getString(KEY_HOME_DATA, null);
        // With nothing cached, the view gets no call and waits for the network.
        if (homeData == null) {
            return;
        }
        HomeModel model = new HomeModel();
        model.setHomeDataList(homeData);
        model.setTotal(prefs.getInt(KEY_TOTAL, 0));
        // Delivered as a refresh so the cached modules replace the list; the later network refresh
        // replaces them again.
        view.excuteLoadComplete(model, true);
    }

    private void saveCache(HomeModel model) {
        // Reached only from onSuccess after the view null check, and onDestroy clears view and
        // activity together; apply writes in the background.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_HOME_DATA, model.getHomeDataList())
                .putInt(KEY_TOTAL, model.getTotal())
                .apply();
    }

    @Override
    public void onDestroy() {
        view = null;
        activity = null;
    }
}
