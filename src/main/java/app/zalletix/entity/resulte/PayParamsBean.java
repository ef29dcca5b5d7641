package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 支付接口的返回，T 是支付参数的类型（余额支付为 String）。The balance-pay callers only check that a
 * reply came, so no field is read and none is kept.
 */
public class PayParamsBean <T> implements Serializable {
}
