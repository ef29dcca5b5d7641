/*
 * Runs the app's main screen: five bottom tabs in a fragment tab host, with a separate image
 * button that mirrors the centre tab. The static lastTabCurrent is the shared state. Tab clicks,
 * broadcasts, EventBus events, activity results and instance-state restore all write it, and
 * onResume re-applies it through viewHandler, which restyles the tab buttons and switches the
 * fragment. Startup also refreshes the stored area list and, at most once per local day, reports
 * the login time. Pending Taobao authorization and coupon checks end by refreshing the current
 * fragment or showing a dialog.
 */
package app.zalletix.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.core.SearchHistoryManager;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.entity.resulte.TabItemBean;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.utils.LoginChecker;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.shoppingcart.ShoppingCartEvents;
import app.zalletix.view.centerpage.CenterHomeFragment;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.U1CityFragmentTabHost;
import app.zalletix.view.customer.MeFragment;
import app.zalletix.view.found.FoundNewFragment;
import app.zalletix.view.homepage.ProductsClassifyFragment;
import app.zalletix.view.newIndex.view.NewIndexFragment;
import app.zalletix.view.shoppingcart.NewShoppingCartFragment;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.customView.NoticeOverLayout;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.businessframe.common.permission.DoublePermissionUtils;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.Logger;
import com.u1city.module.net.ResultCallback;
import com.u1city.module.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.LocationPermissions;
import moncity.amapcenter.OnceLocationBusiness;
import moncity.amapcenter.OnceLocationManager;
import moncity.umengcenter.push.PushRegistrar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main tab activity; it implements the Taobao auth callback so a successful authorization can
 * refresh the visible fragment.
 */
@SuppressLint("ResourceAsColor")
public class MainActivity extends RealBaseActivity implements TBaoAuthUtil.TAuthCallBack {

    /**
     * Static, so the selected tab index outlives this instance within the process. Values 0 to 4
     * follow the order of items built in initData: home, classify, centre tab, cart, me.
     */
    public static int lastTabCurrent = 0;// 上次tab选择
    public static String INTENTPARAMS_SELECTTAB = "INTENTPARAMS_SELECTTAB";

    /**
     * Preferences key holding the serverTime string saved after the last successful login-time
     * update.
     */
    private final String CUSTOMER_LOGIN_DATE = "CUSTOMER_LOGIN_DATE";
    /**
     * Fragment refreshed after some activity results and after Taobao auth; it stays null until
     * setCurrentFragment is called, and each use checks for null.
     */
    private BaseFragment currentFragment;
    private boolean isExit;

    private U1CityFragmentTabHost mTabHost;

    /**
     * Tab definitions; list position i becomes tab tag "i", so the order here fixes the indexes
     * viewHandler uses.
     */
    private List<TabItemBean> items = new ArrayList<>();
    public Handler handler = new Handler();
    public boolean isAdd = false;
    /**
     * Time of the back press that showed the exit toast; a second press within 2000 ms exits.
     */
    private long exitTime = 0;
    // 底部导航图标ID
    private int[] drawableIds = new int[]{R.drawable.tab_home,
            R.drawable.tab_followstore, R.drawable.tab_tradingarea_default,
            R.drawable.tab_shop_cart, R.drawable.tab_me};
    /**
     * Parallel to drawableIds and views; entry 2 is drawn on mIvTradingArea rather than on the
     * text view.
     */
    private int[] pressedDrawableIds = new int[]{R.drawable.tab_home_press,
            R.drawable.tab_followstore_press,
            R.drawable.tab_tradingarea_default_press,
            R.drawable.tab_shop_cart_press, R.drawable.tab_me_press};
    /**
     * Tab labels indexed like the tabs; viewHandler walks all five to set the selected and
     * unselected style.
     */
    private TextView[] views = new TextView[5];
    private ImageView guiderNoticePhotoRiv;
    private ImageView guiderNoticeCloseIv;
    private TextView guiderContentTv;
    private TextView mShoppingCartNum;  //购物车数量

