package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells a listener when its page has been read to the end: on every scroll change
 * that brings the bottom of the content into view, and once per loaded page when the page is
 * short enough to show whole, since such a page never scrolls.
 */
public class ScrollBottomWebView extends WebView {

    /** Called when the bottom of the page is in view. */
    public interface OnScrollBottomListener {
        void onScrollBottom();
    }

    /** The content counts as scrolled to the end when no more than this many pixels are left. */
    private static final int BOTTOM_SLOP_PX = 10;

    private OnScrollBottomListener scrollBottomListener;

    /** Set once a page that fits the view has been reported; cleared when a new page loads. */
    private boolean shortPageReported;

    /** URL of the page that was reported as short. */
    private String reportedUrl;

    public ScrollBottomWebView(Context context) {
        super(context);
    }

    public ScrollBottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollBottomListener(OnScrollBottomListener listener) {
        this.scrollBottomListener = listener;
    }

    @Override
    public void loadUrl(String url) {
        shortPageReported = false;
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        shortPageReported = false;
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        shortPageReported = false;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void reload() {
        shortPageReported = false;
        super.reload();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isAtBottom()) {
            notifyBottom();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A page that fits the view is read to the end as soon as it is drawn.
        String url = getUrl();
        if (shortPageReported && !TextUtils.equals(url, reportedUrl)) {
            shortPageReported = false;
        }
        if (!shortPageReported && isAtBottom()) {
            shortPageReported = true;
            reportedUrl = url;
            notifyBottom();
        }
    }

    /**
     * True when the page has content and its bottom is within BOTTOM_SLOP_PX of the visible
     * bottom edge. The content height is in CSS pixels, so it is scaled to view pixels first.
     */
    @SuppressWarnings("deprecation")
    private boolean isAtBottom() {
        int contentHeight = getContentHeight();
        if (contentHeight <= 0 || getHeight() <= 0) {
            return false;
        }
        int contentPx = (int) (contentHeight * getScale());
        return contentPx - BOTTOM_SLOP_PX <= getHeight() + getScrollY();
    }

    private void notifyBottom() {
        if (scrollBottomListener != null) {
            scrollBottomListener.onScrollBottom();
        }
    }
}
