/*
 * Inflates a goods-list module once, then on each setModel refreshes the title and the more button
 * and rebuilds one row view per product. Prices are normalised to two decimals before they are
 * displayed or compared. The more button's listener reads the model stored by the latest bind.
 */
package app.zalletix.view.homepage.view.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.utils.ImageUrlUtil;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.HomeGoodsModulesModel;
import app.zalletix.view.homepage.tradingAreaModel.ModularData;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.utils.image.ImageOptionsFactory;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品模块的列表样式（样式 0、3）：模块标题、"更多"，下面每行一件商品（图片、标题、会员价、原价、预售、状态），
 * 点击商品打开商品详情，点击"更多"打开模块的全部商品（NationalPavilionActivity）。
 */
public class GoodsListView implements IDynamicRecyleItemView {

    private final Context context;
    private final LayoutInflater inflater;
    private final DisplayImageOptions imageOptions = ImageOptionsFactory.fromDrawable(R.drawable.ic_default_square);
    /**
     * Always two decimals with at least one integer digit. For example, 3 becomes 3.00, 12.5
     * becomes 12.50, and 0.125 becomes 0.12 under DecimalFormat's default half-even rounding.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    private View rootView;
    private LinearLayout titleLayout;
    private TextView titleView;
    private TextView moreView;
    private LinearLayout goodsLayout;

    private HomeGoodsModulesModel modularModel;
    /**
     * -1 matches no position, so the first setModel always binds.
     */
    private int lastPosition = -1;

    public GoodsListView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getItemView() {
        if (rootView == null) {
            // Inflated without a parent; the container that attaches it supplies the layout
            // params.
            rootView = inflater.inflate(R.layout.layout_goods_list_view, null);
            titleLayout = (LinearLayout) rootView.findViewById(R.id.modular_title_ll);
            titleView = (TextView) rootView.findViewById(R.id.modular_title);
            moreView = (TextView) rootView.findViewById(R.id.goods_more);
            goodsLayout = (LinearLayout) rootView.findViewById(R.id.goods_list_layout);
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the first bind has no module to open.
                    if (modularModel == null) {
                        return;
                    }
                    Intent intent = new Intent(context, NationalPavilionActivity.class);
                    // The target screen receives the module id under the extra key ModularId.
                    intent.putExtra("ModularId", modularModel.getModularId());
                    context.startActivity(intent);
                }
            });
        }
        return rootView;
    }

    @Override
    public void setModel(TradingAreaBaseModel model, int position, boolean forceUpdate) {
        // Same position without forceUpdate means the rows already on screen are kept.
        if (lastPosition == position && !forceUpdate) {
            return;
        }
        lastPosition = position;
        getItemView();
        // Any model other than HomeGoodsModulesModel fails here, so the adapter must match the
        // module style to this view.
        modularModel = (HomeGoodsModulesModel) model;

        // The whole title row hides for an empty title, so a bind that follows must set it VISIBLE
        // again.
        if (StringUtils2.isEmpty(modularModel.getModularTitle())) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(modularModel.getModularTitle());
        }
        moreView.setVisibility(modularModel.getIsShowMore() == 1 ? View.VISIBLE : View.GONE);

        // Old rows are removed on every bind, even when the new model has no products.
        goodsLayout.removeAllViews();
        List<ModularData> goodsList = modularModel.getInnerModelList();
        if (goodsList == null) {
            return;
        }
        // itemTotal 给出时最多显示这么多件
        int count = modularModel.getItemTotal() > 0 ? Math.min(modularModel.getItemTotal(), goodsList.size()) : goodsList.size();
        // With itemTotal 4 and 6 products, rows 0 to 3 are built; with itemTotal 0, all 6 are
        // built.
        for (int i = 0; i < count; i++) {
            goodsLayout.addView(createGoodsView(goodsList.get(i)));
        }
    }

    private View createGoodsView(final ModularData goods) {
        // Inflated with goodsLayout for its layout params but not attached; setModel adds it.
        View view = inflater.inflate(R.layout.item_goods_list_view, goodsLayout, false);
        ImageView goodsPic = (ImageView) view.findViewById(R.id.goods_pic);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView memberPrice = (TextView) view.findViewById(R.id.member_price);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView preSale = (TextView) view.findViewById(R.id.is_pre_sale);
        ImageView goodsState = (ImageView) view.findViewById(R.id.goods_state);

        ImageLoader.getInstance().displayImage(ImageUrlUtil.withSize(goods.getPicUrl(), 400), goodsPic, imageOptions);
        title.setText(goods.getTitle() == null ? "" : goods.getTitle());
        preSale.setVisibility(goods.getIsPreSale() == 1 ? View.VISIBLE : View.GONE);

        String member = formatPrice(goods.getMemberPrice());
        String original = formatPrice(goods.getPrice());
        // A missing or unparseable member price leaves the text empty rather than showing the
        // currency symbol alone.
        memberPrice.setText(member == null ? "" : "￥" + member);
        // 原价和会员价不同时划线显示原价
        if (original != null && !original.equals(member)) {
            price.setText("￥" + original);
            // Replaces the paint flags with strike-through and anti-alias.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.GONE);
        }

        // 状态角标同 NewMultitudeGoodsView：1 为 ic_yixiajia，2 为 ic_sale_out
        if (goods.getItemStatus() == 1) {
            goodsState.setImageResource(R.drawable.ic_yixiajia);
            goodsState.setVisibility(View.VISIBLE);
        } else if (goods.getItemStatus() == 2) {
            goodsState.setImageResource(R.drawable.ic_sale_out);
            goodsState.setVisibility(View.VISIBLE);
        } else {
            // Any other status, 0 included, hides the badge.
            goodsState.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CenterNavigator.openGoods(context, "" + goods.getLocalItemId(), "" + goods.getStoreId());
            }
        });
        return view;
    }

    /** 两位小数的价格；空的或不是数字时为 null */
    private String formatPrice(String value) {
        // Empty input gives null. An input like " 12.5 " is trimmed and gives 12.50, abc throws
        // NumberFormatException and gives null, and whitespace-only input ends as null either way.
        if (StringUtils2.isEmpty(value)) {
            return null;
        }
        try {
            return priceFormat.format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
