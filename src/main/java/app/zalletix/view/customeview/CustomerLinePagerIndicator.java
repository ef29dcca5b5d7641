package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab line of the anchor bars: a LinePagerIndicator whose line may fade from the given colour at
 * its left end to a second colour, or a lighter tint of the first, at its right end
 * (setGradientColor).
 */
public class CustomerLinePagerIndicator extends LinePagerIndicator {

    private Integer gradientColor;
    private Integer gradientEndColor;
    private int[] gradientColors;

    public CustomerLinePagerIndicator(Context context) {
        super(context);
    }

    /**
     * The line fades from color to the same colour at 40% at its right end.
     */
    public void setGradientColor(int color) {
        gradientColor = color;
        gradientEndColor = null;
        gradientColors = null;
        setColors(color);
        invalidate();
    }

    /**
     * The line fades from startColor at its left end to endColor at its right end.
     */
    public void setGradientColor(int startColor, int endColor) {
        gradientColor = startColor;
        gradientEndColor = endColor;
        gradientColors = null;
        setColors(startColor);
        invalidate();
    }

    /**
     * The line runs through the colours from its left end to its right end; one colour works as
     * setGradientColor(int).
     */
    public void setGradientColor(int[] colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        if (colors.length == 1) {
            setGradientColor(colors[0]);
            return;
        }
        gradientColor = colors[0];
        gradientEndColor = colors[colors.length - 1];
        gradientColors = colors.clone();
        setColors(colors[0]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradientColors != null) {
            RectF line = getLineRect();
            getPaint().setShader(new LinearGradient(line.left, 0, line.right, 0, gradientColors, null, Shader.TileMode.CLAMP));
        } else if (gradientColor != null) {
            RectF line = getLineRect();
            int end = gradientEndColor != null ? gradientEndColor
                    : Color.argb((int) (Color.alpha(gradientColor) * 0.4f), Color.red(gradientColor),
                    Color.green(gradientColor), Color.blue(gradientColor));
            getPaint().setShader(new LinearGradient(line.left, 0, line.right, 0, gradientColor, end, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
