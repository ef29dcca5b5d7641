/*
 * Builds a WeChat timeline image message from a bitmap, attaches a JPEG thumbnail scaled to
 * THUMB_SIZE pixels wide, and passes the request to WXProxy. The returned boolean is the result of
 * sendReq, or false when the bitmap or the proxy is null.
 */
package app.zalletix.zpage.sharenew;

import android.graphics.Bitmap;

import app.zalletix.sdk.WXProxy;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/**
 * 把一张图片分享到朋友圈：图片本身和一张缩略图，经 WXProxy 发出（结果由 WXProxy 的分享回调报告）。
 */
public class ShareUtils {

    private static final int THUMB_SIZE = 150;

    private ShareUtils() {
    }

    /**
     * A null bitmap sends nothing.
     */
    public static boolean shareImageToWxMoment(Bitmap bitmap, WXProxy wxProxy) {
        if (bitmap == null || wxProxy == null) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        // The thumbnail keeps the aspect ratio at 150 px wide, so a 1080×1920 bitmap gives 150×266
        // by integer division. A zero width falls back to a square, and max(…, 1) keeps the height
        // at least 1.
        int thumbHeight = bitmap.getWidth() == 0 ? THUMB_SIZE : THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth();
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, Math.max(thumbHeight, 1), true);
        message.thumbData = toJpeg(thumb);
        // createScaledBitmap can return the source itself when the size already matches, so only a
        // separate thumbnail is recycled and the caller's bitmap is left untouched.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the current time in milliseconds, so requests
        // sent at different moments carry different tags.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return wxProxy.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The thumbnail is written at JPEG quality 80 into memory, and its bytes become thumbData.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
