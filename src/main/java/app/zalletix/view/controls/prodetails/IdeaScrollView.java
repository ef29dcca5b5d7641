package app.zalletix.view.controls.prodetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页的滚动容器。
 * - While the banner scrolls under the title bar (over its height less "distance", the bar's) it
 *   reports the title bar's fade: onChanged(percent) with percent from 0 (top) to 1.
 * - setArrayDistance takes the scroll offsets where the page's sections start (the last one is
 *   where the last section ends); getPosition is the section shown at the top, setPosition scrolls
 *   to the start of a section.
 */
public class IdeaScrollView extends NestedScrollView {

    private View viewPager;
    private int distance;
    private final List<Integer> arrayDistance = new ArrayList<>();
    private int position;
    private OnScrollChangedColorListener onScrollChangedColorListener;

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param viewPager the banner at the top of the page
     * @param distance  the title bar's height over the page: the bar fades in over the banner's height less it
     */
    public void setViewPager(View viewPager, int distance) {
        this.viewPager = viewPager;
        this.distance = distance;
    }

    public View getViewPager() {
        return viewPager;
    }

    public void setArrayDistance(List<Integer> list) {
        arrayDistance.clear();
        if (list != null) {
            arrayDistance.addAll(list);
        }
        position = positionOf(getScrollY());
    }

    public int getPosition() {
        return position;
    }

    /**
     * Scrolls (smoothly) to the start of section index.
     */
    public void setPosition(int index) {
        if (index < 0 || index >= arrayDistance.size()) {
            return;
        }
        position = index;
        smoothScrollTo(0, Math.max(0, arrayDistance.get(index)));
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        this.onScrollChangedColorListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // the section first: the scroll listener set from outside (called by super) reads it
        position = positionOf(t);
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedColorListener != null) {
            int fade = viewPager == null ? distance : viewPager.getHeight() - distance;
            float percent = fade <= 0 ? (t > 0 ? 1f : 0f) : Math.min(1f, Math.max(0f, t / (float) fade));
            onScrollChangedColorListener.onChanged(percent);
            if (t < oldt) {
                onScrollChangedColorListener.onChangedFirstColor(percent);
            } else if (t > oldt) {
                onScrollChangedColorListener.onChangedSecondColor(percent);
            }
        }
    }

    private int positionOf(int scrollY) {
        // the last offset is the end of the last section, not the start of another one
        int sections = arrayDistance.size() - 1;
        if (sections <= 0) {
            return 0;
        }
        int result = 0;
        for (int i = 0; i < sections; i++) {
            if (scrollY >= arrayDistance.get(i)) {
                result = i;
            }
        }
        // at the very bottom the last section counts as shown, even when it is short
        if (scrollY > 0 && !canScrollVertically(1)) {
            result = sections - 1;
        }
        return result;
    }

    public interface OnScrollChangedColorListener {
        /**
         * @param percent 0 at the top, 1 once the banner has scrolled away
         */
        void onChanged(float percent);

        /** scrolling up */
        void onChangedFirstColor(float numUp);

        /** scrolling down */
        void onChangedSecondColor(float numDown);
    }
}
