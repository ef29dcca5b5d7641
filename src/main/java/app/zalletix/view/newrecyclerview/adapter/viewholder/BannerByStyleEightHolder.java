/*
 * Shows a block of three banner images, a large one on the left and two small ones on the right,
 * and turns a tapped banner into a BaseModel for CenterNavigator. setData loads the first three
 * banners of the item's list into the three images and sets their click handlers.
 * doBannerAdClickIntent is static and needs no holder instance.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;

import java.util.List;

public class BannerByStyleEightHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.banner_left_big_iv)
    ImageView leftBannerView;
    @Bind(R.id.banner_right_small_one_iv)
    ImageView rightTopBannerView;
    @Bind(R.id.banner_right_small_two_iv)
    ImageView rightBottomBannerView;
    private Context mContext;
    private DisplayImageOptions options;

    public BannerByStyleEightHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        options = DisplayOptions.create(R.drawable.ic_img_default);
    }

    public void setData(BaseDataBean<List<BannerAdBean>> siftAdsetting) {
        // The list needs at least three entries: indexes 0, 1 and 2 are read below, so a shorter
        // list throws IndexOutOfBoundsException while binding.
        final List<BannerAdBean> banners = siftAdsetting.getData();

        // Each handler reads from the list captured here, so a click uses the banners from the
        // latest setData call on this holder.
        leftBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBannerAdClickIntent(mContext,banners.get(0));
            }
        });

        rightTopBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBannerAdClickIntent(mContext,banners.get(1));
            }
        });

        rightBottomBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBannerAdClickIntent(mContext,banners.get(2));
            }
        });

        ImageLoader.getInstance().display(  banners.get(0).getBannerUrl(),  R.drawable.list_loading_goods2, leftBannerView);
        ImageLoader.getInstance().display(  banners.get(1).getBannerUrl(),  R.drawable.list_loading_goods2, rightTopBannerView);
        ImageLoader.getInstance().display(  banners.get(2).getBannerUrl(),  R.drawable.list_loading_goods2, rightBottomBannerView);
    }

    public static void doBannerAdClickIntent(Context context,BannerAdBean bannerAdBean) {
        BaseModel model = new BaseModel();
        model.setContent(bannerAdBean.getContent());
        // An empty link id is still copied to linkId. A link id containing "http", which also
        // matches "https", is set as the url and linkId stays unset. Any other value, such as
        // "1024", goes to linkId.
        if (StringUtils2.isEmpty(bannerAdBean.getLinkId())) {
            model.setLinkId(bannerAdBean.getLinkId());
        } else {
            if (bannerAdBean.getLinkId().contains("http")) {
                model.setUrl(bannerAdBean.getLinkId());
            } else {
                model.setLinkId(bannerAdBean.getLinkId());
            }
        }
        model.setId(bannerAdBean.getAdvertisementId());
        model.setPrice(bannerAdBean.getPrice());
        model.setTitle(bannerAdBean.getTitle());
        model.setType(bannerAdBean.getAdvertisementType());
        model.setPicUrl(bannerAdBean.getBannerUrl());
        model.setStoreId(bannerAdBean.getStoreId());
        // The context is cast to BaseActivity, so callers must pass one.
        CenterNavigator.navigate((BaseActivity) context, model);
    }

}
