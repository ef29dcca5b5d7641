/*
 * Request contracts for the store module: one loads store categories into a list callback, and the
 * other submits a follow change and reports success or failure through a submit callback.
 * StoreAttentionManager implements StoreListPresenter.
 */
package app.zalletix.store;

import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;

/**
 * 旧版门店模块的请求接口
 */
public interface StoreContract {

    /**
     * 门店分类
     */
    interface StoreCategoryPresenter {
        /**
         * The params carry the category query, and loadListCallback receives the resulting list.
         */
        void getCategoryData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback);
    }

    /**
     * 门店列表中的关注操作
     */
    interface StoreListPresenter {
        /**
         * 关注 / 取消关注门店（参数中的 AttentionStatus 为 1 关注、0 取消）
         */
        void setIsAttentionStoreAction(RequestParams params, BaseCallBack.SubmitCallback submitCallback);
    }
}
