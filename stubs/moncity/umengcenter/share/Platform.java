/*
 * Stand-in for the maker's moncity.umengcenter library (share and push over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller's listener hears that it failed.
 */
package moncity.umengcenter.share;

/**
 * The places a share can go to.
 */
public enum Platform {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    COPY_LINK
}
