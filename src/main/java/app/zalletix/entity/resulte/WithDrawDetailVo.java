package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 提现记录分页接口（getWithDrawRecord）的返回。No screen reads a field of it yet, so none is kept.
 */
public class WithDrawDetailVo implements Serializable {
}
