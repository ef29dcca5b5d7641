/*
 * Binds a promotion module into a title, a status line and a ViewPager of goods pages. Each
 * bindData call replaces the pager adapter with a fresh GoodsPagerAdapter over the module's goods
 * list. That adapter inflates pages only when the pager asks for them and removes them when the
 * pager discards them. Tapping a page opens the goods detail for that item in its store.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 促销模块（单品轮播）：每页一件促销商品的大图、标题和会员价，左右翻页；标题栏显示模块标题和活动状态文字。
 * 点商品打开商品详情。
 */
public class PromotionWithSinglePicCarouselViewHolder {

    private final TextView titleTv;
    private final TextView statusTv;
    private final ViewPager viewPager;

    public PromotionWithSinglePicCarouselViewHolder(View itemView) {
        titleTv = (TextView) itemView.findViewById(R.id.module_title_tv);
        statusTv = (TextView) itemView.findViewById(R.id.remain_time_tv);
        viewPager = (ViewPager) itemView.findViewById(R.id.promotion_carousel_vp);
    }

    public void bindData(BaseDataBean data) {
        // Invalid content returns early and leaves the previous title, status and pages in place.
        if (data == null || !(data.getData() instanceof PromotionpBean)) {
            return;
        }
        PromotionpBean promotion = (PromotionpBean) data.getData();
        titleTv.setText(StringUtils2.isEmpty(data.getModularTitle()) ? "促销" : data.getModularTitle());
        // A null status shows an empty line; unlike the left-slide variant, no countdown is run
        // here.
        statusTv.setText(promotion.getPromotionStatusInfo() == null ? "" : promotion.getPromotionStatusInfo());
        // A null list becomes an empty pager with zero pages rather than keeping the old adapter.
        List<PromotionpBean.PromotionpItemBean> goods = promotion.getModularDataList() == null
                ? new ArrayList<PromotionpBean.PromotionpItemBean>() : promotion.getModularDataList();
        viewPager.setAdapter(new GoodsPagerAdapter(goods));
    }

    /**
     * Static, because each page takes its context from the container and needs no holder
     * reference.
     */
    private static class GoodsPagerAdapter extends PagerAdapter {

        private final List<PromotionpBean.PromotionpItemBean> goods;

        GoodsPagerAdapter(List<PromotionpBean.PromotionpItemBean> goods) {
            this.goods = goods;
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison matches a page to its item.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final Context context = container.getContext();
            final PromotionpBean.PromotionpItemBean item = goods.get(position);
            // Inflated without attaching; PagerAdapter requires the adapter to add the page to the
            // container itself, which happens below.
            View page = LayoutInflater.from(context).inflate(R.layout.item_promotion_carousel_page, container, false);
            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2,
                    (ImageView) page.findViewById(R.id.promotion_carousel_pic_iv));
            ((TextView) page.findViewById(R.id.promotion_carousel_title_tv)).setText(item.getTitle());
            ((TextView) page.findViewById(R.id.promotion_carousel_price_tv)).setText(
                    StringUtils2.isEmpty(item.getMemberPrice()) ? "" : "¥" + item.getMemberPrice());
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item store id of 0 falls back to the current store from StoreUtils.
                    int storeId = item.getStoreId() == 0 ? StoreUtils.getStoreId(context) : item.getStoreId();
                    CenterNavigator.startGoodsDetail(context, item.getLocalItemId(), String.valueOf(storeId));
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned, pairing each add with
            // one remove.
            container.removeView((View) object);
        }
    }
}
