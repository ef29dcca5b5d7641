package app.zalletix.zpage.decoration

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DimenRes

import com.bumptech.glide.request.RequestOptions

/**
 * Top-level forms of Decoration's picture and dimension helpers, for Kotlin callers that import them
 * from the package (e.g. CartExpireCombinationView); they hand on to Decoration.
 */
fun dealPic(
        context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int,
        requestOptions: RequestOptions?, drawable: Drawable?
) = Decoration.dealPic(context, url, imageView, width, height, requestOptions, drawable)

fun getDistance(@DimenRes resId: Int): Int = Decoration.getDistance(resId)
