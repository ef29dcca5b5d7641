/*
 * Turns one decoration module into vlayout adapters for a commodity section. By the module's style
 * it picks the layout, anchor rows, title, ads and see-more footer, then fills each commodity
 * adapter from a local cache or from CommodityRequest. Each commodity adapter gets a new tag id
 * from a counter shared across calls. That tag keys the adapter map, the pending ad lists and the
 * cache, and routes each network response back to its adapter. The setters must run before
 * startDecoration, which reads the refresh layout, fragment manager, cache flag, page type and
 * load-more flag when it runs. Paging then goes through onLoadMore, loadData and the finish
 * helpers, sharing pageIndex, total, type and PageCommodityIds.
 */
package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.entity.resulte.AdvertiseBean;
import app.zalletix.entity.resulte.BigPicEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.DecorationStickTitleEntity;
import app.zalletix.entity.resulte.NewAdvertiseBean;
import app.zalletix.more.MoreProductJumpDataHelper;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.CommodityTitleAdapter;
import app.zalletix.zpage.decoration.adapter.DecorationCommodityAdapter;
import app.zalletix.zpage.decoration.adapter.SeeMoreAdapter;
import app.zalletix.zpage.decoration.adapter.StickyAnchorAdapter;
import app.zalletix.zpage.decoration.adapter.StickyBottomAdapter;
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

/**
 * Tag ids and both maps keep growing across startDecoration calls on one instance, so adapters
 * from earlier modules stay reachable by tag; implementing OnLoadMoreListener lets the helper
 * register itself on the refresh layout.
 */
public class CommodityHelper implements BaseDecorationHelper, OnLoadMoreListener {
    private String TAG = getClass().getSimpleName();
    private Context context;
    private Gson gson = new Gson();
    /**
     * Pixel sizes are read once when the class loads and are shared by every instance and by the
     * static stagger setup.
     */
    private static int dp15 = Decoration.getDp15();
    private static int dp10 = Decoration.getDp10();
    private static int dp8 = Decoration.getDistance(R.dimen.dp_8);
    private static int dp7 = Decoration.getDistance(R.dimen.dp_7);
    private CommodityRequest commodityRequest;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page being fetched for the paging list; reset to 1 for each module, raised by onLoadMore and
     * rolled back when a fetch fails or would pass total.
     */
    private int pageIndex = 1;
    /**
     * Page count of the paging tag, taken from the response or the cache; it starts at 1, so a
     * load more before any response is rolled back at once.
     */
    private int total = 1;
    private boolean isEnableLoadMore = false;
    /**
     * Ids that load more requests again; set only when a module turns paging on.
     */
    private List<String> PageCommodityIds;
    private FragmentManager fragmentManager;
    private boolean isCache = false;
    /**
     * Counter of registered commodity adapters, raised before each registration so the first tag
     * is 1; sticky bottom adapters get its current value without raising it.
     */
    private int tagId = 0;//tab标签
    /**
     * Tag of the latest adapter registered while load more was on; isLast compares against it.
     */
    private int lastTagId;
    /**
     * Link type of the module's first detail; each startDecoration overwrites it and onLoadMore
     * uses the latest value.
     */
    private int type = 0;//默认非拼团
    /**
     * Lets a response find its adapter by tag id.
     */
    private HashMap<Integer, DecorationCommodityAdapter> commodityAdapterHashMap = new HashMap<>();
    /**
     * Page size for requests, reset to CommodityRequest.pageSize for each module.
     */
    private int defaultSize = CommodityRequest.pageSize;
    private int pageType = 0;
    /**
     * Ad lists waiting to be merged into each tag's data; insertAd empties them as it goes, and a
     * tag may map to null.
     */
    private HashMap<Integer, List<NewAdvertiseBean>> advertiseBeans = new HashMap<>();

    public CommodityHelper(Context context) {
        this.context = context;
    }

