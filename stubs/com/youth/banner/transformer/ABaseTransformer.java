/*
 * Stand-in for the banner library 1.x (com.youth.banner.transformer.ABaseTransformer): the common
 * reset of a page before a transformer animates it.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        final float width = page.getWidth();
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // Always 0 here, whereas the library's base class uses -width * position unless a
        // subclass's isPagingEnabled returns true.
        page.setTranslationX(0f);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        page.setEnabled(false);
        onTransform(page, position);
        page.setEnabled(true);
        if (width == 0) {
            page.setAlpha(1f);
        }
    }
}
