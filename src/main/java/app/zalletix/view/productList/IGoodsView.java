/*
 * Callbacks from the category page's data loading; C and B are the category and brand result
 * types, chosen by the implementer.
 */
package app.zalletix.view.productList;

/**
 * 综合分类页给 GoodsListPresenter 的回调：C 为分类数据，B 为品牌数据；state 表示是哪一次请求
 * （页面用它区分首次加载、刷新和翻页）。
 */
public interface IGoodsView<C, B> {

    void loadCategoryData(C data, int state);

    void loadBrandData(B data, int state);

    void toast(String msg, int state);

    void showProgress(int state);

    void hideProgress(int state);

    void loadDataError(Throwable e, int state);

    /**
     * Takes an untyped payload, so the receiver must check its type.
     */
    void loadDataCommon(Object dataBean);
}