    public void bindPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.mSmartRefreshLayout = refreshLayout;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        isEnableLoadMore = enableLoadMore;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapterList, final DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        int style = decorationModule.getStyle();
        boolean isShowTag = extendEntity.isShowAnchor();
        boolean isShowShoppingCart = extendEntity.isShowShoppingCart();
        List<DecorationEntity.DecorationDetail> lis = decorationModule.getDetails();
        // A module without details adds nothing, not even its title.
        if (ListUtils.isEmpty(lis)) {
            return;
        }

        // The first detail decides the id string and link type for the whole module; with link
        // type 32 the id string comes from its link value instead of its value.
        DecorationEntity.DecorationDetail firstDetail = lis.get(0);
        String linkValueId = firstDetail.getValue();
        type = firstDetail.getLinkType();
        if (type == 32) {
            linkValueId = firstDetail.getLinkValue();
        }

        // Comma-separated ids become a mutable list, or null when the string is empty; for example
        // "101,102" gives the two ids 101 and 102.
        List<String> commodityIds = getCommodityIds(linkValueId);

        // The title adapter is added before the list so it sits above it; it is skipped when the
        // module has no icon.
        addCommodityTitle(adapterList, decorationModule, linkValueId, extendEntity, type);

        HashMap<String, BigPicEntity> bigPicEntityHashMap = null;//图片排列-三个独立的对象
        // Reset on each call so a value from an earlier module does not carry over.
        defaultSize = CommodityRequest.pageSize;
        decorationModule.setPageType(pageType);

        // a non-zero current page id disables load more
        if (SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId() != 0) {
            // This changes the field itself, so load more stays off for later modules on this
            // instance until setEnableLoadMore is called again.
            isEnableLoadMore = false;
        }

        // Stays null when the chosen style finds no ids, which skips registration and loading
        // further down.
        DecorationCommodityAdapter flexAdapter = null;
        List<NewAdvertiseBean> newAdvertiseBeans = null;

