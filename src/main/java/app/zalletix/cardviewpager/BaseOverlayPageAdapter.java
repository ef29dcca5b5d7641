/*
 * Supplies the pages of a ViewPager of commodity cards, inflating one card per page and looping
 * without end when the list has more than one item. The caller stores the list and the page
 * transformer through setImgUrlsAndBindViewPager. The decoration module and linked value map must
 * be set before any page is built, because instantiateItem reads both. Each instantiateItem
 * inflates a card, binds its views into the adapter's shared fields, fills them through the
 * CommodityDealProxy chain, and attaches a click that jumps by the matched decoration detail.
 */
package app.zalletix.cardviewpager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.CommodityConfig;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

public class BaseOverlayPageAdapter extends PagerAdapter {
    /**
     * Null until setImgUrlsAndBindViewPager runs; getCount reports that as zero pages.
     */
    private List<CategoryCommoditiesResult.ListBean> mListBeans;
    private LayoutInflater mInflater;
    private PlaceholderDrawable placeHolderDrawable;
    /**
     * Shared view fields. Each itemView call rebinds them to the newly inflated card, so they
     * point only at the latest page and are read inside instantiateItem right after binding.
     */
    @BindView(app.zalletix.draleria.R.id.commodityParent)
    CardView commodityParent;
    @BindView(app.zalletix.draleria.R.id.commodityPic)
    ImageView commodityPic;
    @BindView(app.zalletix.draleria.R.id.commodityTag)
    TAGFlowLayout commodityTag;
    @BindView(app.zalletix.draleria.R.id.commodityPrice)
    PriceTagsView commodityPrice;
    @BindView(app.zalletix.draleria.R.id.sellOut)
    ImageView sellOut;
    @BindView(app.zalletix.draleria.R.id.earnLayout)
    LinearLayout earnLayout;
    @BindView(app.zalletix.draleria.R.id.earnMoney)
    TextView earnMoney;
    @BindView(app.zalletix.draleria.R.id.commodityPicSub)
    SubscriptView commodityPicSub;
    @BindView(R.id.tv_product_name)
    DecorationTextView commodityName;
    @BindView(app.zalletix.draleria.R.id.extraPromotionData)
    TextView extraPromotionData;
    @BindView(R.id.tag)
    TextView tag;
    private RequestOptions requestOptions;
    /**
     * Keyed by commodity id or channel commodity id, depending on the module's page type; see
     * instantiateItem.
     */
    private HashMap<String,DecorationEntity.DecorationDetail> linkedValueMap;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * 扩展配置
     */
    private DecorationExtendEntity extendEntity;


    public BaseOverlayPageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Inflates with no parent so that instantiateItem can add the view to the container later,
     * then binds the annotated fields to this view.
     */
    protected View itemView(){
        View view = mInflater.inflate(R.layout.item_card_viewpager, null);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Same as the five-argument form, with -1 passed for both moveNext and movePre.
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<CategoryCommoditiesResult.ListBean> imgUrls, int mOffscreenPageLimit) {
        setImgUrlsAndBindViewPager(viewPager,imgUrls,mOffscreenPageLimit,-1,-1);
    }

    public void setImgUrlsAndBindViewPager(ViewPager vp, List<CategoryCommoditiesResult.ListBean> imgUrls, int mOffscreenPageLimit,float moveNext,float movePre) {
        this.mListBeans = imgUrls;
        // With a null or empty list only the data is stored; the offscreen limit and the
        // transformer are left untouched.
        if (imgUrls != null && imgUrls.size() > 0) {
            vp.setOffscreenPageLimit(mOffscreenPageLimit);
            vp.setPageTransformer(true, new OverlayTransformer(mOffscreenPageLimit,moveNext,movePre));
        }
    }