    /**
     * Cleared only by the exit broadcast, which stops onDestroy from killing the process.
     */
    private boolean isCloseMain = true;
    private ImageView mIvTradingArea;
    /**
     * The first successful cart-tab click posts no forced reload; every later one posts a sticky
     * CartTabClickEvent(true).
     */
    private boolean isShoppingCartFirstLoad = true;

    /**
     * The base onCreate takes the layout id; EventBus registration here also delivers any pending
     * sticky cart events to the subscribers below.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_old_main, 0);
        EventBus.getDefault().register(this);
        isExit = false;
        if (AppSession.isLogin()) {
            // 获取注册对象
            new PushRegistrar(this).registerAlias("Ldy" + AppSession.getCustomerId(), AppSession.pushAliasType);
        }
        // Translucent pixel format for the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // These four actions are the ones matched in onReceiveBroadCast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_goto");
        filter.addAction("com.android.u1city.shop.exit.notification");
        filter.addAction("ACTION_TO_GOODS_FRAGMENT");
        filter.addAction("ACTION_TO_HOME_FRAGMENT");
        setIntentFilter(filter);

        if (AppSession.isLogin()) {
        }

        // Login-time sync runs only when the stored value differs from today's local date in
        // yyyy-MM-dd form. On a first run the stored value is absent, so the comparison fails and
        // the update is sent.
        final String customerLoginTime = SharedPrefUtil.getString(MainActivity.this, CUSTOMER_LOGIN_DATE);
        String format = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(format);
        String nowTime = df.format(new Date());

        if (!nowTime.equals(customerLoginTime)) {
            updateCustomerLoginTime();
        }
        // Area list is refreshed on every creation, regardless of login.
        updateAddress();
        App.getContext().setIsAppStart(true);

        // Reopens the tab remembered in the static index, which is 0 on a fresh process.
        mTabHost.setCurrentTab(lastTabCurrent);
    }

    /**
     * Fetches the area list, keeps only the areaList field of the result JSON and persists it
     * through StoreUtils. Request errors are ignored, so the previous stored list stays.
     */
    private void updateAddress() {
        ApiManager.getInstance().getAreaList(AppSession.getAreaRequestParam(this), new HttpCallback(this) {
            @Override
            public void onRequestError(int rc) {

            }

            @Override
            public void onResponse(ApiResponse apiResponse) throws Exception {
                String jsonStr = apiResponse.getResult();
                // optString does not throw when areaList is missing.
                jsonStr = new JSONObject(jsonStr).optString("areaList");
                StoreUtils.saveAreaList(jsonStr);
            }
        });
    }

    /**
     * Does nothing when logged out. On success the server's serverTime is stored, and the next
     * onCreate compares it with the local date to decide whether to call again.
     */
    private void updateCustomerLoginTime() {
        if (AppSession.isLogin()) {
            ApiManager.getInstance().updateLoginTime("" + AppSession.getCustomerId(), (ResultCallback) new HttpCallback(this, false, false) {
                @Override
                public void onRequestError(int rc) {

                }

                @Override
                public void onResponse(ApiResponse apiResponse) throws Exception {
                    final String serverTime = apiResponse.getString("serverTime");

                    SharedPrefUtil.putString(MainActivity.this, CUSTOMER_LOGIN_DATE, serverTime);
                }
            });
        }
    }

    /**
     * Reads the static index, not the tab host, so it reflects the last click even when a login
     * check blocked the switch.
     */
    public int getCurrentTab() {
        return lastTabCurrent;
    }

