package app.zalletix.zpage.supplier.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;

import java.util.List;

/**
 * Contract for the supplier page: Presenter issues the requests and IView receives their outcomes.
 * Each Presenter method has a matching IView callback.
 */
public interface SupplierContact {

    /**
     * Every request returns void, so callers get nothing back directly. For
     * customerFocusonSupplier, cancel true means unfollow. The same flag comes back through
     * onPutCustomerFollow.
     */
    interface Presenter {
        /***
         * @description 获取首页数据
         * @Params [String, String]
         * @Return void
         * @method getHotDataList
         **/
        void getHotDataList(String merchantId, String storeId);

        /***
         * @description 获取供货商下的分类商品列表
         * @Params [int, String, List<String>, List<String> ]
         * @Return void
         * @method getSupplierCommodity
         **/
        void getSupplierCommodity(int page, String tenantId, List<String> classifyParentIds, List<String> classifyIds);

        /***
         * @description 判断是否关注了该供货商
         * @Params [String, Boolean]
         * @Return void
         * @method getCustomerIsFocusSupplier
         **/
        void getCustomerIsFocusSupplier(String suppliersId,Boolean showFollowPop);

        /***
         * @description 对供货商关注或取消关注操作
         * @Params [boolean, String]
         * @Return void
         * @method customerFocusonSupplier
         **/
        void customerFocusonSupplier(boolean cancel, String suppliersId);
    }

    /**
     * onGetCustomerIsFocus takes showFollowPop as a boxed Boolean, like
     * getCustomerIsFocusSupplier. It may therefore be null, and implementations must check before
     * unboxing.
     */
    interface IView extends BaseView {
        /***
         * @description 首页数据返回
         * @Params [MerHomeFramePageResult]
         * @Return void
         * @method onGetHotResult
         **/
        void onGetHotResult(MerHomeFramePageResult data);

        /***
         * @description 获取供货商下的分类商品列表
         * @Params [CategoryCommoditiesResult]
         * @Return void
         * @method onGetCommodities
         **/
        void onGetCommodities(CategoryCommoditiesResult data);

        /***
         * @description 判断是否关注了该供货商
         * @Params [boolean,Boolean]
         * @Return void
         * @method onGetCustomerIsFocus
         **/
        void onGetCustomerIsFocus(boolean follow,Boolean showFollowPop);

        /***
         * @description 对供货商关注或取消关注操作
         * @Params [boolean]
         * @Return void
         * @method onPutCustomerFollow
         **/
        void onPutCustomerFollow(boolean cancel);
    }

}
