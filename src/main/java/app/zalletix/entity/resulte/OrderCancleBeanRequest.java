package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 取消订单接口的返回。The order pages reload the order after it and read no field, so none is kept.
 */
public class OrderCancleBeanRequest implements Serializable {
}
