package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 礼品卡赠送详情接口（getMyGiftCardDetails）的返回。No screen reads a field of it yet, so none is kept.
 */
public class MyGiftCardSendDetailBean implements Serializable {
}
