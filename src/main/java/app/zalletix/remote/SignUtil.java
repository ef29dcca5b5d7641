package app.zalletix.remote;

import android.text.TextUtils;

import app.zalletix.common.Constants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Request signature. ParserRequestInterceptor calls sign() after the token header and before the
 * channel and client headers.
 *
 * What is signed: every query parameter and every form field (sorted by name; repeated names keep
 * their values in order, joined by ","), the MD5 of a text/JSON body as "bodyMd5", the token when
 * the user is logged in, the request method and path, a millisecond timestamp and a random nonce.
 * The canonical text is "name=value" pairs joined by "&" in name order, and its MD5 (32 lower-case
 * hex digits) goes in "x-qqw-sign". Multipart bodies (file uploads) are not read; only their other
 * parameters are signed. No secret key is involved: the signature lets the server check that the
 * request was not altered and is fresh, it does not authenticate the client.
 */
public class SignUtil {

    public static final String HEADER_TIMESTAMP = "x-qqw-timestamp";
    public static final String HEADER_NONCE = "x-qqw-nonce";
    public static final String HEADER_SIGN = "x-qqw-sign";

    private SignUtil() {
    }

    /**
     * Adds the timestamp, nonce and signature headers for request to builder.
     */
    public static void sign(Request request, Request.Builder builder) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String sign = md5(canonical(request, Constants.getToken(), timestamp, nonce));
        builder.header(HEADER_TIMESTAMP, timestamp);
        builder.header(HEADER_NONCE, nonce);
        builder.header(HEADER_SIGN, sign);
    }

    /**
     * The text that is digested; public so that a server (or a test) can rebuild it from the
     * request it received and the two headers.
     */
    public static String canonical(Request request, String token, String timestamp, String nonce) {
        TreeMap<String, List<String>> params = new TreeMap<>();
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            String value = url.queryParameterValue(i);
            add(params, url.queryParameterName(i), value == null ? "" : value);
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                add(params, form.name(i), form.value(i));
            }
        } else if (body != null && !(body instanceof MultipartBody) && isText(body.contentType())) {
            add(params, "bodyMd5", md5(bodyText(body)));
        }
        if (!TextUtils.isEmpty(token)) {
            add(params, "token", token);
        }
        add(params, "method", request.method());
        add(params, "path", url.encodedPath());
        add(params, "timestamp", timestamp);
        add(params, "nonce", nonce);

        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(TextUtils.join(",", entry.getValue()));
        }
        return text.toString();
    }

    private static void add(TreeMap<String, List<String>> params, String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            values = new ArrayList<>();
            params.put(name, values);
        }
        values.add(value);
    }

    /**
     * JSON, XML, form-like and text/* bodies are digested; a body without a media type is treated
     * as text too (Retrofit's Gson converter always sets one).
     */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static String bodyText(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * MD5 of the UTF-8 text, 32 lower-case hex digits.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
