/*
 * Shows one tab of invited friends as a list, with an empty-state text and an invite button. The
 * tab type comes from the arguments bundle built in newInstance. bindData fills a list owned by
 * the fragment, and the inner adapter reads that list directly. Because the adapter exists from
 * construction and initPrepare applies the empty state again, bindData can run before or after the
 * views are built.
 */
package app.zalletix.zpage.sharenew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.ShareVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请有礼中的一类好友：待完成（type 1）或已完成（type 2），下面是“继续邀请”按钮。数据由页面在
 * 活动信息到达后交给 bindData；页面还没建好时先存着，建好后显示。
 */
public class ShareListFragment extends BaseLazyFragment {

    public static final int TYPE_UNFINISH = 1;
    public static final int TYPE_FINISH = 2;

    private static final String KEY_TYPE = "type";

    /**
     * CustomerAdapter reads its size and entries straight from this list, so the list must change
     * only together with a notify on the adapter.
     */
    private final List<ShareVo.CustomerBean> customers = new ArrayList<>();
    private OnShareClickListener onShareClickListener;
    /**
     * The adapter is created with the fragment rather than in initPrepare, so bindData can notify
     * it before any RecyclerView is attached.
     */
    private final CustomerAdapter adapter = new CustomerAdapter();
    /**
     * This stays null until initPrepare runs, which is why showEmpty checks it.
     */
    private TextView emptyText;

    public static ShareListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        ShareListFragment fragment = new ShareListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page's "invite" button asks the host to share.
     */
    public interface OnShareClickListener {
        void onShareClick();
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.onShareClickListener = listener;
    }

    /**
     * Takes this tab's friends out of the share info.
     */
    public void bindData(ShareVo data) {
        // The list is cleared first, so null data or a missing list leaves the tab empty instead
        // of showing the previous friends.
        customers.clear();
        if (data != null && data.getRewardCustomerInfo() != null) {
            // Any type other than TYPE_FINISH reads the unfinished list.
            List<ShareVo.CustomerBean> list = type() == TYPE_FINISH
                    ? data.getRewardCustomerInfo().getFinishList()
                    : data.getRewardCustomerInfo().getUnfinishList();
            if (list != null) {
                customers.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    private int type() {
        // With no arguments, or no stored type, the tab falls back to TYPE_UNFINISH.
        return getArguments() == null ? TYPE_UNFINISH : getArguments().getInt(KEY_TYPE, TYPE_UNFINISH);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_list, container, false);
    }

    @Override
    protected void initPrepare(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        recyclerView.setAdapter(adapter);
        emptyText = rootView.findViewById(R.id.emptyText);
        emptyText.setText(type() == TYPE_FINISH ? "还没有好友完成，快去邀请吧～" : "暂无待完成的好友");
        // The listener is read when the button is tapped, so one set after the view is built still
        // takes effect; with no listener set, the tap does nothing.
        rootView.findViewById(R.id.inviteButton).setOnClickListener(v -> {
            if (onShareClickListener != null) {
                onShareClickListener.onShareClick();
            }
        });
        // This covers data bound before the view existed, when showEmpty had no view to update.
        showEmpty();
    }

    private void showEmpty() {
        if (emptyText != null) {
            emptyText.setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onInvisible() {
    }

    private class CustomerAdapter extends RecyclerView.Adapter<CustomerViewHolder> {

        @NonNull
        @Override
        public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CustomerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_new_friend, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
            // The position indexes straight into customers, so the item count and the list must
            // always match.
            ShareVo.CustomerBean bean = customers.get(position);
            GlideNUtils.loadUserIcon(holder.itemView.getContext(), holder.head, bean.getHeadImg());
            holder.name.setText(bean.getNickName());
            holder.time.setText(bean.getRegisterTime());
        }

        @Override
        public int getItemCount() {
            return customers.size();
        }
    }

    /**
     * The class is static, so holders keep no reference to the fragment; each holder looks up its
     * three views once.
     */
    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView time;

        CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.headImg);
            name = itemView.findViewById(R.id.nickName);
            time = itemView.findViewById(R.id.registerTime);
        }
    }
}
