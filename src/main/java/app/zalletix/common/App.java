/*
 * Sets up process-wide state when the app starts and keeps it on one shared Application instance.
 * onCreate runs a fixed sequence: publish the static instance, open the GreenDao session, load the
 * login and preference managers from the default SharedPreferences, add interceptors to the shared
 * OkHttp client, start the third-party SDKs through initSDK, silence RxJava errors, install the
 * crash handler and debug tools, then count started activities. initSDK does nothing until the
 * stored privacy confirmation is "1" and runs at most once, so it can be called again once consent
 * is given. Static helpers keep an ordered list of open activities and derive the current activity
 * from it.
 */
package app.zalletix.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import app.zalletix.AppStartActivity;
import app.zalletix.Kit.UrlDevKit;
import app.zalletix.Kit.UrlMasterKit;
import app.zalletix.R;
import app.zalletix.center.VideoHelper;
import app.zalletix.db.DaoMaster;
import app.zalletix.db.DaoSession;
import app.zalletix.entity.resulte.AddressBean;
import app.zalletix.entity.resulte.VersionBean;
import app.zalletix.im.ExtensionModule;
import app.zalletix.remote.ParserRequestInterceptor;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.imcenter.MyExtensionModule;
import app.zalletix.zpage.imcenter.coupon.CouponProvider;
import app.zalletix.zpage.imcenter.coupon.CouponsMsg;
import app.zalletix.zpage.imcenter.goods.GoodsMsg;
import app.zalletix.zpage.imcenter.goods.GoodsMsgProvider;
import app.draleria.bussinessutils.utils.CommonUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.UnCaughtExHandler;

import com.buried.point.BPSDK;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.config.CrashCaptureConfig;
import com.didichuxing.doraemonkit.kit.IKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;

public class App extends Application {

    private static final String TAG = App.class.getName();
    /**
     * File name passed to DaoMaster.DevOpenHelper in initGreenDao, which opens or creates this
     * SQLite database in the app's private storage.
     */
    private static final String DATABASE_NAME = "draleria.db";

    /**
     * Only setIsActive changes this flag; the lifecycle callbacks registered below do not touch
     * it.
     */
    public boolean isActive = true;                         //监听是否后台，true为前台
    /**
     * Activities in the order they were inserted; clearActivity treats the last element as the
     * current activity.
     */
    public static List<Activity> activityArray = new ArrayList<>();

    public static UMessage uMessage; //友盟消息对象
    public static String MIPUSHBODY;
    /**
     * Assigned first thing in onCreate, so getContext returns null before that and code run later
     * in onCreate, such as the Umeng worker thread and initBugly, can rely on it.
     */
    public static App context;
    /**
     * Set by insertActivity and setCurrentActivity, recomputed by clearActivity and cleared by
     * finishAllActivity.
     */
    private static Activity currentActivity;

    public AddressBean addressBean;
    private boolean isAppStart = false;

    //用户地址
    public double customerLng = 0;
    public double customerLat = 0;
    public String customerCityType = "";
    public String address = "";
    public String addressId = "";
    public String addressDetails = "";
    public String addressAdCode = "140100";

    //是否显示新人领券弹窗
    public boolean isNewComerShowDialog = false;

    public boolean isJiGaung;
    public VersionBean versionBean;
    public String storeId;
    public String channelId;
    public String cityName;
    public String current_city_code;//当前城市编号
    public double current_lat;//纬度
    public double current_lng;//经度
    public boolean isNewcomer;
    public boolean isNewUser;
    public String configId;
    public String catageCode;
    /**
     * Created once in onCreate by initGreenDao; getDaoSession hands out this same session to every
     * caller.
     */
    private DaoSession daoSession;

    /**
     * Number of activities that are started but not yet stopped; it is zero when no activity of
     * the app is visible.
     */
    private int activityCount = 0;
    public boolean showUpdateDialog = false;


