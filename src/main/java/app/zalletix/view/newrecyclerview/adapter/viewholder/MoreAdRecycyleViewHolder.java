/*
 * Shows a horizontally scrolling row of banner ads in a RecyclerView. Each call to bind installs a
 * new horizontal LinearLayoutManager and a fresh RecycleAdViewAdapter, handing it the banner list
 * and a reference banner width and height. The adapter sizes each image from that reference height
 * and the banner's own width. A tap passes the banner to openBannerAd, which copies its fields
 * into a BaseModel and hands that to CenterNavigator.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;

import java.util.List;

/** 横向滚动的广告列表
 */

public class MoreAdRecycyleViewHolder {

    @Bind(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private Context context;

    public MoreAdRecycyleViewHolder(View view) {
        ButterKnife.bind(this, view);
        // The context is unwrapped once here and reused by the adapter for sizing and by
        // openBannerAd, which casts it to BaseActivity.
        context = ActivityContextHelper.unwrap(view.getContext());
    }

    public void bind(BaseDataBean<List<BannerAdBean>> baseDataBean, int bannerWidth, int bannerHeight) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        RecycleAdViewAdapter recycleAdViewAdapter = new RecycleAdViewAdapter(baseDataBean.getData(), bannerWidth, bannerHeight);
        mRecyclerView.setAdapter(recycleAdViewAdapter);
    }

    public static void openBannerAd(Context context, BannerAdBean entity) {
        BaseModel model = new BaseModel();
        model.setContent(entity.getContent());
        // A link id that contains "http" is set as the URL, and any other value is passed on as a
        // link id instead.
        if (!StringUtils2.isEmpty(entity.getLinkId()) && entity.getLinkId().contains("http"))
            model.setUrl(entity.getLinkId());
        else{
            model.setLinkId(entity.getLinkId());
        }
        model.setId(entity.getAdvertisementId());
        model.setPrice(entity.getPrice());
        model.setTitle(entity.getTitle());
        model.setType(entity.getAdvertisementType());
        model.setPicUrl(entity.getBannerUrl());
        model.setStoreId(entity.getStoreId());
        CenterNavigator.openModel((BaseActivity) context, model);
    }

    /**
     * Keeps the list given to bind as it is. getItemCount and onBindViewHolder read it directly.
     */
    private class RecycleAdViewAdapter extends RecyclerView.Adapter {
        private List<BannerAdBean> list;
        private int bannerWidth, bannerHeight;

        public RecycleAdViewAdapter(List<BannerAdBean> list, int bannerWidth, int bannerHeight) {
            this.list = list;
            this.bannerWidth = bannerWidth;
            this.bannerHeight = bannerHeight;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with the application context and a null parent.
            View mImageView = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle, null);
            BannerRecycleViewHolder viewHolder = new BannerRecycleViewHolder(mImageView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final BannerRecycleViewHolder holder = (BannerRecycleViewHolder) viewHolder;
            // Only the last item shows its right_view, and every other item hides it.
            if (i == list.size() - 1)
                holder.rightView.setVisibility(View.VISIBLE);
            else
                holder.rightView.setVisibility(View.GONE);
            ViewGroup.LayoutParams p = holder.imageView.getLayoutParams();
            // The height comes from BannerFactory.getScaledHeight with 750 and the reference
            // height, and the width keeps the banner's proportion to that reference. For example,
            // with a reference height of 300, a scaled height of 400 and a banner width of 600,
            // the width is 600 * 400 / 300 = 800. Multiplying before dividing limits integer
            // truncation. A null banner keeps the inflated width.
            p.height = BannerFactory.getScaledHeight(context, 750, bannerHeight);
            final BannerAdBean bannerAd = list.get(i);
            if (bannerAd != null)
                p.width = bannerAd.getAdvertisementWidth() * p.height / bannerHeight;
            if(bannerAd!=null){
                ImageHelper.getInstance().loadImage(bannerAd.getBannerUrl(),R.drawable.list_loading_banner,holder.imageView);
            }
            // The listener is replaced on every bind, so a recycled holder opens the banner for
            // its current position, and a null banner does nothing.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerAd != null)
                        openBannerAd(context, bannerAd);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * Looks up the image view and right_view once for each inflated item.
         */
        class BannerRecycleViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private View rightView;

            public BannerRecycleViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.item_banner_recycle_iv);
                rightView = itemView.findViewById(R.id.right_view);
            }
        }
    }
}
