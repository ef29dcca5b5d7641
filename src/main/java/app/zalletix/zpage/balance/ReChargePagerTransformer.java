/*
 * Shrinks pager pages by distance from the centre: the centred page is full size and scales
 * linearly down to MIN_SCALE one page away, and pages further out stay at MIN_SCALE.
 */
package app.zalletix.zpage.balance;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ReChargePagerTransformer implements ViewPager.PageTransformer{
    private float MIN_SCALE = 0.8f;

    public ReChargePagerTransformer() {
    }

    /**
     * The given value becomes the smallest scale; 0.8 is used when none is passed.
     */
    public ReChargePagerTransformer(float mSCALE) {
        MIN_SCALE = mSCALE;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
       if (position < -1){
           page.setScaleX(MIN_SCALE);
           page.setScaleY(MIN_SCALE);
       }else if (position <= 1){
           if (position < 0) {
               float mPosition = 1 - MIN_SCALE;
               // For position in [-1, 0) the scale grows from MIN_SCALE to 1; with 0.8 and
               // position -0.5, 0.2 * -0.5 + 1 = 0.9.
               float scaleFactor = mPosition * position + 1;
               page.setScaleY(scaleFactor);
               page.setScaleX(scaleFactor);
           }else {
               float mPosition =1 - MIN_SCALE;
               // For position in [0, 1] the scale falls from 1 to MIN_SCALE; with 0.8 and position
               // 0.25, -0.2 * 0.25 + 1 = 0.95.
               float scaleFactor = -mPosition * position + 1;
               page.setScaleY(scaleFactor);
               page.setScaleX(scaleFactor);
           }
       }else if (position > 1){
           page.setScaleX(MIN_SCALE);
           page.setScaleY(MIN_SCALE);
       }
    }
}
