/*
 * Shows one commodity's name, promotion tags, price and share QR code in a frame built from
 * layout_footer_poster. Every constructor ends in initView, which inflates the layout, binds the
 * four views and sets the text and price styling once. setData then fills those views for one list
 * item: it loads the bean into the shared CommodityDealProxy and hands each view to it. Call
 * setData only after construction, because it relies on the bound views and on the price settings
 * made in initView.
 */
package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.center.PictureDealCenter;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class Footer_poster extends FrameLayout {

    @BindView(R.id.commodityName)
    DecorationTextView commodityName;
    @BindView(R.id.commodityTag)
    TAGFlowLayout commodityTag;
    @BindView(R.id.commodityPrice)
    PriceTagsView commodityPrice;
    @BindView(app.zalletix.R.id.qrCode)
    ImageView qrCode;
    /**
     * Assigned before initView in every constructor, because initView inflates with mContext
     * rather than with its parameter.
     */
    private Context mContext;

    /**
     * Created on the first setData call that gets past the null checks, and kept for later calls.
     */
    private RequestOptions requestOptions;

    public Footer_poster(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public Footer_poster(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public Footer_poster(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }


    private void initView(Context context) {
        // Inflating with this frame as root attaches the layout's views to the frame, so the
        // returned view is the frame itself and ButterKnife binds against it.
        View view = LayoutInflater.from(mContext).inflate(app.zalletix.R.layout.layout_footer_poster, this);
        ButterKnife.bind(this,view);

        // The builder chain takes a two-line limit, two text sizes and two colours, and bold
        // content; create applies them.
        commodityName.setMaxLines(2)
                .setTextSize(15f,10f)
                .setTextColor(app.zalletix.R.color.tv_color_black,app.zalletix.R.color.white)
                .boldContent()
                .create();
        PriceConfig priceConfig = new PriceConfig();
        //个性化设置;
        priceConfig.setOrientation(LinearLayout.HORIZONTAL);
        priceConfig.setPriceSize(new int[]{22,30,22});
        priceConfig.setOriginalPriceUnderlineTextSize(15f);
        PromotionTextConfig promotionTextConfig = new PromotionTextConfig();
        promotionTextConfig.setContentTextSize(12f);
        // Registers the styling on the default proxy for commodityPrice: a horizontal layout, the
        // three price sizes above, the underline size and a 12f promotion text size.
        CommodityDealProxy.getDefault().settingPrice(commodityPrice,priceConfig)
                .settingPromotionText(promotionTextConfig);
    }

    public void setData(CategoryCommoditiesResult.ListBean bean) {
        // Returns without changes when the bean is null or the views are not bound.
        if(bean == null || commodityTag == null){
            return ;
        }

        if(requestOptions == null){
            requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(),new RoundedCorners(Decoration.getDistance(app.zalletix.R.dimen.dp_6)));
        }

        // loadData attaches the bean to the proxy; dealPromotion and dealPrice below read that
        // loaded bean, so they must run after it.
        CommodityDealProxy instance = CommodityDealProxy.getDefault()
                .with(getContext())
                .loadData(bean);

        if(commodityTag != null && commodityName != null){
            instance.dealPromotion(commodityTag,null,commodityName,false,true,6,false);
        }

        if(commodityPrice != null){
            instance.dealPrice(commodityPrice,false,0);
        }

        // The QR code loads only when the share URL is non-empty; otherwise the image keeps
        // whatever it showed before.
        if(qrCode != null && !TextUtils.isEmpty(bean.getShareQrcodeUrl())){
            Decoration.dealPic(getContext(), bean.getShareQrcodeUrl(), qrCode, 0, 0, null, null);
        }

    }



}
