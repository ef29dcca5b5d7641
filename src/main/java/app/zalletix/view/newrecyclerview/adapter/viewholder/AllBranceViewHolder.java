/*
 * Fills a brand-store module with a header holding a title and icon, plus one card per store in
 * the module's data list, each card added to mContainerLl. The constructor takes the context from
 * the root view, creates the inflater and binds the views. bindBrandStore clears and rebuilds the
 * cards on each call, chooses between the single picture and the horizontal scroller by store
 * count, and wires each card's image to the store detail screen. It then subscribes to header
 * clicks that start MoreSubbranchActivity for logged-in users.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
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
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.utils.LoginChecker;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.util.format.DistanceFormatter;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ListUtils;
import com.u1city.module.net.Logger;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AllBranceViewHolder {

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
    /**
     * Holds the root view's context. The click handlers cast it to Activity and BaseActivity, so
     * the view must come from such an activity.
     */
    private Context context;

    public AllBranceViewHolder(View view) {
        context = view.getContext();
        // Created from the same context before binding, and used to inflate one card per store.
        inflater = LayoutInflater.from(context);

        ButterKnife.bind(this, view);
    }

    private LayoutInflater inflater;

    public void bindBrandStore(BaseDataBean<BrandStoreBean> baseDataBean) {
        Logger.e("---BrandStoreBean---" + baseDataBean.toString());
        brandStore = baseDataBean.getData();
        // Clears the cards from the previous bind so rebinding does not stack duplicates; an empty
        // title or icon below leaves whatever the views showed before.
        mContainerLl.removeAllViews();
        //标题
        if (!StringUtils2.isEmpty(brandStore.getModularTitle()))
            mModuleTitleTv.setText(brandStore.getModularTitle());
        //icon
        if (!StringUtils2.isEmpty(brandStore.getModularIcon()))
            ImageLoader.getInstance().display(brandStore.getModularIcon(), mModuleIconIv);

        //样式
        if (ListUtils.isEmpty(brandStore.getModularDataList()) || brandStore.getModularDataList().size() <= 1) {
            // Zero or one store shows the single picture and hides the scroller, while two or more
            // do the reverse; three stores, for example, show the scroller. A null list counts as
            // empty.
            mPicIv.setVisibility(View.VISIBLE);
            mMultitudePicHsv.setVisibility(View.GONE);
        } else {
            mMultitudePicHsv.setVisibility(View.VISIBLE);
            mPicIv.setVisibility(View.GONE);
        }
        // The null check in the condition makes a null list run zero times; otherwise one card is
        // built per store, in list order.
        for (int i = 0; brandStore.getModularDataList() != null && i < brandStore.getModularDataList().size(); i++) {

            // Inflated with no parent, so the card's root layout parameters are discarded; the
            // explicit 250 by 150 dp parameters set below replace them.
            RelativeLayout linearLayout = (RelativeLayout) inflater.inflate(R.layout.item_found_all_store, null);
            final BrandStoreBean.BrandStoreModular modular = brandStore.getModularDataList().get(i);
            TextView storeName = ButterKnife.findById(linearLayout, R.id.store_name_tv);
            TextView storeDistanceTv = ButterKnife.findById(linearLayout, R.id.store_distance_tv);
            ImageView storeImageTv = ButterKnife.findById(linearLayout, R.id.store_image_tv);

            // Copies the store's fields into a SubbranchInfoBean, turning latitude and longitude
            // into strings. The image click reads the store id from this copy.
            final SubbranchInfoBean subbranchInfo = new SubbranchInfoBean();
            subbranchInfo.setStoreId(modular.getStoreId());
            subbranchInfo.setCity(modular.getCity());
            subbranchInfo.setAddress(modular.getAddress());
            subbranchInfo.setTmallShopId(modular.getTmallShopId());
            subbranchInfo.setBannerUrl(modular.getBannerUrl());
            subbranchInfo.setDistance(modular.getDistance());
            subbranchInfo.setMobilePhone(modular.getTelephone());
            subbranchInfo.setLat(modular.getLat() + "");
            subbranchInfo.setLng(modular.getLng() + "");
            subbranchInfo.setStoreName(modular.getStoreName());

            storeImageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens store details for this card's store id as text. The context is cast to
                    // Activity, so the click fails with any other context.
                    ActivityContextHelper.openStoreDetail((Activity) context,
                            NumberParser.toText(subbranchInfo.getStoreId()));
                }
            });
            //店铺名称
            if (!StringUtils2.isEmpty(modular.getStoreName()))
                storeName.setText(modular.getStoreName());
            //店铺距离
            if (!StringUtils2.isEmpty(modular.getDistance() + ""))
                storeDistanceTv.setText(DistanceFormatter.format(NumberParser.toDouble(modular.getDistance())));
            //店铺图片
            if (!StringUtils2.isEmpty(modular.getBannerUrl()))
                ImageLoader.getInstance().display(ImageUrlBuilder.build(context, modular.getBannerUrl(), 500), storeImageTv);
            //布局大小
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 250.0F), ScreenUtils.dpToPx(context, 150.0F));
            // These margins are raw pixels, not converted from dp like the width and height.
            layoutParams.setMargins(10, 20, 10, 20);
            linearLayout.setLayoutParams(layoutParams);
            mContainerLl.addView(linearLayout);
        }
        // Runs after the cards are built, and each call to bindBrandStore subscribes again.
        subscribeHeadClicks();
    }

    private void subscribeHeadClicks() {
        // Only the first header click in each one-second window passes, so a double tap within a
        // second opens one screen. The handler runs on the main thread.
        RxView.clicks(mModuleHeadRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // Does nothing when LoginChecker reports no login for the unwrapped
                        // context.
                        if (!LoginChecker.isLoggedIn(ActivityContextHelper.unwrap(context))) {
                            return;
                        }
                        // Starts the screen through BaseActivity.startActivity, so the context
                        // must be a BaseActivity.
                        Intent intent = new Intent(context, MoreSubbranchActivity.class);
                        ((BaseActivity) context).startActivity(intent, false);

                    }
                });
    }
}
