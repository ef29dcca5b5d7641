package com.base.mvp;

import com.ixsavo.RequestParams;

/**
 * 类描述：展示型集合presenter基类
 */
public interface PresenterForList<T> extends BasePresenter{
    /**
     * 加载数据
     *
     * @param params
     * @param callBack
     */
    void getData(final RequestParams params, final BaseCallBack.LoadListCallback<T> callBack);

}
