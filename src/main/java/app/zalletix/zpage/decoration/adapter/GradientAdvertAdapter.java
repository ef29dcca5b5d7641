/*
 * A vlayout delegate adapter that shows at most one row: a looping image banner, a gradient
 * background whose colours follow the selected page, and an optional overlay picture. setList
 * copies each entity's URL into picList and triggers a rebind, and binding then reads list,
 * picList, pic and decorationModule. setPic and setDecorationModule do not refresh the view, so
 * values set after setList only appear on the next bind. A banner click sends the matching module
 * detail to DecorationClickProxy.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.DefaultImageLoader;
import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.GradientEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.controls.round.RCRelativeLayout;
import app.zalletix.view.customeview.CustomerIndicator;
import app.zalletix.view.customeview.DecorationGradientView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GradientAdvertAdapter extends DelegateAdapter.Adapter<GradientAdvertAdapter.GradientAdvertViewHolder> {

    /**
     * Any non-null list gives one row, even an empty one, but binding does nothing for an empty
     * list.
     */
    private List<GradientEntity> list;
    /**
     * Rebuilt only for a non-empty list; a null or empty list leaves the previous URLs in place.
     */
    private List<String> picList;
    private String pic;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * Created on the first bind that has data and reused for every later bind.
     */
    private RequestOptions requestOptions;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item helper, so the one row fills the layout slot.
        return new SingleLayoutHelper();
    }

    public void setList(List<GradientEntity> list) {
        this.list = list;
        if (!ListUtils.isEmpty(list)) {
            picList = new ArrayList<>();
            for (GradientEntity gradientEntity : list) {
                picList.add(gradientEntity.getUrl());
            }
        }
        // The refresh is needed because getItemCount depends on whether list is null.
        notifyDataSetChanged();
    }

    /**
     * Only stored; it shows up at the next bind.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Its details are indexed by banner position when a page is clicked.
     */
    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    @Override
    public GradientAdvertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradientAdvertViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_gradient,
                parent, false));
    }

    @Override
    public void onBindViewHolder(GradientAdvertViewHolder holder, int position) {
        // A null or empty list leaves the holder's views as they are.
        if (!ListUtils.isEmpty(list)) {
            if (requestOptions == null) {
                requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop());
            }
            Context context = holder.itemView.getContext();
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.bannerLayout.getLayoutParams();
            if (layoutParams != null) {
                // push the banner below the status bar
                layoutParams.topMargin = statusBarHeight + Decoration.getDistance(R.dimen.dp_105);
                holder.bannerLayout.setLayoutParams(layoutParams);
            }
            // The overlay picture is hidden when no URL is set, so a reused holder does not keep
            // an old image.
            if (!TextUtils.isEmpty(pic)) {
                holder.pic.setVisibility(View.VISIBLE);
                CommodityDealProxy.getDefault().with(context).dealCommodityPic(holder.pic, pic, requestOptions, null, 0, 0);
            } else {
                holder.pic.setVisibility(View.GONE);
            }
            holder.banner.setBannerStyle(0);
            // Each page stays for 5000 ms, which is five seconds, before the auto-play moves on.
            holder.banner.setDelayTime(5000);
            holder.banner.setImageLoader(new DefaultImageLoader());
            // If picList is empty, setImages is skipped and start runs with whatever images the
            // banner already has.
            if (!ListUtils.isEmpty(picList)) {
                holder.banner.setImages(picList);
            }
            holder.banner.isAutoPlay(true);
            holder.banner.start();
            // The colour is a comma-separated string split into an array; for example, "a,b" gives
            // two colours. The first entry sets the gradient before any page is selected.
            holder.gradientView.setColor(list.get(0).getColor().split(","));
            // The indicator is told there are list.size() pages, and its listener recolours the
            // gradient from the matching entity.
            holder.indicator.attachToBanner(holder.banner, list.size(), new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The check keeps a page index past the end of the list from reading the list.
                    if (i < list.size()) {
                        holder.gradientView.setColor(list.get(i).getColor().split(","));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Clicks are ignored without a module; otherwise the banner position is used
                    // directly as an index into the module's details.
                    if (decorationModule != null) {
                        List<DecorationEntity.DecorationDetail> decorationDetails = decorationModule.getDetails();
                        DecorationClickProxy.getInstance().jumpByLinkType(context, decorationDetails.get(position), decorationModule);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The item count is 1 for any non-null list and 0 when list is null.
        return list != null ? 1 : 0;
    }

    /**
     * The fields are filled by ButterKnife from the layout ids in the annotations.
     */
    class GradientAdvertViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.gradientView)
        DecorationGradientView gradientView;
        @BindView(R.id.banner)
        Banner banner;
        @BindView(app.zalletix.draleria.R.id.indicator)
        CustomerIndicator indicator;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.bannerLayout)
        RCRelativeLayout bannerLayout;

        public GradientAdvertViewHolder(View itemView) {
            super(itemView);
            // Binding looks up every annotated view in itemView before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }

}
