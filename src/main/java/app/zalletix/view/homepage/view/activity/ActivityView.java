/*
 * Builds one promotion module card lazily and refills it on each setModel. A bind fills the header
 * texts, the optional time range and an optional banner sized to the screen width. It also
 * rebuilds the row of product views from scratch. The header, banner and more button share this
 * class's onClick, which opens the promotion page for the model stored by the latest bind.
 */
package app.zalletix.view.homepage.view.activity;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.utils.ImageUrlUtil;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.PromotionProductModel;
import app.zalletix.view.homepage.tradingAreaModel.PromotionpListProductModel;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.util.DimensUtil;
import com.utils.image.ImageOptionsFactory;

import java.util.List;

/**
 * 促销活动模块（样式 0、1）：商家 logo 和名称、活动名称、活动状态（getPromotionTag）和起止时间，
 * 样式 0 再显示活动广告图（advertisementPicUrl，高度按 advertisementHeight 的设计尺寸），
 * 下面一排可横向滑动的活动商品（图片、标题、活动价、原价）。点头部、广告图或"更多"打开活动的商品页，点商品打开商品详情。
 */
public class ActivityView implements IDynamicRecyleItemView, View.OnClickListener {

    /** 广告图的设计宽度 */
    private static final int DESIGN_WIDTH = 750;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Shared by the merchant logo and every product image, so both fall back to the same square
     * placeholder.
     */
    private final DisplayImageOptions logoOptions = ImageOptionsFactory.fromDrawable(R.drawable.ic_default_square);
    private final DisplayImageOptions bannerOptions = ImageOptionsFactory.fromDrawable(R.drawable.list_loading_special_banner);

    private View rootView;
    private ImageView logoView;
    private TextView businessNameView;
    private TextView promotionNameView;
    private TextView tagView;
    private TextView timeView;
    private TextView moreView;
    private ImageView adPicView;
    private LinearLayout goodsLayout;

    /**
     * Model from the latest bind; the header, banner, more and product listeners read it when
     * tapped, not when created.
     */
    private PromotionpListProductModel promotionModel;
    /**
     * -1 matches no adapter position, so the first setModel always binds.
     */
    private int lastPosition = -1;

