/*
 * Appends the current customer's shareAgentId to a shared link. build() makes the parameter text
 * from the session. build(url) places that text before any #fragment, chooses between ? and &, and
 * leaves alone any link that already carries the key.
 */
package app.zalletix.model.modelWork.work;

import android.net.Uri;

import app.zalletix.core.AppSession;

/**
 * 分享出去的链接：在链接上带上分享人（shareAgentId，即当前顾客），打开链接的人由此记到分享人名下。
 * 链接里已有 shareAgentId 时不再添加。
 */
public class ShareLinkBuilder {

    public static final String KEY_SHARE_AGENT_ID = "shareAgentId";

    private ShareLinkBuilder() {
    }

    /** 要接在已带参数的链接后面的分享参数（如 "&shareAgentId=123"）；没有分享人时为空串 */
    public static String build() {
        String agentId = AppSession.getShareAgentId();
        if (agentId == null || agentId.trim().length() == 0) {
            return "";
        }
        // The value is URI-encoded. build(url) swaps the leading & for ? or drops it as needed.
        return "&" + KEY_SHARE_AGENT_ID + "=" + Uri.encode(agentId.trim());
    }

    /** 给链接带上分享参数 */
    public static String build(String url) {
        if (url == null || url.trim().length() == 0) {
            return url;
        }
        String link = url.trim();
        String params = build();
        if (params.length() == 0 || hasParam(link, KEY_SHARE_AGENT_ID)) {
            return link;
        }
        // The fragment is cut off first so the parameter goes into the query: "p#top" becomes
        // "p?shareAgentId=7#top".
        int hash = link.indexOf('#');
        String fragment = "";
        if (hash >= 0) {
            fragment = link.substring(hash);
            link = link.substring(0, hash);
        }
        // With "p?a=1" the & is kept, giving "p?a=1&shareAgentId=7". With "p?" or "p?a=1&" the &
        // is dropped to avoid "&&".
        if (link.indexOf('?') < 0) {
            params = "?" + params.substring(1);
        } else if (link.endsWith("?") || link.endsWith("&")) {
            params = params.substring(1);
        }
        return link + params + fragment;
    }

    private static boolean hasParam(String url, String key) {
        int query = url.indexOf('?');
        if (query < 0) {
            return false;
        }
        // Splitting on & and # compares names only, so "shareAgentId" with no "=" also counts. The
        // url passed in still has its fragment, so a key after # also matches.
        for (String pair : url.substring(query + 1).split("[&#]")) {
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
