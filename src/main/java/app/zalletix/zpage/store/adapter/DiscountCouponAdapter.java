package app.zalletix.zpage.store.adapter;

import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.entity.resulte.CardVoucherResult;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 店券列表: one claimable coupon per row. The amount reads by type (1 满减 and 2 现金 show the money
 * off, 3 折扣 shows the discount, 4 运费券 shows the shipping money off); a tap on the row claims it
 * (the fragment's item click).
 */
public class DiscountCouponAdapter extends BaseQuickAdapter<CardVoucherResult.ListBean, BaseViewHolder> {

    public DiscountCouponAdapter(@Nullable List<CardVoucherResult.ListBean> data) {
        super(R.layout.item_discount_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardVoucherResult.ListBean item) {
        helper.setText(R.id.tv_discount_coupon_name, nonNull(item.getCouponName()));
        helper.setText(R.id.tv_discount_coupon_money, money(item));
        helper.setText(R.id.tv_discount_coupon_rule, rule(item));
        helper.setText(R.id.tv_discount_coupon_time, time(item));
    }

    static String money(CardVoucherResult.ListBean item) {
        if (item.getType() == 3) {
            return nonNull(item.getDiscount()) + "折";
        }
        return "¥" + nonNull(item.getDiscountMoney());
    }

    /**
     * "满{requiredMoney}可用" when the coupon has a threshold, "无门槛" otherwise.
     */
    static String rule(CardVoucherResult.ListBean item) {
        String required = item.getRequiredMoney();
        if (StringUtils.isEmpty(required) || isZero(required)) {
            return "无门槛";
        }
        return "满" + required + "可用";
    }

    static String time(CardVoucherResult.ListBean item) {
        if (StringUtils.isEmpty(item.getUseStartTime()) && StringUtils.isEmpty(item.getUseEndTime())) {
            return "";
        }
        return nonNull(item.getUseStartTime()) + "-" + nonNull(item.getUseEndTime());
    }

    private static boolean isZero(String money) {
        try {
            return Double.parseDouble(money) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
