/*
 * Posts a parameter map as a URL-encoded form and wraps the reply in an Apache HttpResponse whose
 * entity holds the whole body, read into memory. The map does double duty: the ACCESS_NETWORK
 * entry picks the URL and each other entry becomes a form field. request only forwards to post.
 * Because the body is copied before the connection is closed, callers can read the entity after
 * post returns.
 */
package com.welmebex.up.lib.utils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 以表单 POST 支付接口。参数里的 "ACCESS_NETWORK" 是接口地址（不作为参数发送）；
 * 地址为空（未配置网关）时不发请求，返回 null。
 */
public class HttpRequester {

    public static final String KEY_ADDRESS = "ACCESS_NETWORK";
    /**
     * Used for both the connect and the read timeout, 30 seconds each.
     */
    private static final int TIMEOUT_MS = 30000;

    private HttpRequester() {
    }

    public static HttpResponse request(Map<String, String> params) throws IOException {
        return post(params);
    }

    public static HttpResponse post(Map<String, String> params) throws IOException {
        String address = params == null ? null : params.get(KEY_ADDRESS);
        // A null map, or an address that is missing, blank or the literal text null, returns null
        // without opening a connection, so callers must check the result for null.
        if (address == null || address.trim().isEmpty() || "null".equals(address.trim())) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (KEY_ADDRESS.equals(entry.getKey())) {
                continue;
            }
            // & goes only between pairs, and pair order follows the map's iteration order; for a=1
            // and b="x y" the body is a=1&b=x+y.
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value is sent as an empty string, giving a pair such as k=.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        // The address is trimmed so surrounding spaces do not break URL parsing.
        HttpURLConnection connection = (HttpURLConnection) new URL(address.trim()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Closing the stream finishes the request body before the response code is asked for.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // For status 400 and above the body comes from the error stream, which may be null;
            // the entity is then empty rather than missing.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = in == null ? new byte[0] : readAll(in);
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, connection.getResponseMessage());
            ByteArrayEntity entity = new ByteArrayEntity(data);
            String contentType = connection.getContentType();
            if (contentType != null) {
                entity.setContentType(contentType);
            }
            response.setEntity(entity);
            return response;
        } finally {
            // Disconnecting in finally releases the connection on success and on failure; the body
            // is already copied, so the returned response stays readable.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // Both the given stream and the buffer are closed when reading ends or throws.
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
