/*
 * Drives the store home screen by settling on a delivery location, asking the home-page presenter
 * for the store and decoration that match it, and building a tab strip and view pager of
 * decoration fragments from the tabs it returns. The location comes from a one-shot device fix,
 * from the cached location, or from a built-in fallback. Presenter callbacks (dealHomePageInfo,
 * dealStore, dealTab, getMerHomeFramePage, onError) update the header colours, the address label
 * and the empty states. They also write the chosen location and store into App's shared fields and
 * the Constants cache. A store dialog, filled by a nearby-stores request, lets the user pick
 * another store, which reloads the page by store id. Header transparency and search-bar width
 * follow the scroll alpha passed to changeTopShow and the pager page that is selected.
 */
package app.zalletix.zpage.store.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.ext.DialogExtKt;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.permission.PermissionUtils;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.HotSearchUtils;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.common.utils.SystemPermissionManagerUtils;
import app.zalletix.common.utils.UpdateUtils;
import app.zalletix.db.RemindCache;
import app.zalletix.dialog.StoreDialog;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.AddressBean;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.StoreHomeTabEntity;
import app.zalletix.entity.resulte.StoreSelectEntity;
import app.zalletix.listener.OnClickMoreListener;
import app.zalletix.presenter.home.HomePagePresenter;
import app.zalletix.presenter.home.HomePageView;
import app.zalletix.presenter.search.HotSearchContract;
import app.zalletix.presenter.search.HotSearchPresenter;
import app.zalletix.presenter.shopcart.ShopCartPresenter;
import app.zalletix.presenter.shopcart.ShopCartView;
import app.zalletix.presenter.shopcart.SwitchStoresModule;
import app.zalletix.presenter.shopcart.SwitchStoresPresenter;
import app.zalletix.presenter.shopcart.SwitchStoresView;
import app.zalletix.presenter.utchat.XNChatPresenter;
import app.zalletix.proxy.AddressProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.controls.StatusBarView;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.view.customeview.dialog.MemberCodeDialog;
import app.zalletix.view.customeview.dialog.UpdateDialog;
import app.zalletix.zpage.address.AddressSearchActivity;
import app.zalletix.zpage.address.AddressSearchEvent;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.DecorationFragment;
import app.zalletix.zpage.decoration.help.CacheHelper;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.me.view.ViewPagerSlide;
import app.zalletix.zpage.scan.ScanPrepareActivity;
import app.zalletix.zpage.search.NewSearchActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.store.StoreFragmentAdapter;
import app.zalletix.zpage.store.StoreSelectActivity;
import app.zalletix.zpage.store.event.RefreshLoadingEvent;
import app.zalletix.zpage.store.help.RemindCacheHelper;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.RGBToHexUtil;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.maplocation.BaseMapLocation;
import app.draleria.maplocation.LocationCenter;
import app.draleria.maplocation.LocationUtil;
import app.draleria.maplocation.OnceLocationBusiness;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.buried.point.BPSDK;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for the home-page, store-switch, cart and hot-search presenters. It also
 * listens to its own pager's page changes, receives address changes from AddressProxy and handles
 * the store dialog's "more" click. It is registered on RxBus from onStart until onDestroyView.
 */
