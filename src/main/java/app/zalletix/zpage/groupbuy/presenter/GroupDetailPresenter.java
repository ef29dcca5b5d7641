/*
 * A presenter for the group-buy result page. It requests data through NetFactory.SERVICE_API and
 * hands each successful result to the view: the group's detail, its share info and the people
 * buying in groups. It also fills views it is given directly: the list of other group-buy goods,
 * the grid spacing, the rules dialog, the spec line, the count-down text and the two rows of
 * member avatars. Its only state is countDownTimer. dealTime cancels any earlier timer before it
 * may start a new one, and onDestroy cancels the last one.
 */
package app.zalletix.zpage.groupbuy.presenter;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.entity.resulte.GroupDetailBean;
import app.zalletix.entity.resulte.GroupInfoBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.center.TimeCenter;
import app.zalletix.zpage.groupbuy.adapter.PayGroupAdapter;
import app.zalletix.zpage.groupbuy.contact.GroupDetailContact;
import app.zalletix.zpage.groupbuy.widget.GroupImgLayout;

import java.util.HashMap;
import java.util.List;

/**
 * The group-buy result page: loads the group (state, members, end time), the product of the group,
 * other group-buy goods and the names of others buying in groups, and lays out the parts of the
 * page that follow from them (count-down, member avatars, spec line, play rules).
 */
public class GroupDetailPresenter extends BaseNPresenter {

    /** promotionType of group buy (拼团). */
    private static final int GROUP_PROMOTION_TYPE = 8;
    /**
     * Indexes 0 to 4 go into the first member row; every later one goes into the second.
     */
    private static final int MEMBERS_PER_ROW = 5;

    private final GroupDetailContact.View mView;
    /**
     * At most one live timer: replaced by each dealTime call and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    public GroupDetailPresenter(GroupDetailContact.View view) {
        this.mView = view;
    }

    /**
     * 拼团详情：成员、还差人数、结束时间、规格
     */
    public void getGroupDetail(String groupOrderNo) {
        // Only success reaches the view; failures are left to BSuccessObserver.
        NetFactory.SERVICE_API.getGroupDetail(groupOrderNo)
                .subscribe(new BSuccessObserver<GroupDetailBean>(this) {
                    @Override
                    protected void onSuccess(GroupDetailBean bean) {
                        mView.groupDetailSuccess(bean);
                    }
                });
    }

    /**
     * 拼团商品信息（分享用）
     */
    public void getGroupInfo(String groupOrderNo) {
        NetFactory.SERVICE_API.getGroupInfo(groupOrderNo)
                .subscribe(new BSuccessObserver<GroupInfoBean>(this) {
                    @Override
                    protected void onSuccess(GroupInfoBean bean) {
                        mView.getGroupInfo(bean);
                    }
                });
    }

    /**
     * 更多拼团商品：the store's other group-buy goods fill the adapter; the "more groups" hint
     * shows only when there are some.
     */
    public void loadData(PayGroupAdapter adapter, View llHint, Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        // Requests the current store's group-buy goods, first page of 20.
        map.put("type", GROUP_PROMOTION_TYPE);
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        NetFactory.SERVICE_API.getPromotionCommodityDetailById(map)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(this) {
                    @Override
                    protected void onSuccess(CategoryCommoditiesResult result) {
                        // Views of a finishing activity are not touched.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // A null result or list counts as empty: the hint is hidden, and the
                        // adapter still receives the list as it came.
                        List<CategoryCommoditiesResult.ListBean> list = result == null ? null : result.getList();
                        boolean empty = list == null || list.isEmpty();
                        if (llHint != null) {
                            llHint.setVisibility(empty ? View.GONE : View.VISIBLE);
                        }
                        adapter.setNewData(list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // On failure only the hint is hidden; the adapter keeps whatever it
                        // showed.
                        if (llHint != null) {
                            llHint.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });
    }

    /**
     * 他们都在拼：names and avatars of others buying in groups.
     */
    public void getPerson(int number) {
        NetFactory.SERVICE_API.getHasFightTogether(String.valueOf(number))
                .subscribe(new BSuccessObserver<List<FightTogetherEntity>>(this) {
                    @Override
                    protected void onSuccess(List<FightTogetherEntity> list) {
                        mView.showHasFightTogether(list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // A failed request leaves the view unchanged.
                        return true;
                    }
                });
    }

    /**
     * Spaces the two-column goods grid evenly (the header row spans both columns).
     */
    public void dealRecycle(RecyclerView recyclerView) {
        final int gap = Decoration.getDp5();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Position 0 is the header; a view with no adapter position (-1) also gets no
                // offset.
                int position = parent.getChildAdapterPosition(view);
                if (position <= 0) {
                    return;
                }
                // With a gap g, two neighbouring items sit 2g apart and rows sit 2g apart, since
                // each item adds g on both sides and 2g below.
                outRect.left = gap;
                outRect.right = gap;
                outRect.bottom = gap * 2;
            }
        });
    }

