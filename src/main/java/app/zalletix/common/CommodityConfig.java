package app.zalletix.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 商品展示的公共配置
 */
public class CommodityConfig {

    /**
     * 促销标签显示在商品名称前面
     */
    public static final String COMMODITY_TAG_PRE = "pre";

    /**
     * 和限时折扣（类型 1）一样直接改变单品售价的促销类型：5 秒杀活动、6 新人专享
     */
    public static final List<Integer> SPECIAL_TYPE = Collections.unmodifiableList(Arrays.asList(5, 6));
}
