package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 礼品卡模板详情接口（getMyGiftCardDetail）的返回。No screen reads a field of it yet, so none is kept.
 */
public class MyGiftCardDetailBean implements Serializable {
}
