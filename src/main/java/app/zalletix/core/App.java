package app.zalletix.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

/**
 * The old generation's application object: the app-wide context and the globals its screens share
 * (the customer's location, the chosen address and distance, the goods type picked in the goods list).
 * <p>
 * It is not the manifest's application: it wraps the live application ({@link app.zalletix.common.App})
 * and hands every Context call on to it, so old code can use it wherever a Context is needed
 * (inflating, resources, preferences). The instance is made on first use.
 */
public class App extends ContextWrapper {

    private static volatile App instance;

    /** 用户定位的经纬度（0 表示未定位） */
    public double customerLng = 0;
    public double customerLat = 0;
    /** 用户定位所在城市 */
    public String customerCity = "";
    /** 选中的收货地址文字 */
    public String address = "";
    /** 当前门店与用户的距离（服务器给出的文字，如 "1.2km"） */
    public String distance = "";
    /** 选中的门店渠道 id */
    public String addressSelect = "";
    /** 商品列表中选中的分类（位置、父分类、子分类、名称） */
    public HashMap<String, String> selectedGoods = new HashMap<>();

    private boolean isAppStart;

    private App(Context base) {
        super(base);
    }

    /**
     * The old generation's context. Made on first use around the live application, so the live
     * application must have started (it has by the time any screen runs).
     */
    public static App getContext() {
        if (instance == null) {
            synchronized (App.class) {
                if (instance == null) {
                    Context base = liveApplication();
                    if (base == null) {
                        throw new IllegalStateException("the application has not started yet");
                    }
                    App app = new App(base);
                    app.seedFromLive();
                    app.initImageLoader();
                    instance = app;
                }
            }
        }
        return instance;
    }

    /** The live application, or (when another application class runs the app) the current one. */
    private static Context liveApplication() {
        Context live = app.zalletix.common.App.getContext();
        if (live != null) {
            return live;
        }
        try {
            Object current = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current instanceof Application) {
                return (Application) current;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no current application
        }
        return null;
    }

    /** Starts from the location the live app already knows. */
    private void seedFromLive() {
        app.zalletix.common.App live = app.zalletix.common.App.getContext();
        if (live != null) {
            customerLng = live.customerLng;
            customerLat = live.customerLat;
            if (live.cityName != null) {
                customerCity = live.cityName;
            }
            if (live.address != null) {
                address = live.address;
            }
            isAppStart = live.isAppStart();
        }
    }

    /**
     * The old screens show pictures through universal-image-loader's ImageLoader and expect it set
     * up by their application at its start; this is that start.
     */
    private void initImageLoader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }

    /** Whether the main screen is running (set by the main screen, also on the live application). */
    public boolean isAppStart() {
        return isAppStart;
    }

    public void setIsAppStart(boolean isAppStart) {
        this.isAppStart = isAppStart;
        app.zalletix.common.App live = app.zalletix.common.App.getContext();
        if (live != null) {
            live.setIsAppStart(isAppStart);
        }
    }

    public HashMap<String, String> getSelectedGoods() {
        return selectedGoods;
    }

    public void setSelectedGoods(HashMap<String, String> selectedGoods) {
        this.selectedGoods = selectedGoods == null ? new HashMap<String, String>() : selectedGoods;
    }
}
