package app.zalletix.view.H5;

/**
 * 显示 H5 页面的界面（网页容器）。WebPageFilterPresenter.applyWindowMode 按页面类型为它切换全屏和横竖屏。
 */
public interface WebPageHost {
}
