/*
 * Groups the callback interfaces through which presentation-layer code reports results: a loaded
 * object set or a failure, a list with a count, a typed result with or without an error message,
 * and submit outcomes, the last variant with code, message and text.
 */
package com.base.mvp;

import java.util.List;

/**
 * 类描述：presentation层间，基础回调接口
 */
public interface BaseCallBack {
    interface LoadObjectCallback {
        void onLoadedSuccess(Object... objs);

        void onLoadedFail();
    }

    /**
     * 列表加载
     *
     * @param <T>
     */
    interface LoadListCallback<T> {
        void onLoadedList(List<T> data, int count);
    }

    /**
     * 数据加载回调
     *
     * @param <T>
     */
    interface LoadCallback<T> {
        void onLoadedSuccess(T data);

        void onLoadedFail(T data);
    }

    /**
     * 数据加载回调
     *
     * @param <T>
     */
    interface LoadCallbackByErrorCode<T> {
        void onLoadedSuccess(T data);

        void onLoadedFail(T data, String errorMsg);

    }

    /**
     * Submit类交互回调
     */
    interface SubmitCallback {
        void onSuccess();

        void onFail();

    }

    interface SubmitByErrorMessageCallback {
        void onSuccess();

        /**
         * Failure carries three strings in the order errotCode, errotMsg, errorText.
         */
        void onFail(String errotCode, String errotMsg, String errorText);
    }

}
