/*
 * Shows the open group-buy teams of a product page inside a FrameLayout. With exactly one team it
 * fills a single-team panel with the leader's name, a missing-member hint, a spec tag, avatars and
 * a per-second countdown; with any other count it hands the list to a RecyclerView. Tapping a row
 * or the join button asks the server whether the current customer may join, then opens a join
 * dialog if the team's end time is still ahead, or an end dialog otherwise. Team numbers chosen in
 * those dialogs, and in the more-teams dialog, reach the host through OnGroupBuyListener. Click
 * handlers cast the context to ProDetailsActivity, and release() stops the rolling list, the
 * adapter and the countdown.
 */
package app.zalletix.zpage.groupbuy.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.LoginManager;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.GroupBookingEntity;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.groupbuy.adapter.AutoRollAdapter;
import app.zalletix.zpage.groupbuy.dialog.CanJoinGroupDialog;
import app.zalletix.zpage.groupbuy.dialog.GroupEndDialog;
import app.zalletix.zpage.groupbuy.dialog.JoinGroupDialog;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部动态更新
 */
public class GroupBuyLooperLayout extends FrameLayout {

    private AutoRollRecyclerView mRecyclerView;
    private AutoRollAdapter mAdapter;
    private List<GroupBookingEntity> list = new ArrayList<>();
    private TextView tv_group_num;
    private TextView tv_more_group;
    private RelativeLayout rl_onlyone;
    private ImageView iv_avator;
    private TextView tv_name;
    private TextView tv_leave_book;
    private TextView tv_count_down;
    private LinearLayout layout_go_group;
    /**
     * Teams shown by this view. setGroupData replaces it with the caller's list reference, and it
     * is read by the row click and the more-teams dialog.
     */
    private List<GroupBuyInfoBean.ListBean> mGroupList = new ArrayList<>();
    private OnGroupBuyListener mlistener;
    private FrameLayout mFlCover;
    private ImageView mIvAvator2;
    private TextView mTvCover;
    private TextView tv_sku;
    /**
     * Countdown of the single-team panel, kept in a field so a rebind or release() can cancel the
     * previous timer before it keeps writing to tv_count_down.
     */
    private CountDownTimer mCountDownTimer;

    public GroupBuyLooperLayout(Context context) {
        super(context);
        init();
    }

    public GroupBuyLooperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public GroupBuyLooperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Inflation must come before initView, because its findViewById calls search the inflated
        // children. initView must run before the listeners are set, because it creates mAdapter.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_groupbuy_looper, this, true);
        initView();
        //item点击拼团详情
        mAdapter.setOnItemClickListener(position -> {
            ProDetailsActivity context = (ProDetailsActivity) getContext();
            // The adapter position is reduced modulo the team count, so a position beyond the list
            // size still maps to a real team; e.g. position 7 with 5 teams picks index 2.
            checkHasJoin(mGroupList.get(position % mGroupList.size()), context);
        });