        switch (style) {
            case 2:
                if (!ListUtils.isEmpty(commodityIds)) {
                    // Style 2 uses three columns with side padding and a gap, and does not
                    // auto-expand a short last row.
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                    gridLayoutHelper.setBgColor(Color.parseColor(extendEntity.getBackgroundColor()));
                    gridLayoutHelper.setPadding(dp10, 0, dp10, 0);
                    gridLayoutHelper.setGap(dp8);
                    gridLayoutHelper.setAutoExpand(false);

                    flexAdapter = createAdapter(style, gridLayoutHelper, isShowShoppingCart, linkValueId, type);
                    flexAdapter.setLastOne(isEnableLoadMore);
                }
                break;
            case 1:
                // Style 1 with anchors: each detail value is JSON for an anchor title, and the
                // detail's link type is stored as its group.
                if (isShowTag) {
                    List<DecorationStickTitleEntity> entityArrayList = new ArrayList<>();

                    DecorationStickTitleEntity stickTitleEntity;

                    for (DecorationEntity.DecorationDetail detail : lis) {
                        String detailValue = detail.getValue();
                        if (!TextUtils.isEmpty(detailValue)) {
                            stickTitleEntity = gson.fromJson(detailValue, DecorationStickTitleEntity.class);
                            if (stickTitleEntity != null) {
                                stickTitleEntity.setGroupType(detail.getLinkType());
                                entityArrayList.add(stickTitleEntity);
                            }
                        }
                    }

                    LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                    StickyAnchorAdapter stickyAnchorAdapter = new StickyAnchorAdapter(linearLayoutHelper, entityArrayList, extendEntity);
                    adapterList.add(stickyAnchorAdapter);

                    // The sticky bottom needs the fragment manager; without one only the anchor
                    // row is added.
                    if (fragmentManager != null) {
                        SingleLayoutHelper stickyBottomLayoutHelper = new SingleLayoutHelper();
                        StickyBottomAdapter stickyBottomAdapter = new StickyBottomAdapter(stickyBottomLayoutHelper, stickyAnchorAdapter
                                , isShowShoppingCart, fragmentManager, tagId, isCache, decorationModule
                                , extendEntity, style, extendEntity.getBackgroundColor(), pageType);
                        adapterList.add(stickyBottomAdapter);
                    }
                } else {
                    // Style 1 without anchors builds a two-lane staggered list. Its ads come from
                    // the old ad list when that has entries, otherwise from the new ad list.
                    if (!ListUtils.isEmpty(commodityIds)) {
                        try {
                            // Gson writes the raw ad list to JSON and reads it back to turn it
                            // into typed beans.
                            List<AdvertiseBean> advertiseBeans_old = gson.fromJson(gson.toJson(extendEntity.getAdList()), new TypeToken<List<AdvertiseBean>>() {
                            }.getType());

                            //json解析空值崩溃
                            if (ListUtils.isEmpty(advertiseBeans_old)) {
                                // With the old list empty or missing, the new ad list is used, but
                                // only when it has entries.
                                List<NewAdvertiseBean> decorationAdvertiseBeans = gson.fromJson(gson.toJson(extendEntity.getNewAdList()), new TypeToken<List<NewAdvertiseBean>>() {
                                }.getType());

                                if (!ListUtils.isEmpty(decorationAdvertiseBeans)) {
                                    newAdvertiseBeans = decorationAdvertiseBeans;
                                }
                            } else {
                                // Each old ad becomes a new-style bean holding just that one
                                // image, with its position copied as text.
                                List<NewAdvertiseBean> newAdvertiseBeans_old = new ArrayList<>();
                                for (int i = 0; i < advertiseBeans_old.size(); i++) {
                                    AdvertiseBean advertiseBean = advertiseBeans_old.get(i);
                                    NewAdvertiseBean advertiseBeanNew = new NewAdvertiseBean();
                                    ArrayList<AdvertiseBean> advertiseBeanList = new ArrayList<>();
                                    advertiseBeanList.add(advertiseBean);
                                    advertiseBeanNew.setImgList(advertiseBeanList);
                                    advertiseBeanNew.setNum(advertiseBean.getNum() + "");
                                    newAdvertiseBeans_old.add(advertiseBeanNew);
                                }
                                newAdvertiseBeans = newAdvertiseBeans_old;
                            }

                            List<NewAdvertiseBean> newList = new ArrayList();

                            //过滤空值数据，二次
                            if (!ListUtils.isEmpty(newAdvertiseBeans)) {
                                for (NewAdvertiseBean adBean : newAdvertiseBeans) {
                                    if (!ListUtils.isEmpty(adBean.getImgList())) {
                                        newList.add(adBean);
                                    }
                                }
                                newAdvertiseBeans.clear();
                                newAdvertiseBeans.addAll(newList);
                                // Ads without images were dropped above; the rest are sorted by
                                // position so insertAd places lower positions first.
                                CollectionsKt.sortBy(newAdvertiseBeans, NewAdvertiseBean::getNum);
                            }
                        } catch (Exception e) {
                            // A parse failure is printed and swallowed, and the adapter is still
                            // built below with whatever ad list was set before the failure.
                            e.printStackTrace();
                        }

                        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper();
                        // Two lanes on the module's background color.
                        initStaggerSetting(layoutHelper, 2, Color.parseColor(extendEntity.getBackgroundColor()));
                        flexAdapter = createAdapter(style, layoutHelper, isShowShoppingCart, linkValueId, type);
                        flexAdapter.setLastOne(isEnableLoadMore);
                    }
                }
                break;
            case 3:
                if (!ListUtils.isEmpty(commodityIds)) {
                    // Style 3 is a single column with dp10 side padding and dp10 dividers.
                    LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                    linearLayoutHelper.setBgColor(Color.parseColor(extendEntity.getBackgroundColor()));
                    linearLayoutHelper.setPaddingLeft(dp10);
                    linearLayoutHelper.setPaddingRight(dp10);
                    linearLayoutHelper.setDividerHeight(dp10);

                    flexAdapter = createAdapter(style, linearLayoutHelper, isShowShoppingCart, linkValueId, type);
                    flexAdapter.setLastOne(isEnableLoadMore);
                }
                break;
            case 4: //todo 可加缓存
                if (!ListUtils.isEmpty(commodityIds)) {
                    // Style 4 takes ads only from the new list, sorted by position without
                    // dropping entries that lack images; its adapter gets no setLastOne call.
                    List<NewAdvertiseBean> decorationAdvertiseBeans = gson.fromJson(gson.toJson(extendEntity.getNewAdList()), new TypeToken<List<NewAdvertiseBean>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(decorationAdvertiseBeans)) {
                        CollectionsKt.sortBy(decorationAdvertiseBeans, NewAdvertiseBean::getNum);
                        newAdvertiseBeans = decorationAdvertiseBeans;
                    }

                    SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                    singleLayoutHelper.setBgColor(Color.parseColor(extendEntity.getBackgroundColor()));
                    singleLayoutHelper.setPaddingLeft(dp10);
                    singleLayoutHelper.setPaddingRight(dp10);

                    flexAdapter = createAdapter(style, singleLayoutHelper, isShowShoppingCart, linkValueId, type);
                }
                break;
            case 5:
                // Style 5: each detail value is JSON for a big picture, and the ids from the first
                // detail are replaced by the ids of these entries.
                StringBuilder commodityIdsStringBuilder = new StringBuilder();

                if (!ListUtils.isEmpty(lis)) {
                    // The id list is cleared and reused when it exists, otherwise created, so
                    // afterwards it holds only the big-picture ids in detail order.
                    if (commodityIds != null) {
                        commodityIds.clear();
                    }
                    if (commodityIds == null) {
                        commodityIds = new ArrayList<>();
                    }
                    bigPicEntityHashMap = new HashMap<>();
                    for (DecorationEntity.DecorationDetail detail : lis) {
                        if (!TextUtils.isEmpty(detail.getValue())) {
                            BigPicEntity bigPicEntity = gson.fromJson(detail.getValue(), BigPicEntity.class);
                            if (bigPicEntity != null) {
                                // Pictures are keyed by commodity number, while ids are collected
                                // by commodity id.
                                bigPicEntityHashMap.put(bigPicEntity.getCommodityNo(), bigPicEntity);
                                commodityIds.add(bigPicEntity.getCommodityId());

                                commodityIdsStringBuilder.append(bigPicEntity.getCommodityId());
                                commodityIdsStringBuilder.append(",");
                            }
                        }
                    }
                }

                if (!ListUtils.isEmpty(commodityIds)) {//todo 加商品属性
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
                    gridLayoutHelper.setBgColor(Color.parseColor(extendEntity.getBackgroundColor()));
                    gridLayoutHelper.setVGap(dp10);
                    gridLayoutHelper.setPaddingLeft(dp10);
                    gridLayoutHelper.setPaddingRight(dp10);

                    // Strips the trailing comma; for example "12,34," becomes "12,34".
                    String commodityIdsString = commodityIdsStringBuilder.toString();
                    if (commodityIdsString.contains(",")) {
                        commodityIdsString = commodityIdsString.substring(0, commodityIdsString.lastIndexOf(","));
                    }
                    flexAdapter = createAdapter(style, gridLayoutHelper, isShowShoppingCart, commodityIdsString, type);
                    if (bigPicEntityHashMap != null) {
                        flexAdapter.setBigPicEntityHashMap(bigPicEntityHashMap);
                    }
                    flexAdapter.setLastOne(isEnableLoadMore);
                }
                break;
            // Styles 6 and 8 build an anchor row plus a sticky bottom from every detail value;
            // they return before the registration step below, so no commodity adapter or loading
            // happens here.
            case 6:
            case 8:
                List<DecorationStickTitleEntity> entityArrayList = new ArrayList<>();
                // Set when any anchor lacks a picture URL; it is an AtomicBoolean because the
                // lambda cannot assign a local variable.
                AtomicBoolean isExitDefault = new AtomicBoolean(false);
                // No scheduler is set, so this stream runs synchronously and the list is complete
                // before the anchor adapter is built.
                Observable.fromIterable(lis)
                        .map(DecorationEntity.DecorationDetail::getValue)
                        .subscribe(detailValue -> {
                            DecorationStickTitleEntity stickTitleEntity = gson.fromJson(detailValue, DecorationStickTitleEntity.class);
                            if (stickTitleEntity != null) {
                                entityArrayList.add(stickTitleEntity);
                                if (TextUtils.isEmpty(stickTitleEntity.getAnchorPicUrl())) {
                                    isExitDefault.set(true);
                                }
                            }
                        });

                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                StickyAnchorAdapter stickyAnchorAdapter = new StickyAnchorAdapter(linearLayoutHelper, entityArrayList, extendEntity);
                // Style 8 falls back to the default anchor style if any anchor has no picture;
                // style 6 keeps its own style.
                if (style == 8 && isExitDefault.get()) {
                    stickyAnchorAdapter.setStyle(StickyAnchorAdapter.DEFAULT_ANCHOR);
                } else {
                    stickyAnchorAdapter.setStyle(style);
                }
                adapterList.add(stickyAnchorAdapter);

                if (fragmentManager != null) {
                    SingleLayoutHelper stickyBottomLayoutHelper = new SingleLayoutHelper();
                    // The bottom adapter is built with style 5 for anchor style 6 and style 3 for
                    // style 8, then its display style is set the same way as the anchor row's.
                    int mStyle = 5;
                    if (style == 8) {
                        mStyle = 3;
                    }
                    StickyBottomAdapter stickyBottomAdapter = new StickyBottomAdapter(stickyBottomLayoutHelper, stickyAnchorAdapter
                            , isShowShoppingCart, fragmentManager, tagId, isCache, decorationModule
                            , extendEntity, mStyle, extendEntity.getBackgroundColor(), pageType);

                    if (style == 8 && isExitDefault.get()) {
                        stickyBottomAdapter.setStyle(StickyAnchorAdapter.DEFAULT_ANCHOR);
                    } else {
                        stickyBottomAdapter.setStyle(style);
                    }
                    adapterList.add(stickyBottomAdapter);
                }
                break;
            case 7:
                // Style 7 treats every detail as a product and maps it by link value for the
                // adapter.
                HashMap<String, DecorationEntity.DecorationDetail> productLinkValueMap = new HashMap<>();

                for (DecorationEntity.DecorationDetail detail : lis) {
                    productLinkValueMap.put(detail.getLinkValue(), detail);
                }
                // Ids are the details' link values; the details list is non-empty here, so the
                // result is not null.
                commodityIds = getCommodityIds(lis);//todo check
                SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();//todo 改间距
                singleLayoutHelper.setBgColor(extendEntity.getBackgroundColorInt());
                flexAdapter = createAdapter(style, singleLayoutHelper, isShowShoppingCart, commodityIds.toString(), type);
                flexAdapter.setProductLinkedValueMap(productLinkValueMap);
                flexAdapter.setLastOne(isEnableLoadMore);
                break;
            default:
                break;
        }

