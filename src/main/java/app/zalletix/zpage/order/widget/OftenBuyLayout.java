/*
 * A FrameLayout card for a product the user has bought before. init inflates its layout into
 * itself and binds the four child views. bindData then fills those views from one
 * CategoryCommoditiesResult.ListBean and wires two taps. Tapping the card opens the product
 * details screen. Tapping the cart icon first records a tracking event, then asks
 * CommodityDealProxy to add the item to the cart, showing a centered toast on success.
 */
package app.zalletix.zpage.order.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.listener.OnAddShopCartListener;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;

import java.util.HashMap;
import java.util.List;

public class OftenBuyLayout extends FrameLayout {

    @BindView(R.id.iv_pro)
    ImageView iv_pro;
    @BindView(app.zalletix.draleria.R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_oftenbuy_price)
    PriceTagsView priceTagsView;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;

    private Activity mActivity;
    private OnHeaderExpressListener mlistener;

    /**
     * Only this constructor keeps the Activity in mActivity; the two XML constructors leave it
     * null.
     */
    public OftenBuyLayout(Activity context) {
        super(context);
        mActivity = context;
        init();
    }

    public OftenBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OftenBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With attachToRoot true the layout's views become children of this view and inflate
        // returns this view itself, so ButterKnife binds the fields by searching this view;
        // binding must come after inflation or the required-view lookups throw.
        View view = layoutInflater.inflate(R.layout.layout_oftenbuy, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Can be called again with new data, because every call replaces both click listeners so they
     * capture the latest itemData; itemData must not be null.
     */
    public void bindData(final CategoryCommoditiesResult.ListBean itemData) {
        GlideNUtils.loadImageForRadius(getContext(), itemData.getCommodityUrl(), iv_pro);
        tv_tag.setText("已买" + itemData.getPurchasedNum() + "次");
        // The cart icon's visibility is set only when some promotion entry has status 1: it then
        // shows if purchase is allowed and is hidden otherwise. With an empty list or no such
        // entry, the icon keeps the visibility it already had, which matters when the view is
        // rebound. Several matching entries all set the same value.
        if (!ListUtils.isEmpty(itemData.getPromotionSummaryInfos())) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = itemData.getPromotionSummaryInfos();
            for (int i = 0; i < promotionSummaryInfos.size(); i++) {
                if (promotionSummaryInfos.get(i).getStatus() == 1) {
                    iv_cart.setVisibility(itemData.isAllowedPurchase() ? View.VISIBLE : View.GONE);
                }
            }
        }
        priceTagsView.setPriceSize(14, 18, 14);
        priceTagsView.setOrientation(LinearLayout.HORIZONTAL);
        priceTagsView.setOriginalPriceMargin(0, 0, 0, 0);
        priceTagsView.setText(itemData.getFinalPrice());

        setOnClickListener(view -> ProDetailsActivity.start(getContext(), itemData.getStoreCommodityId()));
        iv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> mapAddShopBucket = MapFactory.ofObjectMap();
                mapAddShopBucket.put("商品名称", itemData.getCommodityName());
                // The tracking event is sent before the add-cart request, so it is recorded
                // whether or not adding to the cart succeeds.
                BPSDK.getInstance().track(getContext(), "order_bought_add-cart", mapAddShopBucket);
                CommodityDealProxy.getDefault().dealDefaultAddCart(OftenBuyLayout.this, itemData, null, true, 1, new OnAddShopCartListener() {
                    @Override
                    public void onSuccess(AddShopBeanRequest response) {
                        ToastCenter.init().showCenter("加入购物车成功");
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
    }


    public void setOnHeaderDeliveryListener(OnHeaderExpressListener listener) {
        mlistener = listener;
    }

    public interface OnHeaderExpressListener {
        void onTimeOver();
    }

}
