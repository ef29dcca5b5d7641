/*
 * Draws one rounded bar per banner page, with the bar at index current wider and in selectedColor.
 * attachToBanner sets the page count and resets current to 0. It hides the view for one page or
 * fewer. It then gives the banner a page listener that moves current through setCurrent and
 * forwards all three callbacks to the caller's listener if one is given. onMeasure and onDraw use
 * the same row-width formula, so the row is centred in the measured size.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

/**
 * Page indicator of the decorated banners: one short bar per page, the current page's bar longer
 * and white, the others translucent. attachToBanner follows a Banner's pages (passing them on to
 * an optional listener of the caller).
 */
public class CustomerIndicator extends View {

    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int current;
    /**
     * Bar sizes are fixed in dp and converted to pixels once in the constructor; at density 2 they
     * become 12, 24, 6 and 8 px.
     */
    private final float dotWidth;
    private final float selectedWidth;
    private final float dotHeight;
    private final float gap;
    private int selectedColor = Color.WHITE;
    /**
     * Translucent white by default; setColors replaces both colours and redraws.
     */
    private int normalColor = Color.parseColor("#80FFFFFF");

    public CustomerIndicator(Context context) {
        this(context, null);
    }

    public CustomerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotWidth = 6 * density;
        selectedWidth = 12 * density;
        dotHeight = 3 * density;
        gap = 4 * density;
    }

    public void setColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    public void attachToBanner(Banner banner, int count) {
        attachToBanner(banner, count, null);
    }

    /**
     * Shows count bars (none for one page or less) and follows the banner's pages.
     */
    public void attachToBanner(Banner banner, int count, ViewPager.OnPageChangeListener listener) {
        this.count = count;
        this.current = 0;
        // GONE for a count of 0 or 1; onDraw also draws nothing in that case.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
        // The count is applied even without a banner, so the bars can still be driven through
        // setCurrent.
        if (banner == null) {
            return;
        }
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setCurrent(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setCurrent(int position) {
        // Guards the modulo below against a count of zero.
        if (count <= 0) {
            return;
        }
        // A floor modulo keeps current within 0..count-1: with count 3, position 4 gives 1 and
        // position -1 gives ((-1 % 3) + 3) % 3 = 2.
        current = ((position % count) + count) % count;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One selected bar plus count-1 normal bars, each with a gap; count 3 at density 2 gives
        // 24 + 2 × (12 + 8) = 64 px before padding.
        int width = count <= 0 ? 0 : (int) Math.ceil(selectedWidth + (count - 1) * (dotWidth + gap));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(dotHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        float total = selectedWidth + (count - 1) * (dotWidth + gap);
        // Starts the row so that it is centred horizontally, with the bars centred vertically on
        // the next line.
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - dotHeight) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? selectedWidth : dotWidth;
            paint.setColor(i == current ? selectedColor : normalColor);
            rect.set(x, top, x + w, top + dotHeight);
            // A corner radius of half the bar height gives each bar round ends.
            canvas.drawRoundRect(rect, dotHeight / 2f, dotHeight / 2f, paint);
            // Moves past this bar and one gap; the gap after the last bar is never drawn.
            x += w + gap;
        }
    }
}
