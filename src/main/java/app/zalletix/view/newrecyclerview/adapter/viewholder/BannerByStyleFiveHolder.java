/*
 * Shows a banner module as a two-column grid of tappable images. The constructor binds the grid
 * and sets its layout once: centered, full width, two columns and 16dp gaps. setData then wraps
 * the bean's banner list and module height in a new GridBannerViewAdapter. That adapter builds one
 * image cell per banner and, on tap, copies the banner into a BaseModel for CenterNavigator to
 * open.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;

import java.util.List;

/**
 * 首页banner模版5(4宫格banner)
 */
public class BannerByStyleFiveHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.gridview)
    ExactlyGridView bannerGridView;

    /**
     * Taken from the item view; used for dp-to-pixel spacing and handed to every adapter built in
     * setData.
     */
    private Context mContext;

    public BannerByStyleFiveHolder(View itemView) {
        super(itemView);
        // Must run before the lines below, which use bannerGridView; the field stays null until
        // bind fills it.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        bannerGridView.setGravity(Gravity.CENTER);
        bannerGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerGridView.setNumColumns(2);
        bannerGridView.setVerticalSpacing(ScreenUtils.dip2px(mContext, 16.0F));
        bannerGridView.setHorizontalSpacing(ScreenUtils.dip2px(mContext, 16.0F));
    }

    public void setData(BaseDataBean<List<BannerAdBean>> data) {
        List<BannerAdBean> dataList = data.getData();
        // Style value 4 selects half-screen-wide cells to match the two columns. Each call builds
        // a new adapter, so the grid redraws from the fresh list.
        GridBannerViewAdapter gridBannerViewAdapter = new GridBannerViewAdapter(mContext, data.getModularHeight(), 4);
        gridBannerViewAdapter.setModels(dataList);
        bannerGridView.setAdapter(gridBannerViewAdapter);
    }

    private static class GridBannerViewAdapter extends U1CityAdapter<BannerAdBean> {

        private Context context;
        private int height;
        /**
         * Only 2 and 4 select half-width cells; every other value gives one third of the screen
         * width.
         */
        private int modolarStyle;

        public GridBannerViewAdapter(Context context, int height, int modolarStyle) {
            super(context);
            this.context = context;
            this.height = height;
            this.modolarStyle = modolarStyle;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new ImageView is made for every position; the recycled view passed in is not
            // reused.
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.WHITE);      //广告背景色设为白色
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams ivLayoutParams = imageView.getLayoutParams();

            // On a 1080px wide screen, style 4 gives 540px wide cells, while style 3 would give
            // 360px.
            if (modolarStyle == 2 || modolarStyle == 4){
                ivLayoutParams.width = ScreenUtils.getScreenWidth(context) / 2;
            } else {
                ivLayoutParams.width = ScreenUtils.getScreenWidth(context) / 3;
            }
            // Every cell gets the same height, computed from the module height, so cells in a row
            // line up.
            ivLayoutParams.height = BannerFactory.getScaledHeight(context, 750,height);
            imageView.setLayoutParams(ivLayoutParams);
            imageView.requestLayout();

            // A null entry leaves a blank white cell, and its tap listener then does nothing.
            final BannerAdBean bannerAd = getModels().get(i);
            if (bannerAd != null) {
                final String bannerUrl = ImageUrlBuilder.build(context,
                    bannerAd.getBannerUrl(), 400);
                ImageLoader.getInstance().display(bannerUrl, R.drawable.list_loading_banner, imageView);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerAd != null) {
                        doBannerAdClickIntent(context, bannerAd);
                    }
                }
            });

            return imageView;
        }

        /**
         * A link id that contains the text http anywhere is sent as the target URL. Any other
         * value, an empty one included, goes into linkId instead.
         */
        public static void doBannerAdClickIntent(Context context, BannerAdBean bannerAdBo) {
            BaseModel model = new BaseModel();
            model.setContent(bannerAdBo.getContent());
            if (!StringUtils2.isEmpty(bannerAdBo.getLinkId()) && bannerAdBo.getLinkId().contains("http")) {
                model.setUrl(bannerAdBo.getLinkId());
            } else {
                model.setLinkId(bannerAdBo.getLinkId());
            }
            model.setId(bannerAdBo.getAdvertisementId());
            model.setPrice(bannerAdBo.getPrice());
            model.setTitle(bannerAdBo.getTitle());
            model.setType(bannerAdBo.getAdvertisementType());
            model.setPicUrl(bannerAdBo.getBannerUrl());
            // The context is cast to BaseActivity, so the adapter must be created with an activity
            // of that type or the tap throws ClassCastException.
            CenterNavigator.navigate((BaseActivity) context, model);
        }
    }

}
