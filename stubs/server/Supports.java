/*
 * Part of the stand-in for the shop's server (see ShopServer): api/supports/** (server time,
 * picture upload, QR and bar code pictures), the version check of the update address, and the calls that belong to outside
 * services (IM), which are refused here; the live rooms are in Lives.
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class Supports {

    /** Uploaded files by name, served under /uploads/. */
    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Supports() {
    }

    static void register(Router r) {
        r.get("api/supports/app/server-time", req -> Store.now());
        r.post("api/supports/app/upload", Supports::upload);
        r.post("api/supports/app/oss/id-card", Supports::upload);
        r.post("api/supports/app/qrcode", req -> codePicture(req.store, content(req), com.google.zxing.BarcodeFormat.QR_CODE,
                req.paramInt(400, "width"), req.paramInt(400, "height")));
        r.post("api/supports/app/barcode", req -> J.o("url", codePicture(req.store, content(req),
                com.google.zxing.BarcodeFormat.CODE_128, 600, 160)));
        r.delete("api/supports/app/delete", Supports::deleteUpload);
        r.get("api/app-versions/app/check", Supports::version);
        r.post("api/order-managers/app/im/identifier", req -> {
            throw new Refusal("100701", "即时通讯服务不可用");
        });
        r.post("api/order-managers/app/live/customer/info/{customerId}", Supports::chatUser);
    }

    /**
     * The version check: the data file's appVersion for the client. code 1 up to date, 2 a newer
     * version may be installed, 3 the installed version is below minVersion and must be updated.
     */
    private static Object version(Req req) {
        JsonObject all = J.obj(req.store.data, "appVersion");
        String client = req.q("client").isEmpty() ? "android" : req.q("client");
        JsonObject latest = J.obj(all, client);
        if (latest.size() == 0) {
            throw Refusal.notFound("没有该客户端的版本信息: " + client);
        }
        String installed = req.q("versionName");
        if (installed.isEmpty()) {
            throw Refusal.bad("缺少 versionName");
        }
        String newest = J.s(latest, "standardVersion");
        int code;
        if (compare(installed, J.s(latest, "minVersion")) < 0) {
            code = 3;
        } else if (compare(installed, newest) < 0) {
            code = 2;
        } else {
            code = 1;
        }
        return J.o("code", code, "standardVersion", newest, "versionExplanation", J.s(latest, "versionExplanation"),
                "url", J.s(latest, "url"));
    }

    /** Compares dotted version names numerically ("4.0.10" > "4.0.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? J.toInt(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? J.toInt(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static String content(Req req) {
        String content = req.param("content");
        if (content.isEmpty()) {
            throw Refusal.bad("内容为空");
        }
        return content;
    }

    /** Draws the content as a QR code or bar code (zxing), keeps the PNG as an upload and answers its address. */
    static String codePicture(Store store, String content, com.google.zxing.BarcodeFormat format, int width, int height)
            throws Exception {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.MultiFormatWriter()
                .encode(content, format, Math.max(64, width), Math.max(32, height),
                        java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        String name = "c" + store.nextId() + ".png";
        store.uploads.put(name, new Upload("image/png", out.toByteArray()));
        return store.baseUrl + "/uploads/" + name;
    }

    /** Keeps the first file part of a multipart upload and answers the address it is served at. */
    private static Object upload(Req req) {
        req.user();
        String type = req.header("content-type");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw Refusal.bad("请上传文件");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = req.rawBytes;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headerEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf(boundary, headerEnd < 0 ? start + 1 : headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(start, headerEnd).toLowerCase();
            if (headers.contains("filename=")) {
                byte[] bytes = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String partType = "application/octet-stream";
                int ct = headers.indexOf("content-type:");
                if (ct >= 0) {
                    partType = headers.substring(ct + 13).split("\r\n")[0].trim();
                }
                String name = "u" + req.store.nextId() + extension(partType);
                req.store.uploads.put(name, new Upload(partType, bytes));
                return req.store.baseUrl + "/uploads/" + name;
            }
            start = next;
        }
        throw Refusal.bad("请上传文件");
    }

    private static String extension(String type) {
        if (type.contains("png")) {
            return ".png";
        }
        if (type.contains("jpeg") || type.contains("jpg")) {
            return ".jpg";
        }
        if (type.contains("mp4")) {
            return ".mp4";
        }
        return "";
    }

    private static Object deleteUpload(Req req) {
        req.user();
        String url = req.q("url");
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (req.store.uploads.remove(name) == null) {
            throw Refusal.notFound("文件不存在: " + url);
        }
        return "删除成功";
    }

    /** RongUserVo: the chat profile of a customer (the chat itself is an outside service). */
    private static Object chatUser(Req req) {
        req.user();
        int id = J.toInt(req.v("customerId"), -1);
        Map<Integer, Store.User> byId = new HashMap<>();
        for (Store.User user : req.store.usersByPhone.values()) {
            byId.put(user.customerId, user);
        }
        Store.User user = byId.get(id);
        if (user == null) {
            throw Refusal.notFound("用户不存在: " + req.v("customerId"));
        }
        return J.o("val", J.o("id", String.valueOf(user.customerId), "nickName", user.nickName, "avatar", user.avatarUrl));
    }
}
