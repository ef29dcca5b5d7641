/*
 * Shows new-user coupons in a RecyclerView, one row per NewUserCouponResult. onBindViewHolder
 * fills each row's amount, freight label, rule text, validity line, tip and offline tag, using
 * CouponUtil and SpanUtils for formatting. checkExpireData decides whether a fixed-range coupon
 * ends today. setList swaps the data and redraws all rows.
 */
package app.zalletix.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.NewUserCouponResult;
import app.draleria.bussinessutils.utils.SpanUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewUserCouponAdapter extends RecyclerView.Adapter<NewUserCouponAdapter.ViewHolder> {
    private static final HashMap<Integer, String> typeMap = new HashMap<Integer, String>() {{
        put(0, "代金券");
        put(1, "优惠券");
        put(2, "福利券");
    }};


    private static final HashMap<Integer, String> tipMap = new HashMap<Integer, String>() {{
        put(0, "全部门店通用");
        put(1, "指定门店可用");
    }};

    /**
     * Fallback tip text keyed by commodity scope type 0 to 3; it is used only when a coupon has no
     * name of its own.
     */
    private static final HashMap<Integer, String> commodityScopeTipMap = new HashMap<Integer, String>() {{
        put(0, "全部商品通用");
        put(1, "指定品牌商品可用");
        put(2, "指定分类商品可用");
        put(3, "指定商品可用");
    }};

    private List<NewUserCouponResult> list;
    /**
     * Created on the first checkExpireData call and reused on later calls.
     */
    private SimpleDateFormat format;

    public void setList(List<NewUserCouponResult> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_coupon_new, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount already returns 0 for a null list, so this guard only matters if a bind
        // happens anyway.
        if (list == null) return;

        final NewUserCouponResult couponResult = list.get(position);
        // Type 3 with a discount value gets the discount layout at sizes 22 and 14. Every other
        // case, including type 3 with a null discount, shows a ¥ sign at 16sp followed by the
        // formatted discount money.
        if (couponResult.getType() == 3 && couponResult.getDiscount() != null) {
            holder.tvCouponMoney.setText(CouponUtil.dealMoneyOfDiscount(couponResult.getDiscount(), 22, 14));
        } else {
            SpanUtils.with(holder.tvCouponMoney)
                    .append("¥")
                    .setFontSize(DisplayUtils.sp2px(16))
                    .append(BusinessUtils.getInstance().getPrice(couponResult.getDiscountMoney()))
                    .create();
        }

        // Visibility is set in both branches so a reused row never keeps the label from a previous
        // coupon.
        if (couponResult.getType() == 4) {
            holder.freightCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.freightCoupon.setVisibility(View.GONE);
        }

        holder.couponName.setText(CouponUtil.dealRuleOfDiscount(couponResult.getRequiredMoney(), couponResult.getDiscountMoney(), false));

        // Use-time type 1 shows a fixed date range, switching to a red fixed text when the end
        // date falls on the current day. Any other type passes the validity days and the dates to
        // CouponUtil instead.
        if (couponResult.getUseTimeType() == 1) {
            if (checkExpireData(couponResult.getEndTime())) {
                holder.couponTime.setText("今天过期");
                holder.couponTime.setTextColor(holder.couponTime.getContext().getResources().getColor(R.color.red_ed2d32));
            } else {
                holder.couponTime.setText("有效期" + couponResult.getStartTime() + "至" + couponResult.getEndTime());
                holder.couponTime.setTextColor(holder.couponTime.getContext().getResources().getColor(R.color.tv_color_999));
            }
        } else {
            CouponUtil.dealValidDateTip(holder.couponTime,
                    true, couponResult.getValidityDay() + "",
                    couponResult.getStartTime(), couponResult.getEndTime(), true);
        }

        // When the coupon has no name, the tip falls back to the scope label; a scope type outside
        // 0 to 3 makes the map return null.
        if (StringUtils.isEmpty(couponResult.getCouponName())) {
            holder.couponTip.setText(commodityScopeTipMap.get(couponResult.getCommodityScopeType()));
        } else {
            holder.couponTip.setText(couponResult.getCouponName());
        }

        dealOffLineCouponTag(holder, couponResult);

    }


    // 处理线下券标识
    private void dealOffLineCouponTag(ViewHolder holder, NewUserCouponResult result) {
        if (result.getCouponUseType() == 2) {
            holder.offLineCouponTag.setVisibility(View.VISIBLE);
        } else {
            holder.offLineCouponTag.setVisibility(View.GONE);
        }

    }

    /**
     * Formats the current time as a yyyy-MM-dd string and parses it back, which gives today's
     * midnight, then parses the given date the same way; equal milliseconds mean the date falls on
     * today. parse ignores text after the day part. A string that does not start with a valid date
     * is logged and counts as not today.
     */
    private boolean checkExpireData(String date) {

        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        }

        String today = format.format(new Date(System.currentTimeMillis()));

        try {
            long todayTime = format.parse(today).getTime();
            long dateTime = format.parse(date).getTime();
            if (todayTime - dateTime == 0) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.couponName)
        TextView couponName;
        @BindView(R.id.couponTip)
        TextView couponTip;
        @BindView(R.id.couponTime)
        TextView couponTime;
        @BindView(R.id.tvCouponMoney)
        TextView tvCouponMoney;
        @BindView(R.id.freightCoupon)
        TextView freightCoupon;
        @BindView(R.id.offLineCouponTag)
        FrameLayout offLineCouponTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