        // Anchor layouts leave the list to the sticky bottom adapter, so nothing is registered or
        // loaded for them.
        if (isShowTag && style == 1) {
            return;
        }
        //todo 待处理-标签+吸顶+底部
        if (style == 6 || style == 8) {
            return;
        }
        // Each module restarts paging at page 1.
        pageIndex = 1;
        if (flexAdapter != null) {
            flexAdapter.setDecorationModule(decorationModule);
            flexAdapter.setExtendEntity(extendEntity);
            // One new tag per registered adapter; for example, the third commodity module handled
            // by one instance gets tag 3.
            tagId++;
            // Only a paging module moves lastTagId, so with several modules paging follows the
            // latest one registered while load more was on.
            if (isEnableLoadMore) {
                lastTagId = tagId;
            }
            commodityAdapterHashMap.put(tagId, flexAdapter);
            // Stored even when null, in which case insertAd returns the data unchanged.
            advertiseBeans.put(tagId, newAdvertiseBeans);
            adapterList.add(flexAdapter);
            // See-more footers are only for styles 1, 2, 3 and 5, and only when the current page
            // id is zero; addCommodityBottom also leaves it out when load more is on.
            if (style == 2
                    || style == 3
                    || style == 1
                    || style == 5) {             //添加普通列表底部查看更多
                if (SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId() == 0) {
                    addCommodityBottom(adapterList, flexAdapter, decorationModule, extendEntity);
                }
            }
            if (isCache) {
                Log.e(TAG, "使用方式是缓存");
                //加载缓存数据
                CategoryCommoditiesResult cache = getCache(tagId);
                if (cache != null) {
                    Log.e(TAG, "本地有缓存数据，开始处理");

                    // Cached data skips the request; total is taken from the cache only for the
                    // paging tag.
                    if (isLast(tagId)) {
                        total = cache.getPages();
                    }
                    //todo insert
                    flexAdapter.setDataList(insertAd(cache.getList(), tagId));
                } else {
                    Log.e(TAG, "本地无缓存数据，开始加载数据");
                    // No cache, so the first page is fetched, and loadData then saves its response
                    // to the cache.
                    loadData(type, commodityIds, tagId, defaultSize);
                }
            } else { //不使用缓存
                //加载网络数据
                loadData(type, commodityIds, tagId, defaultSize);
            }
        }

