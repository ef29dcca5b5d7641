/*
 * Stand-in for the maker's moncity.umengcenter library (share and push over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller's listener hears that it failed.
 */
package moncity.umengcenter.share;

import moncity.umengcenter.share.engine.ShareEngineConfig;

/**
 * What is shared: title, text, picture and link.
 */
public class ShareContent {

    private String title;
    private String text;
    private String content;
    private String description;
    private String imageUrl;
    private String image;
    private String url;
    private String targetUrl;
    private ShareEngineConfig engineConfig;
    /** Whether the share board covers the whole screen. */
    private boolean fullScreen;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public ShareEngineConfig getEngineConfig() {
        return engineConfig;
    }

    public void setEngineConfig(ShareEngineConfig engineConfig) {
        this.engineConfig = engineConfig;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
