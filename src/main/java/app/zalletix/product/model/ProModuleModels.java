package app.zalletix.product.model;

import java.io.Serializable;

/**
 * 首页模块商品列表（旧版接口的返回数据；现有代码只整体传递，不读取其中的字段）
 */
public class ProModuleModels implements Serializable {
}
