/*
 * Draws five fixed-size stars as a custom View. Each star is an empty-colour path, overlaid with a
 * fill clipped from the left in proportion to the rating. setStar clamps and stores the rating and
 * then invalidates, and onDraw reads that rating. When the view is enabled and clickable,
 * onTouchEvent turns the touch's x position into a whole star count; it updates the rating and
 * notifies the listener only when the value changes. onMeasure requests the width and height of
 * one row of stars plus padding.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Star rating (store and order evaluations): five stars, filled up to the rating given to setStar
 * (0..5, halves drawn as half stars). A clickable bar (android:clickable="true" or
 * setClickable(true)) is rated by touch: the star touched and those before it fill, and the
 * OnRatingChangeListener hears the new whole rating. The filled part is drawn in the fill colour,
 * or with the drawable of setStarFillDrawable.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Computed once from density: at density 2 a star is 28px and the gap is 8px.
     */
    private final float starSize;
    private final float starGap;
    private float rating;
    private Drawable starFillDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        starGap = 4 * density;
        fillPaint.setColor(Color.parseColor("#FF5400"));
        emptyPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setStar(float rating) {
        // Example: -1 becomes 0 and 7 becomes 5; fractions inside the range are kept as given.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setStar(int rating) {
        setStar((float) rating);
    }

    public float getStar() {
        return rating;
    }

    /**
     * The same as getStar.
     */
    public float getStart() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /**
     * Draws the filled part of the stars with this drawable (null: the fill colour).
     */
    public void setStarFillDrawable(Drawable drawable) {
        this.starFillDrawable = drawable;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Keeps scrolling parents from intercepting the drag, so sliding across the stars
            // keeps updating the rating.
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float x = event.getX() - getPaddingLeft();
            // Each star owns its width plus the gap after it. At density 2 a cell is 36px, so x=40
            // gives ceil(1.11)=2, while x=0 or a touch left of the padding clamps to 1, so touch
            // never sets 0.
            int touched = (int) Math.ceil(x / (starSize + starGap));
            touched = Math.max(1, Math.min(STAR_COUNT, touched));
            // This compares an int with a float. A rating of 2.5 therefore differs from every
            // touch, while moving within the same star does not notify again.
            if (touched != rating) {
                setStar(touched);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(touched);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            // Consuming DOWN is what makes MOVE and UP arrive here; CANCEL and other actions go to
            // View's handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setStarColors(int fillColor, int emptyColor) {
        fillPaint.setColor(fillColor);
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 5*28 + 4*8 = 172px wide and 28px tall, plus padding. resolveSize
        // then honours an exact or at-most spec from the parent.
        int width = (int) Math.ceil(STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private void buildStar(float left, float top) {
        star.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // The ten vertices alternate between the outer radius and 0.4 of it. They start at the top
        // (angle pi/2) and step 36 degrees, and y is subtracted because canvas y grows downward.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float left = getPaddingLeft();
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(left, top);
            canvas.drawPath(star, emptyPaint);
            // With rating 2.5 the five stars get 1, 1, 0.5, 0 and 0. Any fraction is drawn this
            // way, not only halves.
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0f) {
                int save = canvas.save();
                // The clip is a rectangle, not the star outline, so a fill drawable shows its own
                // shape. It is set to the full star bounds and cut, not scaled.
                canvas.clipRect(left, top, left + starSize * part, top + starSize);
                if (starFillDrawable != null) {
                    starFillDrawable.setBounds((int) left, (int) top, (int) (left + starSize), (int) (top + starSize));
                    starFillDrawable.draw(canvas);
                } else {
                    canvas.drawPath(star, fillPaint);
                }
                // Restores the clip so it does not carry over to the next star.
                canvas.restoreToCount(save);
            }
            left += starSize + starGap;
        }
    }
}
