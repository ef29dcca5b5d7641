/*
 * A colour-transition indicator title that also scales itself as pages scroll and can switch to
 * bold when selected. The superclass handles the colour in each callback. This class adds a scale
 * interpolated between mMinScale and 1 in onEnter and onLeave, and changes the typeface in
 * onSelected and onDeselected when mChangeTypeface is set.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 指示器标题：颜色随翻页渐变，同时按比例缩放；选中的标题为原大小，其余缩到 minScale。
 * isChangeTypeface(true) 时选中的标题加粗。
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;
    private boolean mChangeTypeface;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: with mMinScale 0.75 and enterPercent 0.4, the scale is 0.75 + 0.25 × 0.4 =
        // 0.85.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: a leavePercent of 0.4 gives 1 - 0.25 × 0.4 = 0.9.
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mChangeTypeface) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mChangeTypeface) {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // Takes effect at the next onEnter or onLeave; the current scale is not recomputed.
        mMinScale = minScale;
    }

    /**
     * 选中的标题是否加粗
     */
    public void isChangeTypeface(boolean changeTypeface) {
        mChangeTypeface = changeTypeface;
    }
}
