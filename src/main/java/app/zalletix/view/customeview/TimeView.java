/*
 * Creates six TextViews in the constructor and adds them in a fixed order: leading text, hour,
 * colon, minute, colon, second. The styling methods only change appearance and return this so
 * calls can be chained. The two-argument setContent shows all five time views and writes the
 * parsed digits. The one-argument form reuses the leading view for a text and hides the time views
 * until the two-argument form runs again.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Countdown "pre HH : mm : ss": a leading text and three boxed two-digit fields separated by
 * colons. init* style a field (text colour, size in sp, box), setMarkColor the colons;
 * setContent(pre, "HH:mm:ss") shows a time (a time with a day part, "dd,HH:mm:ss", shows its hours
 * and below); setContent(text) shows a text in place of the time.
 */
public class TimeView extends LinearLayout {

    private final TextView pre;
    private final TextView hour;
    private final TextView minute;
    private final TextView second;
    private final TextView markOne;
    private final TextView markTwo;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        pre = text(context);
        hour = field(context);
        markOne = mark(context);
        minute = field(context);
        markTwo = mark(context);
        second = field(context);
        addView(pre);
        addView(hour);
        addView(markOne);
        addView(minute);
        addView(markTwo);
        addView(second);
    }

    /**
     * Base style shared by all six children; turning off font padding keeps the boxes tight around
     * the digits.
     */
    private TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setIncludeFontPadding(false);
        return view;
    }

    /**
     * Vertical padding is half the horizontal padding: 2dp at density 3 gives 6px on the sides and
     * 3px top and bottom. The field starts at "00", so it has content before any time arrives.
     */
    private TextView field(Context context) {
        TextView view = text(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText("00");
        return view;
    }

    private TextView mark(Context context) {
        TextView view = text(context);
        // Horizontal padding only, to space the colon from the boxes.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setText(":");
        return view;
    }

    /**
     * The colour argument is a resource id resolved here, not a colour value; the size is in sp.
     */
    private void style(TextView view, @ColorRes int color, float textSizeSp, @DrawableRes int background) {
        view.setTextColor(getResources().getColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setBackgroundResource(background);
    }

    public TimeView initHour(@ColorRes int color, float textSizeSp, @DrawableRes int background) {
        style(hour, color, textSizeSp, background);
        return this;
    }

    public TimeView initMinute(@ColorRes int color, float textSizeSp, @DrawableRes int background) {
        style(minute, color, textSizeSp, background);
        return this;
    }

    public TimeView initSecond(@ColorRes int color, float textSizeSp, @DrawableRes int background) {
        style(second, color, textSizeSp, background);
        return this;
    }

    public TimeView setMarkColor(@ColorRes int color) {
        markOne.setTextColor(getResources().getColor(color));
        markTwo.setTextColor(getResources().getColor(color));
        return this;
    }

    /**
     * Shows the hour, minute and second fields in bold.
     */
    public TimeView timeBold() {
        hour.setTypeface(Typeface.DEFAULT_BOLD);
        minute.setTypeface(Typeface.DEFAULT_BOLD);
        second.setTypeface(Typeface.DEFAULT_BOLD);
        return this;
    }

    /**
     * The leading text, for its own styling.
     */
    public TextView getPre() {
        return pre;
    }

    /**
     * Only a text (e.g. "活动已结束"): the time fields are hidden until the next
     * setContent(pre, time).
     */
    public void setContent(String text) {
        // Null becomes empty text, and the leading view is made visible even if the two-argument
        // form had hidden it.
        pre.setText(text == null ? "" : text);
        pre.setVisibility(VISIBLE);
        setTimeVisibility(GONE);
    }

    private void setTimeVisibility(int visibility) {
        hour.setVisibility(visibility);
        markOne.setVisibility(visibility);
        minute.setVisibility(visibility);
        markTwo.setVisibility(visibility);
        second.setVisibility(visibility);
    }

    public void setContent(String preText, String time) {
        pre.setText(preText == null ? "" : preText);
        // A null or empty leading text is hidden, so the time starts at the left edge.
        pre.setVisibility(preText == null || preText.isEmpty() ? GONE : VISIBLE);
        // The time views are shown before parsing, so a null or unparsable time leaves the
        // previous digits visible.
        setTimeVisibility(VISIBLE);
        if (time == null) {
            return;
        }
        // Everything up to the last comma is dropped, so "2,05:30:10" becomes "05:30:10". A string
        // with no comma is used whole.
        String hms = time.contains(",") ? time.substring(time.lastIndexOf(',') + 1) : time;
        String[] parts = hms.split(":");
        // Any split other than exactly three parts leaves the fields unchanged. Parts are shown as
        // given, not padded, so "5:3:1" shows single digits.
        if (parts.length == 3) {
            hour.setText(parts[0]);
            minute.setText(parts[1]);
            second.setText(parts[2]);
        }
    }
}
