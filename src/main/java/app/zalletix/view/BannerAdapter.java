/*
 * ViewPager adapter that builds one ImageView per page from a private copy of the given models. It
 * sizes each view from width and heightRatio, loads the model's picUrl into it, and forwards taps
 * to the listener with the page index. Each page object is the ImageView itself, which
 * isViewFromObject and destroyItem rely on. Later changes to the caller's list do not reach the
 * adapter.
 */
package app.zalletix.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.javabean.BaseModel;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;

/**
 * 轮播图（商品主图等）的 ViewPager 适配器：每页一张图片（BaseModel 的 picUrl），宽度为 width 像素，
 * 按 scaleType 缩放。heightRatio 为高与宽的比（1 表示正方形），小于等于 0 时高度随 ViewPager。
 * 点击图片时交给 setOnItemClickListener 设置的监听（参数为页码）。
 */
public class BannerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Holds the same model objects as the caller's list; a null list gives an empty pager.
     */
    private final List<BaseModel> models = new ArrayList<>();
    private final int width;
    private final ImageView.ScaleType scaleType;
    /**
     * Whole-number multiple of the width, for example 1 gives 720×720 and 2 gives 720×1440 when
     * width is 720.
     */
    private final int heightRatio;
    private OnItemClickListener onItemClickListener;

    public BannerAdapter(Context context, List<BaseModel> models, int width, ImageView.ScaleType scaleType, int heightRatio) {
        this.context = context;
        if (models != null) {
            this.models.addAll(models);
        }
        this.width = width;
        this.scaleType = scaleType;
        this.heightRatio = heightRatio;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseModel getItem(int position) {
        // Throws for a position outside 0 to getCount() - 1.
        return models.get(position);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object returned by instantiateItem is the page view itself, so a direct comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType == null ? ImageView.ScaleType.CENTER_CROP : scaleType);
        // A positive width and ratio give a fixed height. Otherwise the height fills the parent,
        // and a width of 0 or less also fills.
        int height = heightRatio > 0 && width > 0 ? width * heightRatio : ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, height));
        ImageLoader.getInstance().displayImage(models.get(position).getPicUrl(), R.drawable.ic_default_square, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the pages were built still
                // receives the clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
