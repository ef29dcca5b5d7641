/*
 * Inflates the bottom bar layout into this horizontal layout and wires the one entry with id
 * tv_fight_together_mine. A tap on it opens the group order list through
 * GroupOrderListActivity.start with the view's context; nothing else in the layout gets a listener
 * here.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.zpage.order.group.activity.GroupOrderListActivity;

/**
 * 拼团活动页底部栏："拼团活动"（当前页）和"我的拼团"；点"我的拼团"打开拼团订单列表。
 */
public class FightTogetherBottomView extends LinearLayout {

    public FightTogetherBottomView(Context context) {
        this(context, null);
    }

    public FightTogetherBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightTogetherBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_fight_together_bottom, this, true);
        findViewById(R.id.tv_fight_together_mine).setOnClickListener(v -> GroupOrderListActivity.start(getContext()));
    }
}
