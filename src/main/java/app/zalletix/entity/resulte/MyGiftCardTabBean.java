package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 我的礼品卡分类标签（getMyGiftCardTabList 的一项）。No screen reads a field of it yet, so none is kept.
 */
public class MyGiftCardTabBean implements Serializable {
}
