/*
 * Shows a nearby-branches module: a header with title and icon, and one card per branch store with
 * name, distance and picture. createView inflates once and binds the views, setData feeds a
 * BrandStoreBean to showBrandStore, and destoryView unbinds. setData therefore needs views bound
 * by createView. Each card's picture opens the branch detail screen with a SubbranchInfoBean
 * copied from that store, and the header opens the full branch list.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.found.SubbranchInfoActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.util.format.DistanceFormatter;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ListUtils;
import com.u1city.module.net.Logger;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AllBranceView implements ICustomPageView {

    private Context context;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * 附近分店
     */
    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.module_head_rl)
    LinearLayout mModuleHeadRl;
    @Bind(R.id.container_ll)
    LinearLayout mContainerLl;
    @Bind(R.id.multitude_pic_hsv)
    HorizontalScrollView mMultitudePicHsv;
    @Bind(R.id.pic_iv)
    ImageView mPicIv;
    private BrandStoreBean brandStore;

    public AllBranceView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView() {
        // Inflated once and kept, so repeated createView calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_custom_page_all_branch, null);
        }
        // Binding runs on every call, which restores the fields after destoryView unbound them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setData(Object obj) {
        // Any other type throws ClassCastException, and a null obj fails in showBrandStore at the
        // log line.
        showBrandStore((BrandStoreBean)obj);
    }

    /**
     * Parameters are ignored by this view.
     */
    @Override
    public void setParams(Map map) {

    }

    public void showBrandStore(BrandStoreBean brandStore) {
        Logger.e("---BrandStoreBean---" + brandStore.toString());
        // Old cards are cleared next, so calling setData again replaces the list instead of
        // appending to it.
        this.brandStore = brandStore;

        //清空容器
        mContainerLl.removeAllViews();

        // Title and icon change only when the bean has non-empty values; otherwise the earlier
        // text and image stay.
        if (!StringUtils2.isEmpty(brandStore.getModularTitle())) {
            mModuleTitleTv.setText(brandStore.getModularTitle());
        }
        if (!StringUtils2.isEmpty(brandStore.getModularIcon())) {
            ImageLoader.getInstance().loadImage(brandStore.getModularIcon(), R.drawable.list_loading_special_banner, mModuleIconIv);
        }

        //如果只有一个附近分店展示大图否则展示小图
        if (!ListUtils.isEmpty(brandStore.getModularDataList()) && brandStore.getModularDataList().size()>1) {
            // Two or more stores show the scroll view, while a null, empty or one-item list shows
            // mPicIv instead.
            mMultitudePicHsv.setVisibility(View.VISIBLE);
            mPicIv.setVisibility(View.GONE);
        } else {
            mPicIv.setVisibility(View.VISIBLE);
            mMultitudePicHsv.setVisibility(View.GONE);
        }

        // A null list skips the loop and leaves the container empty.
        for (int i =0; brandStore.getModularDataList() != null && i<brandStore.getModularDataList().size();i++) {
            // Inflated with no parent, so the card's LayoutParams are set explicitly below.
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_found_all_store, null);
            final BrandStoreBean.BrandStoreModular modular = (BrandStoreBean.BrandStoreModular) brandStore.getModularDataList().get(i);

            TextView storeNameTv = ButterKnife.findById(view, R.id.store_name_tv);
            TextView storeDistanceTv = ButterKnife.findById(view, R.id.store_distance_tv);
            ImageView storeImageTv = ButterKnife.findById(view, R.id.store_image_tv);

            // Built per card and captured by the click listener, so each card opens its own store.
            // Lat and lng are stored as strings, e.g. 30.25 becomes "30.25".
            final SubbranchInfoBean subbranchInfo = new SubbranchInfoBean();
            subbranchInfo.setStoreId(modular.getStoreId());
            subbranchInfo.setCity(modular.getCity());
            subbranchInfo.setAddress(modular.getAddress());
            subbranchInfo.setTmallShopId(modular.getTmallShopId());
            subbranchInfo.setBannerUrl(modular.getBannerUrl());
            subbranchInfo.setDistance(modular.getDistance());
            subbranchInfo.setMobilePhone(modular.getTelephone());
            subbranchInfo.setLat(""+modular.getLat());
            subbranchInfo.setLng(""+modular.getLng());
            subbranchInfo.setStoreName(modular.getStoreName());

            // Only the image is clickable, not the whole card.
            storeImageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, SubbranchInfoActivity.class);
                    intent.putExtra("subbranchInfo", subbranchInfo);
                    context.startActivity(intent);
                }
            });

            if (!StringUtils2.isEmpty(modular.getStoreName())) {
                storeNameTv.setText(modular.getStoreName());
            }
            if (!StringUtils2.isEmpty("" + modular.getDistance())) {
                // The distance is parsed as a double and formatted for display by
                // DistanceFormatter.
                storeDistanceTv.setText(DistanceFormatter.format(NumberParser.parseDouble(modular.getDistance())));
            }

            if (!StringUtils2.isEmpty(modular.getBannerUrl())) {
                // The banner URL is passed through ImageUrlBuilder.getResizedUrl with 500 before
                // loading.
                ImageLoader.getInstance().loadImage(ImageUrlBuilder.getResizedUrl(context, modular.getBannerUrl(), 500), R.drawable.list_loading_special_banner, storeImageTv);
            }

            // Cards are 250 by 150 dp converted to pixels, e.g. 500 by 300 px at density 2. The
            // margins are raw pixels: 10 left and right, 20 top and bottom.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, 250f), ScreenUtils.dip2px(context, 150f));//布局的宽高
            lp.setMargins(10,20,10,20);
            view.setLayoutParams(lp);
            mContainerLl.addView(view);
        }
        bindHeadClick();
    }


    /**
     * 绑定头部布局点击事件
     */
    private void bindHeadClick() {
        // throttleFirst lets the first tap through and drops taps within the next second, so a
        // quick double tap opens one screen. context must be a BaseActivity for the cast below.
        RxView.clicks(mModuleHeadRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((BaseActivity)context).startActivity(new Intent(context, MoreSubbranchActivity.class), false);
                    }
                });
    }

    @Override
    public void destoryView() {
        // Nulls the bound fields; createView binds them again.
        ButterKnife.unbind(this);
    }
}
