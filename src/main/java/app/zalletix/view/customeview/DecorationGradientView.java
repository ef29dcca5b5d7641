package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background of a gradient banner: a top-to-bottom gradient of the colours of the picture shown
 * ("#RRGGBB" strings; one colour fills the view). Colours it cannot read are left out.
 */
public class DecorationGradientView extends View {

    private final GradientDrawable drawable = new GradientDrawable();

    public DecorationGradientView(Context context) {
        this(context, null);
    }

    public DecorationGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorationGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        setBackground(drawable);
    }

    public void setColor(String... colors) {
        if (colors == null) {
            return;
        }
        int[] parsed = new int[colors.length];
        int n = 0;
        for (String color : colors) {
            if (color == null) {
                continue;
            }
            try {
                int value = Color.parseColor(color.trim());
                parsed[n++] = value;
            } catch (IllegalArgumentException ignored) {
                // An unreadable colour is left out.
            }
        }
        if (n == 0) {
            return;
        }
        if (n == 1) {
            drawable.setColors(null);
            drawable.setColor(parsed[0]);
        } else {
            int[] used = new int[n];
            System.arraycopy(parsed, 0, used, 0, n);
            drawable.setColors(used);
        }
        invalidate();
    }
}
