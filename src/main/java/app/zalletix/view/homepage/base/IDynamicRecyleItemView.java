package app.zalletix.view.homepage.base;

import android.view.View;

import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

/**
 * 商圈首页（TradingAreaAdapter）的一种模块视图：一个 ViewHolder 对应一个实例。
 */
public interface IDynamicRecyleItemView {

    /**
     * 模块的根视图，第一次调用时创建，之后返回同一个
     */
    View getItemView();

    /**
     * 绑定模块数据
     *
     * @param model       模块
     * @param position    列表中的位置
     * @param forceUpdate true 时即使位置没变也重新绑定
     */
    void setModel(TradingAreaBaseModel model, int position, boolean forceUpdate);
}
