/*
 * Stand-in for ViewPagerIndicator (com.viewpagerindicator.CirclePageIndicator): one small circle per
 * page, the current page's filled, centred (the library's defaults: 3dp radius, white fill,
 * #FFDDDDDD 1dp ring, transparent page circles); the fill follows the swipe unless snapping.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library's class, this stub handles no touch, so dragging or tapping the indicator
 * does not change the page, and it saves no state when the view is re-created; the shown page
 * comes only from the bound pager.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private int snapPage;
    private float pageOffset;
    private int scrollState;
    private boolean centered = true;
    private boolean snap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * Only the plain View attributes in attrs, such as padding, take effect here. The library also
     * reads the indicator's own XML attributes (colours, radius, stroke width, snap, centring,
     * orientation), which this stub ignores, so they must be set through the setters.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        paintPageFill.setStyle(Paint.Style.FILL);
        paintPageFill.setColor(0x00000000);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setColor(0xFFDDDDDD);
        paintStroke.setStrokeWidth(density);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(0xFFFFFFFF);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setPageColor(int pageColor) {
        paintPageFill.setColor(pageColor);
        invalidate();
    }

    public void setFillColor(int fillColor) {
        paintFill.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        paintStroke.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        paintStroke.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    /**
     * Draws a horizontal row only; the library can also lay the circles out vertically.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        float threeRadius = radius * 3;
        float shortOffset = getPaddingTop() + radius;
        float longOffset = getPaddingLeft() + radius;
        if (centered) {
            longOffset += ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f) - ((count * threeRadius) / 2.0f);
        }
        float pageFillRadius = radius;
        if (paintStroke.getStrokeWidth() > 0) {
            pageFillRadius -= paintStroke.getStrokeWidth() / 2.0f;
        }
        for (int i = 0; i < count; i++) {
            float dX = longOffset + (i * threeRadius);
            if (paintPageFill.getAlpha() > 0) {
                canvas.drawCircle(dX, shortOffset, pageFillRadius, paintPageFill);
            }
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, shortOffset, radius, paintStroke);
            }
        }
        float cx = (snap ? snapPage : currentPage) * threeRadius;
        if (!snap) {
            cx += pageOffset * threeRadius;
        }
        canvas.drawCircle(longOffset + cx, shortOffset, radius, paintFill);
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + (count - 1) * radius + 1);
        int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
