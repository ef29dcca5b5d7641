package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntSupplier;

/**
 * Scroll indicator under a navigation grid wider than the screen: a short track with a thumb
 * that moves from its start to its end as the grid scrolls over its overflow. The grid hides it
 * when everything fits.
 */
public class NavigationIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int trackWidth;
    private final int thumbWidth;
    private final int barHeight;
    private float progress;
    private int scrolled;

    public NavigationIndicator(Context context) {
        this(context, null);
    }

    public NavigationIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackWidth = (int) (36 * density);
        thumbWidth = (int) (14 * density);
        barHeight = (int) (3 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#FF5400"));
    }

    public void setColors(int trackColor, int thumbColor) {
        trackPaint.setColor(trackColor);
        thumbPaint.setColor(thumbColor);
        invalidate();
    }

    /**
     * 0: the grid is at its start, 1: at its end.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /**
     * Follows the horizontal scroll of list; overflow gives how far it can scroll (its content
     * width less the screen width), read at every scroll.
     */
    public void bindRecyclerView(RecyclerView list, IntSupplier overflow) {
        scrolled = 0;
        setProgress(0f);
        list.clearOnScrollListeners();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrolled += dx;
                int range = overflow.getAsInt();
                if (range <= 0) {
                    range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                }
                setProgress(range <= 0 ? 0f : (float) scrolled / range);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(trackWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(barHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = (getWidth() - trackWidth) / 2f;
        float top = (getHeight() - barHeight) / 2f;
        float radius = barHeight / 2f;
        rect.set(left, top, left + trackWidth, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbLeft = left + (trackWidth - thumbWidth) * progress;
        rect.set(thumbLeft, top, thumbLeft + thumbWidth, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
