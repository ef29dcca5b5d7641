/*
 * Builds one home-page carousel module: a header with an icon, a title and an optional "more"
 * entry, above a ViewPager with one product card per item. Call createView first, since it
 * inflates rootView, and then bindData, which finds its views inside rootView and attaches a new
 * pager adapter. The adapter inflates and fills each card once, keeps it in viewCache keyed by
 * position, and reuses it whenever that page is requested again. Tapping the header opens
 * NationalPavilionActivity for the module, and tapping a card's buy button opens the goods detail
 * page.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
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

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.Logger;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;

public class SingleGoodsCarouselView {
    private Context context;
    private View rootView;
    private LayoutInflater inflater;
    private SingleGoodsCarouselPagerAdapter pagerAdapter;
    private HomeGoodsModulesBean modulesBean;
    /**
     * Always prints two decimals, so a price of 7.5 shows as 7.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");//价格格式化
    private int itemWidth;
    private String pageType;
    /**
     * 缓存视图
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    /**
     * Supplies the icon URLs and layout sizes for trade-type badges 1 and 2.
     */
    private GoodsTagModelWork tradeTypeHelper;
    public SingleGoodsCarouselView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        tradeTypeHelper = GoodsTagModelWork.getInstance(context);
    }

    /**
     * Must run before bindData, because bindData looks up all of its views inside the rootView
     * inflated here.
     */
    public View createView() {
        rootView = inflater.inflate(R.layout.item_custom_page_single_goods_carousel, null);
        // Half of the screen width after 30dp is taken off. On a 1080px screen at density 3, 30dp
        // is 90px, so (1080 - 90) / 2 = 495.
        itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, (float) 30.0)) / 2;
        // A fresh root has no pages yet, so cards cached for an earlier root must not be reused.
        viewCache.clear();
        return rootView;
    }

    /**
     * Stores the bean and pageType in fields, because the adapter and the click listener read them
     * later rather than taking copies.
     */
    public void bindData(HomeGoodsModulesBean bean, String pageType) {
        this.modulesBean = bean;
        this.pageType = pageType;
        RelativeLayout more = (RelativeLayout) rootView.findViewById(R.id.goods_more);
        TextView moreBtn = (TextView) rootView.findViewById(R.id.more_btn);
        ImageView modular_icon = (ImageView) rootView.findViewById(R.id.modular_icon);
        TextView modular_title = (TextView) rootView.findViewById(R.id.modular_title);
        LinePageIndicator indicator = (LinePageIndicator) rootView.findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // Fixes the pager at 130dp, whatever height the layout declares.
        pager.getLayoutParams().height = ScreenUtils.dip2px(context, (float) 130);

        pagerAdapter = new SingleGoodsCarouselPagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        indicator.setViewPager(pager);

        // An isShowMore of 1 shows the button and 0 hides it. Any other value leaves both views as
        // the layout set them.
        if (bean.getIsShowMore() == 1){
            moreBtn.setVisibility(View.VISIBLE);
            more.setClickable(false);
        }else if (bean.getIsShowMore() == 0){
            moreBtn.setVisibility(View.GONE);
            more.setClickable(true);
        }

        // With one item or none, INVISIBLE hides the indicator but still keeps its space, so the
        // header does not shift.
        if (bean.getItemTotal() > 1){
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils2.isEmpty(bean.getModularIcon()))
            ImageLoader.getInstance().displayImage(bean.getModularIcon(),R.drawable.list_loading_special_banner,modular_icon);
        if(!StringUtils2.isEmpty(bean.getModularTitle()))
            modular_title.setText(bean.getModularTitle());

        // The listener reads modulesBean and pageType when it is tapped, so it uses whatever
        // bindData stored last.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"CustomHomePageCarouselForMoreClickEvent");
                Intent intent = new Intent();
                intent.putExtra("ModularId", modulesBean.getModularId());
                // pageType arrives as a string but is passed on as the number NumberParser makes
                // of it.
                intent.putExtra("pageType", NumberParser.parse(SingleGoodsCarouselView.this.pageType));
                intent.putExtra("storeId",""+modulesBean.getStoreId());
                Logger.e("" + modulesBean.getModularId());
                intent.setClass(context, NationalPavilionActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reads modulesBean each time it is asked, so it depends on bindData having set the bean
     * before the pager asks it for anything.
     */
    class SingleGoodsCarouselPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Page count comes from itemTotal, not from the data list. Each position below indexes
            // getModularDataList(), so the list must hold at least itemTotal entries.
            return modulesBean.getItemTotal();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, because instantiateItem returns the card view
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A card is built and filled only on the first request for its position. Later
            // requests skip this block and reuse the cached view unchanged.
            if(viewCache.get(position) == null) {
                View view = inflater.inflate(R.layout.item_single_goods_carousel, null);
                TextView price = (TextView) view.findViewById(R.id.member_price);
                TextView member_price = (TextView) view.findViewById(R.id.price);
                ImageView image = (ImageView)view.findViewById(R.id.goods_pic);
                TextView title = (TextView)view.findViewById(R.id.title);
                TextView buy_btn = (TextView)view.findViewById(R.id.buy_btn);
                TextView discount = (TextView)view.findViewById(R.id.discount);
                TextView is_pre_sale = (TextView)view.findViewById(R.id.is_pre_sale);
                ImageView goods_attribute = (ImageView) view.findViewById(R.id.goods_attribute);
                ImageView goods_state = (ImageView) view.findViewById(R.id.goods_state);

                // Declared final because the buy button listener keeps it and uses it when tapped.
                final HomeGoodsModulesBean.ModularData data = modulesBean.getModularDataList().get(position);

                buy_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "CustomHomePageCarouselForGoodsClickEvent");
                        // The context is cast to BaseActivity, so this view must be created with a
                        // BaseActivity context or the tap throws.
                        CenterNavigator.startGoodsDetail((BaseActivity) context, String.valueOf(data.getLocalItemId()) , "" + data.getStoreId());
                    }
                });
                //设置图片
                if (!StringUtils2.isEmpty(data.getPicUrl())){
                    // Asks for a 400-sized image variant instead of the raw picture URL.
                    String url400 = ImageUrlBuilder.buildSizedUrl(context,data.getPicUrl(), 400);
                    ImageLoader.getInstance().displayImage(url400, R.drawable.list_loading_special_banner,image);
                }
                //标题
                if (!StringUtils2.isEmpty(data.getTitle())) {
                    // When isPreSale is 1, the title gets three wide spaces in front. That is the
                    // same case in which the is_pre_sale label is shown further down.
                    if (data.getIsPreSale() == 1) {
                        title.setText("　　　" + data.getTitle());
                    }else if (data.getIsPreSale() == 0){
                        title.setText(data.getTitle());
                    }
                }
                //会员价
                if (data.getMemberPrice() != null) {
                    // The view called price shows the member price. For a member price of 79.5 it
                    // reads ￥79.50.
                    price.setText("￥" + priceFormat.format(data.getMemberPrice()));
                }
                //原价
                if (data.getPrice() != null && (data.getMemberPrice() == null || data.getPrice().compareTo(data.getMemberPrice()) != 0)) {
                    // The original price goes in the view called member_price, struck through. It
                    // appears only when it differs from the member price or when there is no
                    // member price. With a price of 99 and a member price of 79.5 it shows as
                    // ¥99.00.
                    member_price.setText("¥" + priceFormat.format(data.getPrice()));
                    member_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    member_price.setVisibility(View.VISIBLE);
                }else if (data.getPrice() == null || data.getPrice().compareTo(data.getMemberPrice()) == 0){
                    // An equal or missing original price is made INVISIBLE, so the row keeps its
                    // height.
                    member_price.setVisibility(View.INVISIBLE);
                }
                //折扣
                if (!StringUtils2.isEmpty(data.getDiscount())){
                    // The formatted discount gets the 折 suffix. If the formatter returns an empty
                    // result, the tag is removed. If the data has no discount at all, the tag
                    // keeps its layout default.
                    String number = DiscountFormatter.format(data.getDiscount());
                    if (!StringUtils2.isEmpty(number)){
                        discount.setText(number + "折");
                        discount.setVisibility(View.VISIBLE);
                    }else {
                        discount.setVisibility(View.GONE);
                    }
                }
                //是否是预售
                if (!StringUtils2.isEmpty(""+data.getIsPreSale())){
                    // A value of 1 shows the pre-sale label and 0 hides it. Other values leave the
                    // label as the layout set it.
                    if (data.getIsPreSale() == 1){
                        is_pre_sale.setVisibility(View.VISIBLE);
                    }else if (data.getIsPreSale() == 0){
                        is_pre_sale.setVisibility(View.GONE);
                    }
                }
                //商品属性
                if (!StringUtils2.isEmpty(""+data.getItemTradeType())){
                    // Trade types 1 and 2 each get the helper's own badge size and icon. Any other
                    // type hides the badge.
                    String urlIconOne = tradeTypeHelper.getTypeOneIcon();
                    String urlIconTwo = tradeTypeHelper.getTypeTwoIcon();
                    if (data.getItemTradeType() == 1){
                        goods_attribute.setVisibility(View.VISIBLE);
                        tradeTypeHelper.setTypeOneParams(goods_attribute.getLayoutParams());
                        ImageLoader.getInstance().displayImage(urlIconOne, goods_attribute);
                    }else if (data.getItemTradeType() == 2){
                        goods_attribute.setVisibility(View.VISIBLE);
                        tradeTypeHelper.setTypeTwoParams(goods_attribute.getLayoutParams());
                        ImageLoader.getInstance().displayImage(urlIconTwo, goods_attribute);
                    }else {
                        goods_attribute.setVisibility(View.GONE);
                    }
                }
                //商品状态
                if (!StringUtils2.isEmpty("" + data.getItemStatus())) {
                    // Status 1 and status 2 each overlay their own drawable. Every other status
                    // hides the overlay.
                    if (data.getItemStatus() == 1) {
                        goods_state.setImageResource(R.drawable.ic_yixiajia);
                        goods_state.setVisibility(View.VISIBLE);
                    } else if (data.getItemStatus() == 2) {
                        goods_state.setImageResource(R.drawable.ic_sale_out);
                        goods_state.setVisibility(View.VISIBLE);
                    } else {
                        goods_state.setVisibility(View.GONE);
                    }
                }
                // The card is cached only once it has been fully filled, so a cache hit never
                // returns a half-built view.
                viewCache.put(position, view);
            }

            // The cached view can still be attached to the container. Adding it a second time
            // would throw, so it is added only when it is absent.
            if(container.indexOfChild(viewCache.get(position)) == -1){
                container.addView(viewCache.get(position));
            }
            return viewCache.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // When the cache holds this position, its view is detached but stays cached for reuse.
            // Otherwise the child at index position is removed.
            if (viewCache.size() > position && viewCache.get(position) != null) {
                container.removeView(viewCache.get(position));
            } else if(container.getChildAt(position) != null){
                container.removeViewAt(position);
            }
        }
    }
}
