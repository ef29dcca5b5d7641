package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 抽奖活动信息接口（getLotteryInfo）的请求体。No caller builds one yet, so it carries no field.
 */
public class LotteryBody implements Serializable {
}
