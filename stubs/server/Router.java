/*
 * Part of the stand-in for the shop's server (see ShopServer): the route table and the answer envelope.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Finds the handler for a method and path and wraps what it returns in the envelope that the app's
 * ParserRequestInterceptor unwraps: {"code":"0","message":"...","data":...}. A Refusal becomes
 * {"code":...,"message":...}; an unknown path answers code 100501 with a message naming it.
 * A POST with "X-HTTP-Method-Override" is routed as the method it names (the cart's delete).
 * When the app's signature headers are present, the signature is checked the way the app's
 * SignUtil builds it, and a request whose signature does not match is refused (990401).
 */
final class Router implements HttpHandler {

    /** What a handler does: returns the data of the answer (any Gson-serialisable value, or Raw). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer written as it is, outside the envelope (H5 pages, pictures). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final int literals;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = clean(pattern).split("/");
            int count = 0;
            for (String part : parts) {
                if (!part.startsWith("{")) {
                    count++;
                }
            }
            this.literals = count;
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            if (path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    // {name} takes any segment, {name:regex} only a segment the regex matches
                    String inner = parts[i].substring(1, parts[i].length() - 1);
                    int colon = inner.indexOf(':');
                    if (colon > 0 && !path[i].matches(inner.substring(colon + 1))) {
                        return null;
                    }
                    vars.put(colon > 0 ? inner.substring(0, colon) : inner, path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    /** Paths answered outside the envelope by prefix (H5 pages, pictures): first match wins. */
    private final Map<String, Handler> rawPrefixes = new LinkedHashMap<>();
    private final boolean verbose = Boolean.getBoolean("zalletix.server.verbose");

    Router(Store store) {
        this.store = store;
    }

    Store store() {
        return store;
    }

    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    void put(String pattern, Handler handler) {
        routes.add(new Route("PUT", pattern, handler));
    }

