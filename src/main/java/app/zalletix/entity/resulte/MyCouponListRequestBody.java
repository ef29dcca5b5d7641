package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 我的优惠券列表（getMyCouponList）的请求体。No caller builds one yet, so it carries no field.
 */
public class MyCouponListRequestBody implements Serializable {
}
