/*
 * Stand-in for the RxRetrofit library (com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener),
 * in the maker's variant that reports errors as a message: the outcome of one request of
 * HttpManager.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

public abstract class HttpOnNextListener<T> {

    /** The request's result. */
    public abstract void onNext(T t);

    /** The request failed; e is the message. */
    public void onError(String e) {
    }

    /** The request was dropped before it finished (its activity went away). */
    public void onCancel() {
    }
}
