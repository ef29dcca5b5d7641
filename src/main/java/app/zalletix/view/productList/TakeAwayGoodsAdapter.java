/*
 * Fills each row of a takeaway goods list from a TakeAwayGoodsBean. A row shows the picture, a
 * sale-status badge, the title, the price with an optional struck-through original price, and
 * either a cart button or a quantity editor. Each clickable view stores its row position under
 * R.id.tag_position. Cart, add and remove taps go to the listener given through
 * setTakeAwayGoodsActionListener, and a tap on the row itself opens the goods detail page. Rows
 * are recycled, so each visibility check sets the view in both arms instead of relying on the
 * inflated defaults.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.productList.TakeAwayGoodsBean;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;

public class TakeAwayGoodsAdapter extends U1CityAdapter<TakeAwayGoodsBean> {
    /**
     * Row click handler that takes the position from the tag set on the row in getView.
     * getContext() must be a BaseActivity or the cast fails, and the store id is turned into a
     * string by concatenation.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            //商品详情
            int index = (int) v.getTag(R.id.tag_position);
            CenterNavigator.openGoodsDetail((BaseActivity) getContext(), getModels().get(index).getLocalItemId(), getModels().get(index).getStoreId() + "");
        }
    };

    public TakeAwayGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * Shared by the cart, add and remove buttons, each tagged with its row position; if it is
     * never set, those buttons get a null listener.
     */
    private OnClickListener takeAwayGoodsActionListener;

    public void setTakeAwayGoodsActionListener(OnClickListener takeAwayGoodsActionListener) {
        this.takeAwayGoodsActionListener = takeAwayGoodsActionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_take_away_goods, null);
        }
        TakeAwayGoodsBean goodsBean = (TakeAwayGoodsBean) getItem(position);

        RelativeLayout rlytNoClick = ViewHolderUtil.get(convertView, R.id.rlyt_no_click);
        // The empty listener makes this area clickable, so taps on it are consumed here and never
        // reach the row's detail-page listener.
        rlytNoClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //不处理点击事件
            }
        });
        //商品图片
        ImageView itemImage = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_iv);
        ImageLoader.getInstance().display(goodsBean.getPicUrl(), R.drawable.ic_goods_default, itemImage);
        //商品销售状态
        ImageView itemSaleStatusImage = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_sale_status_iv);
        // Status 0 hides the badge, 2 shows the sold-out image, and any other value, including 1,
        // shows ic_yixiajia.
        if (goodsBean.getItemStatus() == 0) {
            itemSaleStatusImage.setVisibility(View.GONE);
        } else if (goodsBean.getItemStatus() == 2) {
            itemSaleStatusImage.setVisibility(View.VISIBLE);
            itemSaleStatusImage.setImageResource(R.drawable.ic_sale_out);
        } else {
            itemSaleStatusImage.setVisibility(View.VISIBLE);
            itemSaleStatusImage.setImageResource(R.drawable.ic_yixiajia);
        }
        //商品名称
        TextView itemTitleTv = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_name_tv);
        StringUtils2.setText(itemTitleTv, goodsBean.getTitle());
        //商品价格
        TextView itemPriceTv = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_price_tv);
        TextView itemRawPriceTv = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_raw_price_tv);
        String showPrice;
        // A member price above zero becomes the main price, with the normal price struck through
        // beside it; setFlags replaces the paint flags with strike-through plus anti-aliasing.
        if (goodsBean.getMemberPrice() > 0) {
            showPrice = "¥" + goodsBean.getMemberPriceText();
            String rawPrice = "¥" + goodsBean.getPriceText();
            itemRawPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemRawPriceTv.setText(rawPrice);
        } else {
            showPrice = "¥" + goodsBean.getPriceText();
        }
        // The struck-through price is shown only when a member price exists and differs from the
        // normal price: member 8.0 with price 10.0 shows both, while member 10.0 with price 10.0
        // shows one.
        if (goodsBean.getMemberPrice() <= 0 || goodsBean.getMemberPrice() == goodsBean.getPrice()) {
            itemRawPriceTv.setVisibility(View.GONE);
        } else {
            itemRawPriceTv.setVisibility(View.VISIBLE);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(showPrice);
        // The last two characters get an 11dp size span; for "¥12.50" (length 6) the span covers
        // indices 4 to 6, that is "50".
        itemPriceTv.setText(SpanUtils.setSizeSpan(ssb, ScreenUtils.dp2px(getContext(), 11), ssb.length() - 2, ssb.length()));
        //加入购物车按钮
        ImageView itemToShopcartImage = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_to_shopcart_iv);
        // These views are reused across rows, so the position tag is set again on every bind for
        // the shared action listener.
        itemToShopcartImage.setTag(R.id.tag_position, position);
        itemToShopcartImage.setOnClickListener(takeAwayGoodsActionListener);
        //编辑商品数据按钮
        LinearLayout itemNumEditLayout = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_num_edit_ll);
        ImageView itemNumAddImage = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_num_add_iv);
        itemNumAddImage.setTag(R.id.tag_position, position);
        itemNumAddImage.setOnClickListener(takeAwayGoodsActionListener);

        ImageView itemNumRemoveImage = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_num_remove_iv);
        itemNumRemoveImage.setTag(R.id.tag_position, position);
        itemNumRemoveImage.setOnClickListener(takeAwayGoodsActionListener);

        TextView itemNumTv = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_num_tv);
        itemNumTv.setText(goodsBean.getItemNum() + "");
        //商品状态描述
        TextView itemDescriptionTv = ViewHolderUtil.get(convertView, R.id.item_take_away_goods_description_tv);
        // Status 2, status 1 and presale rows hide both cart controls and show a text label
        // instead. The checks run in that order, so a presale item with status 2 shows 卖光啦.
        if (goodsBean.getItemStatus() == 2) {
            itemNumEditLayout.setVisibility(View.GONE);
            itemToShopcartImage.setVisibility(View.GONE);
            itemDescriptionTv.setVisibility(View.VISIBLE);
            itemDescriptionTv.setTextColor(getContext().getResources().getColor(R.color.light_text_color));
            itemDescriptionTv.setText("卖光啦");
        } else if (goodsBean.getItemStatus() == 1) {
            itemNumEditLayout.setVisibility(View.GONE);
            itemToShopcartImage.setVisibility(View.GONE);
            itemDescriptionTv.setVisibility(View.VISIBLE);
            itemDescriptionTv.setTextColor(getContext().getResources().getColor(R.color.light_text_color));
            itemDescriptionTv.setText("已下架");
        } else if (goodsBean.isPreSale()) {
            itemNumEditLayout.setVisibility(View.GONE);
            itemToShopcartImage.setVisibility(View.GONE);
            itemDescriptionTv.setVisibility(View.VISIBLE);
            itemDescriptionTv.setTextColor(getContext().getResources().getColor(R.color.main_color));
            itemDescriptionTv.setText("预售中");
        } else {
            itemDescriptionTv.setVisibility(View.GONE);
            //根据商品加入购物车的次数判断购物车按钮显示类型（0:显示购物车按钮;非0:显示数量编辑按钮)
            if (goodsBean.getItemNum() == 0) {
                itemNumEditLayout.setVisibility(View.GONE);
                itemToShopcartImage.setVisibility(View.VISIBLE);
            } else {
                itemNumEditLayout.setVisibility(View.VISIBLE);
                itemToShopcartImage.setVisibility(View.GONE);
                //根据商品是否有sku按钮确定是否可减
                if (!goodsBean.isHasSku() && goodsBean.getItemNum() > 0) {
                    itemNumRemoveImage.setImageResource(R.drawable.ic_num_remove_red);
                } else {
                    itemNumRemoveImage.setImageResource(R.drawable.ic_num_remove_gray);
                }
                //根据商品库存确定是否可继续重复添加
                if (goodsBean.getItemNum() >= goodsBean.getStoreCount()) {
                    itemNumAddImage.setImageResource(R.drawable.ic_num_add_gray);
                } else {
                    itemNumAddImage.setImageResource(R.drawable.ic_num_add_red);
                }
            }
        }
        // The row's own position tag is what onClickListener reads to open the detail page.
        convertView.setTag(R.id.tag_position, position);
        convertView.setOnClickListener(onClickListener);

        return convertView;
    }
}
