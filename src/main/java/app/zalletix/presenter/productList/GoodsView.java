package app.zalletix.presenter.productList;

/**
 * 分类页（NewTabGoodsClassFragment、BrandShowFragment）给 GoodsPresenter 的回调。
 */
public interface GoodsView {

    /**
     * 一次请求的结果：data 是 GoodsClassBean / AgeGoodsClassBean（分类）或 GoodsClassBrandBean（品牌），
     * type 是请求的种类（GoodsPresenter.TYPE_*）
     */
    void setData(Object data, int type);

    /** 没有数据（或请求失败）时的空页面 */
    void setEmptyView();

    /** 开始请求 */
    void showProgress(int actionType);

    /** 请求结束 */
    void hideProgress();
}
