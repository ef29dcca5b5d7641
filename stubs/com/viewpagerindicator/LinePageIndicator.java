/*
 * Stand-in for ViewPagerIndicator (com.viewpagerindicator.LinePageIndicator): one short line per
 * page, the current page's line in the selected colour, centred (the library's defaults: 12dp lines,
 * 4dp gaps, 1dp thick, #FF33B5E5 selected, #FFBBBBBB others).
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library's class, this stub has no touch handling and saves no instance state:
 * dragging across or tapping the indicator never changes the page, and the current page is not
 * kept when the view is recreated.
 */
public class LinePageIndicator extends View implements PageIndicator {
    private final Paint paintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private boolean centered = true;
    private float lineWidth;
    private float gapWidth;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View and are never read, so colours, widths, gap, stroke and
     * centring set in XML are ignored; the library reads them.
     */
    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 12 * density;
        gapWidth = 4 * density;
        setStrokeWidth(density);
        paintSelected.setColor(0xFF33B5E5);
        paintUnselected.setColor(0xFFBBBBBB);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setUnselectedColor(int unselectedColor) {
        paintUnselected.setColor(unselectedColor);
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        paintSelected.setColor(selectedColor);
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setStrokeWidth(float lineHeight) {
        paintSelected.setStrokeWidth(lineHeight);
        paintUnselected.setStrokeWidth(lineHeight);
        invalidate();
    }

    public void setGapWidth(float gapWidth) {
        this.gapWidth = gapWidth;
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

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
        float lineWidthAndGap = lineWidth + gapWidth;
        float indicatorWidth = (count * lineWidthAndGap) - gapWidth;
        float verticalOffset = getPaddingTop() + ((getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f);
        float horizontalOffset = getPaddingLeft();
        if (centered) {
            horizontalOffset += ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f) - (indicatorWidth / 2.0f);
        }
        for (int i = 0; i < count; i++) {
            float dx1 = horizontalOffset + (i * lineWidthAndGap);
            float dx2 = dx1 + lineWidth;
            canvas.drawLine(dx1, verticalOffset, dx2, verticalOffset, (i == currentPage) ? paintSelected : paintUnselected);
        }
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
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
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
        // With no pager bound, the library takes the spec's size; here count is 0, so the wanted
        // width is the padding less one gap.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + (count * lineWidth) + ((count - 1) * gapWidth));
        int height = (int) Math.ceil(paintSelected.getStrokeWidth() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
