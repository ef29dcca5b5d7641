package app.zalletix.presenter.homepage;

import com.u1city.module.net.ApiResponse;

/**
 * 门店首页（MainNewFragment）与 MainPresenter 的约定：Presenter 发起请求，结果经这里回到页面。
 */
public interface MainDataContract {

    /**
     * 首页版本
     *
     * @param isNewHome 1 为模板首页，其它为旧版首页
     */
    void isNewHome(int isNewHome);

    /**
     * 首页数据
     *
     * @param requestSource -1 旧版首页接口，1 模板首页接口，0 旧版首页下方的本店商品（翻页）
     */
    void requestCallback(ApiResponse response, int requestSource);

    /** 请求失败（服务端的答复或网络错误） */
    void requestError(ApiResponse response);
}
