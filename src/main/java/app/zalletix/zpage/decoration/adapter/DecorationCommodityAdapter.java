/*
 * Binds the commodity cells of one decorated page section inside a vlayout DelegateAdapter,
 * choosing the cell layout from the fixed section `type` given to a constructor.
 * `onCreateViewHolder` and `getItemViewType` map `type` (plus an advertisement flag on type-1
 * items) to one of several holders. `onBindViewHolder` then fills each holder, mostly through the
 * fluent `CommodityDealProxy` chain, with image options, placeholder and promotion config that
 * this adapter lazily creates and reuses. `getItemCount` caps how many items show unless the
 * section is the last one, and `showBottomMore` uses the same thresholds to reveal a linked
 * `SeeMoreAdapter`. Setters for module, extend config, observer, big-picture map and linked values
 * must be called before binding for those values to reach the cells.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.DefaultImageLoader;
import app.zalletix.R;
import app.zalletix.cardviewpager.BannerScroller;
import app.zalletix.cardviewpager.BaseOverlayPageAdapter;
import app.zalletix.cardviewpager.OverlayViewPager;
import app.zalletix.common.RecycleCorner;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.AdvertiseBean;
import app.zalletix.entity.resulte.BigPicEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.NewAdvertiseBean;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.listener.OnAddShopCartListener;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.CustomerIndicator;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desction: 装修商品通用holdr及构建
 */
