/*
 * Callbacks a take-away goods page receives: loaded categories, one loaded page of goods with a
 * total size, and a failure signal.
 */
package app.zalletix.view.productList;

import java.util.List;

import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.TakeAwayGoodsBean;

/**
 * 外卖商品页给 TakeAwayGoodsPresenter 的回调：分类加载完成、一页商品加载完成（附总数）、加载失败。
 */
public interface TakeAwayListView {

    void onClassLoad(GoodsClassBean bean);

    void onTakeAwayListLoad(List<TakeAwayGoodsBean> goodsBeen, int totalSize);

    void setErrorView();
}
