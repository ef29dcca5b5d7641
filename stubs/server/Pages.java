/*
 * Part of the stand-in for the shop's server (see ShopServer): what the H5 address serves — the
 * agreement and help pages of the data file's "h5Pages" — plus the pictures named in the data
 * file (/img/<name>.png, drawn here) and uploaded files (/uploads/<name>).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {

    private Pages() {
    }

    static void register(Router r) {
        Store store = r.store();
        for (Map.Entry<String, JsonElement> e : J.obj(store.data, "h5Pages").entrySet()) {
            String path = Router.clean(e.getKey());
            JsonObject page = e.getValue().getAsJsonObject();
            r.raw(path, req -> html(page));
        }
        // the app version's download address: a small archive standing in for the APK
        String apk = J.s(J.obj(J.obj(store.data, "appVersion"), "android"), "url");
        if (apk.startsWith(store.baseUrl + "/")) {
            String version = J.s(J.obj(J.obj(store.data, "appVersion"), "android"), "standardVersion");
            r.raw(apk.substring(store.baseUrl.length() + 1), req -> apk(version));
        }
        r.raw("img/", Pages::picture);
        r.raw("uploads/", Pages::uploaded);
    }

    /** An APK-shaped archive (a zip with a manifest entry naming the version); no real app inside. */
    private static Router.Raw apk(String version) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nImplementation-Version: " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Router.Raw(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An H5 page: its title and paragraphs (one per line of "text"). */
    private static Router.Raw html(JsonObject page) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(escape(J.s(page, "title"))).append("</title></head><body>")
                .append("<h3>").append(escape(J.s(page, "title"))).append("</h3>");
        for (String line : J.s(page, "text").split("\n")) {
            html.append("<p>").append(escape(line)).append("</p>");
        }
        html.append("</body></html>");
        return new Router.Raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * /img/<name>.png: a picture of 300x300 (a bottom menu icon, menu-*, 60x60) in a colour taken from
     * the name, with a frame; /img/<name>.png_<W>x<H>, as the app asks a host that is not OSS for a
     * size, is that picture scaled to WxH.
     */
    private static Object picture(Req req) throws Exception {
        java.util.regex.Matcher asked = java.util.regex.Pattern.compile("(.+\\.png)(?:_([1-9]\\d{0,3})x([1-9]\\d{0,3}))?")
                .matcher(req.path.substring(req.path.indexOf('/') + 1));
        if (!asked.matches()) {
            throw Refusal.notFound("no picture " + req.path);
        }
        String name = asked.group(1);
        int hash = name.hashCode();
        int side = name.startsWith("menu-") ? 60 : 300;
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(120 + (hash & 0x7f), 120 + ((hash >> 8) & 0x7f), 120 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, side, side);
        g.setColor(Color.WHITE);
        g.drawRect(side / 30, side / 30, side - side / 15 - 1, side - side / 15 - 1);
        g.fillOval(side * 11 / 30, side * 11 / 30, side * 8 / 30, side * 8 / 30);
        g.dispose();
        if (asked.group(2) != null) {
            BufferedImage sized = new BufferedImage(Integer.parseInt(asked.group(2)), Integer.parseInt(asked.group(3)),
                    BufferedImage.TYPE_INT_RGB);
            g = sized.createGraphics();
            g.drawImage(image, 0, 0, sized.getWidth(), sized.getHeight(), null);
            g.dispose();
            image = sized;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Router.Raw(200, "image/png", out.toByteArray());
    }

    private static Object uploaded(Req req) {
        String name = req.path.substring(req.path.indexOf('/') + 1);
        Supports.Upload upload = req.store.uploads.get(name);
        if (upload == null) {
            throw Refusal.notFound("no upload " + name);
        }
        return new Router.Raw(200, upload.contentType, upload.bytes);
    }
}
