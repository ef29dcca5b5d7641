/*
 * Draws its own rounded track and round thumb in onDraw from the checked and enabled state.
 * onMeasure sizes it to 48×28dp plus padding unless the parent dictates the size. CompoundButton
 * provides toggling on tap and the change listener; setChecked is overridden only to force a
 * redraw. Both colours are read from resources once, in the constructor.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.zalletix.R;

/**
 * 开关按钮：圆角轨道和白色圆形滑块，打开时轨道为主色、滑块在右，关闭时轨道为灰色、滑块在左。
 * A tap toggles it; setChecked and OnCheckedChangeListener work as on any CompoundButton.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Preferred size of the drawing area, padding not included.
     */
    private static final int DEFAULT_WIDTH_DP = 48;
    private static final int DEFAULT_HEIGHT_DP = 28;

    /**
     * Shared by the track and the thumb; onDraw sets the colour again before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int onColor;
    private final int offColor;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onColor = ContextCompat.getColor(context, R.color.main_color);
        offColor = ContextCompat.getColor(context, R.color.tv_color_e0e0e0);
        setClickable(true);
        setFocusable(true);
        // nothing of CompoundButton's own button drawable or text is drawn
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses this size under AT_MOST only if it fits, and the parent's size under
        // EXACTLY. A wider exact width stretches the track while the thumb stays a circle sized by
        // the height.
        int width = resolveSize(dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Nothing is drawn before layout or when padding takes up the whole area.
        if (right <= left || height <= 0) {
            return;
        }
        track.set(left, top, right, bottom);
        // A radius of half the height makes both ends of the track full semicircles.
        float radius = height / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? onColor : offColor);
        if (!isEnabled()) {
            // Applied after setColor, because setColor also sets the alpha.
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(track, radius, radius, paint);

        // Gap between thumb and track edge: one fourteenth of the height, but at least 1px. For
        // example, a height of 28px gives an inset of 2 and a thumb radius of 12.
        float inset = Math.max(1f, height / 14f);
        float thumbRadius = radius - inset;
        // The thumb centre sits one track radius in from the chosen end, so the thumb is
        // concentric with that end cap.
        float cx = isChecked() ? right - radius : left + radius;
        float cy = top + radius;
        // setColor restores full alpha here, so a disabled switch fades only its track, not the
        // thumb.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        // invalidate makes onDraw show the new state, since no drawable carries it.
        super.setChecked(checked);
        invalidate();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
