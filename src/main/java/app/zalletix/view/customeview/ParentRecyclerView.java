/*
 * A RecyclerView that acts as the outer list of a nested-scroll pair coordinated through
 * NestScrollHelper. After init(tag), it reports on every scroll whether it has reached its end. It
 * also receives onControl calls that switch its own vertical scrolling on or off through
 * verticalScrollAllowed, which touch handling, canScrollVertically and fling all consult. While
 * the user is logged out, it intercepts every touch, and a single tap asks a hosting MainActivity
 * to show its privacy dialog. It can also toggle pull-to-refresh on a SmartRefreshLayout parent in
 * step with scrolling.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.MainActivity;
import app.zalletix.common.LoginManager;
import app.zalletix.zpage.decoration.help.NestScrollHelper;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParentRecyclerView extends RecyclerView implements NestScrollHelper.NestControlChangeListener {
    private int tag;
    private boolean isCanDrag=false;//是否处理拖拽错误

    public ParentRecyclerView(Context context) {
        super(context);
        initCommon(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCommon(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCommon(context);
    }

    private GestureDetector gestureDetector;

    /**
     * Login state is read once here: gestureDetector stays null if the user was logged in at
     * construction, and it is never created later.
     */
    private void initCommon(Context context) {
        if (!LoginManager.getInstance().isLogin()) {
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (context instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context;
                        mainActivity.showPrivacyDialog();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Call once with the tag NestScrollHelper uses for this list, because each call adds another
     * scroll listener and registers again.
     */
    public void init(int tag) {
        this.tag = tag;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView parentRecyclerView, int dx, int dy) {
                super.onScrolled(parentRecyclerView, dx, dy);
                if (NestScrollHelper.getInstance().isScrollChildOfNotLastIndex()) return;
                LayoutManager layoutManager = parentRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (parentRecyclerView.getAdapter() != null) {
                        // The parent counts as arrived when its last item is fully visible or it
                        // cannot scroll further down. For example, with 5 items and position 4
                        // completely visible, it reports true. Because canScrollVertically is
                        // overridden, a blocked list also reports true.
                        boolean parentArrival = lastVisibleItem
                                == parentRecyclerView.getAdapter().getItemCount() - 1
                                || !canScrollVertically(1);
                        //把本身的滚动状态，派发给子RecyclerView
                        NestScrollHelper.getInstance().dispatchToChild(tag, parentArrival);
                    } else {
                        // Without an adapter, the list always reports that it has not arrived.
                        NestScrollHelper.getInstance().dispatchToChild(tag, false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        NestScrollHelper.getInstance().registNestControlChangeListener(tag, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When logged out, returning true takes every gesture away from the children and routes it
        // to onTouchEvent, where the tap detector runs.
        if (LoginManager.getInstance().isLogin()) {
            // While scrolling is blocked, move events are not intercepted, which leaves drags to
            // the child views.
            if (!verticalScrollAllowed && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            return super.onInterceptTouchEvent(e);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        // While blocked, moves are consumed without scrolling; down and up events still reach the
        // base class, so taps keep working.
        if (!verticalScrollAllowed && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Vertical scrolling blocked by onControl: no drag, no fling, and canScrollVertically answers
     * false, as a layout manager that cannot scroll vertically would make it.
     */
    private boolean verticalScrollAllowed = true;

    @Override
    public boolean canScrollVertically(int direction) {
        return verticalScrollAllowed && super.canScrollVertically(direction);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only the vertical velocity is zeroed, so horizontal flings still pass through.
        return super.fling(velocityX, verticalScrollAllowed ? velocityY : 0);
    }

    /**
     * reset the dispatch data
     */
    public void resetDispatch() {
        // forced skips the early return in controlScroll, so scrolling is always re-enabled here.
        controlScroll(true, true);
    }

    /**
     * Allows or blocks vertical scrolling as the nest scroll helper requests
     */
    @Override
    public void onControl(boolean isAllowed) {
        controlScroll(isAllowed, false);
    }


    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    private void controlScroll(boolean isAllowed, boolean forced) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof VirtualLayoutManager) {
            VirtualLayoutManager flowLayoutManager = (VirtualLayoutManager) layoutManager;
            int firstVisibleItem = flowLayoutManager.findFirstCompletelyVisibleItemPosition();
            // When the first item is fully visible, an allow request that is not forced returns at
            // once, so neither the flag nor the refresh state changes.
            if (firstVisibleItem == 0 && isAllowed && !forced) {
                return;
            } else {
                // the served vlayout has no setCanScrollVertically: this view gates its own
                // vertical scrolling instead (see verticalScrollAllowed)
                verticalScrollAllowed = isAllowed;
            }
        }
        // This runs for any layout manager, so refresh follows isAllowed even when
        // verticalScrollAllowed is left unchanged.
        dealDragError(isAllowed);

    }

    /**
     * 处理拖拽错误
     */
    private void dealDragError(boolean enableRefresh){
        // Acts only after setCanDrag(true) and only when the direct parent is a
        // SmartRefreshLayout; refresh is enabled exactly while scrolling is allowed.
        if(isCanDrag){
            ViewGroup viewGroup = (ViewGroup) getParent();
            if (viewGroup instanceof SmartRefreshLayout) {
                SmartRefreshLayout parent = (SmartRefreshLayout) viewGroup;
                parent.setEnableRefresh(enableRefresh);
            }
        }

    }

}
