/*
 * Lists joinable groups through BaseQuickAdapter, whose convert fills each row. Each row shows the
 * first member's avatar, a coloured "people still needed" line, the leader name and a one-second
 * countdown. Each timer is stored in three places: on the row view as a tag, in timerMap under the
 * position string, and in the countDownTimer field. Before a new timer starts, convert cancels
 * both the row's previous timer and the position's previous one. onDestroy cancels the timers
 * still in the map.
 */
package app.zalletix.zpage.groupbuy.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.draleria.bussinessutils.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CanJoinGroupAdapter extends BaseQuickAdapter<GroupBuyInfoBean.ListBean, BaseViewHolder> {

    /**
     * Holds only the most recently started timer, since every convert call overwrites it.
     */
    private CountDownTimer countDownTimer;

    public CanJoinGroupAdapter(List<GroupBuyInfoBean.ListBean> data) {
        super(R.layout.item_canjoin, data);
    }

    HashMap<String, CountDownTimer> timerMap = new HashMap();
    ArrayList<String> timerKeyList = new ArrayList<>();
    @Override
    protected void convert(final BaseViewHolder helper, GroupBuyInfoBean.ListBean item) {

        // Registers the join layout as a child click, which BaseQuickAdapter reports through its
        // child-click listener.
        helper.addOnClickListener(R.id.layout_go_group);
        // Assumes a non-null member list has at least one entry; get(0) throws on an empty one.
        if(item.getProcessGroupDetailVoList()!=null){
            GlideNUtils.loadIcon((ImageView) helper.getView(R.id.iv_avator), item.getProcessGroupDetailVoList().get(0).getCustomerLogo());
        }
        // Uses the count string as it is. The span from 2 to length - 3 covers just the number:
        // "还差3人成团" colours index 2..3, the "3".
        SpannableString spannableString = new SpannableString("还差"+ item.getNeedPeopleNum() + "人成团");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_leave_book,spannableString);
        helper.setText(app.zalletix.draleria.R.id.tv_name, item.getHeadName());

        long secondes = DateUtils.calSeconds(TimeCenter.getRealCurrentTime(), item.getEndTime());
        // The key uses the holder's position, so a row bound again at the same position shares the
        // entry in timerMap.
        final String timerKey = String.valueOf(helper.getPosition());

        if (!timerKeyList.contains(timerKey))
            timerKeyList.add(timerKey);
        // The tag under the tv_count_down id keeps the timer with the row view itself. A recycled
        // view stops the timer it ran for its earlier row before it gets a new one.
        CountDownTimer holderTimer = (CountDownTimer) helper.itemView.getTag(R.id.tv_count_down);
        if (holderTimer != null)
            holderTimer.cancel();
        CountDownTimer previousTimer = timerMap.get(timerKey);
        if (previousTimer != null)
            previousTimer.cancel();
        // Starts from the time left until the end time.
        countDownTimer = new CountDownTimer(secondes * 1000, 1000) {
            @Override
            public void onTick(long l) {
                helper.setText(R.id.tv_count_down, "剩余" + DateUtils.getTimeStr(l));
            }

            @Override
            public void onFinish() {

            }
        }.start();
        // Replaces the earlier timer stored under this position, which was cancelled above.
        timerMap.put(timerKey, countDownTimer);
        // Saves this timer on the view so the next convert on this recycled row can stop it.
        helper.itemView.setTag(R.id.tv_count_down, countDownTimer);
    }

    /**
     * Cancels every timer still stored under a recorded key and skips missing ones; the
     * collections keep their entries.
     */
    public void onDestroy() {
        for (int i = 0; i < timerKeyList.size(); i++) {
            if (timerKeyList.get(i)==null||timerMap.get(timerKeyList.get(i))==null){
                continue;
            }
            CountDownTimer timer = timerMap.get(timerKeyList.get(i));
            if (timer != null)
                timer.cancel();
        }
    }
}
