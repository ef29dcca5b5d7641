package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 储值卡转入余额接口（petCardRechargeToBalance）的返回。No screen reads a field of it yet, so none is kept.
 */
public class PetCardRechargeBalanceResult implements Serializable {
}
