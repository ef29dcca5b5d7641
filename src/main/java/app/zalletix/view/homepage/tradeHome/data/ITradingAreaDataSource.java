/*
 * Declares one asynchronous request for home-page trading-area data, taking a context, request
 * parameters and a callback that receives a HomeModel on success and also on failure.
 */
package app.zalletix.view.homepage.tradeHome.data;

import android.content.Context;

import app.zalletix.view.homepage.tradingAreaModel.HomeModel;

import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;

public interface ITradingAreaDataSource extends BaseCallBack {
    void getTradingAreaDynamicViewData(Context context, RequestParams params, GetTradingAreaDataCallBack getTradingAreaDataCallBack);

    interface GetTradingAreaDataCallBack extends LoadCallback<HomeModel> {
        void onLoadedSuccess(HomeModel tradingAreaModels);

        void onLoadedFail(HomeModel tradingAreaModels);
    }
}
