/*
 * Feeds an endlessly scrolling RecyclerView of group-buy rows. getItemCount reports
 * Integer.MAX_VALUE, and each position maps to mData[position % size], so the rows cycle through
 * the data. Each bind fills the avatars, the leader name and a coloured "people still needed"
 * line. It then starts a one-second CountDownTimer and records it in three places: on the holder,
 * in timerMap under the position string, and as a key in timerKeyList. onDestroy walks those keys
 * to cancel the timers, so the host must call it when it goes away. A tap on the join layout
 * passes the raw adapter position to the listener.
 */
package app.zalletix.zpage.groupbuy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.draleria.bussinessutils.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AutoRollAdapter extends RecyclerView.Adapter<AutoRollAdapter.BaseViewHolder> {
    /**
     * This is a private copy. setNewData clears it and copies the list in, so later changes to the
     * caller's list are not seen, and a null list makes addAll throw.
     */
    private List<GroupBuyInfoBean.ListBean> mData = new ArrayList<>();
    private OnItemClickListener mlistener;
    private Context mContext;

    public AutoRollAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<GroupBuyInfoBean.ListBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_booking_vh, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Both collections grow with every distinct position bound and are never cleared. timerKeyList
     * keeps the keys in first-bind order so onDestroy can visit them.
     */
    HashMap<String, CountDownTimer> timerMap = new HashMap();
    ArrayList<String> timerKeyList = new ArrayList<>();
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Guards the modulo below against division by zero. Because the count is
        // Integer.MAX_VALUE, rows can be bound before any data arrives.
        if (mData.size() == 0) {
            return;
        }
        // The position is read back from the tag at click time, so a recycled view reports the
        // position it was last bound to.
        holder.itemView.setTag(position);
        // For example, with 3 items, position 7 shows item 7 % 3 = 1.
        final GroupBuyInfoBean.ListBean listBean = mData.get(position % mData.size());

        if (listBean.getProcessGroupDetailVoList() != null && listBean.getProcessGroupDetailVoList().size() > 0) {

            // One member shows one avatar and hides the cover. Two members show both avatars with
            // no count. Three or more also show "+N" with N = size - 2, so 5 members show "+3". A
            // null or empty list sets none of these views, so a recycled row keeps what it showed
            // before.
            if (listBean.getProcessGroupDetailVoList().size() == 1) {
                GlideNUtils.loadIcon(holder.mIvAvator, listBean.getProcessGroupDetailVoList().get(0).getCustomerLogo());
                holder.mFlCover.setVisibility(View.INVISIBLE);
            } else if (listBean.getProcessGroupDetailVoList().size() == 2) {
                GlideNUtils.loadIcon(holder.mIvAvator, listBean.getProcessGroupDetailVoList().get(0).getCustomerLogo());
                GlideNUtils.loadIcon(holder.mIvAvator2, listBean.getProcessGroupDetailVoList().get(1).getCustomerLogo());
                holder.mFlCover.setVisibility(View.VISIBLE);
                holder.mTvCover.setVisibility(View.INVISIBLE);
            } else {
                GlideNUtils.loadIcon(holder.mIvAvator, listBean.getProcessGroupDetailVoList().get(0).getCustomerLogo());
                GlideNUtils.loadIcon(holder.mIvAvator2, listBean.getProcessGroupDetailVoList().get(1).getCustomerLogo());
                holder.mFlCover.setVisibility(View.VISIBLE);
                holder.mTvCover.setVisibility(View.VISIBLE);
                holder.mTvCover.setText("+" + (listBean.getProcessGroupDetailVoList().size() - 2));
            }
        }
        holder.mTvName.setText(listBean.getHeadName() );
        holder.mTvSku.setVisibility(View.GONE);
        // parseInt throws NumberFormatException if the count is null or not a plain integer.
        int needPeopleNum = Integer.parseInt(listBean.getNeedPeopleNum());
        long seconds = DateUtils.calSeconds(TimeCenter.getRealCurrentTime(), listBean.getEndTime());
        final String leftSecond = listBean.getGroupOrderNo();
        final String timerKey = String.valueOf(position);
        holder.mLayoutGoGourp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mlistener!=null){
                        mlistener.onItemClick((int)holder.itemView.getTag());
                    }
                }
            });
        SpannableString spannableString = new SpannableString("还差"+ needPeopleNum + "人成团");
        // The span runs from index 2 to length - 3, which is just the number. "还差5人成团" has length
        // 6, so it colours 2..3, the "5"; with 12 it colours 2..4, the "12".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvleaveMembers.setText(spannableString);

        if (!timerKeyList.contains(timerKey))
            timerKeyList.add(timerKey);
        // A recycled holder may still be ticking for the row it showed earlier, so that timer is
        // stopped before a new one writes into the same text view.
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();

        // A row bound again restarts from the time left until its end time. onTick gets
        // milliseconds.
        holder.countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the milliseconds remaining, which DateUtils.getTimeStr formats.
                holder.mTvCountDown.setText("距结束 " + DateUtils.getTimeStr(l));
            }

            @Override
            public void onFinish() {
                // Pins the text at zero, because the last onTick can fire with up to a second
                // still left.
                holder.mTvCountDown.setText("距结束 " + "00:00");
            }
        }.start();
        // Keyed by position. Binding the same position again replaces and cancels the earlier entry.
        CountDownTimer previousTimer = timerMap.put(timerKey, holder.countDownTimer);
        // The replaced timer can belong to another holder that showed this position earlier and
        // would keep writing into that holder's views. Cancelling one that was already stopped has
        // no effect.
        if (previousTimer != null)
            previousTimer.cancel();
    }

    /**
     * Cancels every timer still stored in timerMap but does not empty timerMap or timerKeyList.
     * Keys whose entry is null are skipped.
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        mlistener = listener;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list effectively endless; the modulo in onBindViewHolder
        // wraps each position back into mData.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout mFlCover;
        private ImageView mIvAvator2;
        private TextView mTvCover;
        /**
         * The timer currently writing into this holder's countdown text; onBindViewHolder replaces
         * it on each bind.
         */
        private CountDownTimer countDownTimer;
        private ImageView mIvAvator;
        private TextView mTvName;
        private TextView mTvleaveMembers;
        private TextView mTvCountDown;
        private LinearLayout mLayoutGoGourp;
        private TextView mTvSku;

        public BaseViewHolder(View view) {
            super(view);
            mFlCover = view.findViewById(R.id.fl_cover);
            mIvAvator2 = view.findViewById(R.id.iv_avator2);
            mTvCover = view.findViewById(R.id.tv_cover);
            mIvAvator = view.findViewById(R.id.iv_avator);
            mTvName = view.findViewById(app.zalletix.draleria.R.id.tv_name);
            mTvleaveMembers = view.findViewById(R.id.tv_leave_book);
            mTvCountDown = view.findViewById(R.id.tv_count_down);
            mLayoutGoGourp = view.findViewById(R.id.layout_go_group);
            mTvSku = view.findViewById(R.id.tv_sku);
        }

    }


    public interface OnItemClickListener {
        /**
         * The position passed is the raw adapter position, not reduced by the data size, so the
         * receiver must take it modulo the list size to find the item.
         */
        void onItemClick(int position);
    }
}
