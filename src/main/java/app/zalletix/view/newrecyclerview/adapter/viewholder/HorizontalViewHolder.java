/*
 * Renders one home-page goods module as a horizontally scrolling row, headed by either an
 * advertisement image or a text title. The constructor binds the views and installs a
 * HorizontalAdapter, whose cells report clicks back to this object through
 * HorizontalViewHolderClick. bindData chooses the header from the module's style and type, sizes
 * and loads the ad image, and then hands the module to the adapter. The adapter creates square
 * goods cells and an optional trailing more cell, and fills goods cells through bindGoods using
 * the isAdStyle flag. Goods taps open a detail page; ad and more taps open
 * NationalPavilionActivity.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.newrecyclerview.adapter.listener.HorizontalViewHolderClick;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class HorizontalViewHolder implements HorizontalViewHolderClick {

    @Bind(R.id.modular_title_ll)
    LinearLayout titleLl;

    @Bind(R.id.modular_title)
    TextView modularTitle;

    @Bind(R.id.ad_image_view)
    ImageView adIv;
    @Bind(R.id.ad_image_rl)
    RelativeLayout adRl;

    @Bind(R.id.recy)
    RecyclerView recyclerView;

    private Context context;

    /**
     * The module currently shown. It is null until bindData runs, which is what hasData reports.
     * The ad click listener reads this field, so it always acts on the most recently bound module.
     */
    private BaseDataBean<HomeGoodsModulesBean> data;
    private HorizontalAdapter adapter;

    /**
     * Formats the member price with exactly two decimals, for example 12.5 becomes 12.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    private GoodsTagModelWork goodsTagWork;

    private DisplayImageOptions defaultOptions = DisplayOptions.create(R.drawable.ic_default_rectangle);

    /**
     * bindData sets this for the ad style (style 0, type 1) and clears it for style 3. bindGoods
     * reads it to choose a two-line title on a white background.
     */
    private boolean isAdStyle = false;

    /**
     * pageType is passed on to NationalPavilionActivity. storeType 1 makes onMoreClick send store
     * id "0" instead of the module's own store id.
     */
    private int pageType, storeType;

    /**
     * Kept so the next bindData can remove the previous listener before adding a new one. Without
     * this, listeners for earlier image URLs would pile up on the same ImageView.
     */
    private View.OnLayoutChangeListener adLayoutListener;

    /**
     * The context parameter is not stored; the view's own context is used instead, and onGoodClick
     * later casts that context to Activity.
     */
    public HorizontalViewHolder(Context context, View view, int pageType, int storeType) {
        this.pageType = pageType;
        this.storeType = storeType;
        // Must come before any use of recyclerView, because this call is what assigns it and the
        // other bound views.
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        goodsTagWork = GoodsTagModelWork.getInstance(this.context);
        // canScrollVertically returns false, so the row never claims vertical scrolling and only
        // scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setHasFixedSize(true);
        adapter = new HorizontalAdapter();
        // The adapter's cells report clicks to this holder's onGoodClick and onMoreClick.
        adapter.setClick(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    public boolean hasData() {
        return data != null;
    }

    /**
     * Expects data.getData() to be non-null, because every step reads it. isAdStyle and isShowMore
     * are set before adapter.setData triggers the rebind, so every cell is drawn with the new
     * values. A style/type pair other than the two handled here leaves isAdStyle and the header
     * visibility as they were from the previous bind.
     */
    public void bindData(BaseDataBean<HomeGoodsModulesBean> data) {
        this.data = data;
        // Style 0 with type 1 shows the ad image instead of the title bar, and tapping the image
        // behaves like tapping the more cell.
        if (data.getData().getModularStyle() == 0 && data.getData().getModularType() == 1) {
            isAdStyle = true;
            adRl.setVisibility(View.VISIBLE);
            titleLl.setVisibility(View.GONE);
            adIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HorizontalViewHolder.this.data != null && HorizontalViewHolder.this.data.getData() != null) {
                        // Index -1 marks a click that came from the ad image rather than a list
                        // cell; onMoreClick does not read the index.
                        onMoreClick(HorizontalViewHolder.this.data.getData(), -1);
                    }
                }
            });
        }
        else if (data.getData().getModularStyle() == 3 && data.getData().getModularType() == 1) {
            isAdStyle = false;
            adRl.setVisibility(View.GONE);
            titleLl.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(data.getData().getModularTitle())) {
                modularTitle.setText(data.getData().getModularTitle());
            }
        }
        // Detach the listener from the previous bind so that only the current URL gets loaded on
        // layout.
        if (adLayoutListener != null) {
            adIv.removeOnLayoutChangeListener(adLayoutListener);
            adLayoutListener = null;
        }
        if (!StringUtils2.isEmpty(data.getData().getAdvertisementPicUrl())) {
            String url = ImageUrlBuilder.build(App.getContext(), data.getData().getAdvertisementPicUrl(), 800);
            // The image is loaded from a layout-change listener, so Glide runs once adIv has been
            // laid out and again on each later layout change of that view.
            adLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Glide.with(v.getContext()).load(url).placeholder(R.drawable.list_loading_goods2).centerCrop().into(adIv);
                }
            };
            adIv.addOnLayoutChangeListener(adLayoutListener);
        }
        else {
            // With no ad picture, the ad container is hidden even when the ad style was chosen
            // above.
            adRl.setVisibility(View.GONE);
        }
        // The ad height is given against a 750-unit design width and scaled to the screen. On a
        // 1080px-wide screen the scale is 1.44, so a height of 300 becomes 432px.
        if (StringUtils2.isEmpty(data.getData().getAdvertisementHeight() + "") == false) {
            int screenWidthPx = ScreenUtils.getScreenWidth(context);
            float scale = (float) screenWidthPx / 750.0f;
            int adHeightPx = (int) ((float) data.getData().getAdvertisementHeight() * scale);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeightPx);
            adIv.setLayoutParams(params);
        }
        // Only isShowMore equal to 1 adds the trailing more cell. This must be set before setData
        // so that the item types are computed with the new value.
        if (StringUtils2.isEmpty(data.getData().getIsShowMore() + "") == false && data.getData().getIsShowMore() == 1) {
            adapter.isShowMore(true);
        }
        else {
            adapter.isShowMore(false);
        }
        // Triggers notifyDataSetChanged, which rebinds every cell using the isAdStyle value set
        // above.
        adapter.setData(this.data);
    }

    /**
     * Logs an analytics event chosen by the module's style and type, then opens the detail page
     * for the goods at index. The local item id and store id are passed as strings. The cast
     * requires the view's context to be an Activity.
     */
    @Override
    public void onGoodClick(HomeGoodsModulesBean data, int index) {
        if (data.getModularStyle() == 0 && data.getModularType() == 1) {
            MobclickAgent.onEvent(context, "CustomHomePageAdAndGoodsForGoodsClickEvent");
        }
        else if (data.getModularStyle() == 3 && data.getModularType() == 1) {
            MobclickAgent.onEvent(context, "CustomHomePageSlideForGoodsClickEvent");
        }
        CenterNavigator.toGoodsDetail((Activity) context, data.getModularDataList().get(index).getLocalItemId() + "",
                data.getModularDataList().get(index).getStoreId() + "");
    }

    /**
     * Logs the ad click event on every call, but opens NationalPavilionActivity only when the
     * module's isShowMore is 1. modularType is always sent as 0.
     */
    @Override
    public void onMoreClick(HomeGoodsModulesBean data, int index) {
        MobclickAgent.onEvent(context, "CustomHomePageAdAndGoodsForAdClickEvent");
        if (data.getIsShowMore() == 1) {
            Intent intent = new Intent();
            intent.putExtra("ModularId", data.getModularId());
            intent.putExtra("modularType", 0);
            intent.putExtra("pageType", pageType);
            if (storeType == 1) {
                intent.putExtra("storeId", "0");
            }
            else {
                intent.putExtra("storeId", data.getStoreId() + "");
            }
            Logger.log(data.getModularId() + "");
            intent.setClass(context, NationalPavilionActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Fills one goods cell. Cells are recycled, so price, member price, discount and status are
     * explicitly shown, reset or hidden on every bind. The picture and title are only overwritten
     * when the goods supply them.
     */
    private void bindGoods(ViewHolder holder, HomeGoodsModulesBean.ModularData goods) {
        if (isAdStyle) {
            holder.title.setMaxLines(2);
            // -1 is MATCH_PARENT. The ad style gives the title a fixed 30dp height to hold its two
            // lines.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, ScreenUtils.dp2px(context, 30.0F));
            holder.title.setLayoutParams(params);
            holder.leftSlideGoodsLl.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        else {
            holder.title.setMaxLines(1);
            holder.leftSlideGoodsLl.setBackgroundColor(App.getContext().getResources().getColor(R.color.background_color));
        }
        //划线价格
        if (!StringUtils2.isEmpty(goods.getPrice() + "") && goods.getMemberPrice() != null && goods.getPrice().compareTo(goods.getMemberPrice()) != 0) {
            holder.price.setText("\u00A5" + goods.getPrice());
            // setFlags replaces every flag on the paint, so ANTI_ALIAS_FLAG is set again together
            // with the strike-through.
            holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.price.setVisibility(View.VISIBLE);
        }
        else {
            holder.price.setVisibility(View.GONE);
        }

        if (!StringUtils2.isEmpty(goods.getPicUrl())) {
            String url = ImageUrlBuilder.build(App.getContext(), goods.getPicUrl(), 300);
            ImageLoader.getInstance().display(url, holder.goodsPic);
        }
        if (!StringUtils2.isEmpty(goods.getTitle())) {
            holder.title.setText(goods.getTitle());
        }
        //商品标题 预售
        if (!StringUtils2.isEmpty(goods.getTitle())) {
            if (goods.getIsPreSale() == 1) {
                holder.title.setText("　　" + goods.getTitle());
            }
            else if (goods.getIsPreSale() == 0) {
                holder.title.setText(goods.getTitle());
            }
        }
        //会员价格
        if (goods.getMemberPrice() != null) {
            // The price is prefixed with the currency sign and formatted to two decimals, for
            // example 79 becomes ¥79.00.
            holder.memberPrice.setText("\u00A5" + priceFormat.format(goods.getMemberPrice()));
        }
        else {
            holder.memberPrice.setText("");
        }
        //折扣
        if (!StringUtils2.isEmpty(goods.getDiscount())) {
            String  discount = DiscountFormatter.format(goods.getDiscount());
            if (StringUtils2.isEmpty(discount) || discount.equalsIgnoreCase("0")) {
                holder.discount.setVisibility(View.GONE);
            }
            else {
                holder.discount.setText(discount + "折\n特惠");
                holder.discount.setVisibility(View.VISIBLE);
            }

        }
        else {
            holder.discount.setVisibility(View.GONE);
        }

        //是否预售
        if (!StringUtils2.isEmpty(goods.getIsPreSale() + "")) {
            if (goods.getIsPreSale() == 1) {
                holder.isPreDale.setVisibility(View.VISIBLE);
            }
            else if (goods.getIsPreSale() == 0) {
                holder.isPreDale.setVisibility(View.GONE);
            }
        }

        //商品标签
        if (!StringUtils2.isEmpty(goods.getItemTradeType() + "")) {
            String typeOne = goodsTagWork.getTypeOneIcon();
            String typeTwo = goodsTagWork.getTypeTwoIcon();
            if (goods.getItemTradeType() == 1) {
                holder.goodsAttribute.setVisibility(View.VISIBLE);
                goodsTagWork.setTypeOneParams(holder.goodsAttribute.getLayoutParams());
                ImageLoader.getInstance().display(typeOne, holder.goodsAttribute);
            }
            else if (goods.getItemTradeType() == 2) {
                holder.goodsAttribute.setVisibility(View.VISIBLE);
                goodsTagWork.setTypeTwoParams(holder.goodsAttribute.getLayoutParams());
                ImageLoader.getInstance().display(typeTwo, holder.goodsAttribute);
            }
            else {
                holder.goodsAttribute.setVisibility(View.GONE);
            }
        }

        //商品状态
        if (!StringUtils2.isEmpty(goods.getItemStatus() + "")) {
            // Status 1 and status 2 show different overlay images; any other status hides the
            // overlay.
            if (goods.getItemStatus() == 1) {
                holder.goodsState.setImageResource(R.drawable.ic_yixiajia);
                holder.goodsState.setVisibility(View.VISIBLE);
            }
            else if (goods.getItemStatus() == 2) {
                holder.goodsState.setImageResource(R.drawable.ic_sale_out);
                holder.goodsState.setVisibility(View.VISIBLE);
            }
            else {
                holder.goodsState.setVisibility(View.GONE);
            }
        }
    }

    // ==================================================Adapter==================================================

    class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        /**
         * The module whose goods are listed. While it is null, getItemCount reports an empty list.
         */
        private BaseDataBean<HomeGoodsModulesBean> list;

        private HorizontalViewHolderClick viewHolderClick;

        /**
         * When true, the last position holds the more cell instead of a goods cell.
         */
        private boolean showMore = false;

        private static final int NORMALVIEW = 0;
        private static final int MOREVIEW = 1;

        public HorizontalAdapter() {

        }

        public void setClick(HorizontalViewHolderClick viewHolderClick) {
            this.viewHolderClick = viewHolderClick;
        }

        /**
         * Requires a non-null module inside data, which is logged before the full refresh.
         */
        public void setData(BaseDataBean<HomeGoodsModulesBean> data) {
            Logger.log(data.getData().toString());
            list = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            context = parent.getContext();
            // Each cell is a square one 3.8th of the screen width, so roughly 3.8 cells fit
            // across. On a 1080px screen that is 284px.
            double size = ScreenUtils.getScreenWidth(parent.getContext()) / 3.8;
            if (viewType == NORMALVIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_slide_goods_view, parent, false);
                RelativeLayout mRoot = (RelativeLayout) view.findViewById(R.id.mRoot);
                ViewGroup.LayoutParams params = mRoot.getLayoutParams();
                params.width = (int) size;
                params.height = (int) size;
                mRoot.requestLayout();
                viewHolder = new ViewHolder(view, viewHolderClick);
            }
            else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_more, parent, false);
                RelativeLayout mRoot = (RelativeLayout) view.findViewById(R.id.mRoot);
                ViewGroup.LayoutParams params = mRoot.getLayoutParams();
                params.width = (int) size;
                params.height = (int) size;
                mRoot.requestLayout();
                viewHolder = new MoreViewHolder(view, viewHolderClick);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both holder types store the module and position as tags, so a recycled cell reports
            // whatever it was last bound to when clicked.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).setPosition(list.getData(), position);
                bindGoods(((ViewHolder) holder), list.getData().getModularDataList().get(position));
            }
            else if (holder instanceof MoreViewHolder) {
                ((MoreViewHolder) holder).setPosition(list.getData(), position);
            }
        }

        public void isShowMore(boolean isShowMore) {
            this.showMore = isShowMore;
        }

        @Override
        public int getItemViewType(int position) {
            if (showMore) {
                if (position == getItemCount() - 1) {
                    return MOREVIEW;
                }
                else {
                    return NORMALVIEW;
                }
            }
            else {
                return NORMALVIEW;
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the module's itemTotal value, not from the size of its goods
            // list.
            return list != null ? list.getData().getItemTotal() : 0;
        }
    }

    /**
     * A static class, so it keeps no reference to the outer holder; clicks reach the outer holder
     * through mListener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.goods_pic)
        ImageView goodsPic;
        @Bind(R.id.goods_attribute)
        ImageView goodsAttribute;
        @Bind(R.id.goods_state)
        ImageView goodsState;
        @Bind(R.id.discount)
        TextView discount;
        @Bind(R.id.is_pre_sale)
        TextView isPreDale;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.member_price)
        TextView memberPrice;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.left_slide_goods_ll)
        LinearLayout leftSlideGoodsLl;
        HorizontalViewHolderClick mListener;

        ViewHolder(final View itemView, HorizontalViewHolderClick mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
        }

        /**
         * Stores the module and index as view tags, which onViewClicked reads back. This has to
         * run on every bind, before any click.
         */
        public void setPosition(HomeGoodsModulesBean goods, int position) {
            leftSlideGoodsLl.setTag(R.id.indexTag, position);
            leftSlideGoodsLl.setTag(R.id.senTag, goods);
        }

        @OnClick(R.id.left_slide_goods_ll)
        public void onViewClicked() {
            // The index tag is unboxed by an int cast, so it must have been set by setPosition
            // before the click.
            if (mListener != null) {
                mListener.onGoodClick((HomeGoodsModulesBean) leftSlideGoodsLl.getTag(R.id.senTag),
                        (int) leftSlideGoodsLl.getTag(R.id.indexTag));
            }
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textView8)
        TextView textView8;
        @Bind(R.id.layout_main)
        LinearLayout layout_main;
        HorizontalViewHolderClick mListener;

        MoreViewHolder(View itemView, HorizontalViewHolderClick mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
        }

        /**
         * Uses the same tag scheme as ViewHolder.setPosition; onMoreClick ignores the position it
         * receives.
         */
        public void setPosition(HomeGoodsModulesBean promotion, int position) {
            layout_main.setTag(R.id.indexTag, position);
            layout_main.setTag(R.id.senTag, promotion);
        }

        @OnClick(R.id.layout_main)
        public void onViewClicked() {
            // Without a listener the click does nothing.
            if (mListener != null) {
                mListener.onMoreClick((HomeGoodsModulesBean) layout_main.getTag(R.id.senTag),
                        (int) layout_main.getTag(R.id.indexTag));
            }
        }
    }

}