    /**
     * 拼团玩法
     */
    public void dealPay(View root, Activity activity) {
        // No dialog is shown on a finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        HintDialog dialog = DialogUtils.getInstance().getHintDialog(activity, "拼团玩法",
                "1. 选择心仪商品，支付开团或参团；\n2. 邀请好友参团，在规定时间内凑满人数；\n3. 人满即拼团成功，等待发货；\n4. 超时未凑满人数，拼团失败，款项原路退回。",
                "", "", "我知道了");
        // All three buttons only dismiss, so whichever one the dialog shows closes it.
        dialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                dialog.dismiss();
            }

            @Override
            public void onCentreClickListener() {
                dialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 规格：shown only when the order names one.
     */
    public void dealSpec(TextView tvSpecifications, String specDesc) {
        // A null or empty spec hides the line; otherwise it is shown with the "规格：" prefix.
        if (TextUtils.isEmpty(specDesc)) {
            tvSpecifications.setVisibility(View.GONE);
        } else {
            tvSpecifications.setVisibility(View.VISIBLE);
            tvSpecifications.setText("规格：" + specDesc);
        }
    }

    /**
     * A group still short of people counts down to its end and offers to invite friends; a full
     * group says so and offers to shop on.
     */
    public void dealTime(Activity activity, String endTime, int needPeopleNum, TextView tvEndTime, TextView tvGo) {
        // Cancelled first, so repeated calls never leave two timers writing into the same text
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A need of 0 or less means the group is full: fixed texts, no timer.
        if (needPeopleNum <= 0) {
            tvEndTime.setText("拼团成功，我们会尽快为您发货");
            tvGo.setText("继续逛逛");
            return;
        }
        tvGo.setText("邀请好友参团");
        // Without an end time, only the remaining count is shown, e.g. "还差2人拼团成功" for 2 needed.
        if (TextUtils.isEmpty(endTime)) {
            tvEndTime.setText("还差" + needPeopleNum + "人拼团成功");
            return;
        }
        // Counts from TimeCenter.getRealCurrentTime() to endTime; each tick delivers either the
        // remaining time as text or TimerHelper.TIMEOVER.
        countDownTimer = TimerHelper.getInstance().startTimer(TimeCenter.getRealCurrentTime(), endTime, new BaseObserver<String>() {
            @Override
            public void onNext(String time) {
                super.onNext(time);
                // Ticks arriving after the activity starts finishing are dropped.
                if (activity == null || activity.isFinishing() || time == null) {
                    return;
                }
                // TIMEOVER switches both texts to the ended state; otherwise the remaining time is
                // appended to the count.
                if (TimerHelper.TIMEOVER.equals(time)) {
                    tvEndTime.setText("拼团已结束");
                    tvGo.setText("继续逛逛");
                } else {
                    tvEndTime.setText("还差" + needPeopleNum + "人拼团成功，剩余 " + time);
                }
            }
        });
    }

    /**
     * The members' avatars, the leader first, then an empty place for each person still needed;
     * five to a row.
     */
    public void groupShow(Activity activity, int needPeopleNum, List<GroupBuyInfoBean.ListBean.DataListBean> list,
                          LinearLayout llMember1, LinearLayout llMember2) {
        // Both rows are cleared first, so a repeated call does not add avatars twice.
        llMember1.removeAllViews();
        llMember2.removeAllViews();
        int members = list == null ? 0 : list.size();
        // A negative need counts as 0. Example: 2 members with 4 needed gives 6 places. Indexes 0
        // and 1 get avatars and 2 to 5 stay empty. Indexes 0 to 4 fill row one, index 5 goes to
        // row two, and row two is shown because 6 is more than 5.
        int sum = members + Math.max(needPeopleNum, 0);
        for (int i = 0; i < sum; i++) {
            GroupImgLayout layout = new GroupImgLayout(activity);
            if (i < members) {
                layout.bindData(list.get(i));
            }
            // The leader mark always goes on index 0, even when the list is empty and that place
            // is an empty slot.
            if (i == 0) {
                layout.showTuan();
            }
            (i < MEMBERS_PER_ROW ? llMember1 : llMember2).addView(layout);
        }
        // The second row is hidden unless there are more than five places.
        llMember2.setVisibility(sum > MEMBERS_PER_ROW ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks into the views once the page is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
