/*
 * Shows a home-page goods module as a header (icon, title, optional more arrow) above a swipeable
 * pager that has one page per goods item, plus a line indicator. The constructor binds the views,
 * then attaches the inner adapter and the indicator. bindData stores the module bean, clears the
 * page cache and asks the adapter to rebuild. The adapter reads that shared bean, inflates and
 * fills each page on first request, and reuses it from viewCache after that. Tapping the header
 * area opens NationalPavilionActivity for the module.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.customView.BannerViewPager;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.Logger;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;

public class SingleGoodCarouseHolder {

    @Bind(R.id.modular_icon)
    ImageView modularIcon;
    @Bind(R.id.modular_title)
    TextView modularTitle;
    @Bind(R.id.more_btn)
    TextView moreBtn;
    @Bind(R.id.goods_more)
    RelativeLayout goodsMore;
    @Bind(R.id.view_pager)
    BannerViewPager viewPager;
    @Bind(R.id.indicator)
    LinePageIndicator indicator;
    /**
     * Taken from the bound view. The buy button casts it to Activity, so the holder's view must
     * come from an Activity context.
     */
    private Context context;
    private int pageType;
    /**
     * When this is 1, the more click sends storeId "0". Any other value sends the module's own
     * store id.
     */
    private int type;
    private GoodsTagModelWork tradeIconHelper;
    private LayoutInflater inflater;
    /**
     * Holds the inflated pages keyed by pager position. instantiateItem fills it and bindData
     * empties it, so a new bean never shows pages built for the previous one.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Always gives two decimals, for example 12.5 becomes "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Stays null until bindData runs. Until then getCount returns 0, so the pager shows nothing.
     */
    private HomeGoodsModulesBean modularBean;
    private SingleGoodsCarouselPagerAdapter pagerAdapter;

    public SingleGoodCarouseHolder(View view, int pageType, int type) {
        this.pageType = pageType;
        this.type = type;
        // Must run before the pager and indicator are used below, because it is what assigns those
        // fields.
        ButterKnife.bind(this, view);
        context = view.getContext();
        inflater = LayoutInflater.from(context);
        tradeIconHelper = GoodsTagModelWork.getInstance(context);
        pagerAdapter = new SingleGoodsCarouselPagerAdapter();
        // The adapter is set before indicator.setViewPager, because LinePageIndicator refuses a
        // pager that has no adapter.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
    }

    public void bindData(BaseDataBean<HomeGoodsModulesBean> baseDataBean) {
        // Together with POSITION_NONE in the adapter, clearing the cache makes the final
        // notifyDataSetChanged inflate every page again from the new bean.
        viewCache.clear();
        goodsMore.setTag(R.id.senTag, baseDataBean.getData());//将数据保存到tag
        modularBean = baseDataBean.getData();
        //向右箭头是否显示
        if (modularBean.getIsShowMore() == 1) {
            moreBtn.setVisibility(View.VISIBLE);
            goodsMore.setClickable(true);
        } else if (modularBean.getIsShowMore() == 0) {
            moreBtn.setVisibility(View.GONE);
            goodsMore.setClickable(false);
        }
        //P点的显示
        if (modularBean.getItemTotal() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        // An empty icon URL or title leaves whatever the view showed before.
        if (!StringUtils2.isEmpty(modularBean.getModularIcon())) {
            ImageLoader.getInstance().displayImage(modularBean.getModularIcon(), modularIcon);
        }
        if (!StringUtils2.isEmpty(modularBean.getModularTitle())) {
            modularTitle.setText(modularBean.getModularTitle());
        }
        // This comes last because getCount and instantiateItem read the modularBean assigned
        // above.
        pagerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.goods_more)
    public void onViewClicked() {
        MobclickAgent.onEvent(context, "CustomHomePageCarouselForMoreClickEvent");
        Intent intent = new Intent();
        intent.putExtra("ModularId", modularBean.getModularId());
        intent.putExtra("pageType", pageType);
        // For example, with type 2 and a module store id of 25 the extra is "25".
        if (type == 1) {
            intent.putExtra("storeId", "0");
        } else {
            intent.putExtra("storeId", "" + modularBean.getStoreId());
        }
        Logger.e(modularBean.getModularId() + "");
        intent.setClass(context, NationalPavilionActivity.class);
        context.startActivity(intent);
    }

    /**
     * viewpager适配器
     */
    class SingleGoodsCarouselPagerAdapter extends PagerAdapter {

        /**
         * The count comes from itemTotal, not from the list size. instantiateItem indexes
         * getModularDataList by position, so itemTotal must not exceed that list's length.
         */
        @Override
        public int getCount() {
            return modularBean != null ? modularBean.getItemTotal() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and re-create every page on
            // notifyDataSetChanged instead of keeping the old ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The key object returned by instantiateItem is the page view itself, so identity
            // comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built only on a cache miss, and a cached page is reused exactly as it was
            // filled.
            if (viewCache.get(position) == null) {
                View view = inflater.inflate(R.layout.item_single_goods_carousel, null);
                TextView memberPriceText = (TextView) view.findViewById(R.id.member_price);
                TextView priceText = (TextView) view.findViewById(R.id.price);
                ImageView goodsPic = (ImageView) view.findViewById(R.id.goods_pic);
                TextView titleText = (TextView) view.findViewById(R.id.title);
                TextView buyBtn = (TextView) view.findViewById(R.id.buy_btn);
                TextView discountText = (TextView) view.findViewById(R.id.discount);
                TextView preSaleText = (TextView) view.findViewById(R.id.is_pre_sale);
                ImageView goodsAttribute = (ImageView) view.findViewById(R.id.goods_attribute);
                ImageView goodsState = (ImageView) view.findViewById(R.id.goods_state);
                final HomeGoodsModulesBean.ModularData modularData = modularBean.getModularDataList().get(position);
                //立即购买
                buyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "CustomHomePageCarouselForGoodsClickEvent");
                        // Opens goods detail with the local item id and the store id, both passed
                        // as strings.
                        CenterNavigator.startGoodsDetail(((Activity) context), String.valueOf(modularData.getLocalItemId()), modularData.getStoreId() + "");
                    }
                });
                //图片
                if (!StringUtils2.isEmpty(modularData.getPicUrl())) {
                    // Requests an image URL sized for width 400 before loading it into the page.
                    String imgOnSale = ImageUrlBuilder.buildUrl(context, modularData.getPicUrl(), 400);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgOnSale, goodsPic);
                }
                //标题
                if (!StringUtils2.isEmpty(modularData.getTitle())) {
                    // Both branches set the same text. An isPreSale value other than 0 or 1 leaves
                    // the layout's default title.
                    if (modularData.getIsPreSale() == 1) {
                        titleText.setText(modularData.getTitle());
                    } else if (modularData.getIsPreSale() == 0) {
                        titleText.setText(modularData.getTitle());
                    }
                }
                //会员价
                if (!StringUtils2.isEmpty(modularData.getMemberPrice() + "")) {
                    // For example, a member price of 99.9 shows as "￥99.90".
                    memberPriceText.setText("￥"+priceFormat.format(modularData.getMemberPrice()));
                }
                //零售价
                if (!StringUtils2.isEmpty(modularData.getPrice() + "") && modularData.getPrice().compareTo(modularData.getMemberPrice()) != 0) {
                    priceText.setText("¥" + priceFormat.format(modularData.getPrice()));
                    // setFlags replaces all paint flags, so anti-aliasing is set again together
                    // with the strike-through.
                    priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间加直线
                    priceText.setVisibility(View.VISIBLE);
                } else if (StringUtils2.isEmpty(modularData.getPrice() + "") || modularData.getPrice().compareTo(modularData.getMemberPrice()) == 0) {
                    priceText.setVisibility(View.INVISIBLE);
                }
                //折扣
                if (!StringUtils2.isEmpty(modularData.getDiscount())) {
                    // If the formatter returns an empty string the label is hidden. An empty raw
                    // discount leaves the label's visibility as the layout defines it.
                    String discount = DiscountFormatter.format(modularData.getDiscount());
                    if (!StringUtils2.isEmpty(discount)) {
                        discountText.setText(discount + "折");
                        discountText.setVisibility(View.VISIBLE);
                    } else {
                        discountText.setVisibility(View.GONE);
                    }
                }
                //是否预售
                if (!StringUtils2.isEmpty(modularData.getIsPreSale() + "")) {
                    if (modularData.getIsPreSale() == 1) {
                        preSaleText.setVisibility(View.VISIBLE);
                    } else if (modularData.getIsPreSale() == 0) {
                        preSaleText.setVisibility(View.GONE);
                    }
                }
                //商品属性图标
                if (!StringUtils2.isEmpty(modularData.getItemTradeType() + "")) {
                    // Trade type 1 uses the type-one icon and sizing and type 2 the type-two ones.
                    // The helper adjusts the existing layout params before the image loads, and
                    // any other type hides the icon.
                    String preSaleUrl = tradeIconHelper.getTypeOneIcon();
                    String crossBorderUrl = tradeIconHelper.getTypeTwoIcon();
                    if (modularData.getItemTradeType() == 1) {
                        goodsAttribute.setVisibility(View.VISIBLE);
                        tradeIconHelper.setTypeOneParams(goodsAttribute.getLayoutParams());
                        ImageLoader.getInstance().displayImage(preSaleUrl, R.drawable.list_loading_goods2, goodsAttribute);
                    } else if (modularData.getItemTradeType() == 2) {
                        goodsAttribute.setVisibility(View.VISIBLE);
                        tradeIconHelper.setTypeTwoParams(goodsAttribute.getLayoutParams());
                        ImageLoader.getInstance().displayImage(crossBorderUrl, R.drawable.list_loading_goods2, goodsAttribute);
                    } else {
                        goodsAttribute.setVisibility(View.GONE);
                    }
                }
                //商品是否下架或库存为零
                if (!StringUtils2.isEmpty(modularData.getItemStatus() + "")) {
                    // Status 1 shows ic_yixiajia, status 2 shows ic_sale_out, and any other status
                    // hides the badge.
                    if (modularData.getItemStatus() == 1) {
                        goodsState.setImageResource(R.drawable.ic_yixiajia);
                        goodsState.setVisibility(View.VISIBLE);
                    } else if (modularData.getItemStatus() == 2) {
                        goodsState.setImageResource(R.drawable.ic_sale_out);
                        goodsState.setVisibility(View.VISIBLE);
                    } else {
                        goodsState.setVisibility(View.GONE);
                    }
                }
                // The page is cached only after every field has been filled.
                viewCache.put(position, view);
            }
            //这里是判断item曾经是否被添加到container中
            if (container.indexOfChild(viewCache.get(position)) == -1) {
                container.addView(viewCache.get(position));
            }
            return viewCache.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the cached view when one exists, otherwise the passed object. The cache
            // entry is kept, so the same page is re-attached later.
            if (viewCache.size() > position && viewCache.get(position) != null) {
                container.removeView(viewCache.get(position));
            } else {
                container.removeView((View) object);
            }
        }
    }
}
