package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 我的礼品卡列表接口（getMyGiftCardList）的返回。No screen reads a field of it yet, so none is kept.
 */
public class MyGiftCardListBean implements Serializable {
}
