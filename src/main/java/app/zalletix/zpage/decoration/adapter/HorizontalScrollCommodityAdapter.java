/*
 * Feeds a horizontally scrolling RecyclerView of commodity cards for a decoration module, showing
 * at most nine cells. A type fixed at construction picks the cell layout through getItemViewType
 * and onCreateViewHolder. Unless that type is TYPE_FIX_SIZE, a list longer than nine turns the
 * ninth cell into a "more" entry, and for TYPE_HORIZONTAL_SCROLL_COMMODITY any item carrying an
 * advertisement becomes a banner cell. onBindViewHolder fills each holder by chaining calls on the
 * shared CommodityDealProxy, using the module, extend config, spike flag and status the setters
 * stored beforehand. setStatus starts a payload rebind that refreshes only the prices of normal
 * commodity cells.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.DefaultImageLoader;
import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.AdvertiseBean;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.NewAdvertiseBean;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.CustomerIndicator;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.Observable;

import java.util.List;

/**
 * The view type of each cell is the adapter-wide type, except for the "more" and advertisement
 * cases worked out in getItemViewType. So one adapter instance always shows one card style plus
 * those special cells.
 */
public class HorizontalScrollCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setDataList receives a non-null list. While it is null, the item count is
     * zero and getItemViewType falls back to the RecyclerView default.
     */
    private List<CategoryCommoditiesResult.ListBean> dataList;
    /**
     * onCreateViewHolder handles this value, but getItemViewType below returns TYPE_MORE_NEW for
     * the overflow slot.
     */
    private final static int TYPE_MORE_OLD = 1;
    public static final int TYPE_HORIZONTAL_SCROLL_COMMODITY = 2;
    public static final int TYPE_HORIZONTAL_SCROLL_SPICK = 3;
    public static final int TYPE_FIX_SIZE = 4;
    public static final int TYPE_MORE_NEW = 5;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FIGHT_TOGETHER = 6;
    /**
     * Chosen far from the public type constants so that banner cells cannot clash with an adapter
     * type passed to the constructor.
     */
    private final static int ADVERTISE_TYPE = 9999;

    /**
     * Square picture size handed to the proxy as both width and height. Binding a spike cell or a
     * big cell overwrites it with 244, and the new value then stays for every later bind on this
     * adapter.
     */
    private int picHw = 170;
    /**
     * Adapter-wide card style, one of the TYPE_ constants. getItemViewType returns it for ordinary
     * cells.
     */
    private int type;
    /**
     * Forwarded unchanged to the "more" jumps, together with idValue.
     */
    private int groupType;
    private DecorationEntity.DecorationModule decorationModule;
    private DecorationExtendEntity extendEntity;
    /**
     * Created lazily on the first bind from that cell's context, then shared by every picture and
     * banner this adapter loads.
     */
    private PlaceholderDrawable placeholderDrawable;
    private String idValue;
    private boolean isShowShoppingCart;
    private boolean isSpike = false;
    /**
     * Spike price state, passed to the spike price calls both in a full bind and in the payload
     * refresh that setStatus triggers.
     */
    private int status = 1;
    /**
     * Promotion text settings for spike cells. It is created once and reused, so each spike bind
     * writes the same values into it again.
     */
    private PromotionTextConfig config;
    private RequestOptions requestOptions;

    /**
     * Fixed-size variant: every cell, the ninth included, uses the big card. It builds its own
     * centre-crop, dp_6 rounded-corner image options. idValue stays null and groupType stays 0.
     */
    public HorizontalScrollCommodityAdapter(boolean isShowShoppingCart) {
        type = TYPE_FIX_SIZE;
        this.isShowShoppingCart = isShowShoppingCart;
        requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(), new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
    }

    /**
     * Normal-card variant with groupType 0. The "more" cell still appears once the list passes
     * nine items.
     */
    public HorizontalScrollCommodityAdapter(RequestOptions requestOptions, boolean isShowShoppingCart, String idValue) {
        this(requestOptions, isShowShoppingCart, idValue, TYPE_NORMAL, 0);
    }

    public HorizontalScrollCommodityAdapter(RequestOptions requestOptions, boolean isShowShoppingCart, String idValue, int type, int groupType) {
        this.requestOptions = requestOptions;
        this.isShowShoppingCart = isShowShoppingCart;
        this.idValue = idValue;
        this.type = type;
        this.groupType = groupType;
    }

    /**
     * Passed to the click handlers and "more" jumps at bind time. Set it before data arrives so
     * that the first bind sees it.
     */
    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setExtendEntity(DecorationExtendEntity extendEntity) {
        this.extendEntity = extendEntity;
    }

    /**
     * Switches the sell-out icon, the price call and the "more" target to their spike forms. It
     * causes no rebind by itself.
     */
    public void setSpike(boolean spike) {
        isSpike = spike;
    }

    /**
     * The notify carries a non-empty payload, so the three-argument bind takes its price-only
     * branch. The range is the raw list size, not the capped item count.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyItemRangeChanged(0, dataList != null ? dataList.size() : 0, "");
    }

    /**
     * A null argument is ignored and the previous list is kept. Otherwise the whole adapter is
     * redrawn.
     */
    public void setDataList(List<CategoryCommoditiesResult.ListBean> dataList) {
        if (dataList == null) return;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Each type value maps to one holder class and layout. TYPE_HORIZONTAL_SCROLL_COMMODITY
        // and TYPE_FIX_SIZE share the big card, and any unlisted type, TYPE_NORMAL included, gets
        // the plain normal card.
        if (type == TYPE_MORE_OLD) {
            return new HorizontalScrollCommodityMoreViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_commodity_more));
        } else if (type == TYPE_MORE_NEW) {
            // Unlike the other cells, this layout is inflated against the parent. That lets its
            // root layout params be resolved before bind replaces them for some types.
            return new MoreViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_spike_more, viewGroup, false));
        } else if (type == TYPE_HORIZONTAL_SCROLL_COMMODITY) {
            return new HorizontalScrollCommodityBigViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_commodity_normal_big));
        } else if (type == TYPE_HORIZONTAL_SCROLL_SPICK) {
            return new HorizontalScrollCommodityNormalViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_commodity_normal_spike));
        } else if (type == TYPE_FIX_SIZE) {
            return new HorizontalScrollCommodityBigViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_commodity_normal_big));
        } else if (type == TYPE_FIGHT_TOGETHER) {
            return new FightTogetherCommodityViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_commodity_normal_fight_together));
        } else if (type == ADVERTISE_TYPE) {
            return new StaggeredAdvertiseGridViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_decoration_stagger_advertise_banner));
        } else {
            return new HorizontalScrollCommodityNormalViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_commodity_normal));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The drawable needs a Context, which is first available here from the holder's view.
        if (placeholderDrawable == null) {
            placeholderDrawable = Decoration.createPlaceholderDrawable(viewHolder.itemView.getContext());
        }
        if (viewHolder instanceof HorizontalScrollCommodityNormalViewHolder) {
            HorizontalScrollCommodityNormalViewHolder holder = (HorizontalScrollCommodityNormalViewHolder) viewHolder;
            // Spike styling applies only to TYPE_HORIZONTAL_SCROLL_SPICK adapters. Other
            // normal-card adapters keep picHw at its 170 default, because they never create big
            // cells, which would overwrite it.
            if (type == TYPE_HORIZONTAL_SCROLL_SPICK) {
                picHw = 244;
                holder.commodityName
                        .setMaxLines(2)
                        .setTextSize(15f, 11f)
                        .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                        .create();
                if (config == null) {
                    config = new PromotionTextConfig();
                }
                config.setMaxEms(6);
                config.setContentTextSize(12f);
                // The price view is styled before dealData runs, so the spike price drawn there
                // already uses these sizes.
                CommodityDealProxy.getDefault().settingPrice(holder.commodityPrice, 13f, 12f, 14, 18, 14)
                        .settingPromotionText(config);
            }
            // Background resource 0 means dealData leaves the cell's background alone.
            dealData(holder, dataList, i, isShowShoppingCart,
                    requestOptions, placeholderDrawable, picHw, picHw, 0, isSpike, status, decorationModule, extendEntity);
        } else if (viewHolder instanceof HorizontalScrollCommodityMoreViewHolder) {
            ((HorizontalScrollCommodityMoreViewHolder) viewHolder).commodityMore.setOnClickListener(v -> {
                // The old-style "more" cell always opens the generic list, whatever isSpike is.
                DecorationClickProxy.getInstance().jumpMore(viewHolder.itemView.getContext(), idValue, groupType, decorationModule);
            });
        } else if (viewHolder instanceof MoreViewHolder) {
            // The "more" cell is resized to match the height of the cards beside it: 142 by 239
            // next to commodity and spike cards, 142 by 264 next to the taller fight-together
            // card. Any other type keeps the inflated size.
            if (type == TYPE_HORIZONTAL_SCROLL_COMMODITY) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        Decoration.getDistance(R.dimen.dp_142),
                        Decoration.getDistance(R.dimen.dp_239));
                ((MoreViewHolder) viewHolder).commodityMore.setLayoutParams(layoutParams);
            } else if (type == TYPE_HORIZONTAL_SCROLL_SPICK) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        Decoration.getDistance(R.dimen.dp_142),
                        Decoration.getDistance(R.dimen.dp_239));
                ((MoreViewHolder) viewHolder).commodityMore.setLayoutParams(layoutParams);
            } else if (type == TYPE_FIGHT_TOGETHER) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        Decoration.getDistance(R.dimen.dp_142),
                        Decoration.getDistance(R.dimen.dp_264));
                ((MoreViewHolder) viewHolder).commodityMore.setLayoutParams(layoutParams);
            }
            ((MoreViewHolder) viewHolder).commodityMore.setOnClickListener(v -> {
                // The spike check comes first, so a spike adapter of any type opens the spike
                // list. Fight-together opens the special commodity page with the literal 2, and
                // everything else opens the generic list.
                if (isSpike) {
                    DecorationClickProxy.getInstance().jumpSpike(viewHolder.itemView.getContext(), idValue, groupType);
                } else if (type == TYPE_FIGHT_TOGETHER) {
                    DecorationClickProxy.getInstance().jumpSpecialCommodity(viewHolder.itemView.getContext(), 2, idValue, false, 0);
                } else {
                    DecorationClickProxy.getInstance().jumpMore(viewHolder.itemView.getContext(), idValue, groupType, decorationModule);
                }
            });
        } else if (viewHolder instanceof HorizontalScrollCommodityBigViewHolder) {
            HorizontalScrollCommodityBigViewHolder holder = (HorizontalScrollCommodityBigViewHolder) viewHolder;
            // No range check here, unlike the banner cell. getItemViewType only yields this holder
            // for positions under the capped count.
            CategoryCommoditiesResult.ListBean bean = dataList.get(i);
            // Big cards always load a 244-pixel square picture. The value stays in the field for
            // later normal-cell binds.
            picHw = 244;
            holder.commodityName.setTextSize(15f, 11f)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .setMaxLines(2)
                    .create();
            if (bean != null) {
                // Unlike dealData, this chain draws the special tag and gives the tag priority
                // alongside the subscript and share-earn views. The non-spike sell-out icon is
                // icon_sellout rather than none.
                CommodityDealProxy.getDefault().with(holder.itemView.getContext())
                        .loadData(bean)
                        .addExtendConfig(extendEntity)
                        .settingPrice(holder.commodityPrice, 13f, 12f, 14, 18, 14)
                        .dealCommodityPic(holder.commodityPic, requestOptions, placeholderDrawable, picHw, picHw)
                        .dealSubscript(holder.commodityPicSub)
                        .dealAddCommodityToCart(holder.addCommodityToCart, isShowShoppingCart, bean.isAllowedAddCart(), bean.isAllowedPurchase())
                        .dealSellout(holder.sellOut, isSpike ? R.drawable.spike_no_icon : R.drawable.icon_sellout)
                        .dealShareEarn(holder.earnLayout, holder.earnMoney)
                        .dealSpecialTag(holder.tag)
                        .showWithPriority(holder.commodityPicSub, holder.earnLayout, holder.tag)
                        .addDefaultCommodityClick(holder.commodityParent, bean, decorationModule, null)
                        .addDefaultAddCartClick(holder.addCommodityToCart, holder.commodityPic, bean, decorationModule, true, null)
                        .isShowNearlyBuy(false)
                        .dealPromotion(null, null, holder.commodityName, false, false, 6, true)
                        .dealPrice(holder.commodityPrice, false, 1);
            }
        } else if (viewHolder instanceof FightTogetherCommodityViewHolder) {
            FightTogetherCommodityViewHolder holder = (FightTogetherCommodityViewHolder) viewHolder;
            // No picHw change here. A fight-together adapter never creates big or spike cells, so
            // these pictures use the 170 default.
            CategoryCommoditiesResult.ListBean bean = dataList.get(i);
            holder.commodityName.setTextSize(15f, 11f)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .setMaxLines(2)
                    .create();
            if (bean != null) {
                // This card has no cart button and no share-earn view. Instead,
                // settingStockAndSale and dealSpecialByPromotion fill the togetherCount stock
                // view.
                CommodityDealProxy.getDefault().with(holder.itemView.getContext())
                        .loadData(bean)
                        .addExtendConfig(extendEntity)
                        .settingPrice(holder.commodityPrice, 13f, 12f, 14, 18, 14)
                        .dealCommodityPic(holder.commodityPic, requestOptions, placeholderDrawable, picHw, picHw)
                        .dealSubscript(holder.commodityPicSub)
                        .dealSellout(holder.sellOut)
                        .isShowNearlyBuy(false)
                        .dealPromotion(null, null, holder.commodityName, false, false, 6, true)
                        .addDefaultCommodityClick(holder.commodityParent, bean, decorationModule, null)
                        .settingStockAndSale(true, false)
                        .dealSpecialByPromotion(null, holder.togetherCount, null, null, null)
                        .dealPrice(holder.commodityPrice, false, 1);
            }
        } else if (viewHolder instanceof StaggeredAdvertiseGridViewHolder) {
            StaggeredAdvertiseGridViewHolder holder = (StaggeredAdvertiseGridViewHolder) viewHolder;
            // Guards a stale position, for example after the list shrinks. The cell is hidden
            // instead of reading past the end.
            if (dataList == null || i >= dataList.size()) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);
            CategoryCommoditiesResult.ListBean listBean = dataList.get(i);
            // Non-null whenever this holder was chosen, because getItemViewType returns
            // ADVERTISE_TYPE only for items with an advertisement bean.
            NewAdvertiseBean bean = listBean.getNewAdvertiseBean();
            // Fixed at the same 142 by 239 size as the "more" cell for the commodity type, so
            // banners line up with neighbouring cards.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    Decoration.getDistance(R.dimen.dp_142),
                    Decoration.getDistance(R.dimen.dp_239));
            holder.commodityParent.setLayoutParams(layoutParams);
            // Collects the image URLs in list order. With no scheduler given, the subscriber runs
            // synchronously inside this bind, so the banner is set up before bind returns.
            Observable.fromIterable(bean.getImgList())
                    .map(AdvertiseBean::getImgUrl)
                    .toList()
                    .subscribe(paths -> {
                        // Two-second autoplay with the banner's own indicator turned off. The
                        // custom indicator below replaces it.
                        holder.advertBanner.setDelayTime(2000);
                        holder.advertBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                        DefaultImageLoader bannerImageLoader = new DefaultImageLoader(
                                ImageView.ScaleType.FIT_XY,
                                placeholderDrawable,
                                Decoration.getDp10());

                        holder.advertBanner.setImageLoader(bannerImageLoader);
                        holder.advertBanner.isAutoPlay(true);
                        holder.advertBanner.setImages(paths);
                        // The indicator is shown only when there is something to page through. For
                        // example, three images attach it with a count of 3, while a single image
                        // hides it.
                        if (paths.size() > 1) {
                            bannerImageLoader.setHwArray(0, 0);
                            holder.advertIndicator.setVisibility(View.VISIBLE);
                            holder.advertIndicator.attachToBanner(holder.advertBanner, paths.size());
                        } else {
                            holder.advertIndicator.setVisibility(View.GONE);
                        }
                        // Starts playback after images, loader and indicator are set, so the first
                        // frame uses this configuration.
                        holder.advertBanner.start();
                    });
            // The banner position indexes the same image list the URLs came from. Each click
            // builds a throwaway detail holding that image's link type and value and routes it
            // through the shared link dispatcher.
            holder.advertBanner.setOnBannerListener(i1 -> {
                DecorationEntity.DecorationDetail detailBean = new DecorationEntity.DecorationDetail();
                detailBean.setLinkType(listBean.getNewAdvertiseBean().getImgList().get(i1).getLinkType());
                detailBean.setLinkValue(listBean.getNewAdvertiseBean().getImgList().get(i1).getLinkValue());
                DecorationClickProxy.getInstance().jumpByLinkType(holder.itemView.getContext(), detailBean);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List<Object> payloads) {
        // RecyclerView's default three-argument bind forwards to the two-argument one, so a full
        // bind has already run by the time the branches below execute.
        super.onBindViewHolder(viewHolder, i, payloads);
        if (ListUtils.isEmpty(payloads)) {
            onBindViewHolder(viewHolder, i);
        } else {
            // only commodity cells carry a price to refresh
            if (!(viewHolder instanceof HorizontalScrollCommodityNormalViewHolder)) return;
            HorizontalScrollCommodityNormalViewHolder holder = (HorizontalScrollCommodityNormalViewHolder) viewHolder;
            // A payload can arrive only after items existed, but setStatus may notify with a null
            // list giving a zero range. The null check keeps this branch from touching data in
            // that case.
            if (dataList == null) return;
            // The spike price depends on status, which is why setStatus routes here. Non-spike
            // cells just redraw their normal price.
            if (isSpike) {
                CommodityDealProxy.getDefault().dealCommoditySpikePrice(holder.commodityPrice, false, status, 1);
            } else {
                CommodityDealProxy.getDefault().dealCommodityPrice(holder.commodityPrice, false);
            }
        }
    }

    /**
     * Shared binder for normal-card cells, taking all state as arguments instead of reading
     * adapter fields. The picture is loaded at picWidth by picHeight. A positive bg resource
     * replaces the cell background, and zero leaves it alone.
     */
    static void dealData(HorizontalScrollCommodityNormalViewHolder holder,
                         List<CategoryCommoditiesResult.ListBean> dataList, int i, boolean isShowShoppingCart,
                         RequestOptions requestOptions, PlaceholderDrawable placeholderDrawable,
                         int picWidth, int picHeight, @DrawableRes int bg,
                         boolean isSpike, int status, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        if (bg > 0) {
            holder.commodityParent.setBackgroundResource(bg);
        }
        CommodityDealProxy proxy = CommodityDealProxy.getDefault();
        // Read without a range check, so callers must pass a valid index. The bean must also be
        // non-null, because its cart flags are read right below.
        CategoryCommoditiesResult.ListBean bean = dataList.get(i);
        // The common part: picture, subscript, cart button, sell-out icon (none when not spike),
        // share-earn and click. The share-earn layout and subscript compete in showWithPriority,
        // with no tag view.
        proxy.with(holder.itemView.getContext())
                .loadData(bean)
                .addExtendConfig(extendEntity)
                .dealCommodityPic(holder.commodityPic, requestOptions, placeholderDrawable, picWidth, picHeight)
                .dealSubscript(holder.commodityPicSub)
                .dealAddCommodityToCart(holder.addCommodityToCart, isShowShoppingCart, bean.isAllowedAddCart(), bean.isAllowedPurchase())
                .dealSellout(holder.sellOut, isSpike ? R.drawable.spike_no_icon : 0)
                .dealShareEarn(holder.earnLayout, holder.earnMoney)
                .showWithPriority(holder.commodityPicSub, holder.earnLayout, null)
                .addDefaultCommodityClick(holder.commodityParent, bean, decorationModule, null);
        // Spike cells draw their price from status through dealCommoditySpikePrice. Other cells
        // call dealPrice at the end of the chain instead, after promotion text is applied.
        if (isSpike) {
            proxy.dealCommoditySpikePrice(holder.commodityPrice, false, status, 1)
                    .addDefaultAddCartClick(holder.addCommodityToCart, holder.commodityPic, bean, decorationModule, true, null)
                    .isShowNearlyBuy(false)
                    .dealPromotion(null, null, holder.commodityName, false, false, 6, true)
            ;
        } else {
            proxy.addDefaultAddCartClick(holder.addCommodityToCart, holder.commodityPic, bean, decorationModule, true, null)
                    .isShowNearlyBuy(false)
                    .dealPromotion(null, null, holder.commodityName, false, false, 6, true)
                    .dealPrice(holder.commodityPrice, false, 1);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the strip at nine cells. With more than nine items, the ninth cell becomes the
        // "more" entry unless the adapter is TYPE_FIX_SIZE. For example, twelve items show eight
        // cards plus "more", while exactly nine show nine cards.
        if (dataList != null) {
            if (dataList.size() > 9) {
                return 9;
            }
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            // Fixed-size adapters skip both the overflow cell and the advertisement cell. Every
            // position uses the big card.
            if (type != TYPE_FIX_SIZE) {
                // with more than nine items the ninth slot becomes the "more" entry
                if (dataList.size() > 9 && position == 8) {
                    return TYPE_MORE_NEW;
                } else if (type == TYPE_HORIZONTAL_SCROLL_COMMODITY &&
                        dataList.get(position).getNewAdvertiseBean() != null) {
                    return ADVERTISE_TYPE;
                }
            }
            return type;
        } else {
            // With no list, the item count is zero, so this fallback only matters for direct
            // calls.
            return super.getItemViewType(position);
        }
    }

    /**
     * Plain and spike card holder. It has no special tag view, which is why dealData passes null
     * for the tag in showWithPriority.
     */
    public static class HorizontalScrollCommodityNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityParent)
        ConstraintLayout commodityParent;
        @BindView(R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(R.id.commodityPic)
        ImageView commodityPic;
        @BindView(R.id.commodityPicSub)
        SubscriptView commodityPicSub;
        @BindView(R.id.addCommodityToCart)
        ImageView addCommodityToCart;
        @BindView(R.id.sellOut)
        ImageView sellOut;
        @BindView(R.id.earnLayout)
        LinearLayout earnLayout;
        @BindView(R.id.earnMoney)
        TextView earnMoney;

        public HorizontalScrollCommodityNormalViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same views as the normal holder plus the special tag text, used by the commodity and
     * fixed-size types.
     */
    public static class HorizontalScrollCommodityBigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityParent)
        ConstraintLayout commodityParent;
        @BindView(R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(R.id.commodityPic)
        ImageView commodityPic;
        @BindView(R.id.commodityPicSub)
        SubscriptView commodityPicSub;
        @BindView(R.id.addCommodityToCart)
        ImageView addCommodityToCart;
        @BindView(R.id.sellOut)
        ImageView sellOut;
        @BindView(R.id.earnLayout)
        LinearLayout earnLayout;
        @BindView(R.id.earnMoney)
        TextView earnMoney;
        @BindView(R.id.tag)
        TextView tag;

        public HorizontalScrollCommodityBigViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a "more" cell with only a clickable image. Its single binding is the jump to the
     * generic list.
     */
    class HorizontalScrollCommodityMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityMore)
        ImageView commodityMore;

        public HorizontalScrollCommodityMoreViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the "more" cell that getItemViewType emits in the ninth slot. Its root is resized
     * per adapter type during bind.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityMore)
        ConstraintLayout commodityMore;

        public MoreViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fight-together card: there is no cart button or share-earn view, but there is a stock view
     * for the group count.
     */
    class FightTogetherCommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityParent)
        ConstraintLayout commodityParent;
        @BindView(R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(R.id.commodityPic)
        ImageView commodityPic;
        @BindView(R.id.commodityPicSub)
        SubscriptView commodityPicSub;
        @BindView(R.id.togetherCount)
        StockView togetherCount;
        @BindView(R.id.sellOut)
        ImageView sellOut;

        public FightTogetherCommodityViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Banner cell for items carrying an advertisement bean. It holds the banner and the custom
     * page indicator, which is attached only when the banner has several images.
     */
    class StaggeredAdvertiseGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commodityParent)
        ConstraintLayout commodityParent;
        @BindView(R.id.advertBanner)
        Banner advertBanner;
        @BindView(R.id.advertIndicator)
        CustomerIndicator advertIndicator;

        public StaggeredAdvertiseGridViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
