package com.base.mvp;

/**
 * View 的基接口，T 为对应的 presenter
 */
public interface BaseView<T extends BasePresenter> {
}
