package app.zalletix.center;

/**
 * “我的”页面的新手引导助手（页面持有一个实例，目前没有需要它显示的引导）。
 */
public class GuideHelper {
}
