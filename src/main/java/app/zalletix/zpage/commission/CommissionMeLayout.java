/*
 * A card that inflates its own layout into itself and shows four commission amounts, each prefixed
 * with the yuan sign. A click anywhere on it records a tracking event and opens
 * MyCommissionActivity. bindData can be called again at any time to refresh the figures.
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CommissionBean;
import app.draleria.bussinessutils.utils.StringUtils;

import com.buried.point.BPSDK;

/**
 * “我的”页的佣金卡片（团长 / 导购可见）：累计佣金、今日佣金、可提现和待结算金额；点击进入我的佣金页。
 */
public class CommissionMeLayout extends FrameLayout {

    private TextView tvTotal;
    private TextView tvToday;
    private TextView tvCanWithdraw;
    private TextView tvWaitSettle;

    public CommissionMeLayout(Context context) {
        this(context, null);
    }

    public CommissionMeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommissionMeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this frame, so the four lookups below search the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_commission_me, this, true);
        tvTotal = findViewById(R.id.tv_commission_total);
        tvToday = findViewById(R.id.tv_commission_today);
        tvCanWithdraw = findViewById(R.id.tv_commission_can_withdraw);
        tvWaitSettle = findViewById(R.id.tv_commission_wait_settle);
        setOnClickListener(v -> {
            BPSDK.getInstance().track(getContext(), "mine_commission_click");
            MyCommissionActivity.start(getContext());
        });
    }

    public void bindData(CommissionBean bean) {
        // A null bean leaves the previous figures on screen rather than clearing them.
        if (bean == null) {
            return;
        }
        tvTotal.setText("￥" + orZero(bean.getTotalCommission()));
        // Example: a today value of 12.50 reads 今日+ ￥12.50, and a null or empty one reads 今日+
        // ￥0.00.
        tvToday.setText("今日+ ￥" + orZero(bean.getTodayCommission()));
        tvCanWithdraw.setText("￥" + orZero(bean.getEnableApplyAmount()));
        tvWaitSettle.setText("￥" + orZero(bean.getWaitSettleAmount()));
    }

    private static String orZero(String value) {
        // Null or empty amounts show as 0.00. Any other string is shown exactly as received, with
        // no formatting.
        return StringUtils.isEmpty(value) ? "0.00" : value;
    }
}