        //商品刷新
        if (mSmartRefreshLayout != null && isEnableLoadMore) {
            // Style 4 never turns paging on, even with load more enabled.
            if (style == 4) {
                return;
            }
            // Paging uses this module's ids, replacing those of any earlier module.
            this.PageCommodityIds = commodityIds;
            mSmartRefreshLayout.setEnableLoadMore(true);
            // This instance becomes the listener, so the most recent paging module is the one that
            // pages.
            mSmartRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * 插入广告
     *
     * @param list  商品列表
     * @param tagId 标签id
     * @return 带广告的商品列表
     */
    private List<CategoryCommoditiesResult.ListBean> insertAd(List<CategoryCommoditiesResult.ListBean> list, int tagId) {
        // Ads come from the tag's pending list; when either list is null or empty the data is
        // returned as it is.
        List<NewAdvertiseBean> advertiseBeanList = advertiseBeans.get(tagId);

        if (ListExtKt.kotIsNullOrEmpty(list) || ListExtKt.kotIsNullOrEmpty(advertiseBeanList)) {
            return list;
        }

        // Each ad is removed from the pending list after use, so ads go into a tag's data only
        // once and later pages of that tag get none.
        for (Iterator<NewAdvertiseBean> itr = advertiseBeanList.iterator(); itr.hasNext(); ) {
            NewAdvertiseBean newAdvertiseBean = itr.next();
            CategoryCommoditiesResult.ListBean listBean = new CategoryCommoditiesResult.ListBean();
            listBean.setNewAdvertiseBean(newAdvertiseBean);
            if (list.size() > newAdvertiseBean.getNum()) {//按位置插入广告，否则追加到末尾
                // The position is clamped to at least 0; for example, with 10 items an ad at
                // position 3 is inserted there, while one at position 12 is appended at the end.
                MoreProductJumpDataHelper.Companion.getInstance().dealInsertBySamePosition(list, listBean, Math.max(newAdvertiseBean.getNum(), 0));
            } else {
                list.add(listBean);
            }
            itr.remove();
        }

        // The list that was passed in is changed and returned.
        return list;

    }


    /**
     * 获取商品信息
     *
     * @param detailList 商品装修信息
     */
    private List<String> getCommodityIds(List<DecorationEntity.DecorationDetail> detailList) {
        // Returns null for a null or empty list, otherwise one link value per detail, in order.
        List<String> commodityIds = null;

        if (detailList != null && detailList.size() > 0) {
            commodityIds = new ArrayList<>();

            for (int i = 0; i < detailList.size(); i++) {
                DecorationEntity.DecorationDetail detail = detailList.get(i);
                commodityIds.add(detail.getLinkValue());
            }
        }

        return commodityIds;
    }

    /**
     * 添加商品标题
     */
    private void addCommodityTitle(List<DelegateAdapter.Adapter> adapterList, DecorationEntity.DecorationModule decorationModule, String linkValueId, DecorationExtendEntity extendEntity, int linkType) {
        // No icon means no title row.
        String icon = decorationModule.getIcon();

        if (TextUtils.isEmpty(icon)) {
            return;
        }

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(Color.parseColor(extendEntity.getBackgroundColor()));
        singleLayoutHelper.setPaddingLeft(Decoration.getDp10());
        singleLayoutHelper.setPaddingRight(Decoration.getDp10());
        // The title gets the module style plus the id string and link type of the first detail.
        CommodityTitleAdapter commodityTitleAdapter = new CommodityTitleAdapter(singleLayoutHelper, icon, decorationModule.getStyle(), linkValueId, linkType);
        commodityTitleAdapter.setDecorationModule(decorationModule);
        adapterList.add(commodityTitleAdapter);
    }

    /**
     * 添加底部查看更多
     */
    private void addCommodityBottom(List<DelegateAdapter.Adapter> adapterList, DecorationCommodityAdapter flexAdapter, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        try {
            // The footer is added only when this module is not paging. It is bound to the
            // commodity adapter, and loadData calls showBottomMore on that adapter after the first
            // page arrives.
            if (!isEnableLoadMore) {
                SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                singleLayoutHelper.setBgColor(Color.parseColor(extendEntity.getBackgroundColor()));
                SeeMoreAdapter seeMoreAdapter = new SeeMoreAdapter(decorationModule, singleLayoutHelper);
                flexAdapter.bindBottomMore(seeMoreAdapter);
                adapterList.add(seeMoreAdapter);
            }
        } catch (Exception e) {
            // Errors here, such as an unparseable color string, are printed and the footer is left
            // out.
            e.printStackTrace();
        }
    }

    /**
     * 获取不同类型的adapter
     *
     * @param style           样式
     * @param layoutHelper    样式帮助类
     * @param isShowShopImage 是否显示购物车
     * @param commodityIds    商品ids
     * @return DecorationCommodityAdapter
     */
    private DecorationCommodityAdapter createAdapter(int style, LayoutHelper layoutHelper, boolean isShowShopImage, String commodityIds, int type) {
        return new DecorationCommodityAdapter(style, layoutHelper, isShowShopImage, commodityIds, type);
    }

    public static List<String> getCommodityIds(String linkValueId) {
        List<String> commodityIds = null;
        // An empty or null string gives null; copying into an ArrayList keeps the list mutable,
        // which style 5 needs when it clears it.
        if (!TextUtils.isEmpty(linkValueId)) {
            commodityIds = new ArrayList<>();
            commodityIds.addAll(Arrays.asList(linkValueId.split(",")));
        }
        return commodityIds;
    }

    /**
     * Side and bottom padding of dp10, a dp7 gap between items, and i lanes.
     */
    public static void initStaggerSetting(StaggeredGridLayoutHelper layoutHelper, int i, int color) {
        layoutHelper.setBgColor(color);
        layoutHelper.setPadding(dp10, 0, dp10, dp10);
        layoutHelper.setGap(dp7);
        layoutHelper.setLane(i);
    }

    /**
     * Same setup on the shared gray background.
     */
    public static void initStaggerSetting(StaggeredGridLayoutHelper layoutHelper, int i) {
        initStaggerSetting(layoutHelper, i, DivideHelper.COLOR_GRAY);
    }

    /**
     * The lookup key combines store id, current deal page id and tag id.
     */
    public static CategoryCommoditiesResult getCache(int tagId) {
        CategoryCommoditiesResult commodityCache = CacheHelper.getInstance().getCommodityByTag(Constants.getStoreId(), Decoration.getCurrentDealPageId(), tagId);
        return commodityCache;
    }


    public static void saveCache(int tagId, CategoryCommoditiesResult result) {
        // Saved under the same three keys that getCache reads.
        CacheHelper.getInstance().saveCommodity(Constants.getStoreId(), Decoration.getCurrentDealPageId(), tagId, result);
    }

    private void loadData(int type, List<String> commodityIds, int tagId, int pageSize) {
        // The request object is created once and then reused.
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        commodityRequest.getCommodityDetailById(type, commodityIds, pageIndex, pageSize, tagId
                , new BaseObserver<HashMap<Integer, CategoryCommoditiesResult>>() {
                    @Override
                    public void onNext(HashMap<Integer, CategoryCommoditiesResult> commoditiesResultHashMap) {
                        super.onNext(commoditiesResultHashMap);

                        if (commoditiesResultHashMap != null) {
                            // Only the first key of the map is read; it names the tag whose
                            // adapter receives the data.
                            Integer key = commoditiesResultHashMap.keySet().iterator().next();
                            Log.e(TAG, "tag请求标签：" + key);//多级tag 过滤无用数据 todo check
                            CategoryCommoditiesResult tagCommodities = commoditiesResultHashMap.get(key);
                            // A key with no registered adapter still reaches the paging checks
                            // below.
                            DecorationCommodityAdapter flexAdapter = commodityAdapterHashMap.get(key.intValue());
                            if (flexAdapter != null && tagCommodities != null) {
                                // Only the paging tag updates total.
                                if (isLast(key)) {
                                    total = tagCommodities.getPages();
                                }
                                List<CategoryCommoditiesResult.ListBean> list = insertAd(tagCommodities.getList(), key);
                                // Later pages are appended. The first page replaces the data,
                                // shows the see-more footer and is cached under the tagId this
                                // request was made for.
                                if (pageIndex > 1) {
                                    flexAdapter.addDataList(list);
                                } else {
                                    flexAdapter.setDataList(list);
                                    flexAdapter.showBottomMore();
                                    saveCache(tagId, tagCommodities);
                                }
                                NumHelper.getInstance().bindPurchase(tagCommodities.getList());
                            }
                            // Only the paging tag ends the load-more state. A page shorter than
                            // pageSize means no more data; for example, 7 items with a page size
                            // of 10 stops further loading.
                            if (isLast(key)) {
                                if (tagCommodities != null) {
                                    List<CategoryCommoditiesResult.ListBean> list = tagCommodities.getList();
                                    if (list != null && list.size() < pageSize) {
                                        finishLoadMoreWithNoMoreData();
                                    } else {
                                        finishLoadMore();
                                    }
                                } else {
                                    finishLoadMore();
                                }
                            }
                        } else {
                            // A null response still ends the load-more state.
                            finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the page back so the next load more retries it; for example, a
                        // failed page 3 leaves pageIndex at 2, and the next onLoadMore asks for
                        // page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        finishLoadMore();
                    }
                }, pageType);
    }

    /**
     * True only for the tag registered last while load more was on.
     */
    private boolean isLast(int tagId) {
        return lastTagId == tagId;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances first and undoes the step if it passes total; for example, with total 3 and
        // pageIndex 3 it becomes 4, fails the check and returns to 3.
        pageIndex++;
        if (pageIndex <= total) {
            // Always fetches for lastTagId, using PageCommodityIds and the type and page size set
            // by the latest startDecoration.
            loadData(type, PageCommodityIds, lastTagId, defaultSize);
        } else {
            pageIndex--;
            if (mSmartRefreshLayout != null) {
                // Ends the load-more state after a 500 ms delay.
                mSmartRefreshLayout.finishLoadMore(500);
            }
        }
    }

    /**
     * Both finish helpers do nothing when no refresh layout was set.
     */
    private void finishLoadMoreWithNoMoreData() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void finishLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

}
