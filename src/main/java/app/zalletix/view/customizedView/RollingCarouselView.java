/*
 * Cycles a list of views with a timed flip and in/out animations. It tells an OnItemClickListener
 * which view comes in and which view was tapped. setViews replaces the children and resets the
 * index. For two or more views it starts flipping; for a single view it stops and reports index 0
 * at once. Each time an out-animation starts, currentIndex is reported and then advanced.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import app.zalletix.R;

import java.util.List;

/**
 * 滚动公告
 */

public class RollingCarouselView extends ViewFlipper {

    private Context mContext;

    //是否使用自定义动画时长
    private boolean isSetAnimDuration=false;

    /**
     * Index reported at the next out-animation. It starts at 1 because view 0 is already showing
     * when the first flip begins, and it wraps modulo mTotal: with 3 views it reports 1, 2, 0, 1.
     */
    private int currentIndex=1;

    //传入的view数量
    private int mTotal=0;

    //播放间隔 单位/毫秒
    private int interval=3000;

    //动画时长  单位/毫秒
    private int animDuration=500;

    private OnItemClickListener onItemClickListener;

    public RollingCarouselView(Context context) {
        super(context);

    }

    public RollingCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the interval and animations. An instance built with one
        // argument has no out-animation listener, so it reports showNotice only for a single view.
        initView(context, attrs, 0);

    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        if (mTotal == 1) {//如果只传入了一个视图，就不进行播放动画(播放动画在View: Out-In切换时调用，只有一个View的时候会在Out的过程显示空白)
            if(onItemClickListener!=null) {
                onItemClickListener.showNotice(0);
            }
        } else {
            // Durations come from the animation resources unless isSetAnimDuration is true.
            setFlipInterval(interval);

            Animation animation_in = AnimationUtils.loadAnimation(mContext, R.anim.rolling_carouse_in_defaule);
            if(isSetAnimDuration){
                animation_in.setDuration(animDuration);
            }
           setInAnimation(animation_in);
            Animation animation_out = AnimationUtils.loadAnimation(mContext, R.anim.rolling_carouse_out_defaul);
            if(isSetAnimDuration){
                animation_out.setDuration(animDuration);
            }
            animation_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {//动画开始时
                    // The listener is read when the animation starts, so it may be set after
                    // construction.
                    if(onItemClickListener!=null) {
                        onItemClickListener.showNotice(currentIndex);
                    }

                    ++currentIndex;
                    currentIndex = currentIndex % mTotal;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            setOutAnimation(animation_out);
        }
    }


    /**
     * 设置view
     *
     * @param views 每个view各为一组view的数组
     */
    public void setViews(final List<View> views) {
        // A null or empty list leaves the current children and flipping unchanged.
        if (views == null || views.size() == 0) return;
        // Earlier views are replaced and the flipper shows view 0 again, so currentIndex starts
        // again at 1.
        this.removeAllViews();
        currentIndex = 1;
        mTotal = views.size();
        for (int i = 0; i < views.size(); i++) {
            // Each click listener captures its own index, so onItemClick reports the position in
            // this list.
            final int index = i;
            views.get(i) .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, views.get(index));
                    }
                }
            });

            addView(views.get(i));
        }

        // initView's check for a single view runs while mTotal is still 0, so it is made here: a
        // single view is not flipped, and its notice is shown at once.
        if (mTotal == 1) {
            // This also halts flipping started by an earlier list of several views.
            stopFlipping();
            if (onItemClickListener != null) {
                onItemClickListener.showNotice(0);
            }
        } else {
            startFlipping();
        }
    }

    /**
     * 设置点击按钮监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void showNotice(int currentIndex);

        void onItemClick(int index, View currentView);
    }

}
