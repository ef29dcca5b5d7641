package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 按区域查询地址接口（getAddressList）的一条结果。No screen reads a field of it yet, so none is kept.
 */
public class NewLocationResult implements Serializable {
}