    @Override
    public int getCount() {
        if (mListBeans == null) {
            return 0;
        }
        // More than one item reports Integer.MAX_VALUE so paging never reaches an end, and
        // instantiateItem maps each position back with a modulo. A single item gives one page with
        // no looping.
        return mListBeans.size() > 1 ? Integer.MAX_VALUE : mListBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the virtual position into the list; for example, with 3 items position 7 gives 7 %
        // 3 = 1.
        int realPosition = position % mListBeans.size();
        CategoryCommoditiesResult.ListBean commodity = mListBeans.get(realPosition);
        View itemView = itemView();
        if (itemView == null) {
            throw new RuntimeException("you should set a item layout");
        }
        commodityName.setMaxLines(2)
                .setTextColor(R.color.tv_color_black, R.color.white)
                .setTextSize(15,11)
                .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1).create();
        PromotionTextConfig promotionTextConfig = new PromotionTextConfig();
        promotionTextConfig.setMaxEms(8);
        promotionTextConfig.setContentTextSize(12);
        promotionTextConfig.setPaddings(new int[]{
                Decoration.getDistance(R.dimen.dp_4),
                Decoration.getDistance(R.dimen.dp_1_5),
                Decoration.getDistance(R.dimen.dp_4),
                Decoration.getDistance(R.dimen.dp_1_5)
        });

        int pageType = decorationModule.getPageType();
        // Page type 22 matches decorations by commodity id; any other page type uses the channel
        // commodity id.
        final DecorationEntity.DecorationDetail decorationDetail = linkedValueMap.get(pageType == 22 ?
                commodity.getCommodityId() :
                commodity.getChannelCommodityId());
        // A non-empty decoration value overrides the commodity's own picture URL.
        String pic = TextUtils.isEmpty(decorationDetail.getValue()) ?
                commodity.getCommodityUrl() :
                decorationDetail.getValue();

        // Fills the card's bound views from the commodity, using the extend config, request
        // options and placeholder given through the setters.
        CommodityDealProxy.getDefault().with(itemView.getContext())
                .loadData(commodity)
                .addExtendConfig(extendEntity)
                .bindType(2)
                .settingPrice(commodityPrice, 14, 14, Gravity.CENTER, 21,Gravity.CENTER)
                .settingPromotionText(promotionTextConfig)
                .dealCommodityPic(commodityPic, pic, requestOptions, placeHolderDrawable,220, 220)
                .dealSubscript(commodityPicSub)
                .dealPromotion(commodityTag, null, commodityName, false, true, 8, false, 2, CommodityConfig.COMMODITY_TAG_PRE)
                .dealShareEarn(earnLayout,earnMoney)
                .dealSellout(sellOut)
                .settingStockAndSale(true,false)
                .dealSpecialTag(tag)
                .showWithPriority(commodityPicSub,earnLayout,tag)
                .dealSpecialByPromotion(null,null,null,extraPromotionData,null)
                .dealPrice(commodityPrice,false, 1,8);
        // Runs after the chain, since the chain decides whether extraPromotionData is visible; the
        // tag row is hidden whenever that extra promotion line shows.
        if (extraPromotionData.getVisibility() == View.VISIBLE){
            commodityTag.setVisibility(View.GONE);
        }

        container.addView(itemView);
        // The click uses the detail captured for this page, while decorationModule is read from
        // the field at the moment of the click.
        itemView.setOnClickListener(view -> DecorationClickProxy.getInstance().jumpByLinkType(itemView.getContext(),decorationDetail,decorationModule));
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view itself, as returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem uses the inflated view as its page
        // key.
        return view == object;
    }

    public void addExtendConfig(DecorationExtendEntity entity){
        this.extendEntity = entity;
    }

    /**
     * Read by dealCommodityPic for each page as it is built; pages already built keep the options
     * they got.
     */
    public void setRequestOptions(RequestOptions requestOptions){
        this.requestOptions = requestOptions;
    }

    public void setPlaceHolderDrawable(PlaceholderDrawable drawable) {
        placeHolderDrawable = drawable;
    }

    /**
     * Must be set before pages are instantiated: instantiateItem reads its page type, and the
     * click handler passes it on.
     */
    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    /**
     * Must be set before pages are instantiated, since instantiateItem looks up each commodity's
     * detail here.
     */
    public void setLinkedValueMap(HashMap<String, DecorationEntity.DecorationDetail> module) {
        this.linkedValueMap = module;
    }
}
