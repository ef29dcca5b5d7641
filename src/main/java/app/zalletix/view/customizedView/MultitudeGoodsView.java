/*
 * Builds a home-page module that shows a titled grid of goods cards and an optional "more" link.
 * Callers must call createView first, because bindData looks up views inside the inflated layout.
 * bindData then installs a new grid adapter that reads the stored module bean and wires the "more"
 * and item taps to navigation. The adapter fills each card from the module's ModularData list:
 * picture, discount badge, title, pre-sale tag, member price, struck-through original price,
 * trade-type icon and stock-status icon. The constructor also builds a favourite callback that
 * shows a toast chosen by favorState and broadcasts a refresh action.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.Logger;
import com.u1city.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 多个商品View
 */

public class MultitudeGoodsView {
    /**
     * Must be a BaseActivity, because the constructor and the grid item click both cast it to one;
     * any other Context fails with ClassCastException.
     */
    private Context context;
    private LayoutInflater inflater;
    private View itemView;
    /**
     * Per-context helper that supplies the trade-type tag icon URLs and applies their sizes to
     * each card's tag image.
     */
    private GoodsTagModelWork tradeTypeHelper;
    /**
     * Set by bindData and read later by the adapter whenever the grid asks for rows.
     */
    private HomeGoodsModulesBean goodsModule;
    /**
     * Always prints two decimals, so the member price text ends in two cent digits, which the size
     * span in getView relies on.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Prints no decimal places and rounds with DecimalFormat's default half-even mode, so 12.30
     * becomes "12".
     */
    private DecimalFormat intFormat = new DecimalFormat("0");
    private int favorState = 0;//1 提示成功喜欢该宝贝，否则提示不再喜欢该宝贝
    /**
     * Kept as text; NumberParser turns it into the int extra sent when "more" is tapped.
     */
    private String modularType;

    /**
     * On success it shows a toast chosen by favorState and then broadcasts
     * ACTION_REFRESH_FAVOR_NUM so listeners can update a favourite count; errors are silently
     * ignored.
     */
    HttpCallback favorCallback;


