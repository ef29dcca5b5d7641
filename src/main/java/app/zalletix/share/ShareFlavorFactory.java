/*
 * Builds the entries of the share panel, each with a type, a label and an icon. Types 0 and 1
 * match the SendMessageToWX.Req friend and timeline scenes, so a selected type can be passed
 * straight to WxReqHelper.buildWXWebPageObj as scene, while 99 marks poster generation.
 */
package app.zalletix.share;

import app.zalletix.R;
import app.zalletix.entity.resulte.ShareFlavorEntity;

/**
 * 分享面板的各个分享方式（类型与 SendMessageToWX.Req 的场景一致，海报为 99）
 */
public class ShareFlavorFactory {

    /**
     * 微信好友（WXSceneSession）
     */
    public static final int TYPE_WX_SESSION = 0;
    /**
     * 微信朋友圈（WXSceneTimeline）
     */
    public static final int TYPE_WX_TIMELINE = 1;
    /**
     * 生成海报
     */
    public static final int TYPE_POST = 99;

    public static ShareFlavorEntity WxSession() {
        return create(TYPE_WX_SESSION, "微信好友", R.drawable.icon_share_wechat);
    }

    public static ShareFlavorEntity WxTimeLine() {
        return create(TYPE_WX_TIMELINE, "朋友圈", R.drawable.icon_share_moments);
    }

    public static ShareFlavorEntity Post() {
        return create(TYPE_POST, "生成海报", R.drawable.icon_share_poster);
    }

    /**
     * Returns a new entity on every call, so callers may change it freely.
     */
    private static ShareFlavorEntity create(int type, String name, int iconRes) {
        ShareFlavorEntity entity = new ShareFlavorEntity();
        entity.setShareType(type);
        entity.setShareName(name);
        entity.setShareIcon(iconRes);
        return entity;
    }
}
