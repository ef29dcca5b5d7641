package app.zalletix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads banner pages with Glide: the given scale type (CENTER_CROP by default), an optional
 * placeholder shown while loading and on failure, optional round corners (in pixels), and, after
 * setHwArray with a width and height above 0, the image is requested at that size.
 */
public class DefaultImageLoader extends ImageLoader {

    private final ImageView.ScaleType scaleType;
    private final Drawable placeholder;
    private final int roundCorner;
    private int width;
    private int height;

    public DefaultImageLoader() {
        this(ImageView.ScaleType.CENTER_CROP);
    }

    public DefaultImageLoader(ImageView.ScaleType scaleType) {
        this(scaleType, null, 0);
    }

    public DefaultImageLoader(ImageView.ScaleType scaleType, Drawable placeholder, int roundCorner) {
        this.scaleType = scaleType == null ? ImageView.ScaleType.CENTER_CROP : scaleType;
        this.placeholder = placeholder;
        this.roundCorner = roundCorner;
    }

    /**
     * The size to request the images at, in pixels; 0 (or less) for either leaves the size to the
     * view.
     */
    public void setHwArray(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(scaleType);
        RequestOptions options = new RequestOptions();
        if (placeholder != null) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            transformations.add(new CenterCrop());
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            transformations.add(new FitCenter());
        }
        if (roundCorner > 0) {
            transformations.add(new RoundedCorners(roundCorner));
        }
        if (transformations.size() == 1) {
            options = options.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            options = options.transform(new MultiTransformation<>(transformations));
        }
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
