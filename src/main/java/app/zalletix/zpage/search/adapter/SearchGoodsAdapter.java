/*
 * Binds search-result commodities into the item_searchsecond_goods_list row: name, sales count,
 * picture, final and source price, promotion tags, an optional corner label, the add-cart button
 * and a sold-out badge. Price and promotion rendering is passed to ShopPriceCenter after the price
 * view is filled. Add-cart clicks are not handled here; they are forwarded by row position to an
 * OnItemAddCartListener registered through the setter.
 */
package app.zalletix.zpage.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/******
 *商品搜索列表
 */
public class SearchGoodsAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {
    /**
     * Null until set; while null, add-cart clicks do nothing.
     */
    private OnItemAddCartListener onItemAddCartListener;
    public SearchGoodsAdapter(List<CategoryCommoditiesResult.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_searchsecond_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean data) {
        TextView tvCommodityName = (TextView) helper.getView(app.zalletix.draleria.R.id.tv_commodity_name);//商品名称
        TextView tvSoldQuantity = helper.getView(R.id.tv_soldQuantity);//商品销售量
        TAGFlowLayout tagFlowLayout=helper.getView(R.id.ll_item_flowLayout);//标签
        TextView tvCommodityTag = helper.getView(R.id.tv_commodity_tag);//商品角标
        ImageView ivCommoditySellOut=helper.getView(R.id.iv_commodity_sellOut);//售罄

        TextView txtFull = (TextView) helper.getView(R.id.txt_full);//商品满减标签
        PriceTagsView finalPrice = (PriceTagsView) helper.getView(app.zalletix.draleria.R.id.finalPrice);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_active);
        ImageView iv_commodity_url = (ImageView) helper.getView(R.id.iv_commodity_url);
        ImageView iv_addCart = (ImageView) helper.getView(R.id.iv_add_cart);
        // For a null row only the final and source price views are hidden; the other views are
        // left as they are.
        if (data != null) {

            tvCommodityName.setText(data.getCommodityName());
            tvSoldQuantity.setText("销量" + data.getSoldNum());
            PicassoUtils.loadImage(mContext, data.getCommodityUrl(),iv_commodity_url);
            finalPrice.setText(data.getFinalPrice());
            finalPrice.setText(data.getFinalPrice());
            // A missing or empty source price is passed on as an empty string.
            String sourcePrice = StringUtils.isEmpty(data.getSourcePrice()) ? "" : data.getSourcePrice();
            finalPrice.setSourceText(sourcePrice);
            ShopPriceCenter.getInstance().dealPrice(data,finalPrice,null);
            ShopPriceCenter.getInstance().dealPromotion(mContext, data,tagFlowLayout, true, true, false, -1, null);


            // Hidden first because rows are recycled; it becomes visible only when a promotion of
            // type 4 is found, and the break makes the first such promotion's corner label win.
            tvCommodityTag.setVisibility(View.GONE);
            if(data.getPromotionSummaryInfos()!=null){
                for (int i=0;i<data.getPromotionSummaryInfos().size();i++){
                    if(data.getPromotionSummaryInfos().get(i).getPromotionType()==4){
                        tvCommodityTag.setText(data.getPromotionSummaryInfos().get(i).getCornerLabel());
                        tvCommodityTag.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            //是否允许加购
            if (data.isAllowedAddCart()) {
                iv_addCart.setVisibility(View.VISIBLE);
            } else {
                iv_addCart.setVisibility(View.GONE);
            }

            // The sold-out badge needs all three: the commodity is unavailable, a buy error is
            // present, and that error contains "售罄"; any other unavailable reason leaves it
            // hidden.
            if(!data.isAvailable()&&!StringUtils.isEmpty(data.getBuyError())&&data.getBuyError().contains("售罄")){
                ivCommoditySellOut.setVisibility(View.VISIBLE);
            }else {
                ivCommoditySellOut.setVisibility(View.GONE);
            }


        } else {
            finalPrice.setVisibility(View.GONE);
            finalPrice.getSourceText().setVisibility(View.GONE);
        }

        //添加到购物车
        iv_addCart.setOnClickListener(v -> {
            if(onItemAddCartListener!=null){
                onItemAddCartListener.onItemAddCart(helper.getLayoutPosition());
            }
        });

    }

    public interface OnItemAddCartListener{
        void onItemAddCart(int position);
    }

    public void setOnItemAddCartListener(OnItemAddCartListener onItemAddCartListener) {
        this.onItemAddCartListener = onItemAddCartListener;
    }
}
