/*
 * Declares the search contract: Presenter lists the three search requests, and View the success
 * callbacks that carry their results back, one per request. SearchContact itself extends BaseView,
 * while the nested View does not.
 */
package app.zalletix.presenter.search;

import android.app.Activity;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;

import java.util.List;

public interface SearchContact extends BaseView {
    interface Presenter{
        /*通过参数请求到soldId*/
        void getSolId(String reqString);
        /*通过关键词+(品牌or类目)ID或者品牌+品牌ID+类目id获取商品信息*/
        void getGoodsList(GoodsSearchModule goodsSearchModule, Activity activity);
        /*通过类目|品牌id获取过滤信息*/
        void getFilter(String reqString, String reqId, String clsBrandId);

    }
    interface View {
        void onGoodsListSuccess(CategoryCommoditiesResult goodsListResult);
        void onFilterSuccess(List<CategoryFilterBean> filterList);
        void onSolIdSuccess(String solId);
    }
}
