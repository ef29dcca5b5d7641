/*
 * Groups the presenter contracts for product listing, detail and search as nested interfaces under
 * one holder class. Every method is void and hands its outcome to a BaseCallBack callback rather
 * than returning it.
 */
package app.zalletix.presenter.productList;

import app.zalletix.product.model.ProDetailModel;
import app.zalletix.product.model.ProModuleModels;
import app.zalletix.product.model.ProNationalModel;
import app.zalletix.product.model.ProPromotionListModel;
import app.zalletix.product.model.ProductListModel;

import com.base.mvp.BaseCallBack;
import com.base.mvp.Presenter;
import com.base.mvp.PresenterForList;
import com.ixsavo.RequestParams;

import java.util.Map;

/**
 * 商品列表
 */

public class ProductContract {

    /**
     * Does not extend Presenter, unlike the other presenters here, and both of its calls report
     * through a raw LoadListCallback that has no element type.
     */
    public interface CategoryPresenter{
        public void getProductData(RequestParams param, BaseCallBack.LoadListCallback loadListCallback);
        public void getProductCategoryData(RequestParams param, BaseCallBack.LoadListCallback loadListCallback);
    }

    /**
     * 商品详情
     */
    public interface ProBasePresenter extends Presenter {
        void setProductLikeStatus(RequestParams param, BaseCallBack.SubmitCallback submitCallback);
    }

    /**
     * Inherits setProductLikeStatus from ProBasePresenter, so a detail presenter must also
     * implement the like status call.
     */
    public interface ProDetailPresenter extends ProBasePresenter {
        void buyNow(Map<String, String> map, BaseCallBack.SubmitByErrorMessageCallback submitByErrorMessageCallback);
        void getProductDetail(RequestParams params, BaseCallBack.LoadCallbackByErrorCode<ProDetailModel> loadCallBack);
    }

    /**
     * 商品搜索
     */
    public interface ProSearchPresenter extends PresenterForList{
        /**
         * The four search loaders share one shape, a string map of parameters plus a typed
         * LoadCallback, and they match the signatures declared on ProductData.
         */
        void getCountryItemList(Map<String, String> map, BaseCallBack.LoadCallback<ProNationalModel> pageCallback);
        void getModularItemList(Map<String, String> map, BaseCallBack.LoadCallback<ProModuleModels> pageCallback);
        void getProductListByCouponRecordId(Map<String, String> map, BaseCallBack.LoadCallback<ProductListModel> pageCallback);
        void getPromotionItemList(Map<String, String> map, BaseCallBack.LoadCallback<ProPromotionListModel> pageCallback);

    }

    public interface ProSearchListView {


    }

}
