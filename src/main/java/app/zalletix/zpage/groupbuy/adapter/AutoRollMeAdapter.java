/*
 * Feeds an endlessly scrolling RecyclerView of the user's own group-buy orders. Each position maps
 * to mData[position % size] while getItemCount reports Integer.MAX_VALUE. A bind sets the fixed
 * button text, the title and the product image loaded with Picasso. It then starts a one-second
 * CountDownTimer that writes an orange-highlighted "time left to pay the balance" line. Timers are
 * kept on the holder and in timerMap by position string, with the keys in timerKeyList, so
 * onDestroy can cancel them. A tap on the invite layout reports the raw adapter position to the
 * listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.entity.resulte.GroupBuyMeBean;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AutoRollMeAdapter extends RecyclerView.Adapter<AutoRollMeAdapter.BaseViewHolder> {
    /**
     * A private copy that setNewData clears and refills; passing null makes addAll throw.
     */
    private List<GroupBuyMeBean> mData = new ArrayList<>();
    private OnItemClickListener mlistener;
    private Context mContext;

    public AutoRollMeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<GroupBuyMeBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_booking_me, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Both are never cleared and gain one entry for each distinct position bound.
     */
    HashMap<String, CountDownTimer> timerMap = new HashMap();
    ArrayList<String> timerKeyList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Skips binding before data arrives, which also keeps the modulo below from dividing by
        // zero.
        if (mData.size() == 0) {
            return;
        }
        // Read back in the click lambda, so the reported position is the one this view was last
        // bound to.
        holder.itemView.setTag(position);
        holder.tv_right.setText("付尾款");

        // For example, with 4 orders, position 9 shows order 9 % 4 = 1.
        final GroupBuyMeBean listBean = mData.get(position % mData.size());
        holder.tv_title.setText(listBean.getTitle());

        PicassoUtils.loadImage(mContext,listBean.getCommodityUrl(),holder.mIvAvator);

        long seconds = DateUtils.calSeconds(TimeCenter.getRealCurrentTime(), listBean.getEndTime());
        final String leftSecond = listBean.getGroupOrderNo();
        final String timerKey = String.valueOf(position);

        // The listener fires only when one is set; the position comes from the tag, not from the
        // captured parameter.
        holder.ll_invite.setOnClickListener(view -> {
            if (mlistener!=null){
                mlistener.onItemClick((int)holder.itemView.getTag());
            }
        });


        if (!timerKeyList.contains(timerKey))
            timerKeyList.add(timerKey);
        // Stops any timer the recycled holder still runs for its previous row before a new one
        // takes over the same text view.
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();

        // Starts from the time left until the end time, whether or not this order ticked before.
        holder.countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                SpannableString spannableString = new SpannableString("距离支付尾款结束: " + DateUtils.getTimeStr(l));
                // The span colours from index 9, the space after the colon in the 10-character
                // prefix, to the end, so the whole time string is orange.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5400")), 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvCountDown.setText(spannableString);
            }

            @Override
            public void onFinish() {

            }
        }.start();
        // One entry per position string. onDestroy cancels these; a replaced entry is cancelled here.
        CountDownTimer previousTimer = timerMap.put(timerKey, holder.countDownTimer);
        if (previousTimer != null)
            previousTimer.cancel();
    }

    /**
     * Cancels every timer still stored under a recorded key, skipping null entries. The map and
     * key list are left as they are.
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
        // Paired with the modulo in onBindViewHolder to make the list cycle without end.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * The timer now updating this holder's countdown text.
         */
        private CountDownTimer countDownTimer;
        private ImageView mIvAvator;
        private TextView mTvCountDown;
        private LinearLayout ll_invite;
        private TextView tv_title;
        private TextView tv_right;

        public BaseViewHolder(View view) {
            super(view);
            mIvAvator = view.findViewById(R.id.iv_avator);
            mTvCountDown = view.findViewById(R.id.tv_count_down);
            ll_invite = view.findViewById(R.id.ll_invite);

            tv_right = view.findViewById(app.zalletix.draleria.R.id.tv_right);
            tv_title = view.findViewById(io.rong.imkit.R.id.tv_title);

        }

    }


    public interface OnItemClickListener {
        /**
         * Receives the raw, unreduced adapter position; callers must wrap it by the data size.
         */
        void onItemClick(int position);
    }
}
