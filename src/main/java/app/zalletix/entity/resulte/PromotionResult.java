package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 促销活动列表接口（getPromotionList）的返回。The promotion fragments take it but read no field, so
 * none is kept.
 */
public class PromotionResult implements Serializable {
}