    public ActivityView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getItemView() {
        if (rootView == null) {
            // Inflated without a parent, so the root's layout params are left to the container
            // that attaches it.
            rootView = inflater.inflate(R.layout.layout_activity_view, null);
            logoView = (ImageView) rootView.findViewById(R.id.activity_logo);
            businessNameView = (TextView) rootView.findViewById(R.id.activity_business_name);
            promotionNameView = (TextView) rootView.findViewById(R.id.activity_name);
            tagView = (TextView) rootView.findViewById(R.id.activity_tag);
            timeView = (TextView) rootView.findViewById(R.id.activity_time);
            moreView = (TextView) rootView.findViewById(R.id.activity_more);
            adPicView = (ImageView) rootView.findViewById(R.id.activity_ad_pic);
            goodsLayout = (LinearLayout) rootView.findViewById(R.id.activity_goods_layout);
            // Header, more and banner all route to this object's onClick, so all three open the
            // same promotion page.
            rootView.findViewById(R.id.activity_header).setOnClickListener(this);
            moreView.setOnClickListener(this);
            adPicView.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void setModel(TradingAreaBaseModel model, int position, boolean forceUpdate) {
        // Skips rebinding when this holder is asked for the position it already shows; forceUpdate
        // bypasses the check, for example after the data at that position changed.
        if (lastPosition == position && !forceUpdate) {
            return;
        }
        lastPosition = position;
        getItemView();
        // The adapter must hand this view a PromotionpListProductModel; any other model type fails
        // at this cast.
        promotionModel = (PromotionpListProductModel) model;

        ImageLoader.getInstance().displayImage(ImageUrlUtil.withSize(promotionModel.getBusinessLogo(), 100), logoView, logoOptions);
        setText(businessNameView, promotionModel.getBusinessName());
        setText(promotionNameView, promotionModel.getPromotionName());
        setText(tagView, promotionModel.getPromotionTag());
        // Hidden only when both ends are empty; with start S and no end, the text reads S 至
        // followed by nothing.
        if (StringUtils2.isEmpty(promotionModel.getStartTime()) && StringUtils2.isEmpty(promotionModel.getEndTime())) {
            timeView.setVisibility(View.GONE);
        } else {
            // setText also makes the view visible again, which matters when a previous bind hid
            // it.
            setText(timeView, nullToEmpty(promotionModel.getStartTime()) + " 至 " + nullToEmpty(promotionModel.getEndTime()));
        }
        moreView.setVisibility(promotionModel.getIsShowMore() == 1 ? View.VISIBLE : View.GONE);

        // 样式 1 不显示广告图
        if (promotionModel.getModularStyle() == 0 && !StringUtils2.isEmpty(promotionModel.getAdvertisementPicUrl())) {
            adPicView.setVisibility(View.VISIBLE);
            int width = DimensUtil.getScreenWidth(context);
            ViewGroup.LayoutParams params = adPicView.getLayoutParams();
            // Height scales advertisementHeight against the 750 design width: a 1080 px screen and
            // height 300 give 1080 * 300 / 750 = 432 px. With no height it falls back to half the
            // width, 540 px.
            params.height = promotionModel.getAdvertisementHeight() > 0
                    ? width * promotionModel.getAdvertisementHeight() / DESIGN_WIDTH : width / 2;
            adPicView.setLayoutParams(params);
            ImageLoader.getInstance().displayImage(promotionModel.getAdvertisementPicUrl(), adPicView, bannerOptions);
        } else {
            adPicView.setVisibility(View.GONE);
        }

        // Cleared on every bind, including when there are no products, so rows from a previous
        // model never remain.
        goodsLayout.removeAllViews();
        List<PromotionProductModel> products = promotionModel.getInnerModelList();
        if (products == null) {
            return;
        }
        // itemTotal caps the row count when positive. For example, itemTotal 3 with 5 products
        // shows 3, itemTotal 8 shows all 5, and itemTotal 0 also shows all 5.
        int count = promotionModel.getItemTotal() > 0 ? Math.min(promotionModel.getItemTotal(), products.size()) : products.size();
        for (int i = 0; i < count; i++) {
            goodsLayout.addView(createGoodsView(products.get(i)));
        }
    }

    private View createGoodsView(final PromotionProductModel product) {
        // Inflated against goodsLayout for its layout params but not attached; addView in setModel
        // attaches it.
        View view = inflater.inflate(R.layout.item_activity_goods, goodsLayout, false);
        ImageView goodsPic = (ImageView) view.findViewById(R.id.goods_pic);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView promotionPrice = (TextView) view.findViewById(R.id.promotion_price);
        TextView price = (TextView) view.findViewById(R.id.price);

        ImageLoader.getInstance().displayImage(ImageUrlUtil.withSize(product.getPicUrl(), 200), goodsPic, logoOptions);
        setText(title, product.getTitle());
        promotionPrice.setText("￥" + product.getPromotionPrice());
        // 原价和活动价相同时不显示原价
        if (product.getPrice().equals(product.getPromotionPrice())) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText("￥" + product.getPrice());
            // setFlags replaces the paint's flags with strike-through plus anti-alias.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A product storeId of 0 falls back to the promotion's own store id, read from the
                // current model at tap time.
                String storeId = product.getStoreId() != 0 ? String.valueOf(product.getStoreId()) : promotionModel.getStoreId();
                CenterNavigator.openGoods(context, product.getBusinessItemId(), storeId);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Before the first bind there is no model and the tap does nothing.
        if (promotionModel != null) {
            CenterNavigator.startPromotion(context, promotionModel.getPromotionId(), promotionModel.getStoreId());
        }
    }

    private static void setText(TextView view, String text) {
        // Sets visibility on every call, so a view hidden for empty text in one bind shows again
        // when the next bind has text.
        view.setVisibility(StringUtils2.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
