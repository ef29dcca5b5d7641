/*
 * Adapter over a private copy of a GoodsBean list. getView inflates or reuses
 * item_shop_guide_goods, then fills the picture, the title and a two-decimal member price. It also
 * sets a tap that opens goods detail.
 */
package app.zalletix.view.guiderStation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.GoodsBean;

/**
 * 导购动态里推荐的商品：图片、标题和会员价，点一件打开商品详情。
 */
public class ShopGuideGoodsAdapter extends U1CityAdapter<GoodsBean> {

    /**
     * One formatter per adapter. "0.00" always prints two decimals, so 12.5 becomes 12.50 and 0
     * becomes 0.00.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    public ShopGuideGoodsAdapter(Context context) {
        super(context);
    }

    public void setData(List<GoodsBean> goods) {
        // A null list becomes empty. The list is copied, so later changes by the caller do not
        // alter the rows.
        setModels(goods == null ? new ArrayList<GoodsBean>() : new ArrayList<>(goods));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_guide_goods, parent, false);
        }
        final GoodsBean goods = getItem(position);
        ImageLoader.getInstance().displayImage(goods.getPicUrl(), R.drawable.list_loading_goods2,
                (ImageView) convertView.findViewById(R.id.item_shop_guide_goods_pic_iv));
        ((TextView) convertView.findViewById(R.id.item_shop_guide_goods_title_tv)).setText(goods.getTitle());
        ((TextView) convertView.findViewById(R.id.item_shop_guide_goods_price_tv)).setText("¥" + priceFormat.format(goods.getMemberPrice()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A storeId of 0 is treated as none and passed as null rather than the string "0".
                CenterNavigator.startGoodsDetail(getContext(), goods.getLocalItemId(),
                        goods.getStoreId() == 0 ? null : String.valueOf(goods.getStoreId()));
            }
        });
        return convertView;
    }
}
