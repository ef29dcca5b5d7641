/*
 * Builds a scrolling page from a server-described list of modules by turning each module into
 * vlayout sub-adapters and chaining them into a DelegateAdapter on a bound RecyclerView. Callers
 * bind the RecyclerView (and optionally the refresh layout, anchor title bar and fragment
 * manager), then call startDecoration or startDecorationByCache. Each module passes through
 * dealDecorationByModuleType, which picks a helper for the module type, caches it, and has it
 * append adapters to one shared list. On the last module the list is installed and the finish
 * observer is told. Static members hold process-wide measured heights, the current page and
 * supplier ids, dimension lookups and Glide image-loading helpers used by the helpers.
 */
package app.zalletix.zpage.decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.ImageCropExtKt;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.view.customeview.AnchorTitleView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.zpage.decoration.adapter.DecorationErrorAdapter;
import app.zalletix.zpage.decoration.adapter.ProdetailPicAndVideoAdapter;
import app.zalletix.zpage.decoration.help.AdvertHelper;
import app.zalletix.zpage.decoration.help.CommodityHelper;
import app.zalletix.zpage.decoration.help.CountDownTimerHelper;
import app.zalletix.zpage.decoration.help.CouponHelper;
import app.zalletix.zpage.decoration.help.DivideHelper;
import app.zalletix.zpage.decoration.help.EatHelper;
import app.zalletix.zpage.decoration.help.FightTogetherHelper;
import app.zalletix.zpage.decoration.help.GradientHelper;
import app.zalletix.zpage.decoration.help.HtmlHelper;
import app.zalletix.zpage.decoration.help.NavigationHelper;
import app.zalletix.zpage.decoration.help.PicAndVideoHelper;
import app.zalletix.zpage.decoration.help.PreSaleHelper;
import app.zalletix.zpage.decoration.help.ProdetailCommodityHelper;
import app.zalletix.zpage.decoration.help.ProdetailRecommendHelper;
import app.zalletix.zpage.decoration.help.ProdetailTitleHelper;
import app.zalletix.zpage.decoration.help.SolitaireHelper;
import app.zalletix.zpage.decoration.help.SpikeHelper;
import app.zalletix.zpage.decoration.help.SupplierStoreHelper;
import app.zalletix.zpage.decoration.help.VideoHelper;
import app.zalletix.zpage.solitaire.SolitaireSecondActivity;
import com.u1city.androidframe.common.device.ScreenUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class Decoration {
    /**
     * Page source passed as from: FROM_PRODETAIL turns on module reordering and detail-specific
     * helpers, while FROM_DECORATION turns on refresh and load-more wiring for commodity and eat
     * helpers.
     */
    public static final int FROM_DECORATION = 0;
    public static final int FROM_PRODETAIL = 1;
    /**
     * These static values are shared by every instance and page in the process; nothing in this
     * class resets them, so a value stays until a setter overwrites it.
     */
    private static int calculateMainHeight;
    private static int calculateSecondHeight;
    private static String currentDealPageId = "";
    private static int topMargin;
    private static int calculateSupplierPageHeight;
    private static String supplierId = "";

    /**
     * Must run before startDecoration or dealErrorDecoration, because both build their
     * DelegateAdapter from the VirtualLayoutManager created here. The fresh pool lets each view
     * type from 0 to type - 1 (0 to 9) keep up to typeMax (20) spare holders; other types keep the
     * pool's default limit.
     */
    public void bindRecycleView(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        virtualLayoutManager = new VirtualLayoutManager(context);
        this.recyclerView.setLayoutManager(virtualLayoutManager);
        // 创建对应的viewPool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // 设置每种viewType的ViewHolder的缓存个数
        for (int i = 0; i < type; ++i) {
            viewPool.setMaxRecycledViews(i, typeMax);
        }
        this.recyclerView.setRecycledViewPool(viewPool);
    }

    public void bindSmartRefresh(SmartRefreshLayout smartRefreshLayout) {
        refreshLayout = smartRefreshLayout;
    }

    public void bindAnchorTitleView(AnchorTitleView view) {
        anchorTitleView = view;
    }

    public void withFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Drops every view, context and helper reference so the host screen is not held;
     * ProdetailPicAndVideoAdapter instances in the list are released before the list is dropped.
     * decorationEntity, mHomeSupsenDetail and all static values survive, and bindRecycleView must
     * run again before another build.
     */
    public void unBind() {
        refreshLayout = null;
        recyclerView = null;
        context = null;
        anchorTitleView = null;
        fragmentManager = null;
        virtualLayoutManager = null;
        if (adapters != null) {
            for (int i = 0; i < adapters.size(); i++) {
                DelegateAdapter.Adapter a = adapters.get(i);
                if (a instanceof ProdetailPicAndVideoAdapter) {
                    ((ProdetailPicAndVideoAdapter) a).release();
                }
            }
            adapters = null;
        }
        helperSparseArray = null;
        finishObserver = null;
    }

    /**
     * Returns an empty string rather than null when no entity is set, so
     * dealDecorationByModuleType can pass it straight to each module.
     */
    public String getTitle() {
        if (decorationEntity != null) {
            return decorationEntity.getTitle();
        }
        return "";
    }

    public void startDecoration(DecorationEntity decorationEntity, int from) {
        startDecoration(decorationEntity, false, from);
    }

    public void startDecoration(DecorationEntity decorationEntity) {
        startDecoration(decorationEntity, false, FROM_DECORATION);
    }

    /**
     * Shared path for live and cached data. A null entity is stored and ends the call with nothing
     * shown and no observer callback. The adapter list, helper cache and DelegateAdapter are
     * rebuilt on every call, so helpers from an earlier page are never reused; a null or empty
     * module list builds nothing and never notifies the observer.
     */
    private void startDecoration(DecorationEntity decorationEntity, boolean isCache, int from) {
        this.isCache = isCache;
        this.decorationEntity = decorationEntity;
        if (this.decorationEntity == null) {
            return;
        }
        adapters = new LinkedList<>();
        helperSparseArray = new SparseArray<>();
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        List<DecorationEntity.DecorationModule> decorationModuleList = decorationEntity.getModuleDatas();
        if (decorationModuleList != null) {
            // Product-detail pages reorder the module list in place before building, so the
            // caller's entity sees the new order too.
            if (from == FROM_PRODETAIL) {
                DecorationEntity.DecorationModule m = null;
                int moduleHeaderIndex = 0;
                for (int i = 0; i < decorationModuleList.size(); i++) {
                    DecorationEntity.DecorationModule module = decorationModuleList.get(i);
                    if (module.getModuleType() == 1) {
                        m = module;
                        moduleHeaderIndex = i;
                        break;
                    }
                }
                // Only the first type-1 module moves; for example types [3, 1, 19] become [1, 3,
                // 19].
                if (m != null) {
                    decorationModuleList.remove(moduleHeaderIndex);
                    decorationModuleList.add(0, m);//商详将轮播图模块移到最前
                }
                // Both loops keep the last matching index. Example: types [19, 3, 4, 39] give
                // title 0 and advert 3; since 3 - 0 > 1 the advert moves to index 1, giving [19,
                // 39, 3, 4]. Nothing moves when the advert already follows the title, sits before
                // it, or is missing (advert -1 makes the difference negative).
                int title = -1, advert = -1;
                for (int i = 0; i < decorationModuleList.size(); i++) {
                    DecorationEntity.DecorationModule module = decorationModuleList.get(i);
                    if (module.getModuleType() == 19) {
                        title = i;
                    }
                    if (module.getModuleType() == 39) {
                        advert = i;
                    }
                }
                if (title != -1 && advert - title > 1) {//展示广告模块移到商品名称模块之后
                    DecorationEntity.DecorationModule module = decorationModuleList.get(advert);
                    // Removing first does not shift the insert point, because advert is greater
                    // than title, so title + 1 still points just after the title.
                    decorationModuleList.remove(advert);
                    decorationModuleList.add(title + 1, module);
                }
            }
            for (int i = 0; i < decorationModuleList.size(); i++) {
                DecorationEntity.DecorationModule module = decorationModuleList.get(i);
                // Page-level like state and share config are copied onto every module so each
                // helper can read them from its module alone; the page extend JSON is parsed again
                // for each module, giving each its own ShareConfig.
                module.setIsCustomerLike(this.decorationEntity.getIsCustomerLike());
                module.setLikeCount(decorationEntity.getLikeCount());
                if (!TextUtils.isEmpty(decorationEntity.getExtend())) {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    ShareConfig shareConfig = gson.fromJson(decorationEntity.getExtend(), ShareConfig.class);
                    module.setShareConfig(shareConfig);
                }
                // The index decides isLastModule, which controls load-more for commodity and eat
                // helpers.
                dealDecorationByModuleType(module.getModuleType(), module, i == decorationModuleList.size() - 1, from);
                // This runs on the final iteration even when dealDecorationByModuleType skipped
                // that module, for example a newcomer-only module, so the page is still installed.
                if (i == decorationModuleList.size() - 1) {
                    BaseDecorationHelper helper = null;
                    // A SolitaireHelper is added only inside SolitaireSecondActivity; it appends
                    // after every module and reads the last module's extend JSON.
                    if (context instanceof SolitaireSecondActivity) {//接龙使用
                        helper = new SolitaireHelper();
                    }
                    if (helper != null) {
                        DecorationExtendEntity decorationExtendEntity = gson.fromJson(module.getExtend(), DecorationExtendEntity.class);
                        helper.startDecoration(adapters, module, decorationExtendEntity);
                    }
                    // List order is display order. Because the adapter is set only here, the
                    // RecyclerView shows nothing until every module has been processed.
                    delegateAdapter.setAdapters(adapters);
                    recyclerView.setAdapter(delegateAdapter);
                    if (finishObserver != null) {
                        finishObserver.onComplete();
                    }
                }
            }
        }
    }

    public void startDecorationByCache(DecorationEntity decorationEntity) {
        startDecorationByCache(decorationEntity, FROM_DECORATION);
    }

    /**
     * Same build as startDecoration but with isCache set, which reaches commodity helpers through
     * setCache.
     */
    public void startDecorationByCache(DecorationEntity decorationEntity, int from) {
        startDecoration(decorationEntity, true, from);
    }

    /**
     * Set this before building to be notified; onComplete runs at most once per build and only
     * when the module list is non-empty.
     */
    public void setFinishObserver(BaseObserver<Boolean> observer) {
        finishObserver = observer;
    }

    /**
     * Replaces whatever is shown with a single error adapter and does nothing when no RecyclerView
     * is bound, such as after unBind. The adapter list and helper cache from the last build stay
     * in place, so getAllProdetailCommodityData can still return earlier data.
     */
    public void dealErrorDecoration(int errorCode, int emptyPic, String message) {
        if (recyclerView == null) return;
        DecorationErrorAdapter adapter = new DecorationErrorAdapter(message, errorCode, emptyPic);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(adapter);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Uses a fixed user-facing message that asks the user to pull down to refresh.
     */
    public void dealErrorDecoration(int errorCode, int emptyPic) {
        String message = "抱歉，数据出现问题啦，下拉刷新试试";
        dealErrorDecoration(errorCode, emptyPic, message);
    }

    /**
     * Must run after startDecoration has created the adapter list and helper cache, which this
     * method fills. When the module's extend JSON parses to null, an empty DecorationExtendEntity
     * is used so the last-module flag can still be set.
     */
    public void dealDecorationByModuleType(int moduleType, DecorationEntity.DecorationModule module, boolean isLastModule, int from) {
        BaseDecorationHelper helper = null;
        DecorationExtendEntity decorationExtendEntity = gson.fromJson(module.getExtend(), DecorationExtendEntity.class);
        module.setTitle(getTitle());
        if (decorationEntity != null) {
            module.setPageType(decorationEntity.getType());
        }
        if (decorationExtendEntity == null) {
            decorationExtendEntity = new DecorationExtendEntity();
        }
        decorationExtendEntity.setDecorationLastModule(isLastModule);
        // Only showType "1" is filtered; such modules are skipped entirely, adding no adapters,
        // unless the app flags the user as a newcomer.
        if (!TextUtils.isEmpty(decorationExtendEntity.getShowType())) {
            if (decorationExtendEntity.getShowType().equals("1")) {//仅新人可见的模块
                if (!App.getContext().isNewcomer) {
                    return;
                }
            }
        }
        // Helpers are cached per module type for one build, so several modules of the same type
        // share one helper instance and each call appends that module's adapters to the same list.
        helper = helperSparseArray.get(moduleType);
        if (helper == null) {
            switch (moduleType) {
                case 3:
                    helper = new NavigationHelper();
                    break;
                case 4:
                    // The first type-4 module of a build fixes the helper class, which is then
                    // reused for every later type-4 module in that build.
                    if (from == FROM_PRODETAIL) {
                        helper = new ProdetailCommodityHelper(context, anchorTitleView);
                    } else {
                        helper = new CommodityHelper(context);
                    }
                    break;
                case 31:
                    helper = new CommodityHelper(context);
                    if (decorationEntity != null) {
                        ((CommodityHelper) helper).bindPageType(decorationEntity.getType());
                    }
                    break;
                case 99:
                    helper = new SupplierStoreHelper(fragmentManager);
                    break;
                case 1:
                case 39:
                    // Type 1 on a detail page becomes the picture-and-video helper; type 1
                    // elsewhere and type 39 everywhere use AdvertHelper. Types 1 and 39 are
                    // separate cache keys, so they never share an AdvertHelper.
                    if (from == FROM_PRODETAIL && moduleType != 39) {//商详非展示广告使用轮播图
                        helper = new PicAndVideoHelper();
                        ((PicAndVideoHelper) helper).setRecyclerView(recyclerView);
                    } else {
                        helper = new AdvertHelper();
                        // Only type 39 gets dp_10 margins and corner radius, dp_6 spacing and an
                        // item decoration; type-1 adverts keep the helper's defaults.
                        if (moduleType == 39) {
                            ((AdvertHelper) helper).setMargins(getDp10(), getDp10());
                            ((AdvertHelper) helper).setDivideDp(getDp6());
                            ((AdvertHelper) helper).setRoundCorner(getDp10());
                            ((AdvertHelper) helper).setIgnoreHorizontalMarginOfRoundCorner(false);
                            ((AdvertHelper) helper).setNeedItemDecoration(true);
                        }
                    }
                    break;
                case 22:
                    helper = new EatHelper(context);
                    break;
                case 2:
                    helper = new DivideHelper();
                    break;
                case 23:
                case 26:
                case 33:
                case 37:
                    helper = new CouponHelper(context);
                    break;
                case 21:
                    helper = new ProdetailRecommendHelper(context, anchorTitleView);
                    break;
                case 24:
                    helper = new GradientHelper();
                    break;
                case 19:
                    helper = new ProdetailTitleHelper();
                    break;
                case 7:
                    helper = new FightTogetherHelper(context);
                    break;
                case 27:
                    helper = new CountDownTimerHelper();
                    break;
                case 5:
                    helper = new SpikeHelper(context);
                    break;
                // Type 30 adds no adapter and only records the first detail for
                // getHomeSupsenDetail. A later type-30 module with details overwrites it; one with
                // none keeps the earlier value.
                case 30:
                    List<DecorationEntity.DecorationDetail> details = module.getDetails();
                    if (details != null && !details.isEmpty())
                        mHomeSupsenDetail = details.get(0);
                    break;
                case 38:
                    helper = new VideoHelper();
                    break;
                case 8:
                    helper = new PreSaleHelper();
                    break;
                case 20://富文本
                    helper = new HtmlHelper(context, anchorTitleView);
                    break;
            }
            // A null helper, from type 30 or an unlisted type, is cached too, but a null lookup
            // looks the same as a miss, so those types run the switch again each time.
            helperSparseArray.put(moduleType, helper);
        }
        if (helper != null) {
            // This wiring runs on every call, not only when the helper is created, so a shared
            // helper ends with the settings of the most recent module; load-more is enabled only
            // when that module is the last one.
            if (from == FROM_DECORATION) {
                if (helper instanceof CommodityHelper) {
                    ((CommodityHelper) helper).setSmartRefreshLayout(refreshLayout);
                    ((CommodityHelper) helper).setEnableLoadMore(isLastModule);
                    ((CommodityHelper) helper).setFragmentManager(fragmentManager);
                    ((CommodityHelper) helper).setCache(isCache);
                } else if (helper instanceof EatHelper) {
                    ((EatHelper) helper).setSmartRefreshLayout(refreshLayout);
                    ((EatHelper) helper).setEnableLoadMore(isLastModule);
                    ((EatHelper) helper).setDecorationLast(isLastModule);
                    ((EatHelper) helper).setFragmentManager(fragmentManager);
                }
            }
            helper.startDecoration(adapters, module, decorationExtendEntity);
        }
    }

    public static void setTopMargin(int topMargin) {
        Decoration.topMargin = topMargin;
    }

    public static int getTopMargin() {
        return topMargin;
    }

    public static String getCurrentDealPageId() {
        return currentDealPageId;
    }

    public static void setCurrentDealPageId(String pageId) {
        currentDealPageId = pageId;
    }

    public static int getCalculateMainHeight() {
        return calculateMainHeight;
    }

    public static void setCalculateMainHeight(int calculateMainH) {
        calculateMainHeight = calculateMainH;
    }

    public static int getCalculateSecondHeight() {
        return calculateSecondHeight;
    }

    public static void setCalculateSecondHeight(int calculateSecondH) {
        calculateSecondHeight = calculateSecondH;
    }

    private AnchorTitleView anchorTitleView;
    private FragmentManager fragmentManager;
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private DecorationEntity decorationEntity;
    private List<DelegateAdapter.Adapter> adapters;
    private SparseArray<BaseDecorationHelper> helperSparseArray;
    private Context context;
    private static final int type = 10;
    private static final int typeMax = 20;
    private Gson gson = new Gson();
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private BaseObserver<Boolean> finishObserver;
    /**
     * Maps a navigation style key to a column count: keys 1 to 3 give 3, 4 and 5 columns, and keys
     * 4 to 6 repeat that pattern.
     */
    public static final SparseArray<Integer> navigationColumnCount = new SparseArray<Integer>() {
        {
            put(1, 3);
            put(2, 4);
            put(3, 5);
            put(4, 3);
            put(5, 4);
            put(6, 5);
        }
    };
    /**
     * Keys 3 to 5 match the column counts above and map to the dp_100, dp_75 and dp_50 sizes in
     * pixels. The map is filled when the class loads, so App.getContext() must already return a
     * context by the first use of Decoration.
     */
    public static final SparseArray<Integer> itemHeight = new SparseArray<Integer>() {
        {
            put(3, getDistance(R.dimen.dp_100));
            put(4, getDistance(R.dimen.dp_75));
            put(5, getDistance(R.dimen.dp_50));
        }
    };

    public static int getDp5() {
        return getDistance(R.dimen.dp_5);
    }

    public static int getDp6() {
        return getDistance(R.dimen.dp_6);
    }

    public static int getDp10() {
        return getDistance(R.dimen.dp_10);
    }

    public static int getDp15() {
        return getDistance(R.dimen.dp_15);
    }

    /**
     * getDimension already returns pixels for the current screen density; the int cast truncates,
     * so 27.5 px becomes 27.
     */
    public static int getDistance(int resId) {
        return (int) App.getContext().getResources().getDimension(resId);
    }

    /**
     * Integer halving happens before scaling, so odd widths lose a half: width 75 at density 3
     * gives 75 / 2 = 37, then 37 * 3 = 111.
     */
    public static int dealParamsHeight(int width) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (width / 2 * density);
    }

    public static float getDensity() {
        return App.getContext().getResources().getDisplayMetrics().density;
    }

    private DecorationEntity.DecorationDetail mHomeSupsenDetail;

    /**
     * Null until a type-30 module with details is built; a new build does not clear it.
     */
    public DecorationEntity.DecorationDetail getHomeSupsenDetail() {
        return mHomeSupsenDetail;
    }

    /**
     * Returns data only when this build's type-4 helper is a ProdetailCommodityHelper, which
     * startDecoration creates only when from is FROM_PRODETAIL, so call it only for product-detail
     * pages. It returns null after unBind or when the page had no type-4 module.
     */
    public List<CategoryCommoditiesResult.ListBean> getAllProdetailCommodityData() {
        if (helperSparseArray == null) return null;
        ProdetailCommodityHelper helper = (ProdetailCommodityHelper) helperSparseArray.get(4);
        return helper == null ? null : helper.getAllCommodityData();
    }

    /**
     * Set on each build and handed to commodity helpers, which may treat cached data differently
     * from live data.
     */
    private boolean isCache = false;//是否来自缓存

    /**
     * @param addToLast 是否调用build
     */
    public static void addAnchorTitle(AnchorTitleView anchorTitleView, List<DelegateAdapter.Adapter> lay, String title, boolean addToLast) {
        // The anchor points at the last adapter in lay, clamped to 0 when lay is empty, so call
        // this right after the section's adapter is added; with 4 adapters the anchor index is 3.
        // Pass addToLast only for the final anchor so build() runs once after every item is added.
        if (anchorTitleView == null || lay == null) {
            return;
        }
        anchorTitleView.addItem(title, lay.size() - 1 < 0 ? 0 : lay.size() - 1);
        if (addToLast) {
            anchorTitleView.build();
        }
    }

    /**
     * With a null parent the root's layout_ attributes from the XML are not applied; use the
     * four-argument form when the parent is known.
     */
    public static View createView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View createView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * Reads the size in pixels from the application context, not from a caller's context.
     */
    public static int screenWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return App.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private static int calculateDecorationRealHeightOfExpansion;//展开
    private static int calculateDecorationRealHeightOfFlod;//折叠

    public static void setCalculateDecorationRealHeightOfExpansion(int calculateH) {
        calculateDecorationRealHeightOfExpansion = calculateH;
    }

    public static void setCalculateDecorationRealHeightOfFlod(int calculateH) {
        calculateDecorationRealHeightOfFlod = calculateH;
    }

    /**
     * A stored 0 means the height was never measured. In that case the fallback is the full
     * activity height minus the dp_50 title height; for example, 2000 px minus 150 px gives 1850.
     */
    public static int getCalculateDecorationRealHeightOfExpansion() {
        //未设置时使用默认高度
        int modeHeight = ScreenUtils.getFullActivityHeight(App.context);
        int titleH = Decoration.getDistance(R.dimen.dp_50);
        if (calculateDecorationRealHeightOfExpansion == 0) {
            return modeHeight - titleH;
        }
        return calculateDecorationRealHeightOfExpansion;
    }

    /**
     * Has no fallback, so it returns 0 until the setter is called.
     */
    public static int getCalculateDecorationRealHeightOfFlod() {
        return calculateDecorationRealHeightOfFlod;
    }

    //非主页面
    private static int notMainPageCalculateDecorationRealHeight;

    public static int getNotMainPageCalculateDecorationRealHeight() {
        return notMainPageCalculateDecorationRealHeight;
    }

    public static void setNotMainPageCalculateDecorationRealHeight(int height) {
        notMainPageCalculateDecorationRealHeight = height;
    }

    //种草页
    private static int calculateInterestingLifePageHeight = 0;

    /**
     * Uses the same fallback rule as the expanded height: 0 means unset, so the full activity
     * height minus the dp_50 title is returned.
     */
    public static int getCalculateInterestingLifePageHeight() {
        int modeHeight = ScreenUtils.getFullActivityHeight(App.context);
        int titleH = Decoration.getDistance(R.dimen.dp_50);
        if (calculateInterestingLifePageHeight == 0) {
            return modeHeight - titleH;
        }
        return calculateInterestingLifePageHeight;
    }

    public static void setCalculateInterestingLifePageHeight(int height) {
        calculateInterestingLifePageHeight = height;
    }

    //供应商字段使用

    public static void setCalculateSupplierCommodityContentH(int calculateH) {
        // Shared by every supplier page in the process until it is set again.
        calculateSupplierPageHeight = calculateH;
    }

    public static int getSupplierCommodityContentH() {
        return calculateSupplierPageHeight;
    }

    public static PlaceholderDrawable createPlaceholderDrawable(Context context) {
        return new PlaceholderDrawable(context);
    }

    /**
     * Uses dp_6 as the default corner radius, together with a center crop.
     */
    public static RequestOptions createRequestOptions() {
        return createRequestOptions(getDistance(R.dimen.dp_6));
    }

    public static RequestOptions createRequestOptions(int r) {
        return PictureDealCenter.createRequestOptions(new CenterCrop(), new RoundedCorners(r));
    }

    /**
     * Does nothing when the context is null or the link is empty. The link is resized through
     * cropWithImage for the target width and height, and any URL containing ".gif" anywhere is
     * loaded as an animated GIF. The error drawable is set only on the non-GIF path, and with a
     * null imageView the request is built but never started.
     */
    public static void dealPic(Context context, String link, ImageView imageView, int width, int height, RequestOptions requestOptions, Drawable drawable, Drawable errorDrawable) {
        if (context == null) return;
        if (TextUtils.isEmpty(link)) {
            return;
        }

        final String url = ImageCropExtKt.cropWithImage(link, width, height);
        RequestBuilder builder;
        if (url.contains(".gif")) {
            builder = Glide.with(context).asGif().load(url);
            if (requestOptions != null) {
                builder = builder.apply(requestOptions);
            }
            if (drawable != null) {
                builder = (RequestBuilder) builder.placeholder(drawable);
            }
            if (imageView != null) {
                builder.into(imageView);
            }
        } else {
            builder = Glide.with(context).load(url);
            if (requestOptions != null) {
                builder = builder.apply(requestOptions);
            }
            if (drawable != null) {
                builder = (RequestBuilder) builder.placeholder(drawable);
            }
            if (errorDrawable != null) {
                builder = (RequestBuilder) builder.error(errorDrawable);
            }
            if (imageView != null) {
                builder.into(imageView);
            }
        }

    }

    /**
     * Same flow as the eight-argument form, but no error drawable is set on either path.
     */
    public static void dealPic(Context context, String link, ImageView imageView, int width, int height, RequestOptions requestOptions, Drawable drawable) {
        if (context == null) return;
        if (TextUtils.isEmpty(link)) {
            return;
        }

        final String url = ImageCropExtKt.cropWithImage(link, width, height);
        RequestBuilder builder;
        if (url.contains(".gif")) {
            builder = Glide.with(context).asGif().load(url);
            if (requestOptions != null) {
                builder = builder.apply(requestOptions);
            }
            if (drawable != null) {
                builder = (RequestBuilder) builder.placeholder(drawable);
            }
            if (imageView != null) {
                builder.into(imageView);
            }
        } else {
            builder = Glide.with(context).load(url);
            if (requestOptions != null) {
                builder = builder.apply(requestOptions);
            }
            if (drawable != null) {
                builder = (RequestBuilder) builder.placeholder(drawable);
            }
            if (imageView != null) {
                builder.into(imageView);
            }
        }

    }

    /**
     * 缓存供应商id
     */
    public static void cacheSupplierId(String supplierId) {
        // Stored statically so any screen can read the id later through getCurSupplierId; each
        // call replaces the previous id.
        Decoration.supplierId = supplierId;
    }

    public static String getCurSupplierId() {
        return supplierId;
    }

    public void notifyStartShop() {
    }
}
