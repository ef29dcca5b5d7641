/*
 * Adds no fields to BaseModel; DefaultHandleContext passes it as the item class for quick-entry
 * modules.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import com.u1city.businessframe.framework.model.javabean.BaseModel;

/**
 * 快捷入口的一项：图标（picUrl）、名称（title），以及点击后打开的内容（type、linkId、url，同广告）。
 */
public class QuickEntryItemModel extends BaseModel {

    private static final long serialVersionUID = 1L;
}