public class DecorationCommodityAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned by `getItemViewType` for type-1 items that carry an advertisement; it
     * differs from every `type` value this class checks, so `onCreateViewHolder` can tell the two
     * apart.
     */
    private static final int ADVERTISE_TYPE = 9999;
    /**
     * Items of the section. It stays null until `setDataList` or `addDataList` supplies a list,
     * and the same reference is passed to the nested horizontal adapter for type 4 and to the
     * pager adapter for type 7.
     */
    private List<CategoryCommoditiesResult.ListBean> dataList;
    /**
     * Returned as-is from `onCreateLayoutHelper`; bind code casts it to
     * `StaggeredGridLayoutHelper` for type 1 and to `GridLayoutHelper` for the default holder, so
     * its class must match the section type.
     */
    private LayoutHelper layoutHelper;

    private int type;

    private DecorationEntity.DecorationModule decorationModule;
    private DecorationExtendEntity extendEntity;
    /**
     * Passed to `addCommodityClick` for the staggered and full-width cells; the big-picture cells
     * pass null instead.
     */
    private BaseObserver<CategoryCommoditiesResult.ListBean> observer;
    /**
     * Keyed by commodity number; a type-5 item is bound only when this map holds an entry for it.
     */
    private HashMap<String, BigPicEntity> bigPicEntityHashMap;
    private boolean isShowShoppingCart;

    private RequestOptions requestOptions;
    private PlaceholderDrawable placeholderDrawable;
    /**
     * One config object reused by the staggered, default and full-width branches; each branch
     * rewrites max ems and content text size before use because another branch may have changed
     * them.
     */
    private PromotionTextConfig config;
    /**
     * When true (the default) `getItemCount` shows the whole list; when false the per-type caps
     * apply.
     */
    private boolean isLastOne = true;
    /**
     * Created on the first type-4 bind and kept for the adapter's lifetime, so its list is
     * replaced rather than the adapter rebuilt.
     */
    private HorizontalScrollCommodityAdapter commodityAdapter;
    private String idValue;//用于查看更多
    private int groupType;//更多进入的种类
    private SeeMoreAdapter middleAdapter;
    /**
     * Only the type-7 card pager reads this map; binding that holder does nothing while it is
     * null.
     */
    private HashMap<String, DecorationEntity.DecorationDetail> productLinkedValueMap;

    /**
     * Basic constructor; `addCartResultListener`, `idValue` and `groupType` keep their defaults
     * (null, null, 0).
     */
    public DecorationCommodityAdapter(int type, LayoutHelper layoutHelper, boolean isShowShoppingCart) {
        this.type = type;
        this.layoutHelper = layoutHelper;
        this.isShowShoppingCart = isShowShoppingCart;
    }

    /**
     * Same as the basic constructor but registers a listener that receives the add-cart request
     * after a successful add from any cell that wires `addDefaultAddCartClick`.
     */
    public DecorationCommodityAdapter(int type, LayoutHelper layoutHelper, boolean isShowShoppingCart, AddCartResultListener addCartResultListener) {
        this.type = type;
        this.layoutHelper = layoutHelper;
        this.isShowShoppingCart = isShowShoppingCart;
        this.addCartResultListener = addCartResultListener;
    }

    /**
     * Stores the id and group kind that `bindBottomMore` forwards to the see-more adapter and that
     * the type-4 nested adapter receives.
     */
    public DecorationCommodityAdapter(int type, LayoutHelper layoutHelper, boolean isShowShoppingCart, String idValue, int groupType) {
        this.type = type;
        this.layoutHelper = layoutHelper;
        this.isShowShoppingCart = isShowShoppingCart;
        this.idValue = idValue;
        this.groupType = groupType;
    }

    /**
     * Rebinds the whole section when at least one item has a starting purchase quantity, so
     * `dealStartShop` runs again for it. Only types 1 and 5 bind `dealStartShop`, so other types
     * return at once; a null list also returns.
     */
    public void notifyStartShop() {
        if (type != 1 && type != 5) return;
        if (dataList == null) return;
        //判断是否有商品设置了起购数量
        boolean isNotify = false;
        // Stops at the first item whose initial purchase count is above 0; one such item is enough
        // to justify a full refresh.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getInitPurchasesNum() > 0) {
                isNotify = true;
                break;
            }
        }

        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    /**
     * 底部主要为,查看更多
     *
     * @param middleAdapter
     */
    public void bindBottomMore(SeeMoreAdapter middleAdapter) {
        // The id and group kind are pushed into the see-more adapter immediately, so a later call
        // to `showBottomMore` needs no further setup.
        this.middleAdapter = middleAdapter;
        if (middleAdapter != null) {
            middleAdapter.setIdValue(idValue, groupType);
        }
    }

    /**
     * Reveals the see-more footer only when the list is longer than the cap used by
     * `getItemCount`. Example: 14 items in type 1 exceed 10, so the footer shows; 9 items in type
     * 2 do not exceed 9, so it stays hidden. Types 4 and 7 never show it.
     */
    public void showBottomMore() {
        if (this.middleAdapter != null) {
            if ((type == 1 || type == 3 || type == 5) && dataList.size() > 10) {
                middleAdapter.show();
            }

            if (type == 2 && dataList.size() > 9) {
                middleAdapter.show();
            }
        }
    }


    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setExtendEntity(DecorationExtendEntity extendEntity) {
        this.extendEntity = extendEntity;
    }

    public void setObserver(BaseObserver<CategoryCommoditiesResult.ListBean> observer) {
        this.observer = observer;
    }

    public void setBigPicEntityHashMap(HashMap<String, BigPicEntity> bigPicEntityHashMap) {
        this.bigPicEntityHashMap = bigPicEntityHashMap;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    /**
     * A null argument is ignored and the previous list, if any, is kept. Otherwise the list
     * reference replaces the old one and every row is rebound.
     */
    public void setDataList(List<CategoryCommoditiesResult.ListBean> dataList) {
        if (dataList == null) {
            return;
        }
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 加载更多，增加数据
     */

    public void addDataList(List<CategoryCommoditiesResult.ListBean> dataList) {
        // A first page may arrive through this method, so an empty list is created to append to.
        if (null == this.dataList) {
            this.dataList = new ArrayList<>();
        }

        this.dataList.addAll(dataList);
        // The inserted range starts at the old size. Example: 10 existing items plus 5 new gives
        // size 15, so rows 10 through 14 are reported as inserted.
        notifyItemRangeInserted(this.dataList.size() - dataList.size(), dataList.size());
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this section with the helper given to the constructor; no new helper is
        // made per call.
        return layoutHelper;
    }


    /**
     * The holder class depends on `type` alone, except in type 1 where the advertisement view type
     * gets its own holder. Types 2, 6 and any other value fall through to the normal three-per-row
     * cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //图片下方有标签的 , 图片右对齐
        if (type == 5) {
            // This is the only layout inflated with a parent and attach flag; the other holders
            // use the two-argument `createView`.
            return new BigPicViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_big_pic, parent, false));
        } else if (type == 3) { //图片全宽
            return new VerticalListViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_vlist_big));
        } else if (type == 4) {//单列表左右滑动
            return new SingleLineScrollViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_horizontal));
        } else if (type == 1) {
            if (viewType == ADVERTISE_TYPE) {
                return new StaggeredAdvertiseGridViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_stagger_advertise_banner));
            }
            return new StaggeredGridViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_stagger));
        } else if (type == 7) {
            // Type 7 shows a single card pager row: the pager gets a right padding of `getDp10()`
            // and its scroller is replaced before any bind.
            CardViewPagerHolder holder = new CardViewPagerHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_card_view_pager));
            holder.mViewPager.setPadding(0, 0, Decoration.getDp10(), 0);
            initViewPagerScroll(holder);
            return holder;
        }
        //默认商品为普通三加第
        return new HorizontalScrollCommodityAdapter.HorizontalScrollCommodityNormalViewHolder(Decoration.createView(parent.getContext(), R.layout.view_commodity_normal_3));
    }

    /**
     * 控制速度
     * @param holder
     */
    private void initViewPagerScroll(CardViewPagerHolder holder) {
        // Replaces the private `mScroller` of `ViewPager` through reflection with a
        // `BannerScroller` whose duration is set to 1000, which changes how long page transitions
        // take. Any exception is swallowed, leaving the pager's own scroller in place.
        try {
            // `getDeclaredField` finds the field only on `ViewPager` itself, which is why the
            // class literal is used rather than the holder's pager class.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            BannerScroller mScroller = new BannerScroller(holder.mViewPager.getContext());
            mScroller.setDuration(1000);
            mField.set(holder.mViewPager, mScroller);
        } catch (Exception e) {
        }
    }


    /**
     * Fills one row. Shared image options and placeholder are created on the first bind and reused
     * by every later bind, by the nested type-4 adapter and by the type-7 pager adapter. Each
     * holder branch then sizes its views from the layout helper and hands the item to
     * `CommodityDealProxy` or a helper adapter.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every cell gets full width and wrapping height in vlayout's own params type, replacing
        // whatever the inflated layout had.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The rounding radius comes from the dp-6 dimension; center crop runs before rounding so
        // images fill the square before corners are cut.
        if (requestOptions == null) {
            int radius = Decoration.getDistance(R.dimen.dp_6);
            requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        }

        if (placeholderDrawable == null) {
            placeholderDrawable = Decoration.createPlaceholderDrawable(holder.itemView.getContext());
        }

        // Type-1 commodity cell in a staggered grid. Positions past the end of the list hide the
        // cell and bind nothing.
        if (holder instanceof StaggeredGridViewHolder) {
            StaggeredGridViewHolder viewHolder = (StaggeredGridViewHolder) holder;
            if (dataList == null || position >= dataList.size()) {
                viewHolder.itemView.setVisibility(View.GONE);
                return;
            } else {
                viewHolder.itemView.setVisibility(View.VISIBLE);
            }

            // Throws if the constructor's helper is not a `StaggeredGridLayoutHelper`; the lane
            // count, gap and paddings decide the square picture size.
            StaggeredGridLayoutHelper gridLayoutHelper = (StaggeredGridLayoutHelper) layoutHelper;
            int picSize = calculatePictureHw(gridLayoutHelper.getLane(),
                    gridLayoutHelper.getHGap(),
                    gridLayoutHelper.getPaddingLeft(),
                    gridLayoutHelper.getPaddingRight());

            // The picture is square, picSize by picSize; example: lanes 2, gap 20, paddings 30 and
            // 30 on a 1080-pixel screen give 500 by 500.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(picSize, picSize);
            viewHolder.commodityPic.setLayoutParams(layoutParams);

            CategoryCommoditiesResult.ListBean listBean = dataList.get(position);

            // Name text gets two lines and its colors, sizes and padding before `create()` applies
            // them.
            viewHolder.commodityName
                    .setMaxLines(2)
                    .setTextColor(R.color.tv_color_black, R.color.white)
                    .setTextSize(15f, 11f)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .create();

            if (config == null) {
                config = new PromotionTextConfig();
            }

            // Paddings are set in this branch only; max ems 8 and content size 12 are this cell's
            // values.
            config.setMaxEms(8);
            config.setContentTextSize(12f);
            config.setPaddings(new int[]{Decoration.getDistance(R.dimen.dp_4), Decoration.getDistance(R.dimen.dp_1_5), Decoration.getDistance(R.dimen.dp_4), Decoration.getDistance(R.dimen.dp_1_5)});

            // The chain loads the item and its extend config first, then the price, picture,
            // subscript, promotion, cart, earn, sell-out, click, stock, special-promotion and tag
            // steps; `showWithPriority` runs after the subscript, earn and tag views have been
            // filled, and `dealPrice` comes last.
            CommodityDealProxy.getDefault()
                    .with(viewHolder.itemView.getContext())
                    .loadData(listBean)
                    .addExtendConfig(extendEntity)
                    .settingPrice(viewHolder.commodityPrice, 14, 12, 16, 20, 16)
                    .settingPromotionText(config)
                    .dealCommodityPic(viewHolder.commodityPic, requestOptions, placeholderDrawable, 336, 336)
                    .dealSubscript(viewHolder.commodityPicSub)
                    .isShowNearlyBuy(true)
                    .isNeedDealEstimatePrice(true)
                    .dealPromotion(viewHolder.commodityTag, null, viewHolder.commodityName, false, false, 100, true)
                    .dealAddCommodityToCart(viewHolder.addCommodityToCart, isShowShoppingCart, listBean.isAllowedAddCart(), listBean.isAllowedPurchase())
                    .dealShareEarn(viewHolder.earnLayout, viewHolder.earnMoney)
                    .dealSellout(viewHolder.sellOut)
                    .addCommodityClick(viewHolder.commodityParent, listBean, decorationModule, observer)
                    .settingStockAndSale(true, false)
                    .dealSpecialByPromotion(null, viewHolder.togetherCount, viewHolder.addCommodityToCart, viewHolder.extraPromotionData, null)
                    .dealSpecialTag(viewHolder.tag)
                    .showWithPriority(viewHolder.commodityPicSub, viewHolder.earnLayout, viewHolder.tag)
                    .addDefaultAddCartClick(viewHolder.addCommodityToCart, viewHolder.commodityPic, listBean, decorationModule, true, null, addCartResultListener == null ? null : new OnAddShopCartListener() {
                        // Forwards only successful adds to the registered listener; the anonymous
                        // object exists only when a listener was given, otherwise null is passed.
                        @Override
                        public void onSuccess(AddShopBeanRequest addShopBeanRequest) {
                            if (addCartResultListener != null) {
                                addCartResultListener.onAddCartClick(addShopBeanRequest);
                            }
                        }

                        // Failed adds are not forwarded.
                        @Override
                        public void onFail() {

                        }
                    })
                    .dealStartShop(listBean, viewHolder.startShop, viewHolder.addCommodityToCart, viewHolder.commodityPic)
                    .dealCommoditySalePoint(viewHolder.salePoint)
                    .dealPrice(viewHolder.commodityPrice, false, 1, 8);
        } else if (holder instanceof StaggeredAdvertiseGridViewHolder) {
            //瀑布流广告

            StaggeredAdvertiseGridViewHolder viewHolder = (StaggeredAdvertiseGridViewHolder) holder;
            // Type-1 advertisement cell. It is hidden past the end of the list, and also hidden
            // when the advertisement has an empty image list, though binding still continues in
            // that case.
            if (dataList == null || position >= dataList.size()) {
                viewHolder.itemView.setVisibility(View.GONE);
                return;
            } else if (dataList.get(position).getNewAdvertiseBean() != null && ListUtils.isEmpty(dataList.get(position).getNewAdvertiseBean().getImgList())) {
                viewHolder.itemView.setVisibility(View.GONE);
            } else {
                viewHolder.itemView.setVisibility(View.VISIBLE);
            }

            // The banner width uses the same lane arithmetic as the commodity cell so both line up
            // in the grid.
            StaggeredGridLayoutHelper gridLayoutHelper = (StaggeredGridLayoutHelper) layoutHelper;
            int picSize = calculatePictureHw(gridLayoutHelper.getLane(),
                    gridLayoutHelper.getHGap(),
                    gridLayoutHelper.getPaddingLeft(),
                    gridLayoutHelper.getPaddingRight());

            CategoryCommoditiesResult.ListBean listBean = dataList.get(position);

            NewAdvertiseBean newAdvertiseBean = listBean.getNewAdvertiseBean();
            // Reset before measuring so a height from an earlier bind does not carry over to this
            // one.
            bannerHeight = 0;
            if (!ListUtils.isEmpty(newAdvertiseBean.getImgList())) {
                AdvertiseBean advertiseBean = newAdvertiseBean.getImgList().get(0);
                int height = advertiseBean.getHeight();
                int width = advertiseBean.getWidth();
                // Both dimensions must be non-zero or the division would be meaningless; the
                // fallback below is used instead.
                if (width != 0 && height != 0) {
                    // Height scales the first image to the cell width. Example: picSize 500, image
                    // 750 wide and 1000 high gives 500 / 750 * 1000 = 666 after truncation.
                    bannerHeight = (int) ((float) picSize / width * height);
                }
            }
            // Without usable dimensions the banner is picSize wide and picSize plus 96 dp high.
            ConstraintLayout.LayoutParams layoutParams = bannerHeight == 0 ?
                    new ConstraintLayout.LayoutParams(picSize, DisplayUtils.dip2px(96) + picSize)
                    :
                    new ConstraintLayout.LayoutParams(picSize, bannerHeight);
            viewHolder.advertBanner.setLayoutParams(layoutParams);
            // Maps each advertisement to its image URL and collects them into one list; with no
            // scheduler this subscription runs synchronously during the bind.
            Observable.fromIterable(newAdvertiseBean.getImgList())
                    .map(AdvertiseBean::getImgUrl)
                    .toList()
                    .subscribe(list -> {
                        viewHolder.advertBanner.setDelayTime(2000);
                        viewHolder.advertBanner.setBannerStyle(0);
                        DefaultImageLoader defaultImageLoader = new DefaultImageLoader(ImageView.ScaleType.FIT_XY, placeholderDrawable, Decoration.getDp10());
                        viewHolder.advertBanner.setImageLoader(defaultImageLoader);
                        viewHolder.advertBanner.isAutoPlay(true);
                        viewHolder.advertBanner.setImages(list);
                        // The indicator is attached and shown only with two or more images; a
                        // single image hides it.
                        if (list.size() > 1) {
                            defaultImageLoader.setHwArray(0, 0);
                            viewHolder.advertIndicator.setVisibility(View.VISIBLE);
                            viewHolder.advertIndicator.attachToBanner(viewHolder.advertBanner, list.size());
                        } else {
                            viewHolder.advertIndicator.setVisibility(View.GONE);
                        }
                        viewHolder.advertBanner.start();
                    });

            // The banner position `p` indexes the same image list used to build the URLs, so the
            // clicked image's link type and value go into a new detail passed to `jumpByLinkType`.
            viewHolder.advertBanner.setOnBannerListener(p -> {
                DecorationEntity.DecorationDetail detail = new DecorationEntity.DecorationDetail();
                detail.setLinkType(listBean.getNewAdvertiseBean().getImgList().get(p).getLinkType());
                detail.setLinkValue(listBean.getNewAdvertiseBean().getImgList().get(p).getLinkValue());
                DecorationClickProxy.
                        getInstance()
                        .jumpByLinkType(viewHolder.itemView.getContext(), detail);
            });
        } else if (holder instanceof HorizontalScrollCommodityAdapter.HorizontalScrollCommodityNormalViewHolder) {
            HorizontalScrollCommodityAdapter.HorizontalScrollCommodityNormalViewHolder viewHolder =
                    (HorizontalScrollCommodityAdapter.HorizontalScrollCommodityNormalViewHolder) holder;

            // This cell is never recycled; each bind works on a freshly created holder.
            viewHolder.setIsRecyclable(false);

            // Throws if the helper is not a `GridLayoutHelper`; the span count plays the role of
            // lanes in the width calculation.
            GridLayoutHelper gridLayoutHelper = (GridLayoutHelper) layoutHelper;
            int picSize = calculatePictureHw(gridLayoutHelper.getSpanCount(),
                    gridLayoutHelper.getHGap(),
                    gridLayoutHelper.getPaddingLeft(),
                    gridLayoutHelper.getPaddingRight());

            // Only the width of the cell container is changed, keeping the height and constraints
            // from the layout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.commodityParent.getLayoutParams();
            layoutParams.width = picSize;
            viewHolder.commodityParent.setLayoutParams(layoutParams);

            viewHolder.commodityName
                    .setMaxLines(2)
                    .setTextSize(13f, 10f)
                    .setTextColor(R.color.tv_color_222_two, R.color.white)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .create();

            if (config == null) {
                config = new PromotionTextConfig();
            }
            // Max ems 6 and content size 11 replace whatever an earlier branch set on the shared
            // config.
            config.setMaxEms(6);
            config.setContentTextSize(11f);

            // Price sizes and promotion config are applied to the default proxy right before
            // `dealData`, which receives the rest of the row's settings as arguments.
            CommodityDealProxy.getDefault()
                    .settingPrice(viewHolder.commodityPrice, 12, 11, 13, 17, 13)
                    .settingPromotionText(config);

            HorizontalScrollCommodityAdapter.dealData(viewHolder, dataList, position, isShowShoppingCart, requestOptions, placeholderDrawable, 244, 244, R.drawable.item_corners, false, 1, decorationModule, extendEntity);
        } else if (holder instanceof VerticalListViewHolder) {
            VerticalListViewHolder viewHolder = (VerticalListViewHolder) holder;

            viewHolder.commodityName
                    .setMaxLines(2)
                    .setTextSize(17f, 12f)
                    .setTextColor(R.color.tv_color_222_two, R.color.white)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .create();


            // Unlike the grid branches there is no bounds check here; position must be within the
            // list.
            CategoryCommoditiesResult.ListBean listBean = dataList.get(position);

            if (config == null) {
                config = new PromotionTextConfig();
            }

            // Max ems 8 and content size 13 for the full-width cell.
            config.setMaxEms(8);
            config.setContentTextSize(13f);

            // Same proxy flow as the staggered cell with larger price sizes, no nearly-bought line
            // and no start-shop step; this cell also passes its together and limit views into
            // `dealSpecialByPromotion`.
            CommodityDealProxy.getDefault()
                    .with(viewHolder.itemView.getContext())
                    .loadData(listBean)
                    .addExtendConfig(extendEntity)
                    .settingPromotionText(config)
                    .settingPrice(viewHolder.commodityPrice, 15, 12, 21, 25, 21)
                    .dealCommodityPic(viewHolder.commodityPic, requestOptions, placeholderDrawable, 300, 300)
                    .dealSubscript(viewHolder.commodityPicSub)
                    .isShowNearlyBuy(false)
                    .dealPromotion(viewHolder.commodityTag, null, viewHolder.commodityName, false, true, 8, false)
                    .dealAddCommodityToCart(viewHolder.addCommodityToCart, isShowShoppingCart, listBean.isAllowedAddCart(), listBean.isAllowedPurchase())
                    .dealShareEarn(viewHolder.earnLayout, viewHolder.earnMoney)
                    .dealSellout(viewHolder.sellOut)
                    .dealSpecialTag(viewHolder.tag)
                    .showWithPriority(viewHolder.commodityPicSub, viewHolder.earnLayout, viewHolder.tag)
                    .dealSpecialByPromotion(viewHolder.goTogether, viewHolder.togetherCount, viewHolder.addCommodityToCart, viewHolder.extraPromotionData, viewHolder.limitCount)
                    .addCommodityClick(viewHolder.commodityParent, listBean, decorationModule, observer)
                    .addDefaultAddCartClick(viewHolder.addCommodityToCart, viewHolder.commodityPic, listBean, decorationModule, true, null, addCartResultListener == null ? null : new OnAddShopCartListener() {
                        @Override
                        public void onSuccess(AddShopBeanRequest addShopBeanRequest) {
                            if (addCartResultListener != null) {
                                addCartResultListener.onAddCartClick(addShopBeanRequest);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    })
                    .dealCommoditySalePoint(viewHolder.salePoint)
                    .dealPrice(viewHolder.commodityPrice, false, 1, 4);
        } else if (holder instanceof SingleLineScrollViewHolder) {
            SingleLineScrollViewHolder viewHolder = (SingleLineScrollViewHolder) holder;
            // A layout manager is created for each inner list that has none. The nested adapter is
            // created once per outer adapter and attached to any inner list not yet showing it.
            // Because type 4 has exactly one row, later binds only pass in the new list.
            if (viewHolder.horizontalRecycle.getLayoutManager() == null) {
                // Prefetch of 4 lets the horizontal list prepare items before they scroll in; the
                // corner decoration uses the same dp-6 radius as the image rounding.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
                linearLayoutManager.setInitialPrefetchItemCount(4);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.horizontalRecycle.setLayoutManager(linearLayoutManager);
                viewHolder.horizontalRecycle.addItemDecoration(new RecycleCorner(Decoration.getDistance(R.dimen.dp_6)));
                viewHolder.horizontalRecycle.setHasFixedSize(true);
            }

            if (commodityAdapter == null) {
                // The nested adapter reuses the shared image options and gets 2 as its fourth
                // argument along with the id and group kind; module and extend config are copied
                // in only at creation, so later setter calls here do not reach it.
                commodityAdapter = new HorizontalScrollCommodityAdapter(requestOptions, isShowShoppingCart, idValue, 2, groupType);
                commodityAdapter.setDecorationModule(decorationModule);
                commodityAdapter.setExtendEntity(extendEntity);
            }
            if (viewHolder.horizontalRecycle.getAdapter() != commodityAdapter) {
                viewHolder.horizontalRecycle.setAdapter(commodityAdapter);
            }

            // The whole list is given to the nested adapter regardless of `isLastOne`, since
            // `getItemCount` reports a single row for type 4.
            commodityAdapter.setDataList(dataList);

        } else if (holder instanceof BigPicViewHolder) {
            // Type-5 big-picture cell.
            BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;

            bigPicViewHolder.commodityName
                    .setMaxLines(2)
                    .setTextSize(16f, 12f)
                    .setCustomerPadding(R.dimen.dp_3, R.dimen.dp_1)
                    .create();

            // Nothing is bound unless both the list and the big-picture map are present, the item
            // is non-null and the map holds an entry for its commodity number.
            if (dataList != null && bigPicEntityHashMap != null) {
                CategoryCommoditiesResult.ListBean listBean = dataList.get(position);
                if (listBean == null) return;
                BigPicEntity bigPicEntity = bigPicEntityHashMap.get(listBean.getCommodityNo());

                // A local price config, distinct from the shared promotion config field; the three
                // price sizes 22, 26 and 22 and the big icons apply to this cell only.
                PriceConfig config = new PriceConfig();
                config.setOriginalPriceUnderlineTextSize(16f);
                config.setOriginalPriceTextSize(13f);
                config.setPriceSize(new int[]{22, 26, 22});

                config.setNormalIconRes(R.drawable.icon_nonvip_price_big);
                config.setBjVipIconRes(R.drawable.icon_vip_price_big);
                config.setHjVipIconRes(R.drawable.icon_vip_price_big);
                config.setOriginalPriceLeftMargin(Decoration.getDp10());
                config.setExpandIconRes(R.drawable.spike_icon_big);
                config.setSpecialDeal(true);

                if (bigPicEntity != null) {
                    // The picture URL comes from the big-picture entry rather than the item, with
                    // 0 by 0 passed as the size; `bindType(type)` passes the section type to the
                    // proxy before the promotion and cart steps.
                    CommodityDealProxy.getDefault()
                            .with(bigPicViewHolder.itemView.getContext())
                            .loadData(listBean)
                            .addExtendConfig(extendEntity)
                            .dealCommodityPic(bigPicViewHolder.bigPic, bigPicEntity.getPicUrl(), requestOptions, placeholderDrawable, 0, 0)
                            .isShowNearlyBuy(false)
                            .bindType(type)
                            .dealPromotion(bigPicViewHolder.commodityTag, null, bigPicViewHolder.commodityName, false, true, 8, false)
                            .dealAddCommodityToCart(bigPicViewHolder.addCommodityToCart, isShowShoppingCart, listBean.isAllowedAddCart(), listBean.isAllowedPurchase())
                            .addDefaultCommodityClick(bigPicViewHolder.parent, listBean, decorationModule, null)
                            .settingPrice(bigPicViewHolder.commodityPrice, config)
                            .dealShareEarn(bigPicViewHolder.earnLayout, bigPicViewHolder.earnMoney)
                            .addDefaultCommodityClick(bigPicViewHolder.parent, listBean, decorationModule, null)
                            .addDefaultAddCartClick(bigPicViewHolder.addCommodityToCart, bigPicViewHolder.bigPic, listBean, decorationModule, true, null, addCartResultListener == null ? null : new OnAddShopCartListener() {
                                @Override
                                public void onSuccess(AddShopBeanRequest addShopBeanRequest) {
                                    if (addCartResultListener != null) {
                                        addCartResultListener.onAddCartClick(addShopBeanRequest);
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            })
                            .dealSpecialTag(bigPicViewHolder.tag)
                            .showWithPriority(bigPicViewHolder.commodityPicSub, bigPicViewHolder.earnLayout, bigPicViewHolder.tag)
                            .dealSpecialByPromotion(bigPicViewHolder.goTogether, null, bigPicViewHolder.addCommodityToCart, bigPicViewHolder.extraPromotionData, bigPicViewHolder.limitCount)
                            .dealStartShop(listBean, bigPicViewHolder.startShop, bigPicViewHolder.addCommodityToCart, bigPicViewHolder.bigPic)
                            .dealCommoditySalePoint(bigPicViewHolder.salePoint)
                            .dealPrice(bigPicViewHolder.commodityPrice, false, 0);
                }
            }

        } else if (holder instanceof CardViewPagerHolder) {
            // The card pager binds only with a non-empty list, a linked value map and a module;
            // otherwise the holder keeps what it had.
            if (dataList == null || dataList.size() <= 0 || productLinkedValueMap == null || decorationModule == null)
                return;
            CardViewPagerHolder cardViewPagerHolder = (CardViewPagerHolder) holder;
            OverlayViewPager mViewPager = cardViewPagerHolder.mViewPager;
            // A new page adapter is built on every bind, configured with the shared options,
            // module and linked values, then bound to the pager with the list before `start()`.
            BaseOverlayPageAdapter adapter = new BaseOverlayPageAdapter(mViewPager.getContext());
            adapter.addExtendConfig(extendEntity);
            adapter.setRequestOptions(requestOptions);
            adapter.setPlaceHolderDrawable(placeholderDrawable);
            adapter.setDecorationModule(decorationModule);
            adapter.setLinkedValueMap(productLinkedValueMap);
            adapter.setImgUrlsAndBindViewPager(mViewPager, dataList, 3);
            mViewPager.setAdapter(adapter);
            mViewPager.start();
        }
    }

    /**
     * Width available to one lane: screen width minus the gaps between lanes and both paddings,
     * divided by the lane count with integer division. Example: 1080 wide, 3 lanes, gap 10,
     * paddings 20 each gives (1080 - 20 - 40) / 3 = 340.
     */
    public static int calculatePictureHw(int lanes, int hGap, int paddingLeft, int paddingRight) {
        return (Decoration.screenWidth() - (lanes - 1) * hGap - paddingLeft - paddingRight) / lanes;
    }

    /**
     * This field is shared by every advertisement bind and is reset to 0 at the start of each. It
     * is set only when the first image reports both a width and a height. While it is 0, the fallback height below
     * is used.
     */
    private int bannerHeight = 0;

    /**
     * Requires a non-null list when type is 1, since the item at the position is inspected.
     */
    @Override
    public int getItemViewType(int position) {
        //为部分商品类型增加一个商品广告类型
        if (type == 1 && dataList.get(position).getNewAdvertiseBean() != null) {
            return ADVERTISE_TYPE;
        }
        return this.type;
    }


    /**
     * Rows reported to vlayout for this section, which also bounds the positions
     * `onBindViewHolder` receives.
     */
    @Override
    public int getItemCount() {
        //单列表为一行
        if (type == 4 || type == 7) {
            // Type 4 always reports one row, even with no list; type 7 reports none when its list
            // is missing or empty.
            if (type == 7 && (dataList == null || dataList.size() == 0)) {
                return 0;
            }
            return 1;
        }

        if (dataList == null) return 0;
        int dataSize = dataList.size();


        // The last section on the page shows every item; the caps below apply to earlier sections
        // only.
        if (isLastOne) return dataSize;

        // Example: 14 items in a non-last type-1 section show 10; 7 items show 7.
        if (type == 1) { //最多显示10个
            return dataSize > 10 ? 10 : dataSize;
        }

        if (type == 3 || type == 5) {//最多显示10个
            return dataSize > 10 ? 10 : dataList.size();
        }

        // Example: 12 items show 9; any list of 9 or fewer shows in full, so a short list need not
        // be a multiple of three.
        if (type == 2) {//三个一行，需要三的倍数。最大为9
            return dataSize > 9 ? 9 : dataList.size();
        }

        return dataSize;
    }


    /**
     * Needed before a type-7 bind; without it the card pager is left unbound.
     */
    public void setProductLinkedValueMap(HashMap<String, DecorationEntity.DecorationDetail> productLinkedValueMap) {
        this.productLinkedValueMap = productLinkedValueMap;
    }

    /**
     * 瀑布流广告
     */
    class StaggeredAdvertiseGridViewHolder extends RecyclerView.ViewHolder {

        /**
         * 商品广告 ， 本地模板化广告
         */
        @BindView(R.id.advertBanner)
        Banner advertBanner;

        @BindView(R.id.advertIndicator)
        CustomerIndicator advertIndicator;

        /**
         * ButterKnife assigns the annotated fields from the item view, so they are usable as soon
         * as the constructor returns.
         */
        public StaggeredAdvertiseGridViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 瀑布流
     */
    class StaggeredGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityParent)
        ConstraintLayout commodityParent;

        @BindView(R.id.commodityPic)
        ImageView commodityPic;

        @BindView(R.id.commodityName)
        DecorationTextView commodityName;

        @BindView(R.id.earnLayout)
        LinearLayout earnLayout;

        @BindView(R.id.tag)
        TextView tag;

        @BindView(R.id.startShop)
        TextView startShop;

        @BindView(R.id.salePoint)
        TextView salePoint;

        @BindView(R.id.sellOut)
        ImageView sellOut;

        @BindView(R.id.earnMoney)
        TextView earnMoney;

        @BindView(R.id.commodityPrice)
        PriceTagsView commodityPrice;

        @BindView(R.id.commodityPicSub)
        SubscriptView commodityPicSub;

        @BindView(R.id.commodityTag)
        TAGFlowLayout commodityTag;

        @BindView(R.id.extraPromotionData)
        TextView extraPromotionData;

        @BindView(R.id.addCommodityToCart)
        ImageView addCommodityToCart;

        @BindView(R.id.togetherCount)
        StockView togetherCount;

        @BindView(R.id.discountTag)
        TextView discountTag;

        public StaggeredGridViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 查看更多
     */
    class MiddleMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityMiddleMore)
        ConstraintLayout commodityMiddleMore;

        public MiddleMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 图片全宽
     */
    class VerticalListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityParent)
        ConstraintLayout commodityParent;

        @BindView(R.id.commodityPic)
        ImageView commodityPic;

        @BindView(R.id.commodityName)
        DecorationTextView commodityName;

        @BindView(R.id.earnLayout)
        LinearLayout earnLayout;

        @BindView(R.id.tag)
        TextView tag;

        @BindView(R.id.startShop)
        TextView startShop;

        @BindView(R.id.salePoint)
        TextView salePoint;

        @BindView(R.id.sellOut)
        ImageView sellOut;

        @BindView(R.id.earnMoney)
        TextView earnMoney;

        @BindView(R.id.commodityPrice)
        PriceTagsView commodityPrice;

        @BindView(R.id.commodityPicSub)
        SubscriptView commodityPicSub;

        @BindView(R.id.commodityTag)
        TAGFlowLayout commodityTag;

        @BindView(R.id.goTogether)
        TextView goTogether;

        @BindView(R.id.limitCount)
        StockView limitCount;

        @BindView(R.id.togetherCount)
        StockView togetherCount;

        @BindView(R.id.extraPromotionData)
        TextView extraPromotionData;

        @BindView(R.id.addCommodityToCart)
        ImageView addCommodityToCart;

        public VerticalListViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 单列表左右滑动
     */
    class SingleLineScrollViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.horizontalRecycle)
        RecyclerView horizontalRecycle;

        public SingleLineScrollViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 图片下方有标签的
     */
    class BigPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bigPic)
        ImageView bigPic;

        @BindView(R.id.parent)
        ConstraintLayout parent;

        @BindView(R.id.startShop)
        TextView startShop;

        @BindView(R.id.salePoint)
        TextView salePoint;

        @BindView(R.id.earnLayout)
        LinearLayout earnLayout;

        @BindView(R.id.tag)
        TextView tag;

        @BindView(R.id.earnMoney)
        TextView earnMoney;

        @BindView(R.id.commodityName)
        DecorationTextView commodityName;

        @BindView(R.id.commodityPrice)
        PriceTagsView commodityPrice;

        @BindView(R.id.commodityPicSub)
        SubscriptView commodityPicSub;

        @BindView(R.id.commodityTag)
        TAGFlowLayout commodityTag;

        @BindView(R.id.extraPromotionData)
        TextView extraPromotionData;

        @BindView(R.id.goTogether)
        TextView goTogether;

        @BindView(R.id.limitCount)
        StockView limitCount;

        @BindView(R.id.addCommodityToCart)
        TextView addCommodityToCart;

        public BigPicViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View view) {
            super(view);
        }
    }


    /**
     * Stays null unless the four-argument constructor is used; then every add-cart chain in the
     * bind receives a null callback.
     */
    private AddCartResultListener addCartResultListener;

    /**
     * Receives the request object of a successful add-to-cart from any cell type.
     */
    public interface AddCartResultListener {
        void onAddCartClick(AddShopBeanRequest addShopBeanRequest);
    }

    /**
     * Holder for the type-7 card pager; its pager's padding and scroller are set in
     * `onCreateViewHolder`, not here.
     */
    class CardViewPagerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_pager)
        OverlayViewPager mViewPager;

        public CardViewPagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
