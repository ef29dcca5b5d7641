package app.zalletix.presenter.found;

import app.zalletix.model.javabean.found.FoundNewBean;

import com.u1city.module.net.ApiResponse;

/**
 * 发现页（FoundNewFragment）接收 FoundPresenter 结果的回调
 */
public interface FoundDataContract {

    /** 发现页的日志标签 */
    String TAG = "FoundNewFragment";

    /**
     * 顾客的发现数据（附近分店总数、会员活动 itemWikipediaList、附近分店 storeList）
     */
    void getBean(FoundNewBean bean);

    /**
     * 请求失败（错误码由 HttpCallback 给出），页面结束刷新状态
     */
    void error(int error);

    /**
     * 全部门店的一页答复（storeList、myAddStoreList、myFavorStoreList、myStoreTotal、total），
     * 原样交给页面解析并缓存
     */
    void getNewCustomerFoundData(ApiResponse response);
}
