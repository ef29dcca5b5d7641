/*
 * A bottom dialog for one group-buy order's group. It shows the group's size and how many people
 * it still needs, or that it is complete. It also shows when it was completed and the expected
 * send time, and lists the members through GroupOrderInfoAdapter. bindData and onViewCreated both
 * call show, so the data can arrive before or after the view exists. show does nothing while no
 * data is held. onStart stretches the window to full width with wrapped height.
 */
package app.zalletix.zpage.groupbuy.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.zpage.groupbuy.adapter.GroupOrderInfoAdapter;

import java.util.ArrayList;

/**
 * The group of a group-buy order, from the order's page: whether it is complete or how many are
 * still needed, its members with their join times, and when it was completed and will be sent.
 * bindData may come before the dialog is shown.
 */
public class GroupOrderInfoDialog extends DialogFragment {

    /**
     * Held only in this field, not in the arguments bundle, so a recreated fragment has none until
     * bindData is called again.
     */
    private OrderDetailsBeanRequest.GroupInfoBean groupInfo;

    public static GroupOrderInfoDialog newInstance() {
        Bundle args = new Bundle();
        GroupOrderInfoDialog fragment = new GroupOrderInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void bindData(OrderDetailsBeanRequest.GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
        // getView is non-null only between onCreateView and onDestroyView, so data bound before
        // the dialog is shown waits for onViewCreated.
        if (getView() != null) {
            show(getView());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            }
            getDialog().setCanceledOnTouchOutside(true);
        }
        return inflater.inflate(R.layout.dialog_group_order_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(app.zalletix.draleria.R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // The layout manager is set once here; show only replaces the adapter, so repeated shows
        // keep it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        show(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog's window exists, so the full width is not left to
        // the layout's own size.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(attributes);
        }
    }

    private void show(View view) {
        if (groupInfo == null) {
            return;
        }
        TextView tvState = view.findViewById(R.id.tv_state);
        TextView tvSuccessTime = view.findViewById(R.id.tv_success_time);
        TextView tvSendTime = view.findViewById(R.id.tv_send_time);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // A group of 3 with 1 still needed reads "3人团，还差1人成团"; a need of 0 or less reads as
        // complete.
        if (groupInfo.getNeedPeopleNum() > 0) {
            tvState.setText(groupInfo.getGroupNumber() + "人团，还差" + groupInfo.getNeedPeopleNum() + "人成团");
        } else {
            tvState.setText(groupInfo.getGroupNumber() + "人团，已成团");
        }
        // With no completion time, the line is hidden rather than shown with an empty value.
        if (TextUtils.isEmpty(groupInfo.getSuccessTime())) {
            tvSuccessTime.setVisibility(View.GONE);
        } else {
            tvSuccessTime.setVisibility(View.VISIBLE);
            tvSuccessTime.setText("成团时间：" + groupInfo.getSuccessTime());
        }
        // The send time needs both the show flag and non-empty text; otherwise the line is hidden.
        if (groupInfo.getIsShowSendTime() && !TextUtils.isEmpty(groupInfo.getSendTime())) {
            tvSendTime.setVisibility(View.VISIBLE);
            tvSendTime.setText("预计发货时间：" + groupInfo.getSendTime());
        } else {
            tvSendTime.setVisibility(View.GONE);
        }
        // A null member list becomes an empty one, so a redraw still replaces any earlier adapter.
        recyclerView.setAdapter(new GroupOrderInfoAdapter(groupInfo.getProcessGroupDetailVoList() == null
                ? new ArrayList<>() : groupInfo.getProcessGroupDetailVoList()));
    }
}