        //更多拼团
        tv_more_group.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CanJoinGroupDialog canJoinDialog = new CanJoinGroupDialog();
                canJoinDialog.show(((ProDetailsActivity) getContext()).getSupportFragmentManager(), null);
                canJoinDialog.bindData(mGroupList);
                // The team number picked in the dialog is forwarded to the host, but only if a
                // listener has been set.
                canJoinDialog.setOnPressBuyListener(groupNo -> {
                    if (mlistener!=null){
                        mlistener.onGoGroupClick(groupNo);
                    }
                });
            }
        });

    }

    /**
     * 发送接口校验用户是否可以参团
     */
    private void checkHasJoin(GroupBuyInfoBean.ListBean data, ProDetailsActivity activity) {

        // Sends the team's order number and the current user's customer id as text; the Boolean
        // answer decides which dialog, if any, appears.
        NetFactory.SERVICE_API.checkGroupAccess(
                data.getGroupOrderNo(),
                String.valueOf(LoginManager.getInstance().getUserInfo().getCustomerId())
        ).subscribe(new DialogObserver<Boolean>(activity) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false answer shows nothing; only true goes on to the end-time check.
                if (aBoolean) {
                    //判断是否拼团结束
                    if (checkTimeEnd(data.getEndTime())) {
                        JoinGroupDialog dialog = JoinGroupDialog.newInstance();
                        dialog.setData(data);
                        dialog.show(activity.getSupportFragmentManager(), null);

                        dialog.setOnGoBuyClickListener(groupNo -> {
                            if (mlistener != null) {
                                mlistener.onGoGroupClick(groupNo);
                            }
                        });
                    } else {
                        GroupEndDialog dialog = GroupEndDialog.newInstance();
                        dialog.show(activity.getSupportFragmentManager(), null);
                    }

                }
            }

        });
    }

    /**
     * 判断是否结束
     */
    private boolean checkTimeEnd(String endTime) {
        //系统当前时间和结束时间的间隔
        String sysDateTimeStr = DateUtils.getNowTime();
        // The result is the negation of isDateOneBigger(now, endTime): true means the current time
        // is not judged later than endTime, i.e. the team is still open.
        boolean dateOneBigger = DateUtils.isDateOneBigger(sysDateTimeStr, endTime);
        return !dateOneBigger;
    }

    public void setGroupData(List<GroupBuyInfoBean.ListBean> groupList) {
        // Exactly one team switches to the single-team panel; any other size shows the list. The
        // list auto-rolls and shows the more-teams link only above two teams; e.g. with 2 teams it
        // is listed without rolling, and the link is hidden but keeps its space (INVISIBLE).
        mGroupList = groupList;
        //只有一个拼团
        if (mAdapter != null) {
            if (mGroupList.size() == 1) {
                rl_onlyone.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                bindOnlyOneData(mGroupList.get(0));
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                rl_onlyone.setVisibility(View.GONE);
                //填充数据
                mAdapter.setNewData(groupList);
                //大于两个开启自动滚动
                if (mGroupList.size() > 2) {
                    mRecyclerView.start();
                    tv_more_group.setVisibility(VISIBLE);
                } else {
                    tv_more_group.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * 绑定一个拼团的数据
     */
    private void bindOnlyOneData(GroupBuyInfoBean.ListBean bean) {
        tv_name.setText(bean.getHeadName());
        // needPeopleNum arrives as a string and is parsed with Integer.parseInt, which throws
        // NumberFormatException for non-numeric text.
        int needNum = Integer.parseInt(bean.getNeedPeopleNum());
        SpannableString hint = new SpannableString("还差" + needNum + "人成团");
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#FFFD4747"));
        // The span covers only the number: it starts after the two-character prefix and stops
        // before the three-character suffix. E.g. for 3 the text has length 6 and the span is
        // [2,3); for 12 it is [2,4).
        hint.setSpan(color, 2, hint.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_leave_book.setText(hint);

        //设置sku标签
        if (!TextUtils.isEmpty(bean.getSpecDesc())) {
            tv_sku.setVisibility(VISIBLE);
            tv_sku.setText(bean.getSpecDesc());
        } else {
            tv_sku.setVisibility(GONE);
        }
        //距结束的倒计时
        long cha = DateUtils.calSeconds(TimeCenter.getRealCurrentTime(), bean.getEndTime());

        // Cancelling the previous timer keeps repeated binds from leaving two timers writing to
        // the same TextView.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks once a second for cha seconds. onFinish is empty, so the text from the last tick
        // stays on screen.
        CountDownTimer timer = new CountDownTimer(cha * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_count_down.setText("距结束 " + DateUtils.getTimeStr(millisUntilFinished));
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
        mCountDownTimer = timer;

        //去参团
        layout_go_group.setOnClickListener(v -> {
            checkHasJoin(bean, (ProDetailsActivity) getContext());
        });

        // One member shows the first avatar and hides the cover. Two members show both avatars
        // with the cover but no count. Three or more show both avatars plus "+n" for the rest;
        // e.g. 5 members shows "+3". A null or empty list leaves the avatar views as they were.
        if (bean.getProcessGroupDetailVoList() != null && bean.getProcessGroupDetailVoList().size() > 0) {
            if (bean.getProcessGroupDetailVoList().size() == 1) {
                GlideNUtils.loadIcon(iv_avator, bean.getProcessGroupDetailVoList().get(0).getCustomerLogo());
                mFlCover.setVisibility(View.INVISIBLE);
            } else if (bean.getProcessGroupDetailVoList().size() == 2) {
                GlideNUtils.loadIcon(iv_avator, bean.getProcessGroupDetailVoList().get(0).getCustomerLogo());
                GlideNUtils.loadIcon(mIvAvator2, bean.getProcessGroupDetailVoList().get(1).getCustomerLogo());
                mFlCover.setVisibility(View.VISIBLE);
                mTvCover.setVisibility(View.INVISIBLE);
            } else {
                GlideNUtils.loadIcon(iv_avator, bean.getProcessGroupDetailVoList().get(0).getCustomerLogo());
                GlideNUtils.loadIcon(mIvAvator2, bean.getProcessGroupDetailVoList().get(1).getCustomerLogo());
                mFlCover.setVisibility(View.VISIBLE);
                mTvCover.setVisibility(View.VISIBLE);
                int v = bean.getProcessGroupDetailVoList().size() - 2;
                mTvCover.setText("+" + v);

            }

        }
    }

    private void initData() {
        //TODO 填充假数据
        for (int i = 0; i < 5; i++) {
            // Builds five placeholder teams named with their index, with need counts 0 to 4, and
            // starts rolling.
            GroupBuyInfoBean.ListBean bean = new GroupBuyInfoBean.ListBean();
            bean.setHeadName("游客" + i);
            bean.setNeedPeopleNum(i + "");
            bean.setEndTime("86400");
            bean.setGroupOrderNo("id" + i);
            mGroupList.add(bean);
        }
        mAdapter.setNewData(mGroupList);
        mRecyclerView.start();

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.rv_recycleView);
        // The adapter is created here, so mAdapter is non-null after init(), which setGroupData
        // relies on.
        mAdapter = new AutoRollAdapter(getContext());

        tv_group_num = findViewById(R.id.tv_group_num);
        tv_more_group = findViewById(R.id.tv_more_group);

        rl_onlyone = findViewById(R.id.rl_onlyone);
        iv_avator = findViewById(R.id.iv_avator);
        tv_name = findViewById(app.zalletix.draleria.R.id.tv_name);
        tv_leave_book = findViewById(R.id.tv_leave_book);
        tv_count_down = findViewById(R.id.tv_count_down);
        layout_go_group = findViewById(R.id.layout_go_group);

        mFlCover = findViewById(R.id.fl_cover);
        mIvAvator2 = findViewById(R.id.iv_avator2);
        mTvCover = findViewById(R.id.tv_cover);
        tv_sku = findViewById(R.id.tv_sku);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter and layout manager are attached only after every child view is looked up.
        mRecyclerView.setLayoutManager(new SmoothScrollLayoutManager(getContext()));
    }

    /**
     * 释放资源
     */
    public void release() {
        // Each resource is null-checked, so release() may be called more than once. The timer
        // field is cleared so that a later single-team bind starts a fresh countdown.
        if (mRecyclerView != null) {
            mRecyclerView.stop();
        }
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void setOnGroupBuyListener(OnGroupBuyListener listener) {
        mlistener = listener;
    }

    /**
     * Host callback receiving the team number the user chose to join from any of the dialogs.
     */
    public interface OnGroupBuyListener {
        void onGoGroupClick(String groupNo);
    }

}
