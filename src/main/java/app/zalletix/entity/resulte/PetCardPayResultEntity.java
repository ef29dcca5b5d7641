package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 储值卡支付接口（petCardPay）的返回。No screen reads a field of it yet, so none is kept.
 */
public class PetCardPayResultEntity implements Serializable {
}
