package app.zalletix.center;

import android.text.TextUtils;

import app.draleria.umengcenter.share.ShareBean;

import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.share.Platform;

/**
 * 按分享内容选择分享面板上的平台：有链接时可以分享到微信好友、朋友圈和 QQ，并可复制链接；
 * 没有链接只有图片时只能分享到微信好友和朋友圈。
 */
public class SharePlatformCenter {

    public static Platform[] getSharePlatform(ShareBean bean) {
        List<Platform> platforms = new ArrayList<>();
        platforms.add(Platform.WEIXIN);
        platforms.add(Platform.WEIXIN_CIRCLE);
        if (bean != null && !TextUtils.isEmpty(bean.getTargetUrl())) {
            platforms.add(Platform.QQ);
            platforms.add(Platform.COPY_LINK);
        }
        return platforms.toArray(new Platform[0]);
    }
}
