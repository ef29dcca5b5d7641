/*
 * One ongoing group buy: the leader's avatar and name, how many members are still needed, and a
 * countdown to the group's end. setData takes the remaining time as the end time minus the given
 * server time, both parsed as "yyyy-MM-dd HH:mm:ss", so the starting value does not depend on the
 * device clock, and then runs a one-second CountDownTimer. Calling setData again, or detaching the
 * view from its window, cancels the previous timer.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

/**
 * 商品详情里正在进行的一个团：团长头像和昵称、还差几人成团，以及按服务器时间倒计时到结束。
 */
public class ProDetailGroupItemView extends LinearLayout {

    private final ImageView logoIv;
    private final TextView nameTv;
    private final TextView surplusTv;
    private final TextView remainTv;
    private CountDownTimer timer;
    private ProDetailBean.ProDetailGroupBean group;

    public ProDetailGroupItemView(Context context) {
        this(context, null);
    }

    public ProDetailGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pro_detail_group_item, this, true);
        logoIv = (ImageView) findViewById(R.id.pro_group_item_logo_iv);
        nameTv = (TextView) findViewById(R.id.pro_group_item_name_tv);
        surplusTv = (TextView) findViewById(R.id.pro_group_item_surplus_tv);
        remainTv = (TextView) findViewById(R.id.pro_group_item_remain_tv);
    }

    public ProDetailBean.ProDetailGroupBean getGroup() {
        return group;
    }

    public void setData(ProDetailBean.ProDetailGroupBean group, String serverTime) {
        this.group = group;
        // A null group only clears the stored reference and leaves the views untouched.
        if (group == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(group.getGroupHeadLogo(), R.drawable.img_default_guider, logoIv);
        nameTv.setText(group.getGroupHeadName());
        surplusTv.setText("还差" + group.getSurplusNum() + "人成团");
        // The old timer is cancelled before any early return below, so a reused row never keeps
        // counting down the previous group's time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long remain;
        try {
            // Both strings are parsed with one format, so the time-zone offset cancels out. For
            // example, an end time 1 hour 30 minutes after the server time gives remain =
            // 5,400,000 ms.
            remain = format.parse(group.getGroupEndTime()).getTime() - format.parse(serverTime).getTime();
        } catch (ParseException | NullPointerException e) {
            remainTv.setText("");
            return;
        }
        if (remain <= 0) {
            remainTv.setText("已结束");
            return;
        }
        timer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, millisUntilFinished 5,399,400 gives s = 5399, which shows as
                // 剩余01:29:59; the hours field is not capped and simply grows wider past 99.
                long s = millisUntilFinished / 1000;
                remainTv.setText(String.format(Locale.CHINA, "剩余%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
            }

            @Override
            public void onFinish() {
                remainTv.setText("已结束");
            }
        }.start();
    }

    /**
     * Cancelling here stops the timer from updating, and holding on to, a view that is no longer
     * attached.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
