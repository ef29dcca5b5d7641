/*
 * Issues the two discovery-page GETs through ApiManager and reports back through
 * FoundDataContract. The all-stores request forwards the raw response, while the customer-data
 * request parses it into a FoundNewBean, stores it as the latest copy and then hands it on.
 * getFoundData and getStoreCount read that stored copy, so they reflect only a request that
 * succeeded.
 */
package app.zalletix.presenter.found;

import android.app.Activity;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.found.FoundNewBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现页的数据：全部门店（收藏 / 推荐门店，分页）和顾客的发现数据（附近分店、会员活动）。
 * 最近一次的发现数据保存在 presenter 中，页面的附近分店列表按它的 storeList 取行。
 */
public class FoundPresenter {

    /** 全部门店：Result.storeList、myAddStoreList、myFavorStoreList、myStoreTotal、total */
    static final String METHOD_FOUND_ALL_STORES = "getFoundAllStores";
    /** 顾客的发现数据：Result.totalStoreCount、itemWikipediaList、storeList */
    static final String METHOD_FOUND_CUSTOMER_DATA = "getFoundCustomerData";

    /**
     * Passed to every HttpCallback as its context.
     */
    private final Activity activity;
    private final FoundDataContract view;
    /**
     * Null until the first successful customer-data reply. It is replaced on each later success
     * and kept unchanged when a request fails.
     */
    private FoundNewBean foundData;

    public FoundPresenter(Activity activity, FoundDataContract view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * 请求一页全部门店，答复交给 getNewCustomerFoundData；失败时 error
     */
    public void requestAllStores(String userId, String businessId, double longitude, double latitude, String city,
                                 int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("BusinessId", businessId);
        // Coordinates and paging are sent as text and a null city as an empty string, so every
        // parameter is always present; for example, longitude 121.5 becomes "121.5".
        params.put("Longitude", String.valueOf(longitude));
        params.put("Latitude", String.valueOf(latitude));
        params.put("City", city == null ? "" : city);
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        ApiManager.getInstance().get(METHOD_FOUND_ALL_STORES, params, new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The response is not parsed here, so even an empty Result reaches the view.
                view.getNewCustomerFoundData(response);
            }

            @Override
            public void onError(int errorCode) {
                view.error(errorCode);
            }
        });
    }

    /**
     * 请求顾客的发现数据，解析成 FoundNewBean 保存并交给 getBean；失败时 error
     */
    public void requestUpdateCustomerData(int userId, double longitude, double latitude, String city,
                                          int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", String.valueOf(userId));
        params.put("Longitude", String.valueOf(longitude));
        params.put("Latitude", String.valueOf(latitude));
        params.put("City", city == null ? "" : city);
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        ApiManager.getInstance().get(METHOD_FOUND_CUSTOMER_DATA, params, new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                FoundNewBean bean = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<FoundNewBean>().parseObject(result, FoundNewBean.class);
                // An empty Result, or a parse that yields null, is reported as the ERROR_HANDLER
                // error, and the stored copy stays as it was.
                if (bean == null) {
                    view.error(HttpCallback.ERROR_HANDLER);
                    return;
                }
                // Stored before the view is called, so getFoundData called from inside getBean
                // already returns this bean.
                foundData = bean;
                view.getBean(bean);
            }

            @Override
            public void onError(int errorCode) {
                view.error(errorCode);
            }
        });
    }

    /** 最近一次的发现数据（还没有时是空的 FoundNewBean） */
    public FoundNewBean getFoundData() {
        // While nothing is stored, each call makes a fresh empty bean. The result is never null,
        // but changes made to it are not kept.
        return foundData != null ? foundData : new FoundNewBean();
    }

    /** 最近一次发现数据中附近分店的个数 */
    public int getStoreCount() {
        // Returns 0 both before any data arrives and when the stored bean has no store list; a
        // stored list of 5 stores gives 5.
        if (foundData == null || foundData.getStoreList() == null) {
            return 0;
        }
        return foundData.getStoreList().size();
    }
}
