/*
 * Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a month grid (weeks from
 * Sunday), today ringed, days with a scheme marked with a dot and the scheme's text. It starts on
 * the current month; scrollToNext / scrollToPre change the month and tell the
 * OnMonthChangeListener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private final MonthGrid grid;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        grid = new MonthGrid(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Today's year. */
    public int getCurYear() {
        return curYear;
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** The marked days, keyed by Calendar.toString(); replaces the marks shown before. */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes.clear();
        if (mSchemeDates != null) {
            schemes.putAll(mSchemeDates);
        }
        grid.invalidate();
    }

    /**
     * smoothScroll is ignored in this stub, so the month changes at once. CalendarView animates
     * the page turn when smoothScroll is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /**
     * As with scrollToNext, smoothScroll is ignored here and there is no page-turn animation.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    private void moveMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        grid.requestLayout();
        grid.invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Draws the shown month. */
    private final class MonthGrid extends android.view.View {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MonthGrid(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(14 * density);
            mark.setColor(0xFFF23D3D);
        }

        private int firstColumn() {
            java.util.Calendar first = java.util.Calendar.getInstance();
            first.clear();
            first.set(shownYear, shownMonth - 1, 1);
            return first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        }

        private int daysInMonth() {
            java.util.Calendar first = java.util.Calendar.getInstance();
            first.clear();
            first.set(shownYear, shownMonth - 1, 1);
            return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        }

        private int rows() {
            return (firstColumn() + daysInMonth() + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int rowHeight = (int) (56 * density);
            setMeasuredDimension(width, resolveSize(rowHeight * rows(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int rows = rows();
            if (getWidth() == 0 || rows == 0) {
                return;
            }
            float cellWidth = getWidth() / 7f;
            float cellHeight = getHeight() / (float) rows;
            int column = firstColumn();
            for (int day = 1; day <= daysInMonth(); day++, column++) {
                float cx = (column % 7) * cellWidth + cellWidth / 2;
                float top = (column / 7) * cellHeight;
                Calendar key = new Calendar();
                key.setYear(shownYear);
                key.setMonth(shownMonth);
                key.setDay(day);
                Calendar scheme = schemes.get(key.toString());
                boolean today = shownYear == curYear && shownMonth == curMonth && day == curDay;
                if (today) {
                    mark.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(cx, top + cellHeight * 0.4f, cellHeight * 0.3f, mark);
                }
                text.setColor(Color.BLACK);
                canvas.drawText(String.valueOf(day), cx, top + cellHeight * 0.45f, text);
                if (scheme != null && scheme.hasScheme()) {
                    mark.setStyle(Paint.Style.FILL);
                    if (scheme.getSchemeColor() != 0) {
                        mark.setColor(scheme.getSchemeColor());
                    }
                    canvas.drawCircle(cx, top + cellHeight * 0.7f, 2.5f * density, mark);
                    text.setColor(Color.GRAY);
                    canvas.drawText(scheme.getScheme(), cx, top + cellHeight * 0.92f, text);
                    mark.setColor(0xFFF23D3D);
                }
            }
        }
    }
}
