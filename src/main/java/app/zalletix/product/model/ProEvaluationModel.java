package app.zalletix.product.model;

import java.io.Serializable;

/**
 * 商品详情中的一条评价（旧版接口的返回数据；现有代码只整体传递，不读取其中的字段）
 */
public class ProEvaluationModel implements Serializable {
}
