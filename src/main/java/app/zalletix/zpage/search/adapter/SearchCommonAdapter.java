/*
 * Binds each search-result commodity into the item_search_common row: a click on the row opens
 * goods detail by store commodity id, the name and a "买过N次" purchase count are filled in, and the
 * price is split into three font sizes. Picture loading, cart-button state, add-cart clicks,
 * promotion label and start-shop state are then handed, in that chained order, to
 * CommodityDealProxy loaded with the same row data. Each onNext from the add-cart observer records
 * a tracking event. Image request options are built on the first bind and shared by every later
 * row.
 */
package app.zalletix.zpage.search.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.customeview.DecorationTextView;
import app.draleria.bussinessutils.utils.MapFactory;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SearchCommonAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {
    /**
     * Dip sizes for the three price parts used by getSpannableString: index 0 for the leading
     * currency sign, 1 for the integer part, 2 for the dot and decimals.
     */
    private int[] priceSizeArray = {14, 18, 12};
    /**
     * Null until the first convert call, then reused for every row's picture, so the
     * rounded-corner options are created once per adapter.
     */
    private RequestOptions requestOptions;


    public SearchCommonAdapter(List<CategoryCommoditiesResult.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_search_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean data) {

        ImageView ivPicUrl = helper.getView(app.zalletix.draleria.R.id.iv_picUrl);
        DecorationTextView tvCommodityName = helper.getView(app.zalletix.draleria.R.id.commodityName);
        TextView tvCommodityPrice = helper.getView(app.zalletix.draleria.R.id.commodityPrice);
        TextView tvNumber = helper.getView(app.zalletix.draleria.R.id.tvNumber);
        ImageView ivAddCommodityToCart = helper.getView(app.zalletix.draleria.R.id.addCommodityToCart);
        TextView tvGoTogether = helper.getView(app.zalletix.draleria.R.id.goTogether);
        ConstraintLayout clItem = helper.getView(app.zalletix.draleria.R.id.item);
        TextView tvStartShop = helper.getView(app.zalletix.draleria.R.id.startShop);

        // The item view's context is cast to Activity, so the list must be hosted by an Activity;
        // any other context throws ClassCastException on click.
        clItem.setOnClickListener(v -> UIHelper.startGoodsDetail((Activity) clItem.getContext(), data.getStoreCommodityId()));
        tvNumber.setText("买过" + data.getPurchasedNum() + "次");
        tvCommodityName.setMaxLines(1).setTextSize(14f, 10f).setTextColor(R.color.dk_color_333333, R.color.white).create();
        tvCommodityName.setContent("", data.getCommodityName());
        if (requestOptions == null) {
            // corner radius in pixels from the dimension resource
            int radius = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
            requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(), new RoundedCorners(radius));
        }
        // A final price of 12.50 gives "¥12.50", which getSpannableString sizes as ¥ at 14, 12 at
        // 18 and .50 at 12.
        tvCommodityPrice.setText(getSpannableString("¥" + data.getFinalPrice()));
        //商品图片
        CommodityDealProxy.getDefault().with(helper.itemView.getContext())
                .loadData(data)
                .dealCommodityPic(ivPicUrl, requestOptions, null)
                .dealAddCommodityToCart(ivAddCommodityToCart, data.isAllowedAddCart(), data.isAllowedPurchase())
                .addDefaultCommodityClick(ivAddCommodityToCart, data)
                .addDefaultAddCartClick(ivAddCommodityToCart, ivPicUrl, data, null, true, new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The tracking below runs on every onNext, whatever the Boolean value,
                        // after the base observer has handled it.
                        super.onNext(isSuccess);
                        HashMap<String, Object> hashMap = MapFactory.ofObjectMap();
                        hashMap.put("商品名称", data.getCommodityName());
                        hashMap.put("商品ID", data.getCommodityId());
                        BPSDK.getInstance().track(SearchCommonAdapter.this.mContext, "search_bought_add-cart", hashMap);
                    }
                })
                .dealSpecialByPromotion(tvGoTogether, null, ivAddCommodityToCart, null, null)
                .dealStartShop(data, tvStartShop, ivAddCommodityToCart, ivPicUrl);
    }

    /**
     * Expects text whose first character is the currency sign. The sign gets size 0, the integer
     * part runs from index 1 up to the first dot (or to the end), and the dot onward gets size 2;
     * for "¥8" only the first two spans apply.
     */
    private SpannableString getSpannableString(String text) {

        SpannableString mSpannableString = new SpannableString(text);
        // Any exception from setSpan is printed and swallowed, so the caller still gets the text,
        // with whatever spans were set before the failure.
        try {
            mSpannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[0], true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int end = text.length();
            int d = -1;
            if (text.contains(".")) {
                // Only the first dot counts; any later dots stay inside the decimal span.
                d = text.indexOf(".");
                end = d;
            }
            mSpannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[1], true), 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (d != -1)
                mSpannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[2], true), d, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSpannableString;
    }
}
