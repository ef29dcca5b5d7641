/*
 * Hosts the app's main screen: a five-tab bottom bar over a FragmentTabHost with home, classify,
 * cart, me and a decoration page. Every tab switch goes through viewHandler, which keeps the
 * labels, colours, icons and selected state in step with the visible fragment. Switches come from
 * bar clicks, from the extra_data string in onNewIntent and from bus events posted elsewhere. The
 * static flags isClassify, isShopCard and lastTabCurrent let onResume reselect the last tab, and
 * lastTabCurrent is also saved with the instance state. At startup MainPresenter fetches a
 * messaging token, a live config and a general config; its callbacks connect RongIM, set up the
 * Tencent live and IM SDKs and cache feature switches. Tab clicks are blocked for visitors, who
 * get a privacy consent flow, and for users who refused location or phone-state permission. A
 * shake opens a member-code dialog, gated by a shake flag re-read from the server on every resume.
 */
package app.zalletix;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.zalletix.center.BottomMenuHelper;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.BusinessCommon;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.RealBaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.ext.DialogExtKt;
import app.zalletix.common.permission.PermissionUtils;
import app.zalletix.common.utils.AnimUtil;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.DoubleClickExitHelper;
import app.zalletix.common.utils.ShakeUtils;
import app.zalletix.common.utils.SystemPermissionManagerUtils;
import app.zalletix.entity.resulte.ConfigVo;
import app.zalletix.entity.resulte.LiveConfigBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.RongUserVo;
import app.zalletix.entity.resulte.TabItemBean;
import app.zalletix.proxy.AddressProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.sdk.umeng.push.PushUtils;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.FragmentTabHost;
import app.zalletix.view.customeview.dialog.LoginPrivacyConfirmDialog;
import app.zalletix.view.customeview.dialog.MemberCodeDialog;
import app.zalletix.zpage.address.AddressSearchEvent;
import app.zalletix.zpage.cart_kotlin.fragment.NewCartFragment;
import app.zalletix.zpage.decoration.DecorationFragment;
import app.zalletix.zpage.imcenter.UnReadMsgManager;
import app.zalletix.zpage.main.MainPresenter;
import app.zalletix.zpage.main.contact.MainContact;
import app.zalletix.zpage.me.event.MeEvent;
import app.zalletix.zpage.me.fragment.MeFragment;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.store.event.HomeEvent;
import app.zalletix.zpage.store.event.SupermarketEvent;
import app.zalletix.zpage.store.fragment.StoreClassifyFragment;
import app.zalletix.zpage.store.fragment.StoreHomeFragment;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.umengcenter.push.PushCenter;

import cn.jzvd.JZVideoPlayer;

