package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 分享记录接口（getShareRecord）的返回。No screen reads a field of it yet, so none is kept.
 */
public class ShareRecordBean implements Serializable {
}
