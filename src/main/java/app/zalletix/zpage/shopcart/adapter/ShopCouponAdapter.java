package app.zalletix.zpage.shopcart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.draleria.bussinessutils.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's horizontal coupon strip: one chip per coupon with its short rule ("满100减10" or
 * "10元券"). The old cart fills it with the store's claimable coupons (StoreCouponReceiveBean),
 * the new cart with the store's coupons (CouponNewVo); getList gives back what was set, for the
 * claim popup.
 */
public class ShopCouponAdapter<T> extends RecyclerView.Adapter<ShopCouponAdapter.CouponHolder> {

    private List<T> mList = new ArrayList<>();

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_coupon, parent, false);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        holder.tvCoupon.setText(describe(mList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * "满{required}减{discount}" when the coupon has a threshold, "{discount}元券" without one, and
     * the coupon's name when it has no amount.
     */
    static String describe(Object coupon) {
        String required = null;
        String discount = null;
        String name = null;
        if (coupon instanceof CouponNewVo) {
            CouponNewVo vo = (CouponNewVo) coupon;
            required = vo.getRequiredMoney();
            discount = vo.getDiscountMoney();
            name = vo.getCouponName();
        } else if (coupon instanceof StoreCouponReceiveBean) {
            StoreCouponReceiveBean bean = (StoreCouponReceiveBean) coupon;
            required = bean.getRequiredMoney();
            discount = bean.getDiscountMoney();
            name = bean.getCouponName();
        }
        if (StringUtils.isEmpty(discount) || isZero(discount)) {
            return name == null ? "" : name;
        }
        if (StringUtils.isEmpty(required) || isZero(required)) {
            return discount + "元券";
        }
        return "满" + required + "减" + discount;
    }

    private static boolean isZero(String money) {
        try {
            return Double.parseDouble(money) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static class CouponHolder extends RecyclerView.ViewHolder {
        TextView tvCoupon;

        public CouponHolder(View itemView) {
            super(itemView);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
        }
    }
}
