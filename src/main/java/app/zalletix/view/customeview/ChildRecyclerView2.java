/*
 * A RecyclerView that sits inside a parent list and shares scroll control with it through the
 * single NestScrollHelper instance. On the first finger down it tells the helper a non-last child
 * is scrolling and stops its parent from intercepting; on up or cancel it undoes both. Once
 * bindParentRecycleTag has registered it under a tag, the helper's onChildDeal and onParentDeal
 * callbacks flip disallowIntercept and report the hand-over back to the parent under that same
 * tag.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.zpage.decoration.help.NestScrollHelper;

/**
 * 只负责处理自身事件分发，滚动和自己无关
 */

public class ChildRecyclerView2 extends RecyclerView implements NestScrollHelper.NestScrollChangeListener {


    private int startX;
    private int startY;
    private static final int Y = 6;

    private boolean disallowIntercept = false;

    private NestScrollHelper nestScrollHelper;

    /**
     * Stays 0 until bindParentRecycleTag runs, so startDealScroll and stopDealScroll report under
     * tag 0 if called before binding.
     */
    private int parentRecycleTag = 0;


    public ChildRecyclerView2(Context context) {
        super(context);
        init();
    }

    public ChildRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChildRecyclerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        nestScrollHelper = NestScrollHelper.getInstance();
    }


    public void bindParentRecycleTag(int scrollHelperCode) {
        this.parentRecycleTag = scrollHelperCode;
        // Registering under the same code lets the helper call onChildDeal and onParentDeal back
        // on this view.
        this.nestScrollHelper.registNestScrollChangeListener(scrollHelperCode, this);
    }


    public void startDealScroll() {
        disallowIntercept = true;
        // The flag passed to the parent is always the opposite of disallowIntercept: false when
        // this child takes over, true when it gives control back.
        nestScrollHelper.dispatchToParent(parentRecycleTag, false);
    }

    public void stopDealScroll() {
        disallowIntercept = false;
        nestScrollHelper.dispatchToParent(parentRecycleTag, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so down and up events of extra fingers carry pointer-index bits
        // and match no case; only the primary down, up and cancel change state.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                nestScrollHelper.setScrollChildOfNotLastIndex(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                nestScrollHelper.setScrollChildOfNotLastIndex(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Normal RecyclerView dispatch still runs for every event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onChildDeal() {
        startDealScroll();
    }

    @Override
    public void onParentDeal() {
        stopDealScroll();
    }
}
