/*
 * Stand-in for the banner library 1.x (com.youth.banner.transformer.DefaultTransformer): pages slide
 * plainly.
 */
package com.youth.banner.transformer;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setAlpha(1f);
    }
}
