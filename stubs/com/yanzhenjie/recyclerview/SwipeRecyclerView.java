/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.SwipeRecyclerView): a
 * RecyclerView whose rows slide open a menu. With a SwipeMenuCreator set, setAdapter wraps each row of
 * the adapter in a SwipeMenuLayout, asks the creator for the row's left and right menus when it is
 * bound, and reports menu-item taps to the OnItemMenuClickListener. Only one row stays open: touching
 * another row shuts the open one first.
 */
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Unlike the library's SwipeRecyclerView, this stub has no header or footer views, no item click
 * or long-press listeners, no drag-to-move or swipe-to-delete and no load-more support; it only
 * puts each row into a SwipeMenuLayout with a left and a right menu and passes menu-button taps on
 * to the OnItemMenuClickListener.
 */
public class SwipeRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private OnItemMenuClickListener mOnItemMenuClickListener;
    private boolean mSwipeItemMenuEnable = true;
    private AdapterWrapper mAdapterWrapper;

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Set before setAdapter: the rows of an adapter set earlier get no menu. */
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.mOnItemMenuClickListener = listener;
    }

    /** Whether the rows' menus can be swiped open at all. */
    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.mSwipeItemMenuEnable = enabled;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) getChildAt(i)).setSwipeEnable(enabled);
            }
        }
    }

    public boolean isSwipeItemMenuEnabled() {
        return mSwipeItemMenuEnable;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mAdapterWrapper != null) {
            mAdapterWrapper.release();
            mAdapterWrapper = null;
        }
        if (adapter != null && mSwipeMenuCreator != null) {
            mAdapterWrapper = new AdapterWrapper(adapter);
            super.setAdapter(mAdapterWrapper);
        } else {
            super.setAdapter(adapter);
        }
    }

    /** The adapter given to setAdapter (not the wrapper around it). */
    @Nullable
    public Adapter getOriginAdapter() {
        return mAdapterWrapper != null ? mAdapterWrapper.mAdapter : getAdapter();
    }

    public void smoothOpenRightMenu(int position) {
        SwipeMenuLayout row = rowAt(position);
        if (row != null) {
            row.smoothOpenRightMenu();
        }
    }

    public void smoothOpenLeftMenu(int position) {
        SwipeMenuLayout row = rowAt(position);
        if (row != null) {
            row.smoothOpenLeftMenu();
        }
    }

    public void smoothCloseMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isMenuOpen()) {
                ((SwipeMenuLayout) child).smoothCloseMenu();
            }
        }
    }

    private SwipeMenuLayout rowAt(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView instanceof SwipeMenuLayout ? (SwipeMenuLayout) holder.itemView : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            boolean closedOther = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isMenuOpen()) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                    closedOther = true;
                }
            }
            if (closedOther) {
                // the touch only shuts the open row
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /** The given adapter with each row put into a SwipeMenuLayout. */
    private final class AdapterWrapper extends Adapter<ViewHolder> {

        final Adapter<ViewHolder> mAdapter;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        };

        @SuppressWarnings("unchecked")
        AdapterWrapper(Adapter<?> adapter) {
            this.mAdapter = (Adapter<ViewHolder>) adapter;
            super.setHasStableIds(adapter.hasStableIds());
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
            View itemView = holder.itemView;

            SwipeMenuLayout row = new SwipeMenuLayout(parent.getContext());
            SwipeMenuView leftMenu = new SwipeMenuView(parent.getContext());
            SwipeMenuView rightMenu = new SwipeMenuView(parent.getContext());
            FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            row.addView(leftMenu, menuParams);

            ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
            FrameLayout.LayoutParams contentParams;
            if (itemParams instanceof ViewGroup.MarginLayoutParams) {
                contentParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) itemParams);
            } else if (itemParams != null) {
                contentParams = new FrameLayout.LayoutParams(itemParams);
            } else {
                contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            row.addView(itemView, contentParams);
            row.addView(rightMenu, new FrameLayout.LayoutParams(menuParams));
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    contentParams.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    contentParams.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            setItemView(holder, row);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout && mSwipeMenuCreator != null) {
                SwipeMenuLayout row = (SwipeMenuLayout) holder.itemView;
                SwipeMenu leftMenu = new SwipeMenu(row);
                SwipeMenu rightMenu = new SwipeMenu(row);
                mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, position);
                buildMenu(holder, row, leftMenu, (SwipeMenuView) row.getChildAt(0), LEFT_DIRECTION);
                buildMenu(holder, row, rightMenu, (SwipeMenuView) row.getChildAt(row.getChildCount() - 1), RIGHT_DIRECTION);
                row.setSwipeEnable(mSwipeItemMenuEnable);
            }
            mAdapter.onBindViewHolder(holder, position, payloads);
        }

        private void buildMenu(ViewHolder holder, SwipeMenuLayout row, SwipeMenu menu, SwipeMenuView menuView, int direction) {
            if (menu.hasMenuItems()) {
                menuView.setOrientation(menu.getOrientation());
                menuView.createMenu(holder, menu, row, direction, (menuBridge, adapterPosition) -> {
                    if (mOnItemMenuClickListener != null) {
                        mOnItemMenuClickListener.onItemClick(menuBridge, adapterPosition);
                    }
                });
            } else if (menuView.getChildCount() > 0) {
                menuView.removeAllViews();
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.itemView instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) holder.itemView).resetMenu();
            }
            mAdapter.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return mAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            mAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            mAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /** The holder's row becomes the SwipeMenuLayout around its own view (ViewHolder.itemView is final). */
    private static void setItemView(ViewHolder holder, View itemView) {
        try {
            Field field = ViewHolder.class.getDeclaredField("itemView");
            field.setAccessible(true);
            field.set(holder, itemView);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot put the row into its swipe menu layout", e);
        }
    }
}
