/*
 * Wraps the RongCloud conversation list view in a FrameLayout with a centred grey “暂无消息” text. The
 * ListView shows that text by itself while it has no items.
 */
package app.zalletix.zpage.imcenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalletix.R;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息页的会话列表：融云的会话列表，没有会话时显示“暂无消息”
 */
public class MyConversationListFragment extends ConversationListFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        // The wrapper lets the empty text cover the same area as the list. If the parent returns
        // no view, only the text is added.
        FrameLayout root = new FrameLayout(inflater.getContext());
        if (list != null) {
            root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(getResources().getColor(R.color.tv_color_999));
        empty.setTextSize(14);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setEmptyView exists only on ListView. For any other view the text is hidden so it never
        // covers real conversations.
        if (list instanceof ListView) {
            ((ListView) list).setEmptyView(empty);
        } else {
            empty.setVisibility(View.GONE);
        }
        return root;
    }
}
