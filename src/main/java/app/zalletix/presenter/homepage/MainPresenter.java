/*
 * Loads the store home page in two steps. requestHomeData asks which home version applies and
 * reports it through isNewHome. The page then calls requestNewHomeData, or requestOldHomeData plus
 * requestLocalItems for later pages. Each data request carries a SourceCallback tagged with one of
 * the three SOURCE constants, so one requestCallback on the view can tell the answers apart. Every
 * callback reads the view field when the answer arrives, so answers that come after detachView are
 * dropped.
 */
package app.zalletix.presenter.homepage;

import android.content.Context;

import app.zalletix.api.ApiManager;

import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

/**
 * 门店首页的数据：先问首页版本，再按版本取模板首页或旧版首页（旧版另取本店商品）。
 * 答复原样交给页面（MainDataContract），失败时交给 requestError，页面自己显示空页面。
 */
public class MainPresenter {

    /** 旧版首页接口 */
    public static final int SOURCE_OLD_HOME = -1;
    /** 旧版首页的本店商品（翻页） */
    public static final int SOURCE_LOCAL_ITEMS = 0;
    /** 模板首页接口 */
    public static final int SOURCE_NEW_HOME = 1;

    /**
     * Kept for the presenter's lifetime and passed to every HttpCallback it creates.
     */
    private Context context;
    private MainDataContract view;

    public MainPresenter(Context context) {
        this.context = context;
    }

    public void attachView(MainDataContract view) {
        this.view = view;
    }

    /**
     * Requests already in flight still complete, but their answers reach no view; call attachView
     * again before new requests if the page returns.
     */
    public void detachView() {
        this.view = null;
    }

    /** 首页版本：结果交给 isNewHome */
    public void requestHomeData(int customerId) {
        // This anonymous callback overrides only onSuccess, so a failed version query still
        // reaches requestError through Callback.onFailure.
        ApiManager.getInstance().getHomeIndexType(customerId, new Callback() {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (view != null) {
                    view.isNewHome(response.getInt("isNewHome"));
                }
            }
        });
    }

    /** 模板首页的一页 */
    public void requestNewHomeData(boolean isFromCustomerPage, long templateId, int customerId, int storeId,
                                   double longitude, double latitude, String version, int pageIndex, int pageSize,
                                   int templateType) {
        ApiManager.getInstance().getHomeTemplateData(isFromCustomerPage, templateId, customerId, storeId,
                longitude, latitude, version, pageIndex, pageSize, templateType, new SourceCallback(SOURCE_NEW_HOME));
    }

    /** 旧版首页 */
    public void requestOldHomeData(int customerId, String businessId, int guiderId, double longitude,
                                   double latitude) {
        ApiManager.getInstance().getOldHomeData(customerId, businessId, guiderId, longitude, latitude,
                new SourceCallback(SOURCE_OLD_HOME));
    }

    /** 旧版首页下方的本店商品 */
    public void requestLocalItems(int customerId, String businessId, int guiderId, int pageIndex, int pageSize) {
        ApiManager.getInstance().getLocalItems(customerId, businessId, guiderId, pageIndex, pageSize,
                new SourceCallback(SOURCE_LOCAL_ITEMS));
    }

    /** 不弹提示、不显示加载框（页面有自己的下拉与空页面），失败交给 requestError */
    private abstract class Callback extends HttpCallback {

        Callback() {
            super(MainPresenter.this.context, false, false);
        }

        @Override
        public void onFailure(ApiResponse response) {
            // The base failure handling runs first, and only then does the page receive the same
            // response.
            super.onFailure(response);
            if (view != null) {
                view.requestError(response);
            }
        }
    }

    private class SourceCallback extends Callback {

        /**
         * Fixed at construction. For example, requestLocalItems passes SOURCE_LOCAL_ITEMS (0), so
         * the view receives 0 for every page of local items.
         */
        private final int source;

        SourceCallback(int source) {
            this.source = source;
        }

        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            if (view != null) {
                view.requestCallback(response, source);
            }
        }
    }
}