    void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, handler));
    }

    void raw(String pathPrefix, Handler handler) {
        rawPrefixes.put(clean(pathPrefix), handler);
    }

    /**
     * Runs the handler of one route for another part of the server (the old API): the same logic
     * and state as a request from the app, for the customer given (null for a visitor).
     */
    Object call(String method, String path, Map<String, String> query, JsonElement body, Store.User user) throws Exception {
        Map<String, List<String>> q = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            q.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue());
        }
        String clean = clean(path);
        String text = body == null ? "" : body.toString();
        Req req = new Req(method, clean, q, new HashMap<>(), text.getBytes(StandardCharsets.UTF_8), text, body, store);
        req.asUser = user;
        return dispatch(req);
    }

    /** Runs the handler of the route that answers req: of its method, the match with the most literal parts. */
    private Object dispatch(Req req) throws Exception {
        Route route = null;
        Map<String, String> vars = null;
        String[] parts = req.path.split("/");
        for (Route candidate : routes) {
            if (!candidate.method.equals(req.method)) {
                continue;
            }
            Map<String, String> found = candidate.match(parts);
            if (found != null && (route == null || candidate.literals > route.literals)) {
                route = candidate;
                vars = found;
            }
        }
        if (route == null) {
            throw new Refusal(Refusal.NOT_ANSWERED, "stand-in server does not answer " + req.method + " /" + req.path);
        }
        req.vars = vars;
        return route.handler.handle(req);
    }

    /** The routes as "METHOD path" lines, for the report of what is answered. */
    List<String> describe() {
        List<String> lines = new ArrayList<>();
        for (Route route : routes) {
            lines.add(route.method + " " + String.join("/", route.parts));
        }
        return lines;
    }

    static String clean(String path) {
        String p = path;
        while (p.contains("//")) {
            p = p.replace("//", "/");
        }
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            write(exchange, 500, "text/plain; charset=utf-8", ("stand-in server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = clean(decode(rawPath));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, List<String>> query = parsePairs(rawQuery);
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        byte[] bodyBytes = readAll(exchange.getRequestBody());
        String rawBody = new String(bodyBytes, StandardCharsets.UTF_8);
        String contentType = headers.getOrDefault("content-type", "");
        JsonElement body = null;
        if (contentType.contains("x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (Map.Entry<String, List<String>> e : parsePairs(rawBody).entrySet()) {
                form.addProperty(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
            body = form;
        } else if (!rawBody.trim().isEmpty() && !contentType.contains("multipart")) {
            try {
                body = JsonParser.parseString(rawBody);
            } catch (JsonParseException e) {
                body = null;
            }
        }
        String method = exchange.getRequestMethod().toUpperCase();
        String override = headers.get("x-http-method-override");
        if ("POST".equals(method) && override != null && !override.isEmpty()) {
            method = override.toUpperCase();
        }
        Req req = new Req(method, path, query, headers, bodyBytes, rawBody, body, store);

        for (Map.Entry<String, Handler> raw : rawPrefixes.entrySet()) {
            if (path.startsWith(raw.getKey())) {
                Object result;
                try {
                    synchronized (store) {
                        result = raw.getValue().handle(req);
                    }
                } catch (Refusal r) {
                    result = new Raw(404, "text/plain; charset=utf-8", r.getMessage().getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    throw new IOException(e);
                }
                Raw r = (Raw) result;
                write(exchange, r.status, r.contentType, r.bytes);
                return;
            }
        }

        JsonObject envelope;
        try {
            checkSign(exchange.getRequestMethod().toUpperCase(), rawPath, rawQuery, contentType, rawBody, headers);
            Object data;
            synchronized (store) {
                data = dispatch(req);
            }
            if (data instanceof Raw) {
                Raw r = (Raw) data;
                write(exchange, r.status, r.contentType, r.bytes);
                return;
            }
            envelope = J.o("code", "0", "message", "操作成功");
            envelope.add("data", J.tree(data));
            if (verbose) {
                System.out.println("[server] " + method + " /" + path + " -> 0");
            }
        } catch (Refusal r) {
            envelope = J.o("code", r.code, "message", r.getMessage());
            System.err.println("[server] " + method + " /" + path + " -> " + r.code + " " + r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            envelope = J.o("code", "100500", "message", "stand-in server failed on " + method + " /" + path + ": " + e);
        }
        write(exchange, 200, "application/json; charset=utf-8", J.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Rebuilds the text the app's SignUtil digests: query parameters and form fields (decoded,
     * repeated names joined by ","), the MD5 of a text body as "bodyMd5", the token, the method,
     * the encoded path, the timestamp and the nonce, sorted by name and joined by "&". A request
     * without the signature header (e.g. by hand with curl) is not checked.
     */
    private void checkSign(String method, String rawPath, String rawQuery, String contentType, String rawBody,
                           Map<String, String> headers) {
        String sign = headers.get("x-qqw-sign");
        if (sign == null || sign.isEmpty()) {
            return;
        }
        TreeMap<String, List<String>> params = new TreeMap<>();
        addAll(params, parsePairs(rawQuery));
        boolean hasBody = "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method) || !rawBody.isEmpty();
        String type = contentType.toLowerCase();
        if (type.contains("x-www-form-urlencoded")) {
            addAll(params, parsePairs(rawBody));
        } else if (hasBody && !type.contains("multipart") && isText(type)) {
            params.computeIfAbsent("bodyMd5", k -> new ArrayList<>()).add(md5(rawBody));
        }
        String token = headers.get("x-qqw-token");
        if (token != null && !token.isEmpty()) {
            params.computeIfAbsent("token", k -> new ArrayList<>()).add(token);
        }
        params.computeIfAbsent("method", k -> new ArrayList<>()).add(method);
        params.computeIfAbsent("path", k -> new ArrayList<>()).add(rawPath);
        params.computeIfAbsent("timestamp", k -> new ArrayList<>()).add(headers.getOrDefault("x-qqw-timestamp", ""));
        params.computeIfAbsent("nonce", k -> new ArrayList<>()).add(headers.getOrDefault("x-qqw-nonce", ""));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(String.join(",", e.getValue()));
        }
        if (!md5(text.toString()).equalsIgnoreCase(sign)) {
            throw new Refusal(Refusal.BAD_SIGN, "签名校验失败");
        }
    }

    private static boolean isText(String type) {
        if (type.isEmpty()) {
            return true;
        }
        String main = type.split(";")[0].trim();
        String sub = main.contains("/") ? main.substring(main.indexOf('/') + 1) : main;
        return main.startsWith("text/") || sub.contains("json") || sub.contains("xml") || sub.contains("x-www-form-urlencoded");
    }

    private static void addAll(TreeMap<String, List<String>> params, Map<String, List<String>> pairs) {
        for (Map.Entry<String, List<String>> e : pairs.entrySet()) {
            params.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
    }

    static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "a=1&b=x%20y&a=2" to {a:[1,2], b:["x y"]}, names and values decoded ("+" is a space). */
    static Map<String, List<String>> parsePairs(String raw) {
        Map<String, List<String>> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decodeForm(pair.substring(eq + 1));
            pairs.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return pairs;
    }

    private static String decodeForm(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Percent-decoding of a path ("+" stays a plus). */
    private static String decode(String text) {
        return decodeForm(text.replace("+", "%2B"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void write(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
