/*
 * Adapter over a copied list of images that builds plain ImageViews instead of inflating a layout.
 * Each cell's height is the parent width divided by the column count. Every tap opens the one
 * dynamic set through setDynamicId.
 */
package app.zalletix.view.guiderStation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.guiderStation.ShopGuideImageBean;

/**
 * 导购动态里的图片格子：每格一张正方形缩略图（halfUrl），点图片打开这条动态的详情。
 */
public class ShopGuideImageAdapter extends U1CityAdapter<ShopGuideImageBean> {

    private String dynamicId;

    public ShopGuideImageAdapter(Context context) {
        super(context);
    }

    public void setData(List<ShopGuideImageBean> images) {
        setModels(images == null ? new ArrayList<ShopGuideImageBean>() : new ArrayList<>(images));
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not an ImageView is replaced by a new ImageView.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A GridView gives its own column count, at least 1; any other parent is assumed to have 3
        // columns.
        int columns = parent instanceof android.widget.GridView ? Math.max(1, ((android.widget.GridView) parent).getNumColumns()) : 3;
        // For example, a 900 px wide grid with 3 columns gives 300 px tall cells. Before layout
        // the width is 0, so the height falls back to WRAP_CONTENT.
        int size = parent.getWidth() > 0 ? parent.getWidth() / columns : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageLoader.getInstance().displayImage(getItem(position).getHalfUrl(), R.drawable.list_loading_goods2, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setDynamicId has supplied an id.
                if (dynamicId != null) {
                    CenterNavigator.openDynamicDetail(getContext(), dynamicId, 0);
                }
            }
        });
        return imageView;
    }
}
