/*
 * Page transformer that stacks the pages to the right of the current one behind it. Each step
 * further right is smaller, fainter, lower in Z and pulled back over the current page, so only a
 * strip of it shows. Pages at or left of the current one keep full size and slide away normally,
 * and pages past the limit are hidden.
 */
package app.zalletix.cardviewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 卡片叠放效果：当前卡片在最前，后面的卡片依次缩小并从右侧露出一条边，最多叠 offscreenPageLimit 张；
 * 向左滑走的卡片正常移出。moveNext 为每张后面的卡片露出的宽度（像素），movePre 为前一张卡片在左侧
 * 留出的宽度（像素），传 -1 时分别用卡片宽度的 8% 和 0。
 */
public class OverlayTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.08f;
    private static final float ALPHA_STEP = 0.2f;

    private final int offscreenPageLimit;
    private final float moveNext;
    private final float movePre;

    public OverlayTransformer(int offscreenPageLimit, float moveNext, float movePre) {
        // A limit below 1 is raised to 1, so at least one card always shows behind the current
        // one.
        this.offscreenPageLimit = Math.max(1, offscreenPageLimit);
        this.moveNext = moveNext;
        this.movePre = movePre;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        float nextOffset = moveNext < 0 ? width * 0.08f : moveNext;
        float preOffset = movePre < 0 ? 0f : movePre;
        if (position <= 0f) {
            // 当前和左边的卡片：正常滑出，左边可以留出 preOffset
            page.setTranslationX(position < -1f ? 0f : -position * preOffset);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(position < -1f ? 0f : 1f);
            page.setTranslationZ(0f);
        } else if (position <= offscreenPageLimit) {
            // 右边的卡片叠在当前卡片后面
            float scale = 1f - SCALE_STEP * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // 先抵消 ViewPager 的横向位置，再按缩放后的宽度向右露出 nextOffset
            float shrink = width * (1f - scale) / 2f;
            // Worked example with width 1000, position 1 and nextOffset 80: scale 0.92, shrink 40,
            // translation -1000+40+80 = -880, so the scaled card spans 160 to 1080 and sticks out
            // 80 px past the current card.
            page.setTranslationX(-width * position + shrink + nextOffset * position);
            // Alpha falls by 0.2 per step only beyond the first card, so position 1 stays opaque
            // and position 3 gets 0.6.
            page.setAlpha(Math.max(0f, 1f - ALPHA_STEP * (position - 1f > 0 ? position - 1f : 0f)));
            page.setTranslationZ(-position);
        } else {
            page.setAlpha(0f);
            page.setTranslationX(-width * position);
        }
    }
}
