/*
 * Fetches the store category list through ApiManager and reports to the list callback. It passes
 * an empty list rather than null on every path. The anonymous HttpCallback turns the response's
 * storeCategoryList string into StoreCategoryModel objects. Success and error both go through the
 * private deliver helper, so the callback always gets the same shape of answer.
 */
package app.zalletix.presenter.store;

import android.content.Context;

import app.zalletix.api.ApiManager;
import app.zalletix.store.StoreContract;
import app.zalletix.store.model.StoreCategoryModel;

import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店分类（StoreCategoryActivity 的 tab）：参数 CategoryIds，Result.storeCategoryList 解析成
 * StoreCategoryModel 列表交给回调。失败时由 HttpCallback 提示，回调收到空列表。
 */
public class StoreCategoryPresenterImpl implements StoreContract.StoreCategoryPresenter {

    /** 门店分类：Result.storeCategoryList [{storeCategoryId, name}] */
    static final String METHOD_STORE_CATEGORY_LIST = "getStoreCategoryList";

    private final Context context;

    public StoreCategoryPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getCategoryData(RequestParams params, final BaseCallBack.LoadListCallback loadListCallback) {
        ApiManager.getInstance().get(METHOD_STORE_CATEGORY_LIST, params, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // An empty string skips the parser and yields an empty list.
                String json = response.optString("storeCategoryList");
                List<StoreCategoryModel> list = StringUtils2.isEmpty(json) ? new ArrayList<StoreCategoryModel>()
                        : new JsonParser<StoreCategoryModel>().parseList(json, StoreCategoryModel.class);
                // A null from parseList is replaced with an empty list as well, so deliver never
                // receives null.
                deliver(list == null ? new ArrayList<StoreCategoryModel>() : list);
            }

            @Override
            public void onError(int errorCode) {
                // errorCode is not passed on, so the callback cannot tell a failed request from a
                // store with no categories.
                deliver(new ArrayList<StoreCategoryModel>());
            }

            private void deliver(List<StoreCategoryModel> list) {
                // A null callback is allowed: the request still runs and the answer is dropped.
                // The count passed is the list size, so it is 0 on every empty path.
                if (loadListCallback != null) {
                    loadListCallback.onLoadedList(list, list.size());
                }
            }
        });
    }
}
