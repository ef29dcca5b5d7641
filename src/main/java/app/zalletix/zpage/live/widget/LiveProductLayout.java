/*
 * Card that shows one commodity in the live page: the layout_liveproduct layout is inflated into
 * it and its views are bound by ButterKnife at construction. bindData styles the name and price
 * views, wraps the given item in a one-element list and hands it with the views to
 * dealCommodityData. That method drives CommodityDealProxy to fill the picture, then the promotion
 * tags with the name, then the price. Calling bindData again replaces the shown item.
 */
package app.zalletix.zpage.live.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LiveProductLayout extends FrameLayout {
    private Context mActivity;
    @BindView(R.id.commodityPic)
    ImageView commodityPic;
    @BindView(app.zalletix.R.id.discountTag)
    TextView discountTag;
    @BindView(R.id.sellOut)
    ImageView sellOut;
    @BindView(R.id.commodityName)
    DecorationTextView commodityName;
    @BindView(R.id.commodityDescription)
    TextView  commodityDescription;
    @BindView(R.id.commodityTag)
    TAGFlowLayout  commodityTag;
    @BindView(R.id.commodityPrice)
    PriceTagsView commodityPrice;
    @BindView(R.id.addCommodityToCart)
    ImageView addCommodityToCart;
    @BindView(R.id.commodityParent)
    ConstraintLayout commodityParent;
    /**
     * Holder reused by each bindData call; dealCommodityData reads items by list and index, so the
     * single item is kept at index 0.
     */
    private List<CategoryCommoditiesResult.ListBean> mShopList = new ArrayList<>();



    public LiveProductLayout(@NonNull Activity context) {
        super(context);
        this.mActivity = context;
        init();
    }

    public LiveProductLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = context;
        init();
    }

    public LiveProductLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mActivity).inflate(app.zalletix.R.layout.layout_liveproduct, LiveProductLayout.this, true);
        // The one-argument bind uses this layout as the source, so it must follow inflation.
        ButterKnife.bind(this);

    }

    public void bindData(CategoryCommoditiesResult.ListBean data ) {
        // Clearing first keeps the current item at index 0; without it a second call would add at
        // index 1 and the card would still show the first item.
        mShopList.clear();
        commodityName.getCommodityTextView().getPaint().setFakeBoldText(true);
        final int invalidWidth = 236;
        final int invalidHeight = 236;
		mShopList.add(data);
        commodityName.setMaxLines(1)
                .setTextSize(15, 11)
                .setTextColor(app.zalletix.R.color.tv_color_222_two, app.zalletix.R.color.white)
                .create();

        CommodityDealProxy.getDefault().settingPrice(commodityPrice, 14, 12, 17,21, 17);

        // Center crop runs before rounding, so the corners are cut from the cropped image; the
        // radius comes from the dp_6 dimension through Decoration.getDistance.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Decoration.getDistance(app.zalletix.R.dimen.dp_6)));
        final PlaceholderDrawable drawable = Decoration.createPlaceholderDrawable(mActivity);

        // Position 0 selects the item just added. sellOut and decorationPart go in as null, with
        // isGrid false, tags on, at most 8 tags and no stock shown.
        dealCommodityData(mActivity,mShopList,
                0,
                commodityName,commodityPic,commodityTag,
                commodityPrice,addCommodityToCart,null,discountTag,commodityParent,false,
                requestOptions,drawable,
                invalidWidth,invalidHeight,
                false,true,8,
                false,null);



        mShopList.get(0).getSalePoint();
    }


    /**
     * Reads the item at position, so an index outside the list throws IndexOutOfBoundsException.
     * The proxy chain first takes the context and the item, then sets the picture with the given
     * options, placeholder and sizes, then the tags and name, then the price.
     */
    static void dealCommodityData(Context context, List<CategoryCommoditiesResult.ListBean> data, int position, DecorationTextView commodityName, ImageView commodityPic, TAGFlowLayout commodityTag, PriceTagsView commodityPrice, ImageView addCommodityToCart, ImageView sellOut, TextView discountTag, ConstraintLayout commodityParent, boolean isRoundCommodity, RequestOptions requestOptions, PlaceholderDrawable drawable, int invalidWidth, int invalidHeight, boolean isGrid, boolean hasTag, int maxTagNumber, boolean showStock, DecorationEntity.DecorationModule decorationPart) {
        final CategoryCommoditiesResult.ListBean commodity = data.get(position);
        CommodityDealProxy.getDefault()
                .with(context)
                .loadData(commodity)
                .dealCommodityPic(commodityPic, requestOptions, drawable, invalidWidth, invalidHeight)
                .dealPromotion(commodityTag, null, commodityName, isGrid, hasTag, maxTagNumber, showStock)
                .dealPrice(commodityPrice, false, 1);

    }



}
