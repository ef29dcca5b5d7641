package com.base.mvp;

/**
 * Presenter 的基接口
 */
public interface BasePresenter {
}