    public MultitudeGoodsView(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        tradeTypeHelper = GoodsTagModelWork.getInstance(context);
        favorCallback = new HttpCallback((BaseActivity) context) {
        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            if (favorState == 1) {
                ToastUtils.show(context, "成功喜欢该宝贝~");
            } else {
                ToastUtils.show(context, "不再喜欢该宝贝~");
            }
            Intent intent = new Intent();
            intent.setAction("ACTION_REFRESH_FAVOR_NUM");
            context.sendBroadcast(intent);
        }

        @Override
        public void onError(int code) {
        }
        };
    }

    public View createView() {
        // With a null root, the layout's own root layout_ attributes are not applied until a
        // parent adds the view.
        itemView = inflater.inflate(R.layout.item_custom_page_multitude_goods, null);
        return itemView;
    }

    /**
     * Each call replaces the adapter, so the grid redraws from the new bean; the click listeners
     * capture this call's bean and modularType.
     */
    public void bindData(HomeGoodsModulesBean goodsModule, String modularType) {
        this.goodsModule = goodsModule;
        Logger.e(goodsModule.toString());
        this.modularType = modularType;
        TextView goodsMore = (TextView) itemView.findViewById(R.id.goods_more);//更多
        final GridView mGridView = (GridView) itemView.findViewById(R.id.multitude_goods_grid_view);
        mGridView.setAdapter(new MultitudeGoodsGvAdapter());

        //模块标题
        LinearLayout modularTitleLl = (LinearLayout) itemView.findViewById(R.id.modular_title_ll);
        TextView modularTitle = (TextView) itemView.findViewById(R.id.modular_title);
        // An empty title hides the whole title bar instead of showing a blank one.
        if (!StringUtils2.isEmpty(goodsModule.getModularTitle())) {
            modularTitleLl.setVisibility(View.VISIBLE);
            modularTitle.setText(goodsModule.getModularTitle());
        } else {
            modularTitleLl.setVisibility(View.GONE);
        }

        // Only 1 shows and 0 hides the link; any other value leaves its visibility as it already
        // was.
        if (!StringUtils2.isEmpty(goodsModule.getIsShowMore() + "")) {
            if (goodsModule.getIsShowMore() == 1) {//显示更多
                goodsMore.setVisibility(View.VISIBLE);
            } else if (goodsModule.getIsShowMore() == 0) {
                goodsMore.setVisibility(View.GONE);
            }
        }
        goodsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "CustomHomePageTwoPicForMoreClickEvent");
                Intent intent = new Intent();
                intent.putExtra("ModularId", goodsModule.getModularId());
                // The target activity receives modularType as an int, converted here from the
                // stored text.
                intent.putExtra("modularType", NumberParser.toInt(modularType));
                intent.putExtra("storeId", goodsModule.getStoreId());
                Logger.e(goodsModule.getModularId() + "");

                intent.setClass(context, NationalPavilionActivity.class);
                context.startActivity(intent);
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(context, "CustomHomePageTwoPicForGoodsClickEvent");
                // The tapped position indexes the module's data list directly, so grid order must
                // match list order.
                HomeGoodsModulesBean.ModularData item = goodsModule.getModularDataList().get(position);
                CenterNavigator.startGoodsDetail((BaseActivity) context, String.valueOf(item.getLocalItemId()), "" + item.getStoreId());
            }
        });

    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so the bounds are first set to its
     * minimum size; v must be a TextView or the cast throws.
     */
    public void setDrawableLeft(View v, int drawableid) {
        Drawable attributeDrawable = context.getResources().getDrawable(drawableid);
        attributeDrawable.setBounds(0, 0, attributeDrawable.getMinimumWidth(), attributeDrawable.getMinimumHeight());
        ((TextView) v).setCompoundDrawables(attributeDrawable, null, null, null);
    }


    /**
     * getCount trusts getItemTotal, so modularDataList must hold at least that many entries, or
     * get(position) in getView throws IndexOutOfBoundsException.
     */
    class MultitudeGoodsGvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goodsModule.getItemTotal();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the data object; the click listener looks
            // the data up by position instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the grid has no view to reuse; reused rows keep their
            // earlier text and visibility until overwritten below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_multitude_goods_view, null);
            }
            HomeGoodsModulesBean.ModularData item = goodsModule.getModularDataList().get(position);
            ImageView goodsPic = (ImageView) convertView.findViewById(R.id.goods_pic);
            TextView discount = (TextView) convertView.findViewById(R.id.discount);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView memberPrice = (TextView) convertView.findViewById(R.id.member_price);
            TextView price = (TextView) convertView.findViewById(R.id.price_tv);
            ImageView goodsAttribute = (ImageView) convertView.findViewById(R.id.goods_attribute);
            ImageView goodsState = (ImageView) convertView.findViewById(R.id.goods_state);
            TextView isPreSale = (TextView) convertView.findViewById(R.id.is_pre_sale);

            //商品图片
            if (!StringUtils2.isEmpty(item.getPicUrl())) {
                //商品图片
                int screenWidth = ScreenUtils.getScreenWidth(context);
                // The square image is half the width left after 30dp of margins; a 1080px screen
                // at density 3 gives (1080 - 90) / 2 = 495px per side.
                int goodsPicWidth = (screenWidth - ScreenUtils.dpToPx(context, 30)) / 2;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(goodsPicWidth, goodsPicWidth);
                goodsPic.setLayoutParams(lp);

                // Asks ImageUrlBuilder for a 400-sized variant of the picture and shows the
                // loading drawable until it arrives.
                String url = ImageUrlBuilder.getImageUrl(context, item.getPicUrl(), 400);
                ImageLoader.getInstance().displayImage(url, R.drawable.list_loading_goods2, goodsPic);

            } else {
                // Clears the image so a reused row does not keep the previous goods' picture.
                goodsPic.setImageDrawable(null);
            }
            //折扣
            if (!StringUtils2.isEmpty(item.getDiscount())) {
                String discountStr = DiscountFormatter.format(item.getDiscount());
                // The badge appears only when formatting yields text that parses to a non-zero
                // number, and 折 is appended to it.
                if (!StringUtils2.isEmpty(discountStr) && NumberParser.toDouble(discountStr) != 0) {
                    discount.setText(discountStr + "折");
                    discount.setVisibility(View.VISIBLE);
                } else {
                    discount.setVisibility(View.GONE);
                }
            } else {
                discount.setVisibility(View.GONE);
            }

            //标题
            if (!StringUtils2.isEmpty(item.getTitle())) {
                if (item.getIsPreSale() == 1) {//预售的商品（前空两格）
                    // The two leading characters are full-width spaces; values other than 1 and 0
                    // leave the title text unchanged.
                    title.setText("　　" + item.getTitle());
                } else if (item.getIsPreSale() == 0) {
                    title.setText(item.getTitle());
                }
            }
            // Only 1 shows and 0 hides the pre-sale tag; other values keep the tag's previous
            // visibility.
            if (!StringUtils2.isEmpty(item.getIsPreSale() + "")) {
                if (item.getIsPreSale() == 1) {//是否预售
                    isPreSale.setVisibility(View.VISIBLE);
                } else if (item.getIsPreSale() == 0) {
                    isPreSale.setVisibility(View.GONE);
                }
            }
            //会员价
            if (!StringUtils2.isEmpty(item.getMemberPrice() + "")) {
                // For example, 12.5 becomes "12.50", and the span below sets the last two
                // characters, "50", to 20 pixels.
                String memberPriceText = "" + priceFormat.format(item.getMemberPrice());
                SpannableStringBuilder memberPriceBuilder = new SpannableStringBuilder(memberPriceText);
                memberPriceBuilder.setSpan(new AbsoluteSizeSpan(20), memberPriceBuilder.length() - 2, memberPriceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                memberPrice.setText(memberPriceBuilder);
            }
            //原价
            if (!StringUtils2.isEmpty(item.getPrice() + "")) {
                // The original price is shown struck through only when compareTo reports it above
                // a non-null member price; otherwise the text is cleared. setFlags here replaces
                // every paint flag with strike-through alone.
                if (item.getMemberPrice() != null && item.getPrice().compareTo(item.getMemberPrice()) == 1) {
                    price.setText("¥" + intFormat.format(item.getPrice()));
                    price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    price.setText("");
                }
            }
            //商品属性类型：1、2 显示对应的标签图片，其他不显示
            if (!StringUtils2.isEmpty(item.getItemTradeType() + "")) {
                // Both icon URLs come from the helper; for types 1 and 2 the tag image's layout
                // params are also passed to it before the image loads.
                String imageUrl1 = tradeTypeHelper.getTypeOneIcon();
                String imageUrl2 = tradeTypeHelper.getTypeTwoIcon();
                if (item.getItemTradeType() == 1) {//图片一
                    goodsAttribute.setVisibility(View.VISIBLE);
                    tradeTypeHelper.setTypeOneParams(goodsAttribute.getLayoutParams());
                    ImageLoader.getInstance().displayImage(imageUrl1, goodsAttribute);
                } else if (item.getItemTradeType() == 2) {//图片二
                    goodsAttribute.setVisibility(View.VISIBLE);
                    tradeTypeHelper.setTypeTwoParams(goodsAttribute.getLayoutParams());
                    ImageLoader.getInstance().displayImage(imageUrl2, goodsAttribute);
                } else {//其他不显示
                    goodsAttribute.setVisibility(View.GONE);
                }
            }
            //商品状态（1为已下架，2为缺货）
            if (!StringUtils2.isEmpty(item.getItemStatus() + "")) {
                // Each known status picks its own drawable; any other status hides the icon.
                if (item.getItemStatus() == 1) {//已下架
                    goodsState.setImageResource(R.drawable.ic_yixiajia);
                    goodsState.setVisibility(View.VISIBLE);
                } else if (item.getItemStatus() == 2) {//缺货
                    goodsState.setImageResource(R.drawable.ic_sale_out);
                    goodsState.setVisibility(View.VISIBLE);
                } else {
                    goodsState.setVisibility(View.GONE);
                }
            }
            if (!StringUtils2.isEmpty(item.getIsPreSale() + "")) {
                if (item.getIsPreSale() == 1) {//是否预售
                    isPreSale.setVisibility(View.VISIBLE);
                } else if (item.getIsPreSale() == 0) {
                    isPreSale.setVisibility(View.GONE);
                }
            }

            return convertView;
        }
    }

}
