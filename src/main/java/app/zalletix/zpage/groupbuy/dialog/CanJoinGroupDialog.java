/*
 * Shows a bottom-styled dialog listing open groups the user can join, and runs the join flow from
 * it. The list can be supplied through bindData before or after the view exists, because
 * onViewCreated replays the stored list into the adapter. Tapping an item child opens
 * JoinGroupDialog for that group. Its go button triggers a server access check and an end-time
 * check; if both pass, the outer listener gets the group order number and this dialog closes, and
 * if the group has ended, GroupEndDialog opens instead.
 */
package app.zalletix.zpage.groupbuy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.LoginManager;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.draleria.R;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.groupbuy.adapter.CanJoinGroupAdapter;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 能拼团的客户列表
 */
public class CanJoinGroupDialog extends DialogFragment {
    public static CanJoinGroupDialog newInstance() {
        Bundle args = new Bundle();
        CanJoinGroupDialog fragment = new CanJoinGroupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(app.zalletix.R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_close)
    ImageView mClose;

    private CanJoinGroupAdapter mAdapter;
    /**
     * Last list passed to bindData, kept so onViewCreated can fill the adapter and click handlers
     * can look up the tapped group.
     */
    private List<GroupBuyInfoBean.ListBean> list;
    private OnPressBuyListener mlistener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, app.zalletix.R.style.dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(app.zalletix.R.layout.dialog_canjoingroup, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);


        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; data arrives through the bindData call below or a later one.
        mAdapter = new CanJoinGroupAdapter(null);
        mRecycler.setAdapter(mAdapter);

        mClose.setOnClickListener(v -> {
            dismiss();
        });

        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            if (list == null || list.size() == 0) return;
            //显示参团点击参团dialog
            JoinGroupDialog dialog = JoinGroupDialog.newInstance();
            // The host activity must be a ProDetailsActivity, because its fragment manager shows
            // the nested dialogs and checkHasJoin needs it.
            final ProDetailsActivity activity = (ProDetailsActivity) getActivity();
            // Position wraps modulo the list size: with three groups, position 4 selects index 1.
            dialog.setData(list.get(position % list.size()));
            dialog.show(activity.getSupportFragmentManager(), null);

            // The order number passed back is not used; the group is looked up again by the same
            // position.
            dialog.setOnGoBuyClickListener(groupOrderNo -> {
                checkHasJoin(list.get(position % list.size()), activity);
            });
        });

        bindData(list);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, once the window exists, to stretch the dialog to full width and
            // fit its height to its content.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void bindData(List<GroupBuyInfoBean.ListBean> list) {
        this.list = list;
        // The list is stored even before the view is built; a null or empty list leaves the
        // adapter's current data in place.
        if (mAdapter != null && list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        }
    }

    public void setOnPressBuyListener(OnPressBuyListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * 检查团有没有被参加过
     */
    private void checkHasJoin(GroupBuyInfoBean.ListBean listBean, ProDetailsActivity activity) {
        // Requires a logged-in user, since the customer id is read from the current user info.
        NetFactory.SERVICE_API.checkGroupAccess(listBean.getGroupOrderNo(), String.valueOf(LoginManager.getInstance().getUserInfo().getCustomerId()))
                .subscribe(new DialogObserver<Boolean>(activity) {

                    @Override
                    public void onSuccess(Boolean result) {
                        // A false result ends the flow here, and this method shows nothing.
                        if (result) {//如果可以参加
                            //进一步check 超时时间
                            if (checkTimeEnd(listBean.getEndTime())) {
                                if (mlistener != null) {
                                    mlistener.onPressBuyClick(listBean.getGroupOrderNo());
                                }
                                dismiss();
                            } else {//需要弹出拼团结束的dialog
                                GroupEndDialog.newInstance()
                                        .show(activity.getSupportFragmentManager(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 检查团是不是结束了
     */
    private boolean checkTimeEnd(String endTime) {
        // A true result lets the buy proceed; it is the negation of DateUtils.isDateOneBigger
        // applied to the current time and the group's end time.
        return !DateUtils.isDateOneBigger(DateUtils.getNowTime(), endTime);
    }

    public interface OnPressBuyListener {
        void onPressBuyClick(String groupOrderNo);
    }
}
