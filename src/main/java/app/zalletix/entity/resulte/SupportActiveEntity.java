package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 助力活动信息。The zhuli screen keeps a slot for it but reads no field yet, so none is kept.
 */
public class SupportActiveEntity implements Serializable {
}
