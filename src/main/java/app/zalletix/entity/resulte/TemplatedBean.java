package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 门店模板id接口（getTemplatedId）的返回。No screen reads a field of it yet, so none is kept.
 */
public class TemplatedBean implements Serializable {
}
