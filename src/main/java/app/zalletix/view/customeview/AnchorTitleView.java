/*
 * Builds a horizontal row of equal-width titles, each tied to a caller-chosen bind index, and
 * highlights one of them. Callers add items with addItem and then call build once. build attaches
 * click handlers to the items present at that moment and reverses the stored bind indices. A click
 * highlights the tapped item by its position and reports that item's bind index to the listener.
 * selectByBindIndex and selectByEndPosition let outside code, such as scroll handling, move the
 * highlight.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 锚点标题控件
 */
public class AnchorTitleView extends LinearLayout {

    private OnSelectedListener onSelectedListener;

    /**
     * Both lists are created lazily on the first addItem and grow in step, so readers must check
     * for null until then.
     */
    private List<ItemView> itemViews;//标题列表
    private List<Integer> list;//绑定索引列表

    public AnchorTitleView(Context context) {
        super(context);
        init();
    }

    public AnchorTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnchorTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void addItem(String title, int bindIndex) {
        if (itemViews == null) {
            itemViews = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        ItemView itemView = new ItemView(getContext(), bindIndex);
        itemView.setTitle(title);
        // Zero width with weight 1 gives every item an equal share of the row's width.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        addView(itemView, params);
        itemViews.add(itemView);
        list.add(bindIndex);
    }

    public void build() {
        if (itemViews != null) {
            for (int i = 0; i < itemViews.size(); i++) {
                final ItemView itemView = itemViews.get(i);
                final int index = i;
                itemView.setOnClickListener(v -> {
                    select(index);
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(itemView.getBindIndex());
                    }
                });
            }
        }
        // Reversing leaves the bind indices in descending order when they were added in ascending
        // order, which selectByEndPosition relies on. A second build would reverse them back.
        if (list != null) {
            Collections.reverse(list);
        }
    }

    public void show() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * Selects by position in itemViews, not by bind index, and sets every other item unselected.
     */
    private void select(int index) {
        if (itemViews != null) {
            for (int i = 0; i < itemViews.size(); i++) {
                ItemView itemView = itemViews.get(i);
                if (i == index) {
                    itemView.setStatus(ItemView.STATE_SELECTED);
                } else {
                    itemView.setStatus(ItemView.STATE_UNSELECTED);
                }
            }
        }
    }

    /**
     * Every item whose bind index equals bindIndex is selected, so duplicate bind indices light up
     * together, and a value that matches none clears every highlight.
     */
    public void selectByBindIndex(int bindIndex) {
        if (itemViews != null) {
            for (int i = 0; i < itemViews.size(); i++) {
                ItemView itemView = itemViews.get(i);
                if (bindIndex == itemView.getBindIndex()) {
                    itemView.setStatus(ItemView.STATE_SELECTED);
                } else {
                    itemView.setStatus(ItemView.STATE_UNSELECTED);
                }
            }
        }
    }

    /**
     * Takes the first entry of the reversed list that is at most endPosition. For example, items
     * bound to 0, 3 and 7 give the list [7, 3, 0], and an endPosition of 5 skips 7 and selects 3.
     * If every bind index exceeds endPosition, -1 is passed on and nothing is highlighted.
     */
    public void selectByEndPosition(int endPosition) {
        if(list!=null&&list.size()>0){
            int bindIndex=-1;
            for(int i=0;i<list.size();i++){
                int ln=list.get(i);
                if(ln<=endPosition){
                    bindIndex=ln;
                    break;
                }
            }
            selectByBindIndex(bindIndex);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(int bindIndex);
    }

    class ItemView extends RelativeLayout {

        public static final int STATE_UNSELECTED = 0;
        public static final int STATE_SELECTED = 1;

        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.indicator)
        View indicator;

        private int bindIndex;

        /**
         * Inflates its layout into itself, binds title and indicator, then starts unselected, so
         * setTitle and setStatus work right after construction.
         */
        public ItemView(Context context, int bindIndex) {
            super(context);
            this.bindIndex = bindIndex;
            View rootView = LayoutInflater.from(context).inflate(app.zalletix.R.layout.item_anchor_title, this);
            ButterKnife.bind(this, rootView);
            setStatus(STATE_UNSELECTED);
        }

        public int getBindIndex() {
            return bindIndex;
        }

        public void setTitle(String titleText) {
            if (title != null) {
                title.setText(titleText);
            }
        }

        /**
         * Values other than the two constants leave the look unchanged.
         */
        public void setStatus(int status) {
            switch (status) {
                case STATE_UNSELECTED:
                    dealSelect(false);
                    break;
                case STATE_SELECTED:
                    dealSelect(true);
                    break;
            }
        }

        private void dealSelect(boolean selected) {
            if (title != null) {
                // Selected titles grow from 14 to 16 scaled pixels and take the darker color, and
                // the indicator shows only while selected.
                title.setTextSize(selected ? 16 : 14);
                title.setTextColor(selected ? getContext().getResources().getColor(app.zalletix.R.color.tv_color_222_two) : getContext().getResources().getColor(app.zalletix.R.color.dk_color_999999));
            }
            if (indicator != null) {
                indicator.setVisibility(selected ? VISIBLE : GONE);
            }
        }
    }
}