public class StoreHomeFragment extends BaseFragment implements HomePageView, SwitchStoresView, ViewPager.OnPageChangeListener,
        AddressProxy.OnAddressChangeListener,
        ShopCartView,  HotSearchContract.View, OnClickMoreListener {

    /**
     * Request code used by onMore to start StoreSelectActivity; onActivityResult reads the picked
     * store from the "extra_data" extra when this code comes back.
     */
    public static final int CHANGE_STORE_CODE = 10002;
    public static final int CREATE_RECEIPT_CODE = 10003;

    /**
     * Header bar holding the address, search and icons. Its constraints are cloned into
     * constraintSet, and its height feeds both the tab top margin and the fixed header height.
     */
    @BindView(R.id.ll_send)
    ConstraintLayout mSend;
    @BindView(R.id.sb_status)
    StatusBarView mStatus;
    /**
     * Header background. Its colour or bitmap is set by getMerHomeFramePage, dealTab and
     * onPageSelected, its alpha by changeTopShow and dealLicence, and its height by getHeight.
     */
    @BindView(R.id.ll_store_activity_background)
    ConstraintLayout mLayoutBack;
    @BindView(R.id.banner_title)
    Banner banner;


    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.tv_main_fragment_location)
    TextView tvCityName;
    @BindView(R.id.rl_found_location)
    RelativeLayout location;
    @BindView(R.id.imgScan)
    ImageView imgScan;
    /**
     * Looping member-code animation. changeLayout shows it only while the header is transparent,
     * and tapping it opens the member code dialog.
     */
    @BindView(R.id.iv_qr)
    LottieAnimationView iv_qr;

    @BindView(R.id.view_pager_store)
    ViewPagerSlide view_pager_store;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_empty_decorate)
    LinearLayout llEmptyDecorate;
    @BindView(R.id.decorateIcon)
    ImageView decorateIcon;
    @BindView(R.id.decorateHint)
    TextView decorateHint;
    /**
     * Search bar whose end constraint and width changeLayout rewrites as the header alpha changes.
     */
    @BindView(app.zalletix.draleria.R.id.ll_search)
    LinearLayout ll_search;
    @BindView(app.zalletix.draleria.R.id.placeholderView)
    PlaceholderView mPlaceholderView;
    @BindView(R.id.rlRemind)
    RelativeLayout rlRemind;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    /**
     * Shows the hot search word set through HotSearchUtils; its current text is passed to the
     * search screen as the "name" extra.
     */
    @BindView(app.zalletix.draleria.R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.storeLayout)
    ConstraintLayout storeLayout;
    /**
     * Suggestion row shown when the matched store reports the address as out of its service scope;
     * it is hidden while the fragment itself is hidden.
     */
    @BindView(R.id.addressSuggest)
    ConstraintLayout addressSuggest;

    private HomePagePresenter mHomePagePresenter;
    private SwitchStoresPresenter mSwitchStoresPresenter;
    private XNChatPresenter xnChatPresenter;
    private LoginResult.CustomerInfoBean mCustomerInfoBean;
    /**
     * City type taken from the location fix or from the cache, and copied into
     * App.customerCityType.
     */
    private String cityCode;
    /**
     * Coordinates used for the last home-page request. A value of 0.0 in either one makes
     * loadHomePageInfo show the location-error state instead of sending a request.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Starts at 1 and grows on each GPS-settings prompt. Prompts two and three open the settings
     * screen (count 2 and 3); the fourth prompt (count 4) falls back to the default location.
     */
    private int settingCount = 1;
    private static final int GPS_REQUEST_CODE = 10001;
    /**
     * True while the header uses its decorated white-text style. setIndicator reads it to colour
     * the tab titles, add their shadow and colour the indicator line.
     */
    private boolean isSpruce = false;
    /**
     * True when the decorated header background is an image; the header height is then fixed to
     * the summed view heights plus 20 instead of wrapping its content.
     */
    private boolean isPic = false;
    private CommonNavigator commonNavigator;
    /**
     * Built once, on the first changeTopShow call. Until then changeLayout only toggles the scan
     * and QR icons.
     */
    private ConstraintSet constraintSet;
    /**
     * Search bar width in pixels is minWidth + alpha * maxWidth. If dp_142 resolves to 426 px and
     * dp_30 to 90 px on a 1080 px screen, maxWidth is 564, so an alpha of 0.5 gives 426 + 282 =
     * 708 px.
     */
    private int minWidth;
    private int maxWidth;
    /**
     * Only the first dealStore call checks the saved store choice, requests home pop-ups and loads
     * hot words. Later calls may request new-user coupons instead.
     */
    private boolean isFirst = true;
    /**
     * When true, the first tab gets no top margin and the header follows that tab's scroll
     * transparency. When false, dealStore requests the frame page, and every tab is offset below
     * the header.
     */
    private boolean isTopOpen = true;
    /**
     * Whether the header currently shows its transparent style; changeTopShow restyles only when
     * this flips.
     */
    private boolean currentIsTransparent = false;
    /**
     * Copied from the last address-change event; dealStore requests new-user coupons on later
     * loads only while it is true.
     */
    private boolean isReload = true;
    /**
     * Copied from the last address-change event. While true, dealHomePageInfo does not fall back
     * to the location-built addressBean when the server returns no address.
     */
    private boolean isChangeAddress = false;
    /**
     * Copied from the matched store; false keeps addressSuggest visible.
     */
    private boolean isWhetherScope = true;
    /**
     * Header colour to restore whenever the pager returns to page 0.
     */
    private int mainPageTopColor;

    //广告
    private ArrayList<Integer> imagePath;

    /**
     * Last alpha passed to changeTopShow, reapplied to the search bar when the pager returns to
     * page 0.
     */
    private float currentAlpha = 1f;

    /**
     * Makes initQRCodeAnimation load the animation only once per view creation; initView resets
     * it.
     */
    private boolean isQRAnimationFirst = true;
    private boolean isShowRequestPermissionByUser = false;
    /**
     * Rebuilt on every dealTab call and read by index in addTabBuriedPoint.
     */
    private List<StoreHomeTabEntity> tabEntityList; //用于获取tabid进行统计

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is undone in onDestroyView; it lets onEvent receive
        // RefreshLoadingEvent on the main thread.
        RxBus.getDefault().register(this);
    }

    //网络断开连接
    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        // Hides the loading animation before falling back to a reload from the coordinates already
        // held in App.
        hintLoadingDialog();
        // With an image header the height is fixed to the bar plus status bar plus 20 px;
        // otherwise the header wraps its content.
        getHeight(isPic ? mSend.getHeight() + mStatus.getHeight() + 20 : ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mPlaceholderView.setVisibility(View.VISIBLE);
        mPlaceholderView.showNetworkView(getContext());
        mPlaceholderView.setVisibility(View.GONE);
        // Retries with App's customer coordinates. If these are still 0, loadHomePageInfo shows
        // the location-error state instead.
        loadHomePageInfo(App.getContext().customerLat, App.getContext().customerLng, App.getContext().addressAdCode);
        // Lets decoration items respond to taps again after the connection change.
        DecorationClickProxy.getInstance().setCanDealClick(true);
    }

    //网络重连
    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        // Unlike the disconnect path, the fixed image-header height here also includes the tab
        // indicator's height.
        getHeight(isPic ? magic_indicator.getHeight() + mSend.getHeight() + mStatus.getHeight() + 20 : ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mLayoutBack.setVisibility(View.VISIBLE);
        mPlaceholderView.setVisibility(View.GONE);
        magic_indicator.setVisibility(View.VISIBLE);
        view_pager_store.setVisibility(View.VISIBLE);
        DecorationClickProxy.getInstance().setCanDealClick(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_store_home; the two flags are handed to BaseFragment unchanged.
        return super.onCreateView(inflater, container, R.layout.fragment_store_home, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        setConnetionChangeEnable(true);
        isQRAnimationFirst = true;
        // The presenter is given the context cast to RxAppCompatActivity, so the host must be one.
        mHomePagePresenter = new HomePagePresenter(this, (RxAppCompatActivity) getContext());
        mSwitchStoresPresenter = new SwitchStoresPresenter(this);
        // Lets the store-switch presenter follow this fragment's lifecycle.
        getLifecycle().addObserver(mSwitchStoresPresenter);
        xnChatPresenter = new XNChatPresenter();
        cartPresenter = new ShopCartPresenter(this);
        hotSearchPresenter = new HotSearchPresenter(this, (RxAppCompatActivity) getContext());

        view_pager_store.addOnPageChangeListener(this);
        // Makes OnAddressChange receive address changes made on other screens.
        AddressProxy.getInstance().setOnAddressChangeListener(this);
        // Keeps customer info already present; otherwise takes the logged-in user's info.
        if (mCustomerInfoBean == null) {
            mCustomerInfoBean = LoginManager.getInstance().getUserInfo();
        }
        storeDialog = new StoreDialog(getActivity());
        // Picking a store in the dialog records it in storeEntity and reloads the page for that
        // store id with the current ad code. A null pick only clears storeEntity.
        storeDialog.setSelectObserver(new BaseObserver<MacthedStoreEntity>() {
            @Override
            public void onNext(MacthedStoreEntity macthedStoreEntity) {
                super.onNext(macthedStoreEntity);
                storeEntity = macthedStoreEntity;
                if (macthedStoreEntity != null) {
                    loadHomePageInfoByStoreId(App.getContext().addressAdCode, macthedStoreEntity.getStoreId());
                }
            }
        });
        storeDialog.setOnClickMoreListener(this);
        // Requests configuration for the channel number held in the easy_channel_no string
        // resource.
        mHomePagePresenter.getConfigByChannelNo(getString(R.string.easy_channel_no));
        //初始化动画
        initQRCodeAnimation();
        // Location is requested only for a logged-in user who has confirmed the privacy info
        // ("1"). Otherwise the default location is loaded, and the store name and icon stay
        // INVISIBLE but keep their layout space.
        if (LoginManager.getInstance().isLogin() && "1".equals(Constants.getPrivacyConfirmInfo())) {
            checkPermission();
        } else {
            requestDataAtNoLocationPermission();
            storeName.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the "qrcodewhite" Lottie composition synchronously from assets and loops it forever.
     * The flag keeps the later calls from onError and dealHomePageInfo from reloading it.
     */
    private void initQRCodeAnimation() {
        if (isQRAnimationFirst) {
            iv_qr.setImageAssetsFolder("qrcodewhite");
            LottieComposition composition = LottieComposition.Factory.fromFileSync(getContext(), "qrcodewhite.json");
            iv_qr.setComposition(composition);
            iv_qr.setRepeatCount(ValueAnimator.INFINITE);
            iv_qr.playAnimation();
            isQRAnimationFirst = false;
        }
    }

    public void checkPermission() {
        // When the host activity reports that permissions still need the user's decision, no
        // request is made here and the default location is loaded instead.
        if (((MainActivity) getActivity()).isNeedUserRequestPermission()) {//判断用户是否选择了地理位置、手机状态时候权限
            //拒绝定位权限,手机状态权限
            requestDataAtNoLocationPermission();
            return;
        }
        String rationale = "需要获取您的手机位置信息以及手机状态,为您提供更好的门店服务、配送服务以及网络服务";
        // The rationale defaults to asking for both location and phone state. If exactly one
        // permission is currently rejected, it is narrowed to that permission's wording.
        List<String> rejectPermissions = PermissionUtils.INSTANCE.rejectPermissions(requireActivity(), LocationUtil.needPermissions);
        if (rejectPermissions.size() == 1) {
            if (rejectPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                rationale = "需要获取您的手机位置信息,为您提供更好的门店服务、配送服务";
            }
            if (rejectPermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                rationale = "需要获取您的手机状态,为您提供更好的网络服务和体验";
            }
        }
        // Granted permissions start a location fix. A rejected phone-state permission alone still
        // starts a fix. A rejected fine-location permission opens a dialog instead.
        PermissionUtils.INSTANCE.requestPermission(requireActivity(), Arrays.asList(LocationUtil.needPermissions), rationale, false, new PermissionUtils.PermissionResultListener() {
            @Override
            public void onPermissionGranted() {
                startLocation();
            }

            @Override
            public void onPermissionReject(boolean everDenied, List<String> permissions) {
                if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Both dialog actions first load the default location. The first opens address
                    // search. The second sets intoSystemSettingPager so onResume retries location
                    // after returning from system settings.
                    DialogExtKt.showLocationPermissionDeniedDialog(requireContext(), "手动设置", dialog -> {
                                requestDataAtNoLocationPermission();
                                startActivity(new Intent(requireContext(), AddressSearchActivity.class));
                                return null;
                            },

                            dialog -> {
                                requestDataAtNoLocationPermission();
                                intoSystemSettingPager = true;
                                SystemPermissionManagerUtils.INSTANCE.GoToSetting(requireActivity());
                                return null;
                            });
                } else {
                    startLocation();
                }
            }
        });
    }

    private void startLocation() {
        // One-shot fix. When App holds no customer coordinates (both 0), the fix is adopted
        // outright. Otherwise it replaces the current location only when it is far enough away.
        LocationCenter.getCenter().getLocation(mContext, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(BaseMapLocation baseMapLocation) {
                // Both customer coordinates at 0 means no address has been set yet, so every App
                // location field is filled from the fix.
                if (App.getContext().customerLat == 0 && App.getContext().customerLng == 0) {
                    latitude = baseMapLocation.getLatitude();
                    longitude = baseMapLocation.getLongitude();
                    cityCode = baseMapLocation.getCityType();
                    App.getContext().current_city_code = cityCode;
                    App.getContext().customerLat = latitude;
                    App.getContext().customerLng = longitude;
                    App.getContext().current_lat = latitude;
                    App.getContext().current_lng = longitude;
                    App.getContext().cityName = baseMapLocation.getCity();
                    App.getContext().customerCityType = cityCode;
                    App.getContext().addressDetails = baseMapLocation.getAddress();
                    // The display address prefers the place name and falls back to the full
                    // address when the name is empty.
                    App.getContext().address = StringUtils.isEmpty(baseMapLocation.getAddressName()) ? baseMapLocation.getAddress() : baseMapLocation.getAddressName();
                    App.getContext().addressAdCode = baseMapLocation.getAdCode();
                    createAddressBean(baseMapLocation);
                    loadHomePageInfo(latitude, longitude, baseMapLocation.getAdCode());

                } else {
                    // The distance in metres is taken from the fix to App.current_lat/lng. A fix
                    // 2500 m away leaves the current address and page untouched; one 3500 m away
                    // reloads the page.
                    double distance = TencentLocationUtils.distanceBetween(baseMapLocation.getLatitude(), baseMapLocation.getLongitude(), App.getContext().current_lat, App.getContext().current_lng);
                    if (distance > 3000) { //大于三千米  重新加载首页 初始化数据
                        latitude = baseMapLocation.getLatitude();
                        longitude = baseMapLocation.getLongitude();
                        cityCode = baseMapLocation.getCityType();
                        String buildingName = baseMapLocation.getAddressName();
                        App.getContext().current_city_code = cityCode;
                        App.getContext().customerLng = longitude;
                        App.getContext().customerLat = latitude;
                        App.getContext().cityName = baseMapLocation.getCity();
                        App.getContext().current_lat = latitude;
                        App.getContext().current_lng = longitude;
                        App.getContext().customerCityType = cityCode;
                        App.getContext().addressDetails = baseMapLocation.getAddress();
                        App.getContext().address = StringUtils.isEmpty(buildingName) ? baseMapLocation.getAddress() : baseMapLocation.getAddressName();
                        App.getContext().addressAdCode = baseMapLocation.getAdCode();
                        createAddressBean(baseMapLocation);
                        loadHomePageInfo(latitude, longitude, baseMapLocation.getAdCode());
                    }
                }
            }

            @Override
            public void needOpenGps() {
                // The count is raised before the check, so with the start value of 1 the settings
                // screen opens on prompts two and three only.
                settingCount++;
                if (settingCount > 3) {
                    setFailAction();
                } else {
                    Intent serviceIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The result comes back to onActivityResult, which starts another location
                    // attempt.
                    startActivityForResult(serviceIntent, GPS_REQUEST_CODE);
                }
            }

            @Override
            public void setFailAction() {
                generateDefaultLocation();
                loadHomePageInfo(latitude, longitude, App.getContext().addressAdCode);
            }
        });

    }

    /**
     * Reads the cached "lat,lng" string. For example, "30.1,120.2" gives latitude 30.1 and
     * longitude 120.2. A missing value, one without a comma, or exactly "0,0" uses the built-in
     * fallback.
     */
    private void generateDefaultLocation() {
        String location = Constants.getCacheLocation();
        if (location != null && location.contains(",") && !TextUtils.equals(location, "0,0")) {
            String[] latlng = location.split(",");
            latitude = BaseParser.parseDouble(latlng[0]);
            longitude = BaseParser.parseDouble(latlng[1]);
            // This branch restores only coordinates, city type and city name; the other App
            // address fields keep their current values.
            cityCode = Constants.getCacheCityType();
            App.getContext().cityName = Constants.getCacheCityName();
        } else {
            // Built-in fallback coordinates, codes and place name, also written to the cache so
            // the next start takes the cached branch.
            latitude = 37.861429;
            longitude = 112.574584;
            cityCode = "140100";
            App.getContext().cityName = "太原五一广场";
            App.getContext().addressId = "798065";
            App.getContext().addressAdCode = "140106";
            App.getContext().customerCityType = "140106";
            App.getContext().current_city_code = cityCode;
            App.getContext().current_lat = latitude;
            App.getContext().current_lng = longitude;
            Constants.cacheAddress(App.getContext().address);
            Constants.cacheLocationData(latitude, longitude);
            Constants.cacheCityType(App.getContext().customerCityType);
            Constants.cacheCityName(App.getContext().cityName);

        }
        // Both branches end by publishing the coordinates and city type to App and showing the
        // place name in the address label.
        App.getContext().customerLng = longitude;
        App.getContext().customerLat = latitude;
        App.getContext().customerCityType = cityCode;
        tvCityName.setText("送至: " + App.getContext().cityName);//显示位置名

    }


    public void loadHomePageInfo(double latitude, double longitude, String adCode) {
        try {
            // The update dialog is built on every call but is handed to the presenter only while
            // App.showUpdateDialog is set.
            UpdateDialog updateDialog = UpdateUtils.getInstance().getUpdateDialog(getContext());
            if (App.getContext().showUpdateDialog) {
                UpdateUtils.getInstance().update(getActivity(), updateDialog);
                mHomePagePresenter.addDialog(updateDialog);
            }
            // This check reads the arguments. If either argument is 0.0, the page shows the
            // location-error state and sends no request at all.
            if (latitude == 0.0 || longitude == 0.0) { //定位失败时
                decorateIcon.setImageResource(R.drawable.img_default_location);
                decorateHint.setText("当前定位有误，请切换地址后重试");
                mainPageTopColor = getResources().getColor(R.color.transparent);
                mLayoutBack.setBackgroundColor(mainPageTopColor);
                tvCityName.setText("送至:定位错误");
                llEmptyDecorate.setVisibility(View.VISIBLE);
                magic_indicator.setVisibility(View.GONE);
                return;
            }
            if (mHomePagePresenter != null) {
                // A missing customer record is sent as id 0.
                int customerId = mCustomerInfoBean != null ? mCustomerInfoBean.getCustomerId() : 0;
                // Store id and store entity are null, so the home page is requested by location
                // alone; the result arrives in dealHomePageInfo or onError.
                mHomePagePresenter.getHomePageInfo(String.valueOf(latitude), String.valueOf(longitude), String.valueOf(customerId), adCode, null, null);
            }
            if (commodityRequest == null) {
                commodityRequest = new CommodityRequest();
            }
            // Dropping the previous nearby-stores list and picked store means store-label taps
            // open address search, and firstPageRefresh reloads by location, until new data
            // arrives.
            entity = null;
            storeEntity = null;
            // Requests page 1 with 10 nearby stores. The store dialog always receives the list,
            // but it is queued with the presenter only when more than one store comes back; a
            // single store queues nothing.
            commodityRequest.getStores(getContext(), latitude, longitude, 1, 10, new BaseObserver<ProductEntity<MacthedStoreEntity>>() {

                @Override
                public void onNext(ProductEntity<MacthedStoreEntity> macthedStoreEntity) {
                    super.onNext(macthedStoreEntity);
                    entity = macthedStoreEntity;
                    if (storeDialog != null && mHomePagePresenter != null) {
                        if (entity.getList() != null && entity.getList().size() > 1) {
                            mHomePagePresenter.addDialog(storeDialog);
                        }
                        storeDialog.setData(entity);
                    }
                }
            });
            llEmptyDecorate.setVisibility(View.GONE);
            magic_indicator.setVisibility(View.VISIBLE);
            view_pager_store.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads with App's customer coordinates but names a specific store, passing storeEntity
     * along; the result again arrives in dealHomePageInfo.
     */
    public void loadHomePageInfoByStoreId(String adCode, String storeId) {
        if (mHomePagePresenter != null) {
            mHomePagePresenter.getHomePageInfo(App.getContext().customerLat + "",
                    App.getContext().customerLng + "", mCustomerInfoBean.getCustomerId() + "", adCode, storeId, storeEntity);
        }
    }


    /**
     * Builds an AddressBean from the fix and publishes it in App. The field copy is the fallback
     * dealHomePageInfo uses when the server returns no address.
     */
    private void createAddressBean(BaseMapLocation baseMapLocation) {
        addressBean = new AddressBean();
        addressBean.setProvince(baseMapLocation.getProvince());
        addressBean.setCity(baseMapLocation.getCity());
        addressBean.setCityCode(baseMapLocation.getCityCode());
        addressBean.setDistrict(baseMapLocation.getRegionName());
        addressBean.setAddress(baseMapLocation.getAddress());
        addressBean.setArea(baseMapLocation.getAddressName());
        addressBean.setLat(baseMapLocation.getLatitude());
        addressBean.setLng(baseMapLocation.getLongitude());
        App.getContext().addressBean = addressBean;
    }


    @Override
    public void initData() {
        super.initData();
        //如果当前正在分类界面跳到首页，则不显示loading动画
        if (!MainActivity.isClassify) {
            // The loading animation starts only when the home tab is not opened from the classify
            // screen and location permission is already held.
            if (EasyPermissions.hasPermissions(mContext, LocationUtil.locationPermissions)) {
                showAnimLoading();
            }
        }
    }

    @OnClick({R.id.imgScan, R.id.iv_qr, app.zalletix.draleria.R.id.ll_search, R.id.storeLayout, R.id.rlRemind, R.id.tv_address_pick, R.id.modifyAddress, R.id.addressSuggest, R.id.tv_main_fragment_location, R.id.tv_switch_address})
    public void OnClick(View v) {
        // Every click target here requires login; a logged-out tap only shows the host's privacy
        // dialog.
        if (!LoginManager.getInstance().isLogin()) {//未登录时
            if (getContext() instanceof MainActivity) {
                ((MainActivity) getContext()).showPrivacyDialog();
            }
            return;
        }
        switch (v.getId()) {
            case R.id.addressSuggest://搜索地址
            case R.id.tv_switch_address:
            case R.id.tv_address_pick:
                startActivity(new Intent(mContext, AddressSearchActivity.class));
                BPSDK.getInstance().track(mContext, "address_click");
                break;
            case R.id.imgScan:
                ScanPrepareActivity.startScanPreparePager(requireContext());
                break;
            case R.id.iv_qr://会员码
                // The previous member code dialog is dismissed before a new one is created, so
                // only one is ever open from here.
                if (memberCodeDialog != null) {
                    memberCodeDialog.dismiss();
                }
                memberCodeDialog = DialogUtils.getInstance().getMemberCodeDialog((BaseActivity) getActivity());
                memberCodeDialog.show();
                BPSDK.getInstance().track(mContext, "vipcode_click");
                break;
            case app.zalletix.draleria.R.id.ll_search://搜索
                Intent intent = new Intent(getActivity(), NewSearchActivity.class);
                // Carries the hot word currently shown in tvHot to the search screen.
                intent.putExtra("FORM_CONTEXT", 2);
                intent.putExtra("name", tvHot.getText().toString());
                startActivity(intent);
                BPSDK.getInstance().track(mContext, "search_area_click");
                break;
            case R.id.modifyAddress:
                startActivity(new Intent(mContext, AddressSearchActivity.class));
                BPSDK.getInstance().track(mContext, "not-applicatable_alter_click");
                break;
            case R.id.rlRemind:
                startActivity(new Intent(mContext, CouponActivity.class));
                BPSDK.getInstance().track(mContext, "home_couponAlert_click");
                break;
            case R.id.tv_main_fragment_location:
            case R.id.storeLayout:
                // The location label and store name first check for pending permissions. Then they
                // open the store dialog when more than one nearby store is known, and fall back to
                // address search otherwise.
                if (((MainActivity) getActivity()).isNeedUserRequestPermission()) {//判断用户是否选择了地理位置、手机状态时候权限
                    DialogExtKt.showLocationAndPhotoStatePermissionDeniedDialog(requireContext(), "不同意", dialog -> {
                                requestDataAtNoLocationPermission();
                                startActivity(new Intent(requireContext(), AddressSearchActivity.class));
                                return null;
                            },
                            dialog -> {
                                requestDataAtNoLocationPermission();
                                intoSystemSettingPager = true;
                                SystemPermissionManagerUtils.INSTANCE.GoToSetting(requireActivity());
                                return null;
                            });
                    return;
                }
                if (entity != null) {
                    if (!ListUtils.isEmpty(entity.getList()) && entity.getList().size() > 1) {
                        if (storeDialog != null) {
                            storeDialog.setData(entity);
                            if (!storeDialog.isShowing()) {
                                storeDialog.show();
                            }
                        }
                    } else {
                        startActivity(new Intent(mContext, AddressSearchActivity.class));
                        BPSDK.getInstance().track(mContext, "address_click");
                    }
                } else {
                    startActivity(new Intent(mContext, AddressSearchActivity.class));
                    BPSDK.getInstance().track(mContext, "address_click");
                }
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding ends the "home_view" timing, posts 3 on AppEventBus and hides the suggestion row.
        // Showing restarts the timing, posts 6, asks for pop-ups and restores the row when the
        // store is out of scope.
        if (hidden) {
            BPSDK.getInstance().endTrack("home_view");
            AppEventBus.getInstance().post(3);
            if (addressSuggest != null && addressSuggest.getVisibility() == View.VISIBLE) {
                addressSuggest.setVisibility(View.GONE);
            }
        } else {
            BPSDK.getInstance().startTrack("home_view");
            AppEventBus.getInstance().post(6);
            if (mHomePagePresenter != null) {
                mHomePagePresenter.showPop(0);
            }
            if (!isWhetherScope && addressSuggest != null) {
                addressSuggest.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set just before sending the user to system settings; onResume consumes it on return.
     */
    public boolean intoSystemSettingPager = false;

    @Override
    public void onResume() {
        super.onResume();
        // Timing is started here only while visible, because onHiddenChanged handles hide and show
        // transitions itself.
        if (!isHidden()) {
            BPSDK.getInstance().startTrack("home_view");
        }
        // Consumed once per settings visit; location is retried only if fine location was granted
        // while away.
        if (intoSystemSettingPager) {
            intoSystemSettingPager = false;
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionUtils.INSTANCE.clearGrantedPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                startLocation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so each "home_view" start is matched by an end.
        if (!isHidden()) {
            BPSDK.getInstance().endTrack("home_view");
        }
    }

    /**
     * Rebuilds the tab strip from the tab list. With exactly three tabs the titles share the
     * width; any other count makes the strip scroll.
     */
    private void setIndicator(final List<StoreHomeTabEntity> list) {
        commonNavigator = new CommonNavigator(getContext());
        if (list.size() == 3) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

                // Title colours and shadow are fixed when each title is created; changeText calls
                // notifyDataSetChanged so they are rebuilt after isSpruce changes.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(isSpruce ? getString(R.string.color_FFF) : getString(R.string.color_666)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(isSpruce ? getString(R.string.color_FFF) : getString(R.string.tv_color_222)));
                if (isSpruce) {
                    colorTransitionPagerTitleView.setShadowLayer(3f, 0, 3, Color.parseColor("#4d000000"));
                } else {
                    colorTransitionPagerTitleView.setShadowLayer(0, 0, 0, Color.parseColor(getString(R.string.tv_color_222)));
                }
                colorTransitionPagerTitleView.setText(list.get(index).getTitle());
                // Tapping a title moves the pager, and ViewPagerHelper.bind keeps the indicator in
                // step with swipes.
                colorTransitionPagerTitleView.setOnClickListener(v -> {

                    view_pager_store.setCurrentItem(index);
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(50);
                // The indicator line is white on the decorated header and the main colour
                // otherwise.
                indicator.setColors(isSpruce ? getResources().getColor(R.color.white) : getResources().getColor(R.color.main_color));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager_store);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the presenter's queued dialogs, undoes the RxBus registration made in onStart
        // and releases the hot-word helper.
        mHomePagePresenter.hideAllDialog();
        RxBus.getDefault().unRegister(this);
        HotSearchUtils.getInstance().onDestroy();
    }


    /**
     * The loading animation is shown through showAnimLoading instead, so this callback does
     * nothing.
     */
    @Override
    public void showLoadingDialog() {
    }


    @Override
    public void hintLoadingDialog() {
        hideAnimLoading();
    }

    @Override
    public void onError(String s) {
        // Errors still start the QR animation and hide loading, so the header stays usable.
        initQRCodeAnimation();
        hintLoadingDialog();
        //如果该页面被销毁了则不进行其它操作
        if (llEmptyDecorate == null) {
            return;
        }

        // One specific server message, for a store whose home page is not decorated yet, shows the
        // decoration placeholder with a transparent header and white address text. Any other error
        // hides the placeholder.
        if (StringUtils.isEquals("该商户尚未完成装修", s)) {
            llEmptyDecorate.setVisibility(View.VISIBLE);
            magic_indicator.setVisibility(View.GONE);
            decorateIcon.setImageResource(R.drawable.img_default_renovation);
            decorateHint.setText("门店首页正在装修中，敬请期待");
            mainPageTopColor = getResources().getColor(R.color.transparent);
            mLayoutBack.setBackgroundColor(mainPageTopColor);
            tvCityName.setText(App.getContext().address);
            // -1 is the colour int 0xFFFFFFFF, opaque white.
            tvCityName.setTextColor(-1);
            Drawable drawable = getDrawable(R.drawable.icon_more_address_home_white);
            tvCityName.setCompoundDrawables(null, null, drawable, null);
        } else {
            llEmptyDecorate.setVisibility(View.GONE);
            magic_indicator.setVisibility(View.VISIBLE);
        }

        //如果加载失败，则让刷新动画消失
        if (firstDecorationFragment != null)
            firstDecorationFragment.finishReFresh();
    }

    @Override
    public void getMerHomeFramePage(MerHomeFramePageResult data) {
        // A null result leaves the header unchanged. An empty module list resets it to the plain
        // white style with dark text.
        if (data == null) {
            return;
        }
        List<MerHomeFramePageResult.PageModuleListBean> list = data.getPageModuleList();
        if (ListUtils.isEmpty(list)) {
            isSpruce = false;
            mLayoutBack.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvCityName.setTextColor(Color.parseColor("#333333"));
            Drawable drawable = getDrawable(R.drawable.home_location_more);
            tvCityName.setCompoundDrawables(null, null, drawable, null);
            return;
        } else {
            MerHomeFramePageResult.PageModuleListBean bean = list.get(0);
            // The first module's first content value is either an image URL (style 2) or a colour
            // string, depending on the style.
            String mainPageBackColor = bean.getPmContentList().get(0).getValue();
            isSpruce = true;
            if (bean.getStyle() == 2) {//当style是2时是图片
                isPic = true;
                // An image header gets a fixed height covering indicator, bar and status bar plus
                // 20 px; the bitmap replaces the background once Glide delivers it.
                getHeight(magic_indicator.getHeight() + mSend.getHeight() + mStatus.getHeight() + 20);
                Glide.with(getContext())
                        .asBitmap()
                        .load(mainPageBackColor)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mLayoutBack.setBackground(new BitmapDrawable(getResources(), resource));
                            }
                        });
            } else {
                isPic = false;
                getHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Drops the first five characters and everything from ")" onward, then splits on
                // commas. "rgba(12,34,56,1)" becomes "12,34,56,1", and the first three parts give
                // red 12, green 34, blue 56.
                String substring = mainPageBackColor.substring(5);
                substring = substring.substring(0, substring.indexOf(")"));
                String[] rgb = substring.split(",");
                mLayoutBack.setBackgroundColor(Color.parseColor(RGBToHexUtil.convertRGBToHex(Integer.valueOf(rgb[0]), Integer.valueOf(rgb[1]), Integer.valueOf(rgb[2]))));
            }
            tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable drawable1 = getDrawable(R.drawable.icon_more_address_home_white);
            tvCityName.setCompoundDrawables(null, null, drawable1, null);
        }
    }


    @Override
    public void getNotice(String data) {
        // A non-empty notice is cached; an empty or null one clears the cache by storing null.
        if (!StringUtils.isEmpty(data)) {
            Constants.cacheNotice(data);
        } else {
            Constants.cacheNotice(null);
        }
    }

    @Override
    public void showPop() {
        // Pop-ups are shown only while this fragment is visible.
        if (!isHidden() && mHomePagePresenter != null) {
            mHomePagePresenter.showPop(0);
        }
    }

    @Override
    public void dealHomePageInfo(HomePageEntity data, boolean isCache) {
        llEmptyDecorate.setVisibility(View.GONE);
        initQRCodeAnimation();
        // A cached result skips the address handling; the store and decoration handling runs for
        // cached and fresh results alike.
        if (data != null) {
            if (!isCache) {
                //地址
                if (data.getAddress() != null) {
                    dealAddress(data.getAddress());
                    //如果服务没有地址则不清除缓存的地址，而是改用之前选择的地址
                } else if (!isChangeAddress && addressBean != null) {
                    dealAddress(addressBean);
                }
                // The store dialog shows the same text as the address label.
                if (storeDialog != null && !TextUtils.isEmpty(tvCityName.getText().toString())) {
                    storeDialog.setAddress(tvCityName.getText().toString());
                }
            }


            //门店信息及装修信息
            if (data.getMatchedStore() != null) {
                dealStore(data.getMatchedStore(), data.getHomePageDecoration(), isCache);
            }
        }
    }

    /**
     * Publishes the address in App, chooses the label text, then writes the updated App fields to
     * the cache.
     */
    public void dealAddress(AddressBean bean) {
        App.getContext().addressBean = bean;
        latitude = bean.getLat();
        longitude = bean.getLng();
        String addressId = String.valueOf(bean.getAddressId());
        App.getContext().customerLng = longitude;
        App.getContext().customerLat = latitude;
        App.getContext().addressId = addressId;
        App.getContext().addressDetails = bean.getAddress();
        // App.address prefers the area and falls back to the full address.
        if (!StringUtils.isEmpty(addressId)) {
            App.getContext().address = StringUtils.isEmpty(bean.getArea()) ? bean.getAddress() : bean.getArea();
        }
        // A non-empty area is shown in the label. Otherwise the address id is cleared and the
        // label shows App.address.
        if (!StringUtils.isEmpty(bean.getArea())) {
            tvCityName.setText("送至: " + bean.getArea());//显示位置名
        } else {
            App.getContext().addressId = "";
            tvCityName.setText("送至: " + App.getContext().address);
        }

        // Runs after the App fields are updated, so the cache holds the new address and
        // coordinates.
        Constants.cacheAddress(App.getContext().address);
        Constants.cacheLocationData(latitude, longitude);
        Constants.cacheCityType(App.getContext().customerCityType);
        Constants.cacheCityName(App.getContext().cityName);
    }


    /**
     * Applies a matched store. It saves the store everywhere other code reads it, shows the pager,
     * builds the tabs once the pager height is known, and starts the follow-up requests for frame
     * page, notice, switch stores, pop-ups, coupons and chat template.
     */
    public void dealStore(HomePageEntity.MatchedStore store, final HomePageEntity.StoreHomePageEntity homePageDecoration, boolean isCache) {
        SpManager.getInstance().keepCurrentStore(store);
        isWhetherScope = store.isWhetherScope();
        // An out-of-scope store keeps the address suggestion row visible.
        addressSuggest.setVisibility(isWhetherScope ? View.GONE : View.VISIBLE);
        ll_empty.setVisibility(View.GONE);
        magic_indicator.setVisibility(View.VISIBLE);
        view_pager_store.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(store.getName())) {
            storeLayout.setVisibility(View.VISIBLE);
            storeName.setText(store.getName());
        }
        final String storeId = store.getStoreId();
        final String channelId = store.getChannelId();
        // Store and channel ids reach the cache and App before the config, cart, notice and
        // switch-store requests below are sent.
        Constants.cacheStoreId(storeId);
        Constants.cacheChannelId(channelId);
        Constants.cacheStoreNo(store.getStoreNo());
        Constants.cacheStoreName(store.getName());
        //存储storeid和channelid
        App.getContext().storeId = storeId;
        App.getContext().channelId = channelId;
        MatchedStoreInfoHelper.Companion.getINSTANCE().saveMatchedStore(store);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getMainPresenter().getGeneralConfig();
        }
        // Calls this fragment's cart callback through the presenter with an empty list.
        cartPresenter.showShoppingCartItemList(new ArrayList<>(), false);

        //布局完成后获取宽高
        if (view_pager_store.getHeight() > 0) {
            Decoration.setCalculateMainHeight(view_pager_store.getHeight());
            if (homePageDecoration != null)
                dealTab(homePageDecoration.getTabs(), homePageDecoration.getHomePage());
        } else {
            view_pager_store.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view_pager_store.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Decoration.setCalculateMainHeight(view_pager_store.getHeight());
                    if (homePageDecoration != null)
                        dealTab(homePageDecoration.getTabs(), homePageDecoration.getHomePage());
                }
            });
        }
        AppEventBus.getInstance().post(1);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setReloadClassifyData(true);
        }
        //删除其它门店的缓存数据
        CacheHelper.getInstance().deleteOthers(storeId);

        // The frame page sets a decorated header, which is only used when the top is not open.
        if (!isTopOpen) {
            mHomePagePresenter.getMerHomeFramePage(channelId);
        }
        mHomePagePresenter.getNotice(channelId);
        mSwitchStoresPresenter.getSwitchStores(new SwitchStoresModule(1, storeId));
        if (storeDialog != null && entity != null) {
            storeDialog.setData(entity);
        }
        if (isFirst) {//首次加载
            // On first load, a store choice saved for this same store less than a day ago removes
            // the store dialog from the presenter's queue. For example, a choice saved today gives
            // day 0, so the dialog is removed.
            StoreSelectEntity spStoreEntity = SpManager.getInstance().getStoreSelectExtra();
            if (spStoreEntity != null && mHomePagePresenter != null && storeDialog != null) {
                String lastTime = spStoreEntity.getSaveTime();
                String currentTime = TimerHelper.getInstance().getYmd(System.currentTimeMillis());
                boolean isEqualStoreId = spStoreEntity.getStoreId().equals(storeId);
                if (isEqualStoreId) {
                    int day = TimerHelper.getInstance().getDay(currentTime, lastTime);
                    if (day < 1) {
                        mHomePagePresenter.removeDialog(storeDialog);
                    }
                }
            }

            // Home pop-ups are requested only for a logged-in user.
            if (LoginManager.getInstance().isLogin())
                mHomePagePresenter.getAppHomePopUps(channelId, storeId);

            //加载热词
            hotSearchPresenter.getHotDataList(Constants.getChannelId(), "14");//首页搜索
            isFirst = false;
        } else {
            // On later loads, new-user coupons are requested only while the last address change
            // asked for a reload.
            if (isReload) {
                mHomePagePresenter.getNewUserCoupons(storeId, channelId); //获取新人优惠券
            }
        }

        //xn 获取模板id
        xnChatPresenter.getTemplateId(store.getStoreNo());
        //自定义渠道id
        Map<String, Object> eventMap = MapFactory.ofObjectMap();
        eventMap.put("渠道", channelId);
        eventMap.put("ChannelId", channelId);
        eventMap.put("StoreID", storeId);
        BPSDK.getInstance().setSuperProperty(getContext(), eventMap);
        //优惠券信息
        dealCouponRemind(storeId);
    }

    private void dealCouponRemind(final String storeId) {
        // A success with code "0" and non-empty text clears the remind cache, decides visibility
        // from isShow for this store and today, sets the text, then saves a record for this store
        // and date.
        NetFactory.SERVICE_API_2
                .getRemind()
                .subscribe(new SuccessObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        if ("0".equals(entity.getCode()) && !StringUtils.isEmpty(entity.getData())) {
                            RemindCacheHelper.getInstance().clearData();
                            boolean isShow = RemindCacheHelper.getInstance().isShow(storeId, DateUtils.getCurrentTimeDate());
                            // The coupon banner is visible only when isShow returns false.
                            rlRemind.setVisibility(isShow ? View.GONE : View.VISIBLE);
                            tvRemind.setText(entity.getData());
                            //保存优惠券提醒
                            RemindCache remindCache = new RemindCache();
                            remindCache.setStoreId(storeId);
                            remindCache.setDate(DateUtils.getCurrentTimeDate());
                            RemindCacheHelper.getInstance().saveData(remindCache);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request keeps the coupon banner hidden.
                        rlRemind.setVisibility(View.GONE);
                    }
                });
        // Five seconds after the request starts, the banner is hidden if the timer emits true.
        TimerHelper.getInstance().startRxTimer(5000L, new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean bool) {
                super.onNext(bool);
                if (bool) {
                    rlRemind.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * First tab's fragment, kept so onError can stop its pull-to-refresh animation.
     */
    private DecorationFragment firstDecorationFragment;

    /**
     * An empty or null tab list shows the empty state. Otherwise one decoration fragment is made
     * per tab and attached to the pager with the tab strip.
     */
    public void dealTab(List<HomePageEntity.StoreHomePageEntity.Tabs> list, DecorationEntity decorationEntity) {
        if (list == null || list.size() == 0) { //如果tab list 为空 则显示空装修界面
            showEmpty();
            return;
        }
        // A single tab with a blank title needs no tab strip, so the indicator is hidden.
        if (list.size() == 1 && list.get(0).getTitle().trim().isEmpty()) {
            magic_indicator.setVisibility(View.GONE);
        } else {
            magic_indicator.setVisibility(View.VISIBLE);
        }
        CacheHelper.getInstance().savePageDecoration(decorationEntity);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        int indicatorHeight = magic_indicator.getVisibility() == View.VISIBLE ? Decoration.getDistance(R.dimen.dp_60) : 0;
        // Top margin = bar height + status bar + (indicator visible ? dp_60 : 0). A 150 px bar, a
        // 72 px status bar and a dp_60 of 180 px give 402; with the indicator hidden, 222.
        int topMargin = mSend.getHeight() + statusBarHeight + indicatorHeight;

        Decoration.setTopMargin(topMargin);
        tabEntityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreHomeTabEntity entity = new StoreHomeTabEntity();
            entity.setTitle(list.get(i).getTitle());
            entity.setTabId(list.get(i).getId());
            int margin;
            // With the top open, the first tab gets margin 0 so its content starts under the
            // transparent header; the other tabs start below it.
            if (!isTopOpen) {
                margin = topMargin;
            } else {
                // isTopOpen 时第一个tab页不传与上方其他view的距离
                if (i == 0) {
                    margin = 0;
                } else {
                    margin = topMargin;
                }
            }
            // The last argument is true only for the first tab, and only when decoration data came
            // with the response.
            DecorationFragment decorationFragment = DecorationFragment.newInstance(list.get(i).getId(), margin, i == 0 && decorationEntity != null);

            if (i == 0)
                firstDecorationFragment = decorationFragment;

            entity.setFragment(decorationFragment);

            tabEntityList.add(entity);
        }
        setIndicator(tabEntityList);
        // Resets to the first page and records its analytics event for the new tab list.
        view_pager_store.setCurrentItem(0);
        addTabBuriedPoint(0);

        // With the top open, the first tab starts with a transparent header and white text.
        if (view_pager_store.getCurrentItem() == 0 && isTopOpen) {
            mainPageTopColor = getResources().getColor(R.color.transparent);
            mLayoutBack.setBackgroundColor(mainPageTopColor);
            currentIsTransparent = true;
            changeText(true);

        }
        searchFragmentAdapter = new StoreFragmentAdapter(getChildFragmentManager(), tabEntityList);
        view_pager_store.setAdapter(searchFragmentAdapter);
        // Keeps every tab page alive by setting the offscreen limit to the tab count.
        view_pager_store.setOffscreenPageLimit(tabEntityList.size()); //预加载多少页
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing
     * without bounds.
     */
    private Drawable getDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    //无定位权限情况下使用
    private void requestDataAtNoLocationPermission() {
        // Loads the cached or built-in location, then requests the page with App's current ad
        // code.
        generateDefaultLocation();
        loadHomePageInfo(latitude, longitude, App.getContext().addressAdCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from GPS settings retries location whatever the result code.
        if (requestCode == GPS_REQUEST_CODE) {
            startLocation();
        } else if (requestCode == CHANGE_STORE_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                MacthedStoreEntity locationEntity = (MacthedStoreEntity) bundle.getSerializable("extra_data");
                // Saves the pick with today's date and the dialog's check state; dealStore
                // compares these on first load to keep the store dialog from reappearing the same
                // day.
                if (locationEntity != null) {
                    //保存今日不在提示弹窗
                    StoreSelectEntity spStoreEntity = new StoreSelectEntity();
                    spStoreEntity.setStoreId(locationEntity.getStoreId());
                    spStoreEntity.setTodayIsShow(storeDialog != null && storeDialog.getCheck());
                    spStoreEntity.setSaveTime(TimerHelper.getInstance().getYmd(System.currentTimeMillis()));
                    SpManager.getInstance().keepStoreSelectExtra(spStoreEntity);

                    storeEntity = locationEntity;
                    String storeId = locationEntity.getStoreId();
                    // The page reloads only for a non-empty store id.
                    if (!TextUtils.isEmpty(storeId)) {
                        loadHomePageInfoByStoreId(App.getContext().addressAdCode, storeId);
                    }
                }
            }
        }

    }

    @Override
    public void getSwitchStores() {  //当收到这个回调的时候  要刷新购物车
        // A store switch posts a cart-refresh event on RxBus.
        RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With the top open, page 0 restores its header colour and, if transparent, the white text
        // and search width at the last alpha. Other pages get a white header and the full-width
        // search bar.
        if (isTopOpen) {
            mLayoutBack.setBackgroundColor(position == 0 ? mainPageTopColor : getResources().getColor(R.color.white));
            if (currentIsTransparent && position == 0) {
                changeText(true);
                changeLayout(true, currentAlpha);
            } else {
                changeText(false);
                changeLayout(false, 1f);
            }
        }
        // Stops any video playing on the page being left.
        JZVideoPlayer.releaseAllVideos();

        addTabBuriedPoint(position);
    }
    //tab统计
    private void addTabBuriedPoint(int postion){
        // Indexes outside the current tab list, or calls before any tabs exist, record nothing.
        if (tabEntityList != null && postion < tabEntityList.size() && postion >= 0) {
            Map<String, Object> eventMap = MapFactory.ofObjectMap();
            eventMap.put("home_tab_id", tabEntityList.get(postion).getTabId());
            BPSDK.getInstance().track(getContext(), "home_tab", eventMap);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Delivered on the main thread; hides the loading animation when the event marks a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshLoadingEvent.RefreshEvent event) {
        if (event.isRefresh) {
            hideAnimLoading();
        }
    }

    private void showEmpty() {
        // Shows the static banner, clears store and channel ids from both cache and App, and
        // resets the header to the plain white style.
        ll_empty.setVisibility(View.VISIBLE);
        setBanner();
        hintLoading();
        magic_indicator.setVisibility(View.GONE);
        view_pager_store.setVisibility(View.GONE);
        Constants.cacheStoreId(null);
        Constants.cacheChannelId(null);
        App.getContext().storeId = null;
        App.getContext().channelId = null;
        isSpruce = false;
        mLayoutBack.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvCityName.setTextColor(Color.parseColor("#333333"));
        Drawable drawable = getDrawable(R.drawable.home_location_more);
        tvCityName.setCompoundDrawables(null, null, drawable, null);
    }

    private void setBanner() {
        imagePath = new ArrayList<>();

        // Three bundled banner images play automatically with a zoom-out slide transition.
        imagePath.add(R.drawable.banner1);
        imagePath.add(R.drawable.banner2);
        imagePath.add(R.drawable.banner3);

        MyImageLoader mMyImageLoader = new MyImageLoader();
        banner.setImageLoader(mMyImageLoader);
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setImages(imagePath);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.start();
    }


    /**
     * Loads banner images with Glide using the application context, cropped to fill the view.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context.getApplicationContext()).load(path)
                    .into(imageView);
        }
    }

    /**
     * @param changeTop              是否改变首页顶部颜色
     * @param currentIsTransparent   是否透明
     * @param currentPercentageAlpha 当前的透明度
     */
    public void changeTopShow(boolean changeTop, boolean currentIsTransparent, float currentPercentageAlpha) {
        // The header constraints and search-bar widths are captured on the first call and reused
        // after that.
        if (constraintSet == null) {
            constraintSet = new ConstraintSet();
            constraintSet.clone(mSend);
            minWidth = Decoration.getDistance(R.dimen.dp_142);
            maxWidth = Decoration.screenWidth() - Decoration.getDistance(R.dimen.dp_30) - minWidth;
        }
        this.currentAlpha = currentPercentageAlpha;
        // If the transparency state is unchanged, only the background alpha and search layout are
        // updated; an alpha of 0.4 sets the background alpha to 102.
        if (this.currentIsTransparent == currentIsTransparent) {
            mLayoutBack.getBackground().setAlpha((int) (255f * currentPercentageAlpha));
            changeLayout(currentIsTransparent, currentPercentageAlpha);
            return;
        }
        // A flip is applied only when the top is open, changeTop is set and the pager shows page
        // 0; otherwise the recorded state stays as it was.
        if (isTopOpen && changeTop && view_pager_store != null && (view_pager_store.getCurrentItem() == 0)) {
            mainPageTopColor = currentIsTransparent ? getResources().getColor(R.color.transparent) : getResources().getColor(R.color.white);
            mLayoutBack.setBackgroundColor(mainPageTopColor);
            mLayoutBack.getBackground().setAlpha((int) (255f * currentPercentageAlpha));
            changeLayout(currentIsTransparent, currentPercentageAlpha);
            this.currentIsTransparent = currentIsTransparent;
            changeText(currentIsTransparent);
        }
    }

    public void dealLicence(float verticalOffset) {
        if (mLayoutBack != null) {
            // Fades the whole header: an offset of 0 keeps it opaque and 1 makes it invisible.
            mLayoutBack.setAlpha(1f - verticalOffset);
        }
    }

    private void changeLayout(boolean currentIsTransparent, float currentPercentageAlpha) {
        try {
            if (constraintSet != null) {
                // Frees the search bar's start edge so the width set next decides its size.
                constraintSet.clear(app.zalletix.draleria.R.id.ll_search, ConstraintSet.START);
                constraintSet.constrainWidth(app.zalletix.draleria.R.id.ll_search, (int) (minWidth + currentPercentageAlpha * maxWidth));
                // An opaque header anchors the search bar to the bar's end with no text shadow. A
                // transparent one stops it at the scan icon and adds a shadow to the address
                // label.
                if (!currentIsTransparent) {
                    tvCityName.setShadowLayer(0, 0, 0, Color.parseColor(getString(R.string.tv_color_222)));
                    constraintSet.connect(app.zalletix.draleria.R.id.ll_search, ConstraintSet.END, mSend.getId(), ConstraintSet.END);

                } else {
                    tvCityName.setShadowLayer(3f, 0, 3, Color.parseColor("#4d000000"));
                    constraintSet.connect(app.zalletix.draleria.R.id.ll_search, ConstraintSet.END, R.id.imgScan, ConstraintSet.START);
                }
                constraintSet.applyTo(mSend);
            }
            // Scan and QR icons show only while the header is transparent.
            iv_qr.setVisibility(currentIsTransparent ? View.VISIBLE : View.GONE);
            imgScan.setVisibility(currentIsTransparent ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The store name row shows only on a transparent header, and the address label switches
     * between white and dark text with a matching arrow.
     */
    private void changeText(boolean currentIsTransparent) {
        if (storeLayout != null) {
            storeLayout.setVisibility(currentIsTransparent ? View.VISIBLE : View.GONE);
        }
        String textColor = currentIsTransparent ? "#FFFFFF" : "#333333";
        int drawableRes = currentIsTransparent ? R.drawable.icon_more_address_home_white : R.drawable.home_location_more;
        tvCityName.setTextColor(Color.parseColor(textColor));
        tvCityName.setCompoundDrawables(null, null,
                getDrawable(drawableRes), null);
        isSpruce = currentIsTransparent;
        // Rebuilds the tab titles so they pick up the new isSpruce colours; setIndicator must have
        // run first.
        commonNavigator.notifyDataSetChanged();
    }

    private MemberCodeDialog memberCodeDialog;

    @Override
    public void OnAddressChange(AddressSearchEvent.AddressChangeEvent event) {
        // Both flags are kept for the dealStore and dealHomePageInfo calls triggered by the reload
        // below.
        isReload = event.isReload;
        isChangeAddress = event.isChange;
        //更改了地址
        if (event.isChange) {
            if (tvCityName != null && !TextUtils.isEmpty(App.getContext().address))
                tvCityName.setText("送至: " + App.getContext().address);
            // Reloads with the coordinates App now holds. If these are 0, the label becomes the
            // location-error text before the loading check below.
            loadHomePageInfo(App.getContext().customerLat, App.getContext().customerLng, App.getContext().addressAdCode);
            // The loading animation starts only when the event asks for it and the label is not
            // showing the location-error text.
            if (event.isShowLoading && tvCityName != null && !tvCityName.getText().toString().contains("定位错误")) {
                showAnimLoading();
            }
        }

    }

    private ShopCartPresenter cartPresenter;

    @Override
    public void showShoppingCartItemList(List<ShoppingCartBean> data, boolean isNeedToShowStock) {
        // Stores the cart items in ProductStockUtils so item and cart counts can be read
        // elsewhere.
        ProductStockUtils.getInstance().saveItemNumber(data);
        ProductStockUtils.getInstance().saveCartItemNum(data);
    }

    @Override
    public void deleteShopCartItem(String message) {
    }

    @Override
    public void modityShopResultByCustomer() {
    }

    @Override
    public void modityShopResult(String message) {
    }

    private CommodityRequest commodityRequest;
    private StoreFragmentAdapter searchFragmentAdapter;
    private StoreDialog storeDialog;

    /**
     * Last nearby-stores page; null from the start of a location reload until the response
     * arrives.
     */
    private ProductEntity<MacthedStoreEntity> entity;

    private AddressBean addressBean;
    /**
     * Store the user picked. When null, refreshes go by location; otherwise they go by this
     * store's id.
     */
    private MacthedStoreEntity storeEntity;
    private HotSearchPresenter hotSearchPresenter;

    @Override
    public void dealCommonShop(CategoryCommoditiesResult data) {

    }

    @Override
    public void dealResult(MerHomeFramePageResult data) {
        // Takes the first module's extend JSON and reads its "searchWord" field, which is saved
        // and shown as the hot word.
        List<MerHomeFramePageResult.PageModuleListBean> list = data.getPageModuleList();
        if (ListUtils.isEmpty(list)) return;
        MerHomeFramePageResult.PageModuleListBean bean = list.get(0);
        String extend = bean.getExtend();
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(extend);
        JsonObject jsonObject = element.getAsJsonObject();
        SpManager.getInstance().keepHotSearch(jsonObject.get("searchWord").getAsString());
        HotSearchUtils.getInstance().dealHot(tvHot, jsonObject.get("searchWord").getAsString());
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void pageInfo(PageInfoResult pageInfoResult) {

    }

    @Override
    public void pageInfoError() {

    }


    @Override
    public void onMore() {
        // Opens the full store list; the pick returns through onActivityResult with
        // CHANGE_STORE_CODE.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), StoreSelectActivity.class);
            startActivityForResult(intent, CHANGE_STORE_CODE);
        }
    }

    /**
     * Sets the header to full width and the given height, either in pixels or WRAP_CONTENT.
     */
    private void getHeight(int targetHeight) {
        ViewGroup.LayoutParams lp = mLayoutBack.getLayoutParams();
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        lp.height = targetHeight;
        mLayoutBack.setLayoutParams(lp);
    }

    public void firstPageRefresh() {
        // Refreshes for the picked store when there is one; otherwise reloads from App's current
        // location.
        if (storeEntity == null) {
            loadHomePageInfo(App.getContext().customerLat, App.getContext().customerLng, App.getContext().addressAdCode);
        } else {
            loadHomePageInfoByStoreId(App.getContext().addressAdCode, storeEntity.getStoreId());
        }
    }

    public boolean isFirstTab() {
        // True only when the top is open and the pager shows its first tab.
        return isTopOpen && (view_pager_store != null && view_pager_store.getCurrentItem() == 0);
    }
}
