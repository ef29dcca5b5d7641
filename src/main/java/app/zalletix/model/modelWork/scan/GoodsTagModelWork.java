/*
 * Fetches the trade-type tag configuration once and caches it in a process-wide singleton, so
 * every list reuses it. The icon getters start load on demand and answer from whatever is cached,
 * returning an empty string until the response arrives. The size setters only read the cache and
 * never send a request. The requesting flag prevents duplicate calls while one request is in
 * flight. clear forces a new fetch on next use, and release also drops the shared instance.
 */
package app.zalletix.model.modelWork.scan;

import android.content.Context;
import android.view.ViewGroup;

import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.GoodsTagBean;

import com.u1city.androidframe.framework.model.analysis.JsonAnalyzer;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品卡片左上角的贸易类型标签：itemTradeType 1（跨境直邮）与 2（保税区）各有一个图标和尺寸，由商家在后台配置。
 * 第一次要图标时向旧接口 {@link #METHOD_GOODS_TAG}（BusinessId）请求配置（Result 为 GoodsTagBean），
 * 之后各列表共用；配置未到或不显示该标签时图标地址为空（列表下次绑定时就有了）。
 */
public class GoodsTagModelWork {

    /** 标签配置的接口名 */
    public static final String METHOD_GOODS_TAG = "getGoodsTagConfig";

    private static GoodsTagModelWork instance;

    private final Context context;
    private GoodsTagBean tagBean;
    private boolean requesting;

    private GoodsTagModelWork(Context context) {
        // Keeps the application context, so the cached singleton does not hold on to the first
        // screen that asked.
        this.context = context.getApplicationContext();
    }

    public static synchronized GoodsTagModelWork getInstance(Context context) {
        if (instance == null) {
            instance = new GoodsTagModelWork(context);
        }
        return instance;
    }

    /** 请求标签配置（已有配置或正在请求时不再请求） */
    private void load() {
        // load is called from each icon getter during list binding, so this check keeps a
        // scrolling list from sending one request per row.
        if (tagBean != null || requesting) {
            return;
        }
        // Stays set until the callback's onComplete clears it, and until then every call to load
        // returns at once.
        requesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("BusinessId", AppSession.getBusinessId());
        ApiManager.getInstance().get(METHOD_GOODS_TAG, params, new HttpCallback(context, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                tagBean = new JsonAnalyzer<GoodsTagBean>().parse(response.getResult(), GoodsTagBean.class);
            }

            @Override
            public void onComplete(int code) {
                requesting = false;
            }
        });
    }

    /** 丢掉已取的配置，下次要图标时重新请求 */
    public void clear() {
        // Leaves requesting untouched, so a request already in flight can still fill tagBean after
        // clear.
        tagBean = null;
    }

    /** 同 {@link #clear()}，并释放实例 */
    public void release() {
        clear();
        // Clears the static slot only if it still holds this object, so releasing an old instance
        // does not drop a newer one.
        synchronized (GoodsTagModelWork.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    // ---- 两种标签 ----

    /** 类型 1（跨境直邮）的图标地址；不显示时为空串 */
    public String getTypeOneIcon() {
        load();
        // On the first call with no cache, this starts the request and returns "". A later call,
        // after the response arrives, returns the URL when isShowDirectMailIcon is true, or ""
        // when the icon is hidden or its URL is null.
        return tagBean != null && tagBean.isShowDirectMailIcon() ? text(tagBean.getDirectMailIconUrl()) : "";
    }

    /** 类型 2（保税区）的图标地址；不显示时为空串 */
    public String getTypeTwoIcon() {
        load();
        return tagBean != null && tagBean.isShowBondedIcon() ? text(tagBean.getBondedIconUrl()) : "";
    }

    /** 把类型 1 图标的尺寸设到 params 上（没有配置时不改） */
    public void setTypeOneParams(ViewGroup.LayoutParams params) {
        // Sizes come from GoodsTagBean using the stored context. Without a cached config, params
        // keep their current width and height. Neither size setter calls load.
        if (tagBean != null && params != null) {
            params.width = tagBean.getDirectMailIconWidth(context);
            params.height = tagBean.getDirectMailIconHeight(context);
        }
    }

    /** 把类型 2 图标的尺寸设到 params 上（没有配置时不改） */
    public void setTypeTwoParams(ViewGroup.LayoutParams params) {
        if (tagBean != null && params != null) {
            params.width = tagBean.getBondedIconWidth(context);
            params.height = tagBean.getBondedIconHeight(context);
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
