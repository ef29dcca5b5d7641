/*
 * Draws a circular logo with a grey-to-white ring over a background image. setUrl fetches both
 * images through the shared ImageLoader: the background becomes the view's background drawable,
 * and the logo goes to setmLogoBitmap, which stores it scaled to a logoSize square. logoSize
 * starts from an XML attribute, but onSizeChanged replaces it with 40% of the smaller content side
 * and rescales any stored logo. onDraw clips the logo to a circle in an offscreen layer, then
 * strokes the ring on top.
 */
package com.widget.BlurImageViewWithLogo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.commonmodule.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 一个带logo的模糊图片view
 * 
 */
public class BlurImageViewWithLogo extends ImageView {

	private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.list_loading_goods2) // resource
																														// or
																														// drawable
		.showImageOnFail(R.drawable.list_loading_goods2) // resource or
															// drawable
		.build();

	public BlurImageViewWithLogo(Context context) {
		this(context, null);
	}

	public BlurImageViewWithLogo(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 加载背景图片，并加载Logo
	 * 
	 * @param path
	 *            背景路径
	 * @param logoPath
	 *            Logo路径
	 */
	public void setUrl(String path, String logoPath) {
		// The two loads are independent, so the background and the logo can arrive in either
		// order, and each repaints on its own.
		ImageLoader.getInstance().loadImage(path, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// The background drawable is stretched to the view's bounds, so the loaded image
				// fills the whole view, padding included.
				setBackgroundDrawable(new BitmapDrawable(loadedImage));
				invalidate();
			}
		});
		ImageLoader.getInstance().loadImage(logoPath, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				setmLogoBitmap(loadedImage);
			}
		});
	}

	public BlurImageViewWithLogo(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// logoSize is read before the logo drawable so that setmLogoBitmap can use it, both as the
		// fallback bitmap size and as the scale target.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BlurImageViewWithLogo);
		logoSize = array.getDimensionPixelSize(R.styleable.BlurImageViewWithLogo_logoSize, 0);
		
		Drawable drawable = array.getDrawable(R.styleable.BlurImageViewWithLogo_blurLogo);
		array.recycle();
		setmLogoBitmap(drawable);
	}

	private int logoSize;

	public void setmLogoBitmap(Drawable drawable) {
		// A BitmapDrawable gives its bitmap; any other drawable (a vector or a shape) is drawn into
		// one of its own size, or logoSize where it has none. null is ignored and the current logo
		// is kept.
		if (drawable instanceof BitmapDrawable) setmLogoBitmap(((BitmapDrawable) drawable).getBitmap());
		else if (drawable != null) {
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(logoSize, 1),
					drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(logoSize, 1), Bitmap.Config.ARGB_8888);
			drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			drawable.draw(new Canvas(bitmap));
			setmLogoBitmap(bitmap);
		}
	}

	public void setmLogoBitmap(Bitmap mLogogBitmap) {
		if (mLogogBitmap != null) {
			this.mLogogBitmap = mLogogBitmap;
			// The logo is stored pre-scaled to a logoSize square once logoSize is known, so its aspect ratio is not kept.
			if (logoSize > 0) this.mLogogBitmap = Bitmap.createScaledBitmap(this.mLogogBitmap, logoSize, logoSize, false);
			invalidate();
		}
	}

	private Bitmap mLogogBitmap;
	private Paint mPaint ;
	private Paint logoPaint;
	private int mWidth,mHeight;
	/**
	 * Used by saveLayer so the offscreen layer has its own alpha channel, which the SRC_IN step in
	 * onDraw composites against.
	 */
	private static int LAYER_FLAGS = Canvas.MATRIX_SAVE_FLAG | 
            Canvas.CLIP_SAVE_FLAG |
            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
            Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
            Canvas.CLIP_TO_LAYER_SAVE_FLAG;
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w - getPaddingLeft() - getPaddingRight();
		mHeight = h - getPaddingTop() - getPaddingBottom();
		// For example, 300x200 content gives min 200 and a logoSize of 80; any logo already stored
		// is rescaled to 80x80 so it matches the circle.
		logoSize = (int) (0.4*(Math.min(mWidth, mHeight)));
		if (mLogogBitmap != null && logoSize > 0) mLogogBitmap = Bitmap.createScaledBitmap(mLogogBitmap, logoSize, logoSize, false);
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.mLogogBitmap != null) {
			if(mPaint==null){
				mPaint = new Paint();
				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
			}
			
			//画个圆方便后面裁剪
			int marginl = getPaddingLeft() + mWidth / 2 - logoSize / 2;
			// This is the top-left of a logoSize square centred in the content size, offset by
			// the padding.
			int margint = getPaddingTop() + mHeight / 2 - logoSize / 2;
			// This equals marginl once the logo has been scaled to logoSize; otherwise it centres
			// the logo at its own size.
			int bitmapLeft = getPaddingLeft() + mWidth / 2 - mLogogBitmap.getWidth() / 2;
			int bitmapTop = getPaddingTop() + mHeight / 2 - mLogogBitmap.getHeight() / 2;
			
			// The layer isolates the circle and logo, so SRC_IN masks the logo against the circle
			// only and not against the background.
			int sc = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, LAYER_FLAGS);
			if(logoPaint==null){
				logoPaint = new Paint();
				logoPaint.setAntiAlias(true);
				logoPaint.setDither(true);
			}
			
			// mPaint keeps the default opaque black, so this circle only supplies an alpha mask;
			// SRC_IN then keeps logo pixels just inside it.
			canvas.drawCircle(marginl+logoSize/2, margint+logoSize/2, logoSize/2, mPaint);
			logoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(mLogogBitmap, bitmapLeft, bitmapTop, logoPaint);	//画bitmap
			// Restoring the layer composites the masked logo onto the view's canvas.
			canvas.restoreToCount(sc);
			// logoPaint is reused for the ring, so the xfermode must be cleared or the stroke
			// would also be masked.
			logoPaint.setXfermode(null);	//消除xfermode
			
			// The gradient runs in canvas coordinates from (0,0) to (100,100) and mirrors beyond,
			// so the ring's shade repeats grey to white every 100 pixels diagonally.
			LinearGradient borderGradient = new LinearGradient(0, 0, 100, 100, Color.GRAY, Color.WHITE,  
					Shader.TileMode.MIRROR);
			logoPaint.setShader(borderGradient);
		    logoPaint.setStrokeWidth(2);//设置空心边框的宽度，也就是边框有多宽。
		    logoPaint.setStyle(Style.STROKE);
		    canvas.drawCircle(marginl+logoSize/2, margint+logoSize/2, logoSize/2, logoPaint);
		    
		}
	}
	
}
