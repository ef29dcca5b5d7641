package app.zalletix.zpage.prodetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;

import java.math.BigDecimal;

/**
 * What the product page (and the pages built like it) share: the description web view and its
 * HTML, the title bar that fades in while the page scrolls, view measuring, and the "open a
 * membership to save" row.
 */
public class DetailsHelper {

    /** The VIP type of a platinum member (白金会员). */
    private static final int VIP_PLATINUM = 2;
    /** How often the shine runs over the "open membership" row. */
    private static final long SLIDE_PERIOD = 3000L;

    private static volatile DetailsHelper instance;

    private DetailsHelper() {
    }

    public static DetailsHelper getInstance() {
        if (instance == null) {
            synchronized (DetailsHelper.class) {
                if (instance == null) {
                    instance = new DetailsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the description web view up for the shop's HTML: scripts on, pictures fitted to the
     * width, no zoom, links kept inside; returns the same view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebView initWebView(WebView webView) {
        if (webView == null) {
            return null;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    /**
     * The HTML of a rich-text body (rules, point descriptions): the body in a page whose pictures
     * and tables fit the screen width.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style>html,body{margin:0;padding:0;word-wrap:break-word;color:#333333;font-size:14px;line-height:1.6;}"
                + "img{max-width:100%;width:auto;height:auto;}table{max-width:100%;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * The HTML of a product description: like getHtmlData, with every picture stretched to the
     * full width and no gaps between the pictures, as descriptions are mostly stacked pictures.
     */
    public String getHtmlDataNew(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style>html,body{margin:0;padding:0;word-wrap:break-word;color:#333333;font-size:14px;line-height:1.6;}"
                + "img{width:100%!important;height:auto!important;display:block;margin:0;padding:0;}"
                + "p{margin:0;padding:0;}table{max-width:100%;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * The view's height; a view not laid out yet is measured with free height at its own width
     * (or the screen's).
     */
    public int getMeasureHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * White at the opacity of the page scrolled (0 transparent … 1 opaque), for a title bar that
     * fades in over a picture.
     */
    public int getAlphaColor(float percent) {
        float clamped = Math.max(0f, Math.min(1f, percent));
        return Color.argb(Math.round(clamped * 255), 255, 255, 255);
    }

    /**
     * Fades the tabs of the white title bar in with the bar; returns the opacity now shown, which
     * the caller passes back next time (nothing is redrawn while it does not change).
     */
    public float setTitleButtonTextColor(float percent, float currentPercentage, View[] views) {
        float clamped = Math.max(0f, Math.min(1f, percent));
        if (Math.abs(clamped - currentPercentage) < 0.01f) {
            return currentPercentage;
        }
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setAlpha(clamped);
                }
            }
        }
        return clamped;
    }

    /**
     * The membership row under the price: a platinum member sees what the member price saves on
     * this product; others see what opening the membership would save, with a shine running over
     * the row (driven by handler; none without one). The row is hidden when there is no saving.
     */
    public void switchVip(Context context, int vipType, TextView tvSubtract, RelativeLayout rlOpenVip,
                          CategoryCommoditiesResult.ListBean bean, ImageView ivSlide, Handler handler) {
        BigDecimal saving = vipSaving(bean);
        if (saving.signum() <= 0) {
            rlOpenVip.setVisibility(View.GONE);
            stopSlide(ivSlide, handler);
            return;
        }
        String money = saving.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        rlOpenVip.setVisibility(View.VISIBLE);
        if (vipType == VIP_PLATINUM) {
            tvSubtract.setText("白金会员专享价，本单已省¥" + money);
            rlOpenVip.setClickable(false);
            stopSlide(ivSlide, handler);
        } else {
            tvSubtract.setText("开通白金会员，本单可省¥" + money);
            rlOpenVip.setClickable(true);
            startSlide(rlOpenVip, ivSlide, handler);
        }
    }

    /**
     * The price without the membership less the member price; zero when either is unknown.
     */
    private static BigDecimal vipSaving(CategoryCommoditiesResult.ListBean bean) {
        if (bean == null || bean.getSourcePriceMap() == null) {
            return BigDecimal.ZERO;
        }
        String normal = bean.getSourcePriceMap().getNormalSourcePrice();
        String vip = bean.getSourcePriceMap().getVipSourcePrice();
        if (TextUtils.isEmpty(vip)) {
            vip = bean.getFinalPrice();
        }
        try {
            return new BigDecimal(normal.trim()).subtract(new BigDecimal(vip.trim()));
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static void startSlide(View row, ImageView ivSlide, Handler handler) {
        if (ivSlide == null) {
            return;
        }
        stopSlide(ivSlide, handler);
        ivSlide.setVisibility(View.VISIBLE);
        if (handler == null) {
            return;
        }
        Runnable shine = new Runnable() {
            @Override
            public void run() {
                int width = row.getWidth();
                if (width > 0 && ivSlide.getWindowToken() != null) {
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.ABSOLUTE, -ivSlide.getWidth(), Animation.ABSOLUTE, width,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                    animation.setDuration(1200);
                    ivSlide.startAnimation(animation);
                }
                handler.postDelayed(this, SLIDE_PERIOD);
            }
        };
        ivSlide.setTag(shine);
        handler.postDelayed(shine, SLIDE_PERIOD);
    }

    private static void stopSlide(ImageView ivSlide, Handler handler) {
        if (ivSlide == null) {
            return;
        }
        Object tag = ivSlide.getTag();
        if (handler != null && tag instanceof Runnable) {
            handler.removeCallbacks((Runnable) tag);
        }
        ivSlide.setTag(null);
        ivSlide.clearAnimation();
        ivSlide.setVisibility(View.GONE);
    }
}
