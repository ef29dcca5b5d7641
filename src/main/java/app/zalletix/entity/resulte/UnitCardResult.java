package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 单位卡充值接口（recharge，卡号作查询参数）的返回。No screen reads a field of it yet, so none is kept.
 */
public class UnitCardResult implements Serializable {
}
