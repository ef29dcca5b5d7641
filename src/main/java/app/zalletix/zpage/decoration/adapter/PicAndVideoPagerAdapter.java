package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.zpage.decoration.Decoration;

import java.util.List;

/**
 * Pages of pictures and videos (product banner, full-screen browser): an entry that carries its
 * own page view (PicEntity.getMainView: a video player, or a frame around its picture view) shows
 * that view, any other entry a picture view of its own; the entry's picture is loaded into its
 * picture view.
 */
public class PicAndVideoPagerAdapter extends PagerAdapter {

    private final List<PicEntity> list;

    public PicAndVideoPagerAdapter(List<PicEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PicEntity entity = list.get(position);
        View page = entity.getMainView();
        ImageView image = entity.getImgView();
        if (page == null) {
            if (image == null) {
                image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                entity.setImgView(image);
            }
            page = image;
        }
        // A page with a picture view (a picture page, not a video player) gets its picture.
        if (image != null && entity.getUrl() != null) {
            Decoration.dealPic(container.getContext(), entity.getUrl(), image, 0, 0, null,
                    Decoration.createPlaceholderDrawable(container.getContext()));
        }
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
