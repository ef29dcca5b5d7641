package app.zalletix.center;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;

/**
 * 旧版分享面板的平台：微信好友、朋友圈和 QQ；有链接时可以复制链接。
 */
public class ShareHelper {

    public static Platform[] getPlatforms(ShareContent content) {
        List<Platform> platforms = new ArrayList<>();
        platforms.add(Platform.WEIXIN);
        platforms.add(Platform.WEIXIN_CIRCLE);
        platforms.add(Platform.QQ);
        if (content != null && (!TextUtils.isEmpty(content.getUrl()) || !TextUtils.isEmpty(content.getTargetUrl()))) {
            platforms.add(Platform.COPY_LINK);
        }
        return platforms.toArray(new Platform[0]);
    }

    public static Platform[] buildPlatforms(ShareContent content) {
        return getPlatforms(content);
    }

    public static Platform[] getSharePlatforms(ShareContent content) {
        return getPlatforms(content);
    }
}
