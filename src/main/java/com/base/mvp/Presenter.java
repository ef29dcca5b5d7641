package com.base.mvp;

/**
 * 单个对象的 presenter 基接口
 */
public interface Presenter extends BasePresenter {
}
