package app.zalletix.center;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 的图片处理选项
 */
public class PictureDealCenter {

    /**
     * 依次应用给出的变换（如居中裁剪加圆角）
     */
    @SafeVarargs
    public static RequestOptions createRequestOptions(Transformation<Bitmap>... transformations) {
        if (transformations == null || transformations.length == 0) {
            return new RequestOptions();
        }
        return new RequestOptions().transform(transformations);
    }

    /**
     * 圆形裁剪（头像）
     */
    public static RequestOptions createCircle() {
        return RequestOptions.bitmapTransform(new CircleCrop());
    }
}
