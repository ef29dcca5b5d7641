package app.zalletix.view.homepage.base;

import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

/**
 * 把商圈首页模块数组里的一个模块（JSON 文本）变成对应模块视图（IDynamicRecyleItemView）要的数据模型。
 */
public interface HandleContext {

    /**
     * @param moduleData 一个模块的 JSON 对象文本（modularType、modularStyle、modularId、modularDataList ...）
     * @return 模块的数据模型；不认识的模块或没有可显示内容的模块返回 null（列表跳过它）
     */
    TradingAreaBaseModel handle(String moduleData);
}
