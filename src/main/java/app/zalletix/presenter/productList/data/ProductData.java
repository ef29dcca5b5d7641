/*
 * Declares the data-layer calls behind the product presenters: categories, products by category,
 * product lists, detail, like status, buy-now and the search loaders. Each method is void and
 * delivers its outcome through a callback type nested in BaseCallBack, which this interface also
 * extends. Callers must wait for the callback, because no method returns data.
 */
package app.zalletix.presenter.productList.data;

import app.zalletix.product.model.ProDetailModel;
import app.zalletix.product.model.ProModuleModels;
import app.zalletix.product.model.ProNationalModel;
import app.zalletix.product.model.ProPromotionListModel;
import app.zalletix.product.model.ProductListModel;

import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;

import java.util.Map;

/**
 * 商品列表
 */

public interface ProductData extends BaseCallBack {
    /**
     * 品类list
     */
    void getCategoryListData(RequestParams requestParams, BaseCallBack.LoadListCallback requestParamLoadCallback);
    /**
     * 根据品类查询品类下的商品
     */
    void getProListByCateData(RequestParams requestParams, BaseCallBack.LoadListCallback requestParamLoadCallback);

    /**
     *商品列表
     */
    public void getProductListData(RequestParams requestParams, BaseCallBack.LoadListCallback requestParamLoadCallback);

    //详情
    void setProductLikeStatus(RequestParams requestParams, BaseCallBack.SubmitCallback submitCallback);
    /**
     * The detail load and buyNow are the only calls here that use callback variants other than the
     * plain list, submit and load callbacks. The detail load is typed to ProDetailModel.
     */
    public void getProDetailData(RequestParams requestParams, BaseCallBack.LoadCallbackByErrorCode<ProDetailModel> requestParamLoadCallback);
    //立即购买
    public void buyNow(Map<String, String> params, BaseCallBack.SubmitByErrorMessageCallback submitByErrorMessageCallback);

    /**
     * These four take a plain Map<String, String> instead of RequestParams, with the same
     * signatures as the matching ProSearchPresenter methods.
     */
    void getCountryItemList(Map<String, String> map, BaseCallBack.LoadCallback<ProNationalModel> pageCallback);
    void getPromotionItemList(Map<String, String> map, BaseCallBack.LoadCallback<ProPromotionListModel> pageCallback);
    void getModularItemList(Map<String, String> map, BaseCallBack.LoadCallback<ProModuleModels> pageCallback);
    void getProductListByCouponRecordId(Map<String, String> map, BaseCallBack.LoadCallback<ProductListModel> pageCallback);
}
