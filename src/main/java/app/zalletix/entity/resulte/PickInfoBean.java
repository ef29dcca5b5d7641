package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 自提点列表接口（getPickList）的返回。No screen reads a field of it yet, so none is kept.
 */
public class PickInfoBean implements Serializable {
}