import com.buried.point.BPSDK;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.rtmp.TXLiveBase;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends RealBaseActivity implements AddressProxy.OnAddressChangeListener, ShakeUtils.OnShakeListener, MainContact.View{
    private FragmentTabHost mTabHost;//Tab主控件
    private List<TabItemBean> items = new ArrayList<>();//Tab实体类集合
    /**
     * Unselected icon resources, one per tab index, used by viewHandler for every tab that is not
     * current; getDrawableById uses one only when BottomMenuHelper supplies no configured image.
     */
    private int[] drawableIds = new int[]{R.drawable.tab_home, R.drawable.tab_classify, R.drawable.tab_trolley, R.drawable.tab_me,R.drawable.tab_me};
    /**
     * Selected icon resources, parallel to drawableIds; viewHandler reads both arrays by loop
     * index over views, so each needs at least five entries.
     */
    private int pressedDrawableIds[] = new int[]{ R.drawable.selector_tab_home,R.drawable.selector_tab_goods,R.drawable.selector_tab_shop_cart,R.drawable.selector_tab_me,R.drawable.tab_me};

    /**
     * Bottom tab labels; index i matches the tab added at position i in initData, so views[i] and
     * mTabHost tab i always refer to the same page.
     */
    private TextView[] views = new TextView[5];
    /**
     * Extra button in the home tab's slot; the EventCenter handler flips between it and views[0],
     * and clicking it only posts code 4 on AppEventBus.
     */
    TextView tab_top;
    private DoubleClickExitHelper mClickExitHelper;//点击退出
    private TextView mShoppingCartNum;//购物车数量
    private LinearLayout bottomeTagLl;//Tab容器
    /**
     * Static so they outlive this instance; onPause clears isClassify and isShopCard, and onResume
     * reads them before falling back to lastTabCurrent.
     */
    public static boolean isClassify;//是否切换到分类tab
    public static boolean isShopCard;//购物车tab是否点击
    /**
     * Also written to the saved instance state under extra_tab_state and read back in
     * onRestoreInstanceState.
     */
    public static int lastTabCurrent;//上一次tab分类点击
    private boolean isShopCartFirstLoad = true;//购物车是否首次加载
    /**
     * Set by OnAddressChange or setReloadClassifyData; dealClassificationClick posts one refresh
     * event and then clears it, so one address change causes at most one classify reload.
     */
    private boolean isReloadClassifyData = false;//是否重新加载分类页面
    private ShakeUtils mShakeUtils;//摇一摇
    private MemberCodeDialog memberCodeDialog;//会员码
    /**
     * onShake does nothing unless this is true; onResume sets it after a normal resume and onPause
     * clears it, so shakes while paused are ignored.
     */
    private boolean isFirstShake = false;//是否第一次摇一摇
    /**
     * Set in onNewIntent so the following onResume keeps the tab the intent chose instead of
     * restoring the saved one; onResume clears it again.
     */
    private boolean isNewIntent = false;//是否由onNewIntent进入

    MainPresenter mainPresenter ; //主页面presenter
    private LoginPrivacyConfirmDialog loginPrivacyConfirmDialog;
    private LoginPrivacyConfirmDialog loginPrivacyReConfirmDialog;

    @Override
    public void finishAnimation() {
        super.finishAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //已登录时不再作为首次加载
        if (LoginManager.getInstance().isLogin()) {
            // A logged-in user is never treated as a first load, so the cached first-load flag is
            // cleared before the layout is built.
            Constants.cacheIsFirstLoad(false);
        }

        onCreate(savedInstanceState, R.layout.activity_main, 0);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        super.initView();
        //注册观察者
        AppEventBus.getInstance().register(this);
        EasyFloat.init(App.getContext(), false);
        RxBus.getDefault().register(this);
        final LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        //点击退出
        mClickExitHelper = new DoubleClickExitHelper(MainActivity.this);
        PushCenter pushCenter = new PushCenter(MainActivity.this);
        //加载push
        String knowMeCode = "open-road-" + getResources().getString(R.string.easy_channel_id) + "-" + userInfo.getCustomerId();
        pushCenter.initPush(knowMeCode,"kUMessageAliasTypeTaobao");

        //进行push操作
        getPush();
        //获取服务器时间
        TimeCenter.getServerTime();

        bottomeTagLl = (LinearLayout) findViewById(R.id.tab_rg_menu);
        bottomeTagLl.setBackgroundColor(getResources().getColor(R.color.white));
        mShoppingCartNum = findViewById(app.zalletix.draleria.R.id.shopping_cart_num);
        getShoppingCartNum();

        // views[0..4] are home, classify, cart, me and the decoration tab, matching the item order
        // in initData; all share onClickListener, which dispatches by view id.
        views[0] = (TextView) findViewById(R.id.tab_new_home);
        tab_top = (TextView) findViewById(R.id.tab_top);

        views[1] = (TextView) findViewById(R.id.tab_goods);
        views[2] = (TextView) findViewById(R.id.tab_shop_cart);
        views[3] = (TextView) findViewById(R.id.tab_me);

        views[0].setOnClickListener(onClickListener);
        tab_top.setOnClickListener(onClickListener);
        views[1].setOnClickListener(onClickListener);
        views[2].setOnClickListener(onClickListener);
        views[3].setOnClickListener(onClickListener);

        views[4] = (TextView) findViewById(R.id.tab_interestingLife);
        views[4].setOnClickListener(onClickListener);

        // The fifth tab's container is shown only when a page id is configured; initData passes
        // that same id to the fifth fragment as pageId.
        if(!TextUtils.isEmpty(BottomMenuHelper.getInterestingLifePageId())){
            RelativeLayout tab_interestingLifeParent = (RelativeLayout)findViewById(R.id.tab_interestingLifeParent);
            tab_interestingLifeParent.setVisibility(View.VISIBLE);
        }

        // Registers for address changes so the classify page can be marked for reload.
        AddressProxy.getInstance().setOnAddressChangeListener(this);

        initTitle();
    }
    /**
     * Sets each label's text from BottomMenuHelper by index, then gives tab_top the selected text
     * colour and an icon looked up as index 0 with the top-file flag, falling back to
     * R.drawable.tab_top.
     */
    private void initTitle() {
        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                views[i].setText(BottomMenuHelper.getConfigTitle(i));
            }
        }
        if (tab_top != null) {
            tab_top.setTextColor(Color.parseColor(BottomMenuHelper.getConfigTextColor(true)));
            Drawable drawableById = getDrawableById(0, R.drawable.tab_top, false, true);
            tab_top.setCompoundDrawables(null, drawableById, null, null);
        }

    }
    /**
     * Exposes the cart label view, views[2].
     */
    public View getShopCart(){
        return views[2];
    }

    public MainPresenter getMainPresenter() {
        return mainPresenter;
    }

    /**
     * True only when tab 0 is current and the fragment tagged "0" is a StoreHomeFragment whose
     * isFirstTab returns true; any other tab or fragment type gives false.
     */
    public boolean getChildTabIsFirst(){
         if(null!=mTabHost && 0==mTabHost.getCurrentTab()){
             Fragment childFragment = mTabHost.getChildFragment("0");
             if(childFragment instanceof StoreHomeFragment){
                 StoreHomeFragment homeFragment = (StoreHomeFragment) childFragment;
                return homeFragment.isFirstTab();
             }
         }
        return false;
    }

    /**
     * False before initData has created mTabHost, otherwise true only while tab 0 is current.
     */
    public boolean getIsFirstPage(){

        return  null!=mTabHost && 0==mTabHost.getCurrentTab();
    }

    /**
     * 点击推送操作
     */
    private void getPush() {
        // Each stored push payload on App is handed to PushUtils.onMsg and then nulled, so a
        // payload is handled once even if getPush runs again.
        if (App.uMessage != null) {
            PushUtils.getPushUtils(MainActivity.this).onMsg(App.uMessage, null);
            App.uMessage = null;
        }
        if (App.MIPUSHBODY != null) {
            PushUtils.getPushUtils(MainActivity.this).onMsg(null, App.MIPUSHBODY);
            App.MIPUSHBODY = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing these makes the next onResume fall back to lastTabCurrent, and isFirstShake
        // false keeps onShake from opening a dialog while the activity is not in front; playing
        // videos are released.
        isClassify = false;
        isShopCard = false;
        isFirstShake = false;
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Each tab click first passes two gates: a visitor gets the privacy dialog, and a user who
     * refused a permission gets the settings dialog, in both cases without a tab change. Otherwise
     * the view id picks the handler, and each handler records lastTabCurrent for onResume.
     */
    private View.OnClickListener onClickListener = v -> {
        if (ifVisitorGoToLogin()) return;
        //用户拒绝过权限时，弹出去设置权限的Dialog
        if (isNeedUserRequestPermission()) {
            showRequestPermissionDialog();
            return;
        }
        switch (v.getId()) {
            case R.id.tab_new_home:
                dealHome();
                break;
            case R.id.tab_goods:
                dealClassificationClick();
                break;
            case R.id.tab_shop_cart:
                dealShopClick();
                BPSDK.getInstance().track(this, "cart_click");
                break;
            case R.id.tab_top:
                // tab_top does not change the tab; it only posts code 4 on AppEventBus.
                AppEventBus.getInstance().post(4);
                break;
            case R.id.tab_me:
                dealMClick();
                break;
            case R.id.tab_interestingLife:
                // Unlike the other tabs, the decoration tab neither refreshes the cart badge nor
                // posts a refresh event.
                viewHandler(4);
                lastTabCurrent = 4;
                break;
        }
    };

    /**
     * 判断是否是游客
     *
     * @return 是否
     */
    private boolean ifVisitorGoToLogin() {
        // Returns true for a user who is not logged in, after calling showPrivacyDialog, so the
        // click handler stops there.
        if(!LoginManager.getInstance().isLogin()) {
            showPrivacyDialog();
            return true;
        }
        return false;

    }

    /**
     * Starts the consent flow only while the cached privacy flag is "0"; any other value shows
     * nothing.
     */
    public void showPrivacyDialog(){
        if("0".equals(Constants.getPrivacyConfirmInfo())) {
            showFirstPrivacyDialog();
        }
    }

    /**
     * Closes any open consent dialog first, so at most one of the two is showing. Cancel moves on
     * to the second dialog; any other result caches "1" for both privacy flags, runs App.initSDK
     * and hands off to LoginManager.loginOutForLoginIng.
     */
    private void showFirstPrivacyDialog(){
        dismissPrivacyDialog();
        loginPrivacyConfirmDialog = DialogUtils.getInstance().getLoginPrivacyFirstConfirmDialog(this,true);
        loginPrivacyConfirmDialog.setClickListener(s -> {
            if(s.equals("cancel")) {
                showSecondPrivacyDialog();
            }else {
                // With the flag at "1", showPrivacyDialog stops showing anything and onResume
                // starts creating the shake listener.
                Constants.cachePrivacyConfirmInfo("1");
                Constants.cachePrivacyUpdateConfirmInfo("1");
                App.getContext().initSDK();
                LoginManager.getInstance().loginOutForLoginIng(this,false);
            }
            return null;
        });
        loginPrivacyConfirmDialog.show();
    }

    /**
     * Reconfirmation step: any result other than cancel goes back to the first dialog; cancel does
     * nothing more, so the privacy flag stays "0" and the next tab click starts the flow again.
     */
    private void showSecondPrivacyDialog(){
        dismissPrivacyDialog();
        loginPrivacyReConfirmDialog = DialogUtils.getInstance().getLoginPrivacyReConfirmDialog(this, true);
        loginPrivacyReConfirmDialog.setClickListener(s -> {
            if (!s.equals("cancel")) {
                showFirstPrivacyDialog();
            }
            return null;
        });
        loginPrivacyReConfirmDialog.show();
    }

    /**
     * Dismisses and nulls both dialog fields, so each show method always builds a fresh dialog.
     */
    private void dismissPrivacyDialog(){
        if(loginPrivacyReConfirmDialog != null ) {
            loginPrivacyReConfirmDialog.dismiss();
            loginPrivacyReConfirmDialog = null;
        }
        if(loginPrivacyConfirmDialog != null) {
            loginPrivacyConfirmDialog.dismiss();
            loginPrivacyConfirmDialog = null;
        }
    }

    /**
     * Switches to tab 0, refreshes the cart badge, asks the home page to refresh through RxBus and
     * records a home_click event.
     */
    private void dealHome() {
        viewHandler(0);
        lastTabCurrent = 0;
        getShoppingCartNum();
        RxBus.getDefault().post(new HomeEvent().new RefreshHomeEvent(true));
        //埋点
        BPSDK.getInstance().track(this, "home_click");
    }

    /**
     * 购物车按钮的点击
     */
    public void dealShopClick() {
        viewHandler(2);
        lastTabCurrent = 2;
        isShopCartFirstLoad = false;
        // Clearing isClassify keeps a later onResume from jumping back to classify after the user
        // chose the cart.
        isClassify = false;
        getShoppingCartNum();
    }

    /**
     * 分类按钮的点击
     */
    public void dealClassificationClick() {
        viewHandler(1);
        lastTabCurrent = 1;
        // The refresh is posted after viewHandler so the classify fragment is already the current
        // tab when the event arrives.
        if (isReloadClassifyData) {
            RxBus.getDefault().post(new SupermarketEvent().new RefreshSupermarketEvent(true));
            isReloadClassifyData = false;
        }
        getShoppingCartNum();
    }

    /**
     * 我的按钮的点击
     */
    public void dealMClick() {
        viewHandler(3);
        lastTabCurrent = 3;
        getShoppingCartNum();

        // Posts true here, while connectRong posts false when new chat messages arrive.
        RxBus.getDefault().post(new MeEvent().new RefreshMetDataEvent(true));
    }

    /**
     * 底部tab切换的处理
     */
    public void viewHandler(int current) {
        // For each label: bold text, then either the selected colour, selected state and pressed
        // icon, or the normal colour and icon. Finally mTabHost shows tab current, so mTabHost
        // must already exist from initData and current must be a tab position from 0 to 4.
        for (int i = 0; i < views.length; i++) {
            TextView textView = views[i];
            textView.getPaint().setFakeBoldText(true);

            if (current == i) {
                textView.setTextColor(Color.parseColor(BottomMenuHelper.getConfigTextColor(true)));
                textView.setSelected(true);
                Drawable drawableById = getDrawableById(i,pressedDrawableIds[i],true,false);
                textView.setCompoundDrawables(null, drawableById, null, null);
            } else {
                textView.setTextColor(Color.parseColor(BottomMenuHelper.getConfigTextColor(false)));
                textView.setSelected(false);
                Drawable drawableById = getDrawableById(i,drawableIds[i],false,false);
                textView.setCompoundDrawables(null, drawableById, null, null);
            }
        }
        mTabHost.setCurrentTab(current);
    }


    @Override
    public void initData() {
        super.initData();

        // Starts three presenter requests; results come back through onRongTokenSuccess,
        // onLiveConfigSuccess and onConfigSuccess.
        mainPresenter = new MainPresenter(this);
        mainPresenter.getRongToken();
        mainPresenter.getLiveConfig();
        mainPresenter.getGeneralConfig();

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab; the fragments are placed in the realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

            // The add order fixes tab positions 0 to 4, which viewHandler, the views array and the
            // string tags all rely on.
            items.add(new TabItemBean(R.drawable.selector_tab_home, StoreHomeFragment.class, BottomMenuHelper.getConfigTitle(0)));

            items.add(new TabItemBean(R.drawable.selector_tab_goods, StoreClassifyFragment.class, BottomMenuHelper.getConfigTitle(1)));

            items.add(new TabItemBean(R.drawable.selector_tab_shop_cart, NewCartFragment.class,  BottomMenuHelper.getConfigTitle(2)));

            items.add(new TabItemBean(R.drawable.selector_tab_me, MeFragment.class,  BottomMenuHelper.getConfigTitle(3)));

            items.add(new TabItemBean(R.drawable.selector_tab_goods, DecorationFragment.class,  BottomMenuHelper.getConfigTitle(4)));


        //循环添加tab
        for (int i = 0; i < items.size(); i++) {
            TabItemBean itemBean = items.get(i);

            // Each tab's tag and indicator are its index as a string, so getChildFragment("0")
            // finds the home fragment.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(i + "").setIndicator(i + "");

            Bundle bundle = null;

            // Only the fifth tab gets arguments, and only when a page id is configured: pageId is
            // parsed from that string (e.g. "12" gives 12) and title_show is true; a non-numeric
            // id makes Integer.valueOf throw NumberFormatException.
            if(i == 4 && !TextUtils.isEmpty(BottomMenuHelper.getInterestingLifePageId())) {
                bundle = new Bundle();
                bundle.putInt("pageId", Integer.valueOf(BottomMenuHelper.getInterestingLifePageId()));
                bundle.putBoolean("title_show", true);
            }

            // The other tabs are added with a null bundle.
            mTabHost.addTab(tabSpec, itemBean.getClzz(),bundle);
        }

        mTabHost.initTab();

    }

    /**
     * 获取tab图标，没有配置的图标时使用本地资源
     */
    private Drawable getDrawableById(int index, int value, boolean isPress,boolean isTopFile) {
        // Prefers the image BottomMenuHelper returns for this index and state, falling back to the
        // resource value when it returns null. Bounds are set to the minimum size because
        // setCompoundDrawables draws nothing for a drawable without bounds.
        Drawable drawableImg = BottomMenuHelper.getIndexFile(this, index, isPress,isTopFile);
        if (drawableImg == null) {
            drawableImg = getResources().getDrawable(value);
        }
        drawableImg.setBounds(0, 0, drawableImg.getMinimumWidth(), drawableImg.getMinimumHeight());
        return drawableImg;
    }

    //设置状态栏的颜色
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
    }
    //设置状态栏的样式
    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this,true);
    }

    //显示购物车的数量
    public void getShoppingCartNum() {
        // A logged-out user gets no badge; INVISIBLE keeps its space in the layout. Otherwise the
        // badge view is passed to BusinessCommon.getShopCarNum.
        if (!Constants.getLoginStatus()) {
            mShoppingCartNum.setVisibility(View.INVISIBLE);
            return;
        }
        BusinessCommon businessCommon = new BusinessCommon();
        businessCommon.getShopCarNum(mShoppingCartNum);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the two buses registered in initView.
        super.onDestroy();
        //解绑定
        AppEventBus.getInstance().unregister(this);
        RxBus.getDefault().unRegister(this);
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     *
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // Codes 2, 3 and 5 flip between the home label and tab_top: 2 passes (views[0], tab_top)
        // with duration 300, 5 the same pair with 0, and 3 the reverse pair with 0; other codes
        // are ignored.
        if (eventCenter.getEventCode() == 2) {

            AnimUtil.FlipAnimatorXViewShow(views[0], tab_top, 300);
        } else if (eventCenter.getEventCode() == 3) {
            AnimUtil.FlipAnimatorXViewShow(tab_top, views[0], 0);
        } else if (eventCenter.getEventCode() == 5) {
            AnimUtil.FlipAnimatorXViewShow(views[0], tab_top, 0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After a normal resume the tab is reselected: cart if isShopCard, else classify if
        // isClassify, else lastTabCurrent. After onNewIntent this is skipped once, because the
        // intent handler has already chosen the tab, and isFirstShake is left unchanged.
        if (!isNewIntent) {
            if (views != null) {
                // The identity check ensures views[0] is still this layout's home label before
                // switching tabs.
                if (views[0] == findViewById(R.id.tab_new_home)) {
                    if (isShopCard) {
                        viewHandler(2);
                    } else {
                        viewHandler(isClassify ? 1 : lastTabCurrent);
                    }
                }
            }
            isFirstShake = true;
        } else {
            isNewIntent = false;
        }
        // A new ShakeUtils is built on every resume once consent is "1"; before consent no shake
        // listener is created here.
        if("1".equals(Constants.getPrivacyConfirmInfo())) {
            mShakeUtils = new ShakeUtils(MainActivity.this);
            mShakeUtils.setOnShakeListener(this);
        }

        // Re-reads the shake flag from the server on each resume so onShake uses a current value.
        checkShakeWakeUpFlag();
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtils.INSTANCE.clearGrantedPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtils.INSTANCE.clearGrantedPermission(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * 用户之前是否拒绝过定位或电话状态权限
     *
     * @return 是否需要引导用户开启权限
     */
    public boolean isNeedUserRequestPermission() {
        // True if PermissionUtils reports an earlier refusal of either fine location or phone
        // state; one refusal is enough to block tab clicks.
        return  (PermissionUtils.INSTANCE.permissionUserRejectBefore(this, Manifest.permission.ACCESS_FINE_LOCATION)  ||
                PermissionUtils.INSTANCE.permissionUserRejectBefore(this, Manifest.permission.READ_PHONE_STATE));


    }


    /**
     * Fetches the login check and caches the customer's shake flag; a null result or missing
     * customer info leaves the cached value as it was.
     */
    private void checkShakeWakeUpFlag() {
        NetFactory.SERVICE_API.getLoginCheck()
                .subscribe(new BaseObserver<LoginResult>() {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        super.onNext(loginResult);
                        if (loginResult != null && loginResult.getCustomerInfo() != null) {
                            Constants.cacheShakeWakeUpFlag(loginResult.getCustomerInfo().getShakeWakeUpFlag());
                        }
                    }
                });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent returns before isNewIntent is set. Otherwise the next onResume skips its
        // restore, and extra_data picks shop, classification, me or home; an empty or other value
        // leaves the current tab.
        if (null != intent) {
            isNewIntent = true;
        } else {
            return;
        }
        String extra = intent.getStringExtra("extra_data");
        if (!TextUtils.isEmpty(extra)) {
            if (extra.equals("shop")) {
                dealShopClick();
            } else if (extra.equals("classification")) {
                dealClassificationClick();
            } else if (extra.equals("me")) {
                dealMClick();
            } else if (extra.equals("home")) {
                dealHome();
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the last tab across recreation; within one process the static field already holds
        // it.
        outState.putInt("extra_tab_state", lastTabCurrent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as 0, the home tab.
        lastTabCurrent = savedInstanceState.getInt("extra_tab_state");
    }

    /**
     * 连点两次退出程序
     *
     * @param keyCode 按键码
     * @param event   事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled entirely by DoubleClickExitHelper, whose return value is passed on;
        // other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mClickExitHelper.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回到首页
     *
     * @param event 事件
     */
    @app.draleria.bussinessutils.rxbus.Subscribe(threadMode = app.draleria.bussinessutils.rxbus.ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.ToMainFragment event) {
        // Waits 500 ms and switches on the main thread, and only when isGoHome is set.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    //需要回到首页时才切换
                    if (event.isGoHome) {
                        viewHandler(0);
                        lastTabCurrent = 0;
                    }
                });
    }

    /**
     * 切换到购物车tab
     *
     * @param event 事件
     */
    @app.draleria.bussinessutils.rxbus.Subscribe(threadMode = app.draleria.bussinessutils.rxbus.ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.ToClassifyFragment event) {
        // When isGoClass is set, this switches to tab 2, the cart tab.
        if (event.isGoClass) {
            viewHandler(2);
            lastTabCurrent = 2;
        }
    }

    /**
     * 刷新购物车数量
     *
     * @param event 事件
     */
    @app.draleria.bussinessutils.rxbus.Subscribe(sticky = true, threadMode = app.draleria.bussinessutils.rxbus.ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.RefreshCartNum event) {
        // Subscribed with sticky = true; after a 500 ms delay on the main thread the badge is
        // reloaded, but only when isRefreshCartNum is set.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (event.isRefreshCartNum) {
                        getShoppingCartNum();
                    }
                });
    }

    /**
     * 进入分类页面
     *
     * @param toClassifyFragmentEvent 事件
     */
    @app.draleria.bussinessutils.rxbus.Subscribe(threadMode = app.draleria.bussinessutils.rxbus.ThreadMode.MAIN)
    public void onEvent(StoreHomeEvent.ToClassifyFragmentEvent toClassifyFragmentEvent) {
        // Switches to tab 1, the classify tab, when isToClassify is set.
        if (toClassifyFragmentEvent.isToClassify) {
            viewHandler(1);
            lastTabCurrent = 1;
        }
    }

    /**
     * 地址的观察
     *
     * @param addressChangeEvent 事件
     */
    @Override
    public void OnAddressChange(AddressSearchEvent.AddressChangeEvent addressChangeEvent) {
        // Only marks the classify page; nothing reloads until the classify tab is next clicked.
        if (addressChangeEvent.isChange) {
            isReloadClassifyData = true;
        }
    }

    public void setReloadClassifyData(boolean reloadClassifyData) {
        isReloadClassifyData = reloadClassifyData;
    }

    @Override
    public void onShake() {
        // Cached flag -1 shows a hint toast and still opens the dialog, 0 ignores the shake, and
        // other values open it directly. The listener is stopped, the phone vibrates for 500 ms,
        // and any earlier member-code dialog is dismissed before a new one is shown.
        if (isFirstShake) {
            if (Constants.getShakeWakeUpFlag() == -1) {
                ToastCenter.init().showCenter("如果您不希望摇晃手机打开会员码，可以在设置中关闭该功能~");
            } else if (Constants.getShakeWakeUpFlag() == 0) {
                return;
            }
            mShakeUtils.stop();
            Vibrator vib = (Vibrator) MainActivity.this.getSystemService(Service.VIBRATOR_SERVICE);
            vib.vibrate(500);
            if (memberCodeDialog != null) {
                memberCodeDialog.dismiss();
            }
            memberCodeDialog = DialogUtils.getInstance().getMemberCodeDialog(MainActivity.this);
            memberCodeDialog.show();
            //设置会员码dialog消失的监听器
            memberCodeDialog.setOnDismissListener(dialog -> {
                // Dismissing the dialog re-reads the flag while it is still -1 and restarts shake
                // detection, which stays stopped until this runs.
                if (Constants.getShakeWakeUpFlag() == -1) {
                    checkShakeWakeUpFlag();
                }
                mShakeUtils.start();
            });
            BPSDK.getInstance().track(this, "vipcode_shake");
        }
    }

    @Override
    public void onRongTokenSuccess(String rongToken) {
        // Connects RongIM with the token MainPresenter fetched.
        connectRong(rongToken);
    }

    @Override
    public void onLiveConfigSuccess(LiveConfigBean liveConfigBean) {
        // A null config skips setup of both SDKs.
        if(liveConfigBean == null) return;

        // Sets the live licence, then starts the IM SDK with log level 4; imAppId must be a
        // numeric string, since Integer.parseInt throws otherwise. Both outcomes are only logged.
        TXLiveBase.getInstance().setLicence(this, liveConfigBean.getLicenceUrl(), liveConfigBean.getLicenceKey());
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(this, Integer.parseInt(liveConfigBean.getImAppId()), config, new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                Log.e(TAG, "初始化IM直播成功");

            }

            @Override
            public void onConnectFailed(int i, String s) {
                Log.e(TAG, "初始化IM直播失败" + i + s);
            }
        });

    }

    @Override
    public void onRongUserInfoSuccess(RongUserVo rongUserVo) {
        // Builds the chat user from id, nickname and avatar and refreshes RongIM's cache so the
        // new profile is shown.
        UserInfo userInfo = new UserInfo(String.valueOf(rongUserVo.getVal().getId()), rongUserVo.getVal().getNickName(), Uri.parse(rongUserVo.getVal().getAvatar()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
         }

    @Override
    public void onConfigSuccess(ConfigVo configVo) {
        // Caches the balance and pet-card switches from the general config.
        SpManager.getInstance().keepBalance(configVo.isOpenBalance());
        SpManager.getInstance().keepOpenPetCard(configVo.isOpenPetCard());
    }
    /**
     * Log tag is the runtime class's simple name.
     */
    String TAG = getClass().getSimpleName();
    /**
     * Limits token retries: the first incorrect-token callback requests one new token, and later
     * ones only log.
     */
    boolean isFirstReq = true;
    /**
     * On success registers a user info provider that answers any user id with the logged-in user's
     * nickname and avatar. It also registers a receive listener that, for each incoming message,
     * fetches the total unread count, stores it and asks the me page to refresh.
     */
    private void connectRong(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "融云链接失败 token错误");
                if (isFirstReq) {
                    mainPresenter.getRongToken();
                    isFirstReq = false;
                }

            }

            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "融云链接成功" + s);
                //头像提供者，融云会在需要时通过接口获取用户信息提供头像
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
                        return new UserInfo(userId, userInfo.getNickName(), Uri.parse(userInfo.getAvatarUrl()));
                    }
                }, true);

                // The true argument tells RongIM to cache the user info this provider returns.
                RongIM.setOnReceiveMessageListener((message, left) -> {
                    RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            UnReadMsgManager.getInstance().saveUnReadMsg(integer);
                            RxBus.getDefault().post(new MeEvent().new RefreshMetDataEvent(false));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                    return false;
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "融云链接失败 " + errorCode);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press it ends here; only otherwise does the default
        // back handling run.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shows the permission-denied dialog; declining only closes it. Confirming opens system
     * settings and, if tab 0 holds a StoreHomeFragment, sets its intoSystemSettingPager field to
     * true.
     */
    public void showRequestPermissionDialog() {
        DialogExtKt.showLocationAndPhotoStatePermissionDeniedDialog(MainActivity.this, "不同意",
                dialog -> null,
                dialog -> {
                    SystemPermissionManagerUtils.INSTANCE.GoToSetting(MainActivity.this);
                    Fragment childFragment = mTabHost.getChildFragment("0");
                    if(null!=childFragment && childFragment instanceof StoreHomeFragment){
                        StoreHomeFragment fragment = (StoreHomeFragment) childFragment;
                        fragment.intoSystemSettingPager =true ;
                    }
                    return null;
                });
    }


}
