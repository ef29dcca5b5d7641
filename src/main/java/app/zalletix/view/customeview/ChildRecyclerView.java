package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.zpage.decoration.help.NestScrollHelper;

/**
 * List inside a page of a decorated page's anchor tabs, nested in the page's ParentRecyclerView.
 * Bound to the parent's tag (bindParentRecycleTag), it takes over the scrolling once the parent
 * has reached its end (the parent is then held), and hands it back when it is scrolled back to
 * its own top.
 */
public class ChildRecyclerView extends RecyclerView implements NestScrollHelper.NestScrollChangeListener {

    private int parentTag = -1;
    private boolean dealByChild;

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (parentTag < 0 || !dealByChild) {
                    return;
                }
                if (dy < 0 && !canScrollVertically(-1)) {
                    // Back at the top: the parent scrolls again.
                    dealByChild = false;
                    NestScrollHelper.getInstance().dispatchToParent(parentTag, true);
                }
            }
        });
    }

    /**
     * Couples this list with the ParentRecyclerView registered under tag.
     */
    public void bindParentRecycleTag(int tag) {
        if (parentTag == tag) {
            return;
        }
        parentTag = tag;
        NestScrollHelper.getInstance().registNestScrollChangeListener(tag, this);
    }

    /**
     * The parent has reached its end: this list scrolls from now on.
     */
    @Override
    public void onChildDeal() {
        if (!dealByChild && isShown()) {
            dealByChild = true;
            NestScrollHelper.getInstance().dispatchToParent(parentTag, false);
        }
    }

    /**
     * The parent is scrolling: this list stays at its top.
     */
    @Override
    public void onParentDeal() {
        if (dealByChild) {
            dealByChild = false;
        }
        if (canScrollVertically(-1)) {
            scrollToPosition(0);
        }
    }
}
