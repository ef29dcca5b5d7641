/*
 * Clips the drawn image to a rounded rectangle or an oval inside the padding and can stroke a
 * border along the same shape. Settings come from layout attributes looked up by name at runtime
 * or from setters, and each setter invalidates so the next onDraw uses the new value. With no
 * rounding, oval or border, drawing is that of a plain image view.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角或圆形的图片。布局属性（有定义时）：riv_corner_radius、riv_oval、riv_border_width、riv_border_color；
 * 也可用对应的 setter 设置。
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in pixels, used for both the x and y corner; ignored while oval is true.
     */
    private float cornerRadius;
    private boolean oval;
    private float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        // Attributes are read only when inflated from XML; otherwise the defaults stay: no radius,
        // no border, not oval, black border colour.
        if (attrs != null) {
            cornerRadius = readDimension(context, attrs, "riv_corner_radius", 0f);
            borderWidth = readDimension(context, attrs, "riv_border_width", 0f);
            oval = readBoolean(context, attrs, "riv_oval", false);
            borderPaint.setColor(readColor(context, attrs, "riv_border_color", Color.BLACK));
        }
        // The stroke width is applied after reading so a border width from XML takes effect.
        borderPaint.setStrokeWidth(borderWidth);
    }

    public void setCornerRadius(float radiusPx) {
        this.cornerRadius = radiusPx;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public boolean isOval() {
        return oval;
    }

    public void setBorderWidth(float widthPx) {
        this.borderWidth = widthPx;
        borderPaint.setStrokeWidth(widthPx);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to clip or outline, so the image is drawn as usual.
        if (!oval && cornerRadius <= 0 && borderWidth <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Bounds are the content area inside the padding, so the padding stays outside the clip.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Saving before clipping and restoring after the image keeps the clip from cutting the
        // border drawn next.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the bounds; a 4px border insets the shape by 2px on each side.
            float inset = borderWidth / 2f;
            bounds.inset(inset, inset);
            if (oval) {
                canvas.drawOval(bounds, borderPaint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }

    private static int attrId(Context context, String name) {
        // Resolves the attribute by name in the app's own package; 0 means it is not defined, and
        // the callers then return their default.
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static float readDimension(Context context, AttributeSet attrs, String name, float defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        // A one-element array reads only this attribute, which index 0 then refers to.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getDimension(0, defValue);
        } finally {
            // Recycling in finally releases the TypedArray even when reading throws.
            a.recycle();
        }
    }

    private static boolean readBoolean(Context context, AttributeSet attrs, String name, boolean defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        // Same pattern as readDimension, reading a boolean.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getBoolean(0, defValue);
        } finally {
            a.recycle();
        }
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        // Same pattern as readDimension, reading a colour.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getColor(0, defValue);
        } finally {
            a.recycle();
        }
    }
}