    /**
     * 查询用户当前的优惠券数量，并判断是否需要给予提醒
     */
    private void showNewCoupon() {
        // Compares the server's coupon count with the count last stored for this customer.
        // Examples: stored 2, server 4 gives saveNum 3, so 4 > 3 and the "new coupon" title is
        // used. Stored 3, server 4 gives saveNum 4, so the dialog shows the server title. A server
        // count of 0, or an equal count, shows nothing.
        ApiManager.getInstance().getNewCoupon(AppSession.getCustomerId(),
                new ResultCallback(this) {

                    @Override
                    public void onResult(org.json.JSONObject json) {
                        ApiResponse response = new ApiResponse(json);
                        if (response.isSuccess()) {
                            try {
                                String title = response.getString("title");
                                int couponNum = response.getInt("couponNum");
                                int saveNum = SharedPrefUtil.getInt(MainActivity.this, "couponNum" + AppSession.getCustomerId(), 0);
                                if (couponNum != 0 && saveNum != couponNum) {
                                    //不同再去判断是否需要进行弹窗，并修改存储的数
                                    saveNum++;
                                    if (couponNum > saveNum) {
                                        //有新优惠券
                                        title = "您获得了新的优惠礼券";
                                    }
                                    alertCouponDialog(title);
                                }
                                // Stored after every successful response, so the same count never
                                // triggers the dialog twice.
                                SharedPrefUtil.putInt(MainActivity.this, "couponNum" + AppSession.getCustomerId(), couponNum);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyError error) {
                        Logger.log("MainActivity", error.toString());
                    }
                });
    }

    /**
     * The dialog is shown first and its window content replaced with dialog_new_coupon afterwards,
     * so the lookups below find views from that layout.
     */
    private void alertCouponDialog(String title) {
        final AlertDialog dialog = new AlertDialog.Builder(this,
                R.style.dialog_common).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_new_coupon);

        TextView tvTitle1 = (TextView) dialog.findViewById(R.id.tv_title1);
        // Titles longer than 11 characters are split over two lines. A 15-character title puts
        // characters 0 to 10 in tv_title1 and the last 4 in tv_title2. Shorter titles leave
        // tv_title2 untouched.
        if (title.length() <= 11) {
            tvTitle1.setText(title);
        } else {
            tvTitle1.setText(title.substring(0, 11));
            TextView tvTitle2 = (TextView) dialog.findViewById(R.id.tv_title2);
            tvTitle2.setText(title.substring(11));
        }

        Button btFindCoupon = (Button) dialog.findViewById(R.id.bt_find_coupon);
        btFindCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NewCouponActivity.class), false);
                dialog.dismiss();
            }
        });

        ImageView dialog_close = (ImageView) dialog.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void checkGuiderNotice() {
        final NoticeOverLayout overlay = (NoticeOverLayout) findViewById(R.id.layout_guider_notice_nl);

        if (SharedPrefUtil.getBoolean(this, "is_first_visit", false)) {
            overlay.setVisibility(View.VISIBLE);
            // Replaces the short greeting set in initView with a multi-line text that ends with
            // the guider's nickname.
            guiderContentTv.setText("Hi," + "\n" + "我是您的专属" + StoreUtils.getGuiderTitle(this) + "+" + "\n" + "— " + AppSession.customerInfo.getGuideBean().getGuiderNick());
            guiderNoticeCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    overlay.setVisibility(View.GONE);
                    showNewCoupon();
                }
            });
            if (AppSession.isLogin()) {
                ImageLoader.getInstance().displayImage(AppSession.customerInfo.getGuideBean().getGuiderLogo(), R.drawable.img_default_guider, guiderNoticePhotoRiv);
            }
            SharedPrefUtil.putBoolean(this, "is_first_visit", false);
        } else {
            //在不显示专属导购的时候，再显示优惠券
            showNewCoupon();
        }

    }

    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    @Override
    public void initView() {
        super.initView();


        mIvTradingArea = (ImageView) findViewById(R.id.mIvTradingArea);

        mIvTradingArea.setOnClickListener(onClickListener);

        // The IM client is created only once per process; later calls reuse it.
        if (ImManager.getInstance().getClient() == null) {
            ImManager.getInstance().init(App.getContext());
        }

        views[0] = (TextView) findViewById(R.id.tab_home);
        views[1] = (TextView) findViewById(R.id.tab_goods);
        views[2] = (TextView) findViewById(R.id.mTabTradingArea);
        // The centre tab label is hidden only when IS_OPEN_FOUND parses to 0. A missing or
        // non-numeric value falls back to -1, so the label stays visible.
        if (NumberParser.parseIntOrDefault(-1, SharedPrefUtil.getString(this, "IS_OPEN_FOUND")) == 0)
            views[2].setVisibility(View.GONE);

        views[3] = (TextView) findViewById(R.id.tab_shop_cart);
        views[4] = (TextView) findViewById(R.id.tab_me);

        // Initial highlight for home before viewHandler applies the full styling.
        views[0].setTextColor(Color.BLACK);

        views[0].setOnClickListener(onClickListener);
        views[1].setOnClickListener(onClickListener);
        views[2].setOnClickListener(onClickListener);
        views[3].setOnClickListener(onClickListener);
        views[4].setOnClickListener(onClickListener);
        guiderNoticePhotoRiv = (ImageView) findViewById(R.id.layout_guider_notice_photo_riv);
        guiderNoticeCloseIv = (ImageView) findViewById(R.id.layout_guider_notice_close_iv);
        guiderContentTv = (TextView) findViewById(R.id.layout_guider_notice_content_tv);
        guiderContentTv.setText("Hi," + "我是您的专属" + StoreUtils.getGuiderTitle(this));

        mShoppingCartNum = (TextView) findViewById(R.id.shopping_cart_num);
        // Loads the cart badge count; this is skipped when logged out.
        getShoppingCartNum();


    }

    /**
     * Shared by the five tab labels and mIvTradingArea. The index is recorded even when
     * LoginChecker blocks the switch, so onResume can later act on a tab the user never reached.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tab_home:
                    // 主页
                    viewHandler(0);
                    lastTabCurrent = 0;
                    break;
                case R.id.tab_goods:
                    // 分类
                    if (LoginChecker.checkLogin(MainActivity.this)) {
                        viewHandler(1);
                    }
                    lastTabCurrent = 1;
                    break;
                case R.id.mTabTradingArea:
                case R.id.mIvTradingArea:
                    // 商圈
                    viewHandler(2);
                    lastTabCurrent = 2;
                    break;
                case R.id.tab_shop_cart:
                    // 购物车
                    if (LoginChecker.checkLogin(MainActivity.this)) {
                        viewHandler(3);
                        // isShoppingCartFirstLoad flips only after a click that passed the login
                        // check.
                        if (!isShoppingCartFirstLoad)
                            EventBus.getDefault().postSticky(new ShoppingCartEvents().new CartTabClickEvent(true));    //是否强制加载
                        isShoppingCartFirstLoad = false;
                    }
                    lastTabCurrent = 3;
                    break;
                case R.id.tab_me:
                    // 我的
                    if (LoginChecker.checkLogin(MainActivity.this)) {
                        viewHandler(4);
                    }
                    lastTabCurrent = 4;
                    break;
            }
        }
    };

    /**
     * Branch order matters. Request code 1 is handled first. For any other request, result 14
     * returns to home and result 5 refreshes. The scan branch is reached only for request 0 when
     * the result is neither 14 nor 5, and it reads the SCANRESULT extra when the result is
     * RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("MainActivity", "onActivityResult:" + requestCode + " -- " + resultCode);
        if (requestCode == 1) {
            if (resultCode == 2) {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            } else if (resultCode == 5) {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            }
        } else if (resultCode == 14) {
            viewHandler(0);
            mTabHost.setCurrentTab(0);
            lastTabCurrent = 0;
        } else if (resultCode == 5) {
            if (currentFragment != null) {
                currentFragment.onRefresh();
            }
            Logger.log("MainActivity", "currentFragment：" + currentFragment);
        } else if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Bundle bd = data.getExtras();
                String scanResult = bd.getString("SCANRESULT");
                ActivityContextHelper.handleScanResult(this, scanResult);
            }
        }
    }

    /**
     * Builds the tab host. The centre tab is the trading-area fragment when the tabCenterName
     * string resource equals 商圈, and the found fragment otherwise, so position 2 always holds one
     * of them.
     */
    @Override
    public void initData() {
        mTabHost = (U1CityFragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        items.add(new TabItemBean(R.drawable.selector_tab_home,
                NewIndexFragment.class, "首页"));
        items.add(new TabItemBean(R.drawable.selector_tab_goods,
                ProductsClassifyFragment.class, "分类"));
        //根据配置文件中的字符串来判断显示的页面
        if (getResources().getString(R.string.tabCenterName).equals("商圈"))
            items.add(new TabItemBean(R.drawable.selector_tab_shops,
                    CenterHomeFragment.class, "商圈"));
        else
            items.add(new TabItemBean(R.drawable.selector_tab_shops,
                    FoundNewFragment.class, "发现"));
        items.add(new TabItemBean(R.drawable.selector_tab_shop_cart,
                NewShoppingCartFragment.class, "购物车"));
        items.add(new TabItemBean(R.drawable.selector_tab_me,
                MeFragment.class, "我的"));

        for (int i = 0; i < items.size(); i++) {
            TabItemBean item = items.get(i);
            // Tag and indicator are both the index string; the visible tab bar is the custom
            // views, not these indicators.
            TabHost.TabSpec spec = mTabHost.newTabSpec("" + i).setIndicator(
                    "" + i);
            mTabHost.addTab(spec, item.getClzz(), null);
        }
        // 初始化信息
        if (AppSession.customerInfo == null)
            AppSession.initCustomerInfo(this);
        // 绑定淘宝账户
        if (AppSession.isLogin())
            TBaoAuthUtil.authorize(this, AppSession.customerInfo, AppSession.getCustomerId());
    }


    /**
     * Indexes outside 0 to 4 are ignored. For each tab, the selected one gets the pressed icon and
     * main_color and the rest get the normal icon and #777777. Tab 2's icon goes on
     * mIvTradingArea, while its label colour still changes.
     */
    @SuppressLint("ResourceAsColor")
    public void viewHandler(int index) {
        if (index >= 0 && index <= 4) {
            for (int i = 0; i < views.length; i++) {
                TextView view = views[i];

                if (index == i) {
                    if (i == 2) {
                        mIvTradingArea.setImageDrawable(getDrawableById(pressedDrawableIds[i]));
                    } else {
                        view.setCompoundDrawables(null,
                                getDrawableById(pressedDrawableIds[i]), null, null);
                    }

                    view.setTextColor(getResources().getColor(
                            R.color.main_color));
                } else {
                    if (i == 2) {
                        mIvTradingArea.setImageDrawable(getDrawableById(drawableIds[i]));
                    } else {
                        view.setCompoundDrawables(null,
                                getDrawableById(drawableIds[i]), null, null);
                    }

                    view.setTextColor(Color.parseColor("#777777"));
                }
            }
            // 切换当前的fragmentTab
            mTabHost.setCurrentTab(index);

        }
    }

    /**
     * Bounds are set because setCompoundDrawables draws with the drawable's own bounds, which are
     * empty on a freshly loaded drawable.
     */
    private Drawable getDrawableById(int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Handles only the first back event of a press. It pops the fragment back stack if there is
     * one and otherwise starts the double-press exit. It returns false for every key without
     * calling super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                exitApp();
            }
            return false;
        } else {
            return false;

        }
    }

    /**
     * exitTime starts at 0, so the first press always shows the toast. A press at t shows the
     * toast; one at t+1500 ms finishes; one at t+2500 ms shows the toast again.
     */
    public void exitApp() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            StoreUtils.saveExitFlag(this, 0);
            finish();
            App.getContext().setIsAppStart(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The static index goes into the bundle so onRestoreInstanceState can put it back.
        outState.putInt("extra_tab_state", lastTabCurrent);
    }

    @Override
    public void onResume() {
        // A logged-out user on any tab other than home is moved to tab 2. A blocked click on the
        // me tab (4) therefore resumes on the centre tab.
        if (!AppSession.isLogin() && lastTabCurrent != 0)
            lastTabCurrent = 2;
        switch (lastTabCurrent) {
            case 0:
                viewHandler(0);
                break;
            case 1:
                viewHandler(1);
                break;
            case 2:
                viewHandler(2);
                break;
            case 3:
                viewHandler(3);
                break;
            case 4:
                viewHandler(4);
                break;
        }
        super.onResume();
        // Glide requests paused elsewhere are restarted when the main screen returns.
        if (com.bumptech.glide.Glide.with(MainActivity.this).isPaused()) {
            com.bumptech.glide.Glide.with(MainActivity.this).resumeRequests();
        }
        MobclickAgent.onResume(this);
        // A sticky resume event, posted with false, lets the cart fragment react each time this
        // screen resumes.
        EventBus.getDefault().postSticky(new ShoppingCartEvents().new CartResumeEvent(false));
        StoreUtils.onMainResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the goods-tag worker before any process kill below.
        GoodsTagModelWork.getInstance(this).release();
        // Killing this process ends it immediately, so the unregister after this block only runs
        // when the exit broadcast cleared isCloseMain.
        if (isCloseMain) {
            SearchHistoryManager.getInstance(this).clear();

            App.getContext().setIsAppStart(false);
            //判断是否需要杀进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which falls back to home.
        lastTabCurrent = savedInstanceState.getInt("extra_tab_state");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Taobao authorization succeeded; the visible fragment, if set, reloads its data.
     */
    @Override
    public void onSucess(int authStatus) {
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }

    @Override
    public void onFailure() {

    }


    @Override
    public void onReceiveBroadCast(Context arg0, Intent arg1) {
        super.onReceiveBroadCast(arg0, arg1);
        String action = arg1.getAction();
        // This action is matched case-sensitively; the other three use equalsIgnoreCase.
        if (action.equals("action_order_goto")) {
            //跳转到首页
            lastTabCurrent = 0;
            mTabHost.setCurrentTab(lastTabCurrent);
            viewHandler(lastTabCurrent);
        } else if (action.equalsIgnoreCase("com.android.u1city.shop.exit.notification")) {
            // Finishing without the process kill in onDestroy.
            isCloseMain = false;
            finish();
        } else if (action.equalsIgnoreCase("ACTION_TO_GOODS_FRAGMENT")) {
            mTabHost.setCurrentTab(1);
            viewHandler(1);
            lastTabCurrent = 1;
        } else if (action.equalsIgnoreCase("ACTION_TO_HOME_FRAGMENT")) {
            mTabHost.setCurrentTab(0);
            viewHandler(0);
            lastTabCurrent = 0;
        }

    }

    /*get shopping cart number*/
    public void getShoppingCartNum() {
        // Requires login; the business id string resource is parsed as a number and passed with
        // the stored store id to fill the badge view.
        if (AppSession.isLogin()) {
            ActivityContextHelper activityContextHelper = new ActivityContextHelper();
            activityContextHelper.loadShoppingCartNum(this, mShoppingCartNum, NumberParser.parseInt(getResources().getString(R.string.BUSINESS_ID)), StoreUtils.getStoreId(this));
        }
    }

    /**
     * Sticky, so a switch request posted before registration is still applied once the activity
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ShoppingCartEvents.CartTabSwitchEvent event) {
        mTabHost.setCurrentTab(0);
        viewHandler(0);
        lastTabCurrent = 0;
    }

    //购物车数字更新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvents.CartChangedEvent event) {
        // The badge reloads only when the event asks for it; the reload still requires login.
        if (event.needUpdate)
            getShoppingCartNum();
    }

    private void initLocation() {

        // The one-shot location starts only after the location permission is granted; denial does
        // nothing.
        DoublePermissionUtils.getInstance().requestPermission(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String s) {
                doGetLocation();
            }

            @Override
            public void onfail(String s) {
            }
        }, LocationPermissions.LOCATION);
    }

    private void doGetLocation() {
        OnceLocationManager.getInstance().startLocation(this, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationInfo locationInfo) {
                // Coordinates and city are kept on the App object, and latitude and longitude are
                // also persisted through StoreUtils.
                App.getContext().customerLat = locationInfo.getLatitude();
                App.getContext().customerLng = locationInfo.getLongitude();
                App.getContext().customerCity = locationInfo.getCity();
                StoreUtils.saveLocation(App.getContext().customerLat, App.getContext().customerLng);
            }
        });
    }
}
