package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 赠送礼品卡接口（giftCardSend）的返回。No screen reads a field of it yet, so none is kept.
 */
public class MyGiftCardSendResultBean implements Serializable {
}
