/*
 * Builds WeChat SendMessageToWX requests for a mini-program card or a web link, ready for
 * WXProxy.sendReq. Both builders wrap a media object in a WXMediaMessage, attach an optional JPEG
 * thumbnail that compress squeezes under a byte limit, and stamp a transaction made from a type
 * prefix plus the current time. reCreateReq reuses an existing request's message for another
 * scene.
 */
package app.zalletix.sdk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.zalletix.common.App;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 组装微信分享请求：小程序卡片（发给好友）和网页链接（好友或朋友圈）。
 * 小程序原始 id 取字符串资源 wx_mini_program_id（没有时为空，微信会拒绝该请求）。
 */
public class WxReqHelper {

    /**
     * Byte ceilings for thumbnails: 131072 for mini-program cards and 32768 for web links.
     */
    private static final int MINI_PROGRAM_THUMB_LIMIT = 128 * 1024;
    private static final int WEB_THUMB_LIMIT = 32 * 1024;
    /**
     * Longest side in pixels that a web thumbnail is scaled down to before compression.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 小程序分享；webpageUrl 为低版本微信打开的网页（为空时用小程序路径）
     */
    public SendMessageToWX.Req buildWXminiProgramObj(String webpageUrl, String path, String title, Bitmap bitmap) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // A null, empty or whitespace-only webpageUrl falls back to the mini-program path; for
        // example, three spaces become path.
        miniProgram.webpageUrl = TextUtils.isEmpty(webpageUrl) || TextUtils.isEmpty(webpageUrl.trim()) ? path : webpageUrl;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = miniProgramId();
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = title;
        if (bitmap != null) {
            // Mini-program thumbnails keep their source size and fit the limit only by lowering
            // quality and halving.
            message.thumbData = compress(bitmap, MINI_PROGRAM_THUMB_LIMIT, false);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = message;
        // Mini-program cards always go to the friend chat scene, whatever the caller wants.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    /**
     * 网页分享，scene 为 SendMessageToWX.Req 的场景（0 好友，1 朋友圈）
     */
    public SendMessageToWX.Req buildWXWebPageObj(String url, String title, String description, Bitmap bitmap, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (bitmap != null) {
            message.thumbData = compress(bitmap, WEB_THUMB_LIMIT, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = message;
        // scene is passed through as given; ShareFlavorFactory uses the matching values 0 and 1.
        req.scene = scene;
        return req;
    }

    /**
     * 同一内容换一个场景发送
     */
    public SendMessageToWX.Req reCreateReq(SendMessageToWX.Req req, int scene) {
        // The new request shares the same message object with req rather than a copy, and gets a
        // fresh transaction.
        SendMessageToWX.Req copy = new SendMessageToWX.Req();
        copy.transaction = buildTransaction("copy");
        copy.message = req.message;
        copy.scene = scene;
        copy.openId = req.openId;
        return copy;
    }

    private static String miniProgramId() {
        // getIdentifier returns 0 when no such string resource exists, which maps to an empty id.
        int id = App.getContext().getResources().getIdentifier("wx_mini_program_id", "string", App.getContext().getPackageName());
        return id == 0 ? "" : App.getContext().getString(id);
    }

    private static String buildTransaction(String type) {
        // Two requests built with the same prefix in the same millisecond get identical
        // transactions.
        return type + System.currentTimeMillis();
    }

    /**
     * 压缩到 limit 字节以内（先降质量，仍超出时缩小尺寸）
     */
    private static byte[] compress(Bitmap bitmap, int limit, boolean scaleToThumb) {
        Bitmap source = bitmap;
        // Example: a 600x300 bitmap scales by 150/600 = 0.25 to 150x75; Math.max(1, ...) keeps a
        // very thin side from rounding to 0.
        if (scaleToThumb && (bitmap.getWidth() > THUMB_SIZE || bitmap.getHeight() > THUMB_SIZE)) {
            float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            source = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        while (true) {
            // Tries quality 90, 70, 50, 30 and 10, and returns the first encoding that fits within
            // limit.
            for (int quality = 90; quality >= 10; quality -= 20) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                source.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= limit) {
                    return out.toByteArray();
                }
            }
            // Once either side is 16 px or less, the quality-10 encoding is returned whatever its
            // size, which ends the loop.
            if (source.getWidth() <= 16 || source.getHeight() <= 16) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                source.compress(Bitmap.CompressFormat.JPEG, 10, out);
                return out.toByteArray();
            }
            // Halving, for example 400x300 to 200x150, then retrying the quality ladder; both
            // sides exceed 16 here, so the halves stay at least 8 px.
            source = Bitmap.createScaledBitmap(source, source.getWidth() / 2, source.getHeight() / 2, true);
        }
    }
}