    static {
        // Runs when the class loads, before any SmartRefreshLayout is built, so every layout that
        // sets no header or footer of its own gets DecorationAnimHeader and a ClassicsFooter that
        // translates with the content.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new DecorationAnimHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            return footer;
        });
    }



    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        VideoHelper.configCache(this);
        // The GreenDao session is opened before the login and preference managers so that it
        // already exists when they and later code start.
        CommonUtils.init(this);
        initGreenDao();
        final SharedPreferences sharedValues = PreferenceManager.getDefaultSharedPreferences(context);
        LoginManager.init(sharedValues); //先处理登录信息
        SpManager.init(sharedValues, this); // 初始化SP管理类

        // Replaces OkHttpClientFactory.defaultClient with a copy that also runs the token error
        // check and the response parser on every request.
        CommonDataResponse.init(context, new ParserRequestInterceptor());

        // Returns at once on a first launch without privacy consent; the SDKs are then started by
        // a later call to initSDK.
        initSDK();

        // An empty handler makes RxJava 2 drop errors it cannot deliver, instead of passing them
        // on to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(throwable -> {
            //捕获到异常不做处理，避免直接抛出异常
        });

        // The same swallowing for RxJava 1 streams, which use a separate hook.
        RxJavaHooks.setOnError(throwable -> {
            //捕获到异常不做处理，避免直接抛出异常
        });

        // The user is reported to the tracking layer only when stored user info is present.
        if (!StringUtils.isEmpty(Constants.getInfo())) {
            BuriedCommon.getDefault().notifyUser(Constants.getInfo());
        }
        initUnCaughtExHandler();

        testInitDoraemonKit();



        // registerActivityLifecycleCallbacks exists only from API 14 on, so older systems run
        // without the activity counter.
        if (android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            addLifecycleCallbacks();
        }
    }

    /**
     * Set before any SDK starts, so a second initSDK call, or a failure partway through, never
     * runs the setup again.
     */
    private boolean isInitComplete = false;

    /**
     * preInit runs in every process; the full init runs on a new worker thread in the main process
     * and synchronously in any other process.
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(true);
        UmengManager.Companion.getINSTANCE().preInit(this);
        if (UMUtils.isMainProgress(this)) {
            // 只有主进程运行的时候才需要初始化
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 在子线程中进行
                    UmengManager.Companion.getINSTANCE().init(App.context);
                }
            }).start();
        } else {
            // 若配置了多进程服务但又不想在所有服务的onCreate中都进行umeng的init，可以在这里调用init方法
            UmengManager.Companion.getINSTANCE().init(context);
        }

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // The Weixin keys and file provider are set only in the main process, found by comparing
        // the package name with this process's name; a null process name fails the comparison.
        if (getApplicationInfo().packageName.equals(getCurProcessName(this))) {
            PlatformConfig.setWeixin(Constants.getWxAppId(), Constants.getWxAppSecret());
            PlatformConfig.setWXFileProvider("app.zalletix.draleria.fileprovider");
        }
    }

    /**
     * Order of startup: push start notice, Umeng, delayed JiGuang, Rong IM, the tracking SDK, then
     * Bugly.
     */
    public void initSDK() {
        String confirm = Constants.getPrivacyConfirmInfo();
        if(!confirm.equals("1")) return;
        if (isInitComplete) return;
        isInitComplete = true;

        PushAgent.getInstance(this).onAppStart();

        initUmeng();

        //极光延迟加载
        JiGuangHelp.initDelay(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        initRong(sharedPreferences);

        initBP();

        //初始化Bugly
        initBugly();
    }

    public void initBP() {
        BPSDK.getInstance().init(this, BPSDK.Flavor.umen);
    }

    /**
     * Bugly crash reporting runs only in non-debug builds; the app id comes from a string resource
     * and the final false turns off Bugly's own debug mode.
     */
    public void initBugly() {
        if (!Constants.isDebug) {
            //初始化Bugly
            CrashReport.initCrashReport(this, getContext().getString(R.string.BUGLY_APPID), false);
        }
    }

    /**
     * Debug builds only: installs DoraemonKit with two URL kits and turns on its crash capture.
     */
    private void testInitDoraemonKit() {
        if (Constants.isDebug) {
            List<IKit> kits = new ArrayList<>();
            kits.add(new UrlDevKit());
            kits.add(new UrlMasterKit());
            CrashCaptureConfig.setCrashCaptureOpen(this, true);
            DoraemonKit.install(this, kits);
        }
    }

    //ICE_CREAM_SANDWICH 4.0
    private void addLifecycleCallbacks() {
        // Reset before registering; onCreate is the only caller, so the callbacks are registered
        // just once.
        activityCount = 0;
        ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Each stop balances one start; when the count drops to zero no activity of the
                // app is visible.
                activityCount--;
                if (activityCount == 0) {
                    // 应用已切到后台，暂不处理
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
        registerActivityLifecycleCallbacks(callbacks);
    }

    private void initRong(SharedPreferences sharedPreferences) {
        // RongManager is loaded from preferences before RongIM.init, which reads the app key from
        // a string resource.
        RongManager.init(sharedPreferences);
        RongIM.init(this, getString(R.string.rong_appkey));
        /**
         * 注册自定义消息
         */
        RongIM.getInstance().registerMessageType(GoodsMsg.class);
        // Each custom message type is registered together with a template provider that renders it
        // in chat.
        RongIM.getInstance().registerMessageType(CouponsMsg.class);
        RongIM.getInstance().registerMessageTemplate(new GoodsMsgProvider());
        RongIM.getInstance().registerMessageTemplate(new CouponProvider());
        registerExtensionPlugin();
    }

    /**
     * Replaces the first registered DefaultExtensionModule with a MyExtensionModule; if the list
     * is null or holds no such module, nothing is registered.
     */
    private void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    public static App getContext() {
        return context;
    }

    /**
     * Overwrites the current activity without touching activityArray, so a later clearActivity can
     * replace this value.
     */
    public static void setCurrentActivity(Activity currentActivity) {
        App.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return App.currentActivity;
    }


    /**
     * Hooks used by UnCaughtExHandler: clearActivies finishes every tracked activity and then ends
     * the process with status 2, and getReLoginActivityClass logs, reports the throwable to Bugly
     * and returns AppStartActivity as the screen to restart with.
     */
    private void initUnCaughtExHandler() {
        new UnCaughtExHandler(this) {
            @Override
            protected void clearActivies() {
                App.finishAllActivity();
                System.exit(2);
            }

            @Override
            public Class<?> getReLoginActivityClass(Throwable ex) {
                Log.e("UnCaughtExHandler", AppStartActivity.class.toString());
                CrashReport.postCatchedException(ex);
                return AppStartActivity.class;
            }
        };
    }

    /**
     * Android calls onTerminate only in emulated processes, never on real devices, so no cleanup
     * belongs here.
     */
    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();

    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }


    /**
     * Set from outside through setIsAppStart; nothing in this class reads it.
     */
    public boolean isAppStart() {
        return isAppStart;
    }

    public void setIsAppStart(boolean isAppStart) {
        this.isAppStart = isAppStart;
    }





    /**
     * Appends the activity and makes it current; inserting the same activity twice leaves two
     * entries.
     */
    public static void insertActivity(Activity context) {
        if (activityArray == null) return;
        Log.d("App", "App add Activity ---->" + context.toString());
        currentActivity = context;
        activityArray.add(context);
    }

    /**
     * Removes the first matching entry and then makes the last remaining one current. For example,
     * with [A, B, C], removing C makes B current, while removing B leaves C current.
     */
    public static void clearActivity(Activity context) {
        if (activityArray == null) return;
        Log.d("App", "App remove Activity ---->" + context.toString());
        activityArray.remove(context);
        if (activityArray.size() == 0) {
            currentActivity = null;
        }else{
            currentActivity = activityArray.get(activityArray.size() - 1);
        }
    }

    /**
     * Empties the list only: it finishes no activity and leaves currentActivity unchanged.
     */
    public static void clearAllActivities() {
        activityArray.clear();
    }

    /**
     * Calls finish on each tracked activity, then empties the list and clears the current
     * activity.
     */
    public static void finishAllActivity() {
        if (activityArray != null) {
            for (Activity activity : activityArray) {
                activity.finish();
            }
            clearAllActivities();
            currentActivity = null;
        }
    }

    /**
     * Returns the name of the running process whose pid equals this process's pid, or null if the
     * list holds no match.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Same swap as registerExtensionPlugin but registers an ExtensionModule; it acts only while a
     * DefaultExtensionModule instance is still registered.
     */
    public void setExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new ExtensionModule());
            }
        }
    }


    /**
     *配置GreenDao的使用
     */
    private void initGreenDao() {
        //创建数据库
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, DATABASE_NAME).getWritableDatabase();
        //创建Dao对象
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * Returns the session that onCreate opened on a writable database; it is null if called before
     * onCreate.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

}
