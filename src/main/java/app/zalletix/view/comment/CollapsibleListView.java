/*
 * Shows a comment's replies in a nested list. With three or more replies it starts collapsed to
 * two rows, and a label below switches between the first two replies and all of them. setDesc
 * fills adapterList and creates the adapter, and update flips between collapsed and expanded.
 * stateList keeps the state for each parent position, so a later setDesc for the same position
 * restores it. Tapping a reply broadcasts a delete request if the session customer wrote it, or a
 * reply request if it was addressed to them.
 */
package app.zalletix.view.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.ReplyBean;

import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.util.ViewHolderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义显示全部listview
 */
public class CollapsibleListView extends LinearLayout {

    /**
     * NONE means there is no toggle label (two or fewer replies), SHRINK means collapsed to two
     * rows, and SPREAD means all rows are shown.
     */
    private static final int COLLAPSIBLE_STATE_NONE = 0;
    private static final int COLLAPSIBLE_STATE_SHRINK = 1;
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;

    private int mState;
    private Context context;
    private List<ReplyBean> list;
    private int totalItems;

    private static final int DEFAULT_MAX_LINE_COUNT = 2;

    private String shrink = "收起";
    private String spread = "显示全部";
    private ExactlyListView exactlyListView;
    private TextView descOp;
    private Map<Integer, Integer> stateList = new HashMap<>();
    private CommentAdapter baseAdapter;
    /**
     * The list the adapter actually shows; it is cleared and refilled in place, so the adapter
     * always holds the same reference.
     */
    private List<ReplyBean> adapterList = new ArrayList<>();

    public CollapsibleListView(Context context) {
        this(context, null);
    }

    public CollapsibleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.collapsible_listview, this);
        // inflate with this as root returns this layout itself, so the -1 top padding moves the
        // whole widget's content up one pixel.
        view.setPadding(0, -1, 0, 0);
        exactlyListView = (ExactlyListView) view.findViewById(R.id.collapsible_list_view);
        descOp = (TextView) view.findViewById(R.id.desc_op_tv);
    }

    public void setDesc(int totalItems, List<ReplyBean> list, Context context, final int parentPosition) {
        this.list = list;
        this.context = context;
        this.totalItems = totalItems;
        //第一次进界面时状态的初始化
        adapterList.clear();
        // This tests the totalItems count passed in, not list.size(). At 3 or more it needs list
        // to hold at least two replies, or subList throws IndexOutOfBoundsException.
        if (totalItems < 3) {//小于3条
            descOp.setVisibility(GONE);
            adapterList.addAll(this.list);
            mState = 0;
        } else {
            adapterList.addAll(this.list.subList(0, 2));
            mState = 1;
            descOp.setVisibility(VISIBLE);
            // The collapsed label carries the count: totalItems 5 gives "显示全部5条回复".
            spread = "显示全部" + this.totalItems + "条回复";
            descOp.setText(spread);
        }

        // The toggle listener is attached on every bind for the current parentPosition.
        descOp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //第一次点击
                update();
                //修改对应父listview中的状态
                stateList.put(parentPosition, mState);
            }
        });
        // For a known parent position, the stored state is inverted and then update flips it back.
        // A stored 1 becomes 2, which update turns into collapsed 1 with two rows; a stored 2
        // becomes 1, which update turns into expanded 2 with all rows.
        if (!stateList.containsKey(parentPosition)) {
            stateList.put(parentPosition, mState);
        } else {
            //刷新时直接从内存中获取上次状态
            mState = stateList.get(parentPosition) == 1 ? 2 : 1;
            update();
        }

        // A new adapter is created on every call around the already-filled adapterList, so the
        // restored rows appear at once.
        baseAdapter = new CommentAdapter(context, adapterList, parentPosition);
        exactlyListView.setAdapter(baseAdapter);
    }

    /**
     * 更新状态
     */
    private void update() {
        // Toggles the view: it reads mState, fills adapterList for the opposite view and stores
        // the new state. With two or fewer replies it settles on NONE and hides the label.
        adapterList.clear();
        if (list.size() <= 2) {
            this.mState = 0;
            descOp.setVisibility(GONE);
            adapterList.addAll(list);
        } else {
            descOp.setVisibility(VISIBLE);
            // SPREAD here means currently expanded, so this branch collapses to the first two
            // replies and shows the spread label with a down arrow.
            if (this.mState == COLLAPSIBLE_STATE_SPREAD) {
                descOp.setText(spread);
                Drawable tipDrawable = context.getResources().getDrawable(R.drawable.ic_drop_down_yel);
                descOp.setCompoundDrawablesWithIntrinsicBounds(null, null, tipDrawable, null);
                descOp.setCompoundDrawablePadding(8);
                this.mState = COLLAPSIBLE_STATE_SHRINK;
                adapterList.addAll(list.subList(0, 2));
            } else if (this.mState == COLLAPSIBLE_STATE_SHRINK) {
                descOp.setText(shrink);
                Drawable tipDrawable = context.getResources().getDrawable(R.drawable.ic_drop_up_yel);
                descOp.setCompoundDrawablesWithIntrinsicBounds(null, null, tipDrawable, null);
                descOp.setCompoundDrawablePadding(8);
                this.mState = COLLAPSIBLE_STATE_SPREAD;
                adapterList.addAll(list);
            }
            // A notify is needed because adapterList changed in place under the existing adapter.
            baseAdapter.notifyDataSetChanged();
        }
    }

    class CommentAdapter extends BaseAdapter {

        private Context context;
        private List<ReplyBean> listStr;
        private int parentPosition;

        public CommentAdapter(Context context, List<ReplyBean> listStr, int position) {
            this.context = context;
            this.listStr = listStr;
            this.parentPosition = position;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_reply, null);
            }

            TextView tv = ViewHolderUtil.get(convertView, R.id.item_reply_content_tv);
            // A new listener is set on every getView call, because convertView is reused and the
            // position changes between calls.
            tv.setOnClickListener(new ReplyClickListener(parentPosition, position));

            ReplyBean replyBean = listStr.get(position);
            if (replyBean != null) {
                // The name and the " :" after it are colored; for the name "Ann" the span covers 0
                // to 5, which is "Ann :".
                CharSequence spannableString = SpanUtils.createColorSpan(replyBean.getFromName() + " : " + replyBean.getReplyContent(),
                        getResources().getColor(R.color.normal_text_color), 0, replyBean.getFromName().trim().length() + 2);
                tv.setText(spannableString);
            }
            return convertView;
        }
    }

    private class ReplyClickListener implements OnClickListener {

        private int parentPosition;
        private int position;

        public ReplyClickListener(int parentPosition, int position) {
            this.parentPosition = parentPosition;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // position indexes adapterList, which matches the rows on screen in both the collapsed
            // and the expanded view.
            ReplyBean rb = adapterList.get(position);
            // The delete broadcast is checked first, so a reply the customer both sent and
            // received goes to delete.
            if (AppSession.getCustomerId() == rb.getFromId()) {//是自己发的，出现删除
                Intent intent = new Intent();
                intent.setAction("DETELE_DYNAMIC_REPLY");
                intent.putExtra("parentPosition", parentPosition);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", rb);
                context.sendBroadcast(intent);
            } else if (AppSession.getCustomerId() == rb.getToId()) {//是对自己回复的，出现回复框，可以继续回复
                Intent intent = new Intent();
                intent.setAction("REPLY_DYNAMIC");
                intent.putExtra("parentPosition", parentPosition);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", rb);
                context.sendBroadcast(intent);
            }
        }
    }
}
