/*
 * Lists brand groups for the brand tab, with each row showing a group title and a grid of brand
 * logos. getView gives the row's grid a fresh inner BrandAdapter on every call, carrying the
 * group's name, show-more flag and class id. The inner adapter writes these values and the cell
 * position onto each brand item. It then stores that item as the tag of the clickable cell and
 * attaches the click listener passed to the constructor, which all cells share.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsClassBrandBean.GoodsBrandBean;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;

import java.util.List;

public class GoodsBrandAdapter extends U1CityAdapter {
    private Context context;
    private final LayoutInflater inflaters;

    private View.OnClickListener clickListener;
    public GoodsBrandAdapter(Context context, View.OnClickListener mClickListener) {
        super(context);
        this.context = context;
        inflaters = LayoutInflater.from(context);
        this.clickListener = mClickListener;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items must be GoodsBrandBean instances, or this cast throws.
        GoodsBrandBean goodsBrandBean = (GoodsBrandBean) getItem(position);
        if (convertView == null) {
            convertView = inflaters.inflate(R.layout.item_goods_brand, null);
        }

        View lineV = ViewHolderUtil.get(convertView, R.id.item_goods_fragment_new_line_v);
        TextView brandTitle = (TextView) ViewHolderUtil.get(convertView, R.id.item_goods_fragment_new_title_tv);
        ExactlyGridView brandGV = (ExactlyGridView) ViewHolderUtil.get(convertView, R.id.item_goods_fragment_new_gv);
        String brandClassName = goodsBrandBean.getBrandClassName();
        StringUtils2.setText(brandTitle, brandClassName);
        // A new BrandAdapter replaces the grid's adapter on every bind, so a recycled row never
        // keeps the previous group's name, flag or class id. getAdapter below reads this same
        // instance back.
        brandGV.setAdapter(new BrandAdapter(brandClassName, goodsBrandBean.getIsShowMore(), goodsBrandBean.getBrandClassId()));

        BrandAdapter brandAdapter = (BrandAdapter) brandGV.getAdapter();

        List<GoodsBrandBean.BrandList> brandListData = goodsBrandBean.getBrandList();
        // The divider line is shown only when the group has at least one brand.
        if (brandListData == null || brandListData.size() == 0) {
            lineV.setVisibility(View.GONE);
        } else {
            lineV.setVisibility(View.VISIBLE);
        }
        if (brandAdapter != null) {
            brandAdapter.setData(brandListData);
        }

        return convertView;
    }

    class BrandAdapter extends U1CityAdapter {
        private String other;
        private String isShowMore;
        private String firstClassId;
        public BrandAdapter(String other, String isShowMore, String firstClassId) {
            super(GoodsBrandAdapter.this.context);
            this.other = other;
            this.isShowMore = isShowMore;
            this.firstClassId = firstClassId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = GoodsBrandAdapter.this.inflaters.inflate(R.layout.item_category, null);
            }

            // The values are written into the data item itself, and brandItemClick in
            // BrandShowFragment later reads them from the tapped cell's tag. Rebinding the same
            // item overwrites them with the current position and group values.
            GoodsBrandBean.BrandList brandList = (GoodsBrandBean.BrandList) getItem(position);
            brandList.setPosition(position);
            brandList.setOtherTag(other);
            brandList.setFirstClassId(firstClassId);
            brandList.setShowMore(isShowMore);

            String brandLogo = brandList.getBrandLogo();

            View topLineV = ViewHolderUtil.get(convertView, R.id.item_goods_fragment_top_line);
            View rightLineV = ViewHolderUtil.get(convertView, R.id.item_goods_fragment_right_line);
            RelativeLayout fragmentLl = (RelativeLayout) ViewHolderUtil.get(convertView, R.id.item_goods_fragment_right_ll);
            fragmentLl.setTag(brandList);
            fragmentLl.setOnClickListener(GoodsBrandAdapter.this.clickListener);
            ImageView logoImg = (ImageView) ViewHolderUtil.get(convertView, R.id.item_goods_fragment_right_logo_iv);
            logoImg.setTag(R.id.item_goods_fragment_right_logo_iv,position);
            // Each cell's top line spans a quarter of the screen width; for example, a 1080px
            // screen gives 270px.
            int width = ScreenUtils.getScreenWidth(GoodsBrandAdapter.this.context) / 4;
            ViewGroup.LayoutParams params = topLineV.getLayoutParams();
            params.height = 1;
            // Positions 3, 7, 11 and 15 end the first four rows of four, so their right divider is
            // hidden.
            if (3 == position || 7 == position || 11 == position || 15 == position) {
                rightLineV.setVisibility(View.GONE);
            }else{
                rightLineV.setVisibility(View.VISIBLE);
            }

            int size = getCount();
            if ((size-1) == position && size%4 !=0){
                params.width = width-12;
            }else {
                params.width = width;
            }

            topLineV.setLayoutParams(params);
            // The sixteenth cell shows the "more" drawable instead of a logo when the group's flag
            // is "1", which matches the case BrandShowFragment treats as a "see more" tap.
            if(15 == position && "1".equals(isShowMore)){
                brandList.setPosition(position);
                logoImg.setImageResource(R.drawable.goods_ic_more);
            } else {
                // The logo path is turned into a URL sized for 400 through ImageUrlBuilder, with a
                // placeholder shown until it loads.
                ImageLoader.getInstance().displayImage(ImageUrlBuilder.buildUrl(GoodsBrandAdapter.this.context, brandLogo,400), R.drawable.list_loading_goods2, logoImg);
            }
            return convertView;
        }
    }
}
