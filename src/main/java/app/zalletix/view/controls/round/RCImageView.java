/*
 * An image view that clips its drawn content to a rounded rectangle covering the whole view. The
 * radius comes from the rc_round_corner attribute of the RCRelativeLayout styleable or from
 * setRoundCorner, and the clip path is rebuilt when the size or radius changes. The background is
 * drawn outside onDraw, so it is not clipped.
 */
package app.zalletix.view.controls.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.zalletix.R;

/**
 * ImageView clipped to rounded corners (app:rc_round_corner, as RCRelativeLayout, or
 * setRoundCorner in px), e.g. a store picture with round corners.
 */
public class RCImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float roundCorner;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
            // A missing attribute gives a radius of 0, which draws without clipping.
            roundCorner = a.getDimension(R.styleable.RCRelativeLayout_rc_round_corner, 0);
            a.recycle();
        }
    }

    public void setRoundCorner(float roundCorner) {
        this.roundCorner = roundCorner;
        // Rebuilds the path with the current size, because onSizeChanged does not run for a radius
        // change alone; before layout the size is 0 and onSizeChanged builds the real path later.
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    public float getRoundCorner() {
        return roundCorner;
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        bounds.set(0, 0, w, h);
        clipPath.addRoundRect(bounds, roundCorner, roundCorner, Path.Direction.CW);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundCorner <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Restoring to the saved count keeps the clip from reaching the foreground, which is drawn
        // after onDraw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
