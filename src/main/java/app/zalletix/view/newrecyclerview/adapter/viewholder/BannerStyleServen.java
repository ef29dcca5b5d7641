/*
 * Binds a banner module made of one large image on top and a horizontally scrolling row of smaller
 * banners beneath it. bindBannerViews stores the context, loads the first banner into the top
 * image with Glide, and gives the remaining banners plus the module width and height to a new
 * RecycleAdViewAdapter. That adapter reads the stored context when sizing items and handling taps,
 * so bindBannerViews must run before any row item binds.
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
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;

import java.util.List;

public class BannerStyleServen {

    /**
     * Overwritten on each bind, so it holds the context of the most recent call.
     */
    private Context context;
    DisplayImageOptions displayOptions = DisplayOptions.create(R.drawable.ic_img_default);

    /**
     * Requires at least one banner, because get(0) fails on an empty list. With four banners,
     * index 0 fills the top image and indices 1 to 3 go to the row.
     */
    public void bindBannerViews(BaseViewHolder baseViewHolder, BaseDataBean<List<BannerAdBean>> data, Context context) {
        this.context = context;
        Glide.with(context).load(data.getData().get(0).getBannerUrl()).fitCenter().into((ImageView) baseViewHolder.getView(R.id.banner_top_iv));
        RecyclerView rv = baseViewHolder.getView(R.id.banner_bottom_rv);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // subList does not copy; the row reads through to the bean's list. A single banner gives
        // an empty row.
        RecycleAdViewAdapter adapter = new RecycleAdViewAdapter(data.getData().subList(1, data.getData().size()), data.getModularWidth(), data.getModularHeight());
        rv.setAdapter(adapter);

    }

    private class RecycleAdViewAdapter extends RecyclerView.Adapter {
        private List<BannerAdBean> list;
        private int bannerWidth, bannerHeight;
        public RecycleAdViewAdapter(List<BannerAdBean> list, int bannerWidth, int bannerHeight) {
            this.list = list;
            this.bannerWidth = bannerWidth;
            this.bannerHeight = bannerHeight;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle, null);
            return new BannerRecycleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BannerRecycleViewHolder recycleViewHolder = (BannerRecycleViewHolder) holder;
            // Only the last item shows the right-hand spacer view. The check runs on every bind,
            // so recycled holders are reset.
            if (position == list.size() - 1) {
                recycleViewHolder.rightView.setVisibility(View.VISIBLE);
            } else {
                recycleViewHolder.rightView.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams ivLayoutParams = recycleViewHolder.imageView.getLayoutParams();
            // Every item in the row shares this scaled height.
            ivLayoutParams.height = BannerFactory.getScaledHeight(context, 750, bannerHeight);
            final BannerAdBean bannerAdBean = list.get(position);
            if (bannerAdBean != null) {
                // 根据广告项原宽高比算出新宽度
                ivLayoutParams.width = bannerAdBean.getAdvertisementWidth() *  ivLayoutParams.height / bannerHeight;
                ImageLoader.getInstance().display(bannerAdBean.getBannerUrl(), R.drawable.list_loading_goods2, recycleViewHolder.imageView);
            }

            recycleViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerFactory.handleBannerClick(context, bannerAdBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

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
