/*
 * Feeds a ViewPager with one page per NewArrivalBean: a banner image and, only for advertisement
 * type 2 with a title, a panel with the price, title and a buy button. Each page is inflated once
 * per position and cached in layouts. setNewArrivalBeen clears that cache, and getItemPosition
 * returns POSITION_NONE, so every page is rebuilt after the data changes. Taps on the page body or
 * the buy button read the bean from the view tag and open it through CenterNavigator as a
 * BaseModel.
 */
package app.zalletix.view.homepage;

import android.graphics.Paint;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.NewArrivalBean;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.List;

public class NewsArrivalPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Holds the built page view for each position; it is cleared only when the list is replaced.
     */
    private final SparseArray<View> layouts = new SparseArray<>();
    private final LayoutInflater inflater;
    private final BaseActivity activity;
    /**
     * May be null, in which case getCount returns 0 and no page is built.
     */
    private List<NewArrivalBean> newArrivalBeen;
    //图片高度
    private int h;
    //小数类型
    private DecimalFormat df = new DecimalFormat("0.00");

    public NewsArrivalPagerAdapter(BaseActivity activity, List<NewArrivalBean> newArrivalBeen) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.newArrivalBeen = newArrivalBeen;

        int w = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30);
        // Sets the image height to 35/69 of the screen width minus 30dp. For example, 1080px at
        // density 3 gives w = 990 and h = 990*35/69 = 502, using integer division.
        this.h = w * 35 / 69;
    }

    /**
     * Starts with no list; pages appear once setNewArrivalBeen is called.
     */
    public NewsArrivalPagerAdapter(BaseActivity activity) {
        this(activity, null);
    }

    public List<NewArrivalBean> getNewArrivalBeen() {
        return newArrivalBeen;
    }

    public void setNewArrivalBeen(List<NewArrivalBean> newArrivalBeen) {
        this.newArrivalBeen = newArrivalBeen;
        // The cache is cleared so that old views are not reused for the same positions with the
        // new data.
        layouts.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is returned as it is, so changes to a bean inside the current list do not
        // show until setNewArrivalBeen is called.
        if (layouts.get(position) == null) {
            View contentLayout = inflater.inflate(R.layout.item_newproduct_pager, null);
            TextView priceTv = (TextView) contentLayout.findViewById(R.id.new_product_price_tv);
            TextView oldPriceTv = (TextView) contentLayout.findViewById(R.id.new_product_old_price_tv);
            ImageView iv = (ImageView) contentLayout.findViewById(R.id.new_product_iv);
            TextView titleTv = (TextView) contentLayout.findViewById(R.id.new_product_title_tv);
            Button buyBtn = (Button) contentLayout.findViewById(R.id.new_product_buy_btn);
            iv.getLayoutParams().height = h;
            View ll = contentLayout.findViewById(R.id.new_product_rl);

            NewArrivalBean newArrivalBean = newArrivalBeen.get(position);
            double memberPrice = newArrivalBean.getMemberPrice();
            double price = newArrivalBean.getPrice();
            String title = newArrivalBean.getTitle();

            // The panel shows only for advertisement type 2 with a non-empty title; a title of
            // exactly "0" also hides it.
            if (newArrivalBean.getAdvertisementType() == 2 && !StringUtils2.isEmpty(title)) {
                if ("0".equals(title))
                    ll.setVisibility(View.GONE);
                else {
                    ll.setVisibility(View.VISIBLE);
                    // Replaces the paint's flags with strike-through plus anti-aliasing for the
                    // original-price text.
                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // For example, memberPrice 59 and price 99 show ¥59.00 and 原价¥99.00.
                    // memberPrice 0 shows ¥99.00 with no old price, and a memberPrice at or above
                    // the price hides the old price.
                    if (memberPrice > 0.0) {//特价-会员价
                        titleTv.setVisibility(View.VISIBLE);
                        priceTv.setText("¥" + df.format(memberPrice));
                        if (memberPrice < price) {//特价-会员价-原价
                            oldPriceTv.setText("原价¥" + df.format(price));
                            oldPriceTv.setVisibility(View.VISIBLE);
                        } else oldPriceTv.setVisibility(View.GONE);
                    } else {//特价-原价
                        priceTv.setText("¥" + df.format(price));
                        priceTv.setVisibility(View.VISIBLE);
                        oldPriceTv.setVisibility(View.GONE);
                    }
                    StringUtils2.setTextSafe(titleTv, title);
                    buyBtn.setVisibility(View.VISIBLE);
                }
            } else ll.setVisibility(View.GONE);

            //图片
            String bannerUrl = newArrivalBean.getBannerUrl();
            String url = ImageUrlBuilder.build(App.getContext(), bannerUrl, 600);
            ImageLoader.getInstance().displayImage(url, R.drawable.list_loading_special_banner, iv);
            // The bean is stored as a tag on both clickable views so that onClick can tell which
            // page was tapped.
            buyBtn.setTag(newArrivalBean);
            buyBtn.setOnClickListener(this);

            contentLayout.findViewById(R.id.new_product_ll).setTag(newArrivalBean);
            contentLayout.findViewById(R.id.new_product_ll).setOnClickListener(this);
            layouts.put(position, contentLayout);
        }

        // A cached view may already be a child of the container, and adding it a second time would
        // throw, so it is added only when it is absent.
        if (container.indexOfChild(layouts.get(position)) == -1)
            container.addView(layouts.get(position));
        return layouts.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // SparseArray.size() counts stored entries, not the largest position. The cached view for
        // a position is removed but stays in layouts, so it can be reused the next time that page
        // is built.
        if (layouts.size() > position && layouts.get(position) != null) {
            container.removeView(layouts.get(position));
        } else {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return newArrivalBeen == null ? 0 : newArrivalBeen.size();
    }

    //监听
    @Override
    public void onClick(View v) {
        // Views without a bean tag are ignored.
        NewArrivalBean newArrivalBean = (NewArrivalBean) v.getTag();
        if (newArrivalBean != null) {
            BaseModel baseModel = new BaseModel();
            baseModel.setTitle(newArrivalBean.getTitle());
            baseModel.setPicUrl(newArrivalBean.getBannerUrl());
            // The model id is taken from the bean's itemType, and the type from its
            // advertisementType.
            baseModel.setId(newArrivalBean.getItemType());
            baseModel.setType(newArrivalBean.getAdvertisementType());
            baseModel.setStoreId(newArrivalBean.getStoreId());

            // Type 3 passes the linkId as the model url, and types 1, 2 and 5 pass it as the model
            // linkId; any other type sets neither.
            if (newArrivalBean.getAdvertisementType() == 3) {
                baseModel.setUrl(newArrivalBean.getLinkId());
            } else if (newArrivalBean.getAdvertisementType() == 1
                    || newArrivalBean.getAdvertisementType() == 2
                    || newArrivalBean.getAdvertisementType() == 5) {
                baseModel.setLinkId(newArrivalBean.getLinkId());
            }
            CenterNavigator.openModel(activity, baseModel);
        }
    }
}
