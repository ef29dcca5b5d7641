/*
 * Supplies a single-row section of a vlayout list: a horizontal strip of store coupons plus a
 * button that opens a coupon popup. The row has an item count of 0 until setData receives a
 * non-empty list and calls show, which sets the count to 1. updateCouponList takes the result of a
 * claim and updates the matching entries in couponPopup, when that popup exists, refreshing only
 * the rows it changed. couponNewPop is created on the first button click and reused after that.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.zalletix.zpage.cartnew.presenter.CartNPresenter;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.prodetails.widget.CouponListPop;
import app.zalletix.zpage.prodetails.widget.CouponNewPop;
import app.zalletix.zpage.shopcart.adapter.ShopCouponAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.List;

public class CartCouponAdapter extends DelegateAdapter.Adapter<CartCouponAdapter.CouponViewHolder> {
    private List<CouponNewVo> mCouponList = new ArrayList<>();
    /**
     * Either 0 or 1. Only show changes it, from 0 to 1, and nothing here sets it back.
     */
    private int count = 0;
    private CartNPresenter cartNPresenter;

    public CartCouponAdapter(CartNPresenter cartNPresenter) {
        this.cartNPresenter = cartNPresenter;
    }

    /**
     * The list reference is stored, not copied. A null or empty list is stored without any change
     * to the item count.
     */
    public void setData(List<CouponNewVo> couponList) {
        mCouponList = couponList;
        if (!ListUtils.isEmpty(mCouponList)) {
            show();
        }
    }

    public void updateCouponList(DiscountCouponResult couponResult) {
        // A null result is ignored. A non-null result shows the success toast even when there is
        // no popup to update.
        if (couponResult != null) {
            ToastCenter.init().showCenter("领取成功");
            if (couponPopup == null) {
                return;
            }
            List<StoreCouponReceiveBean> data = couponPopup.getData();
            // Every entry whose coupon number equals the result's number gets the claim counters
            // copied over. The loop does not stop at the first match, so duplicate entries are all
            // updated.
            for (int i = 0; i < data.size(); i++) {
                StoreCouponReceiveBean storeCouponReceiveBean = data.get(i);
                if (storeCouponReceiveBean.getCouponNo().equals(couponResult.getCouponNo())) {
                    storeCouponReceiveBean.setGetNum(couponResult.getGetNum());
                    storeCouponReceiveBean.setNum(couponResult.getNum());
                    storeCouponReceiveBean.setAllowedRepeat(couponResult.isAllowedRepeat());
                    storeCouponReceiveBean.setLimitNum(couponResult.getLimitNum());
                    storeCouponReceiveBean.setHasReceivedNum(couponResult.getHasReceivedNum());
                    // Passing the bean as the payload refreshes only that row of the popup.
                    couponPopup.notifyItemChanged(i,storeCouponReceiveBean);
                }
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which fits the count of 0 or 1.
        return new SingleLayoutHelper();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_shop_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * 整个列表可以领的优惠券
     */
    private CouponNewPop couponNewPop;
    /**
     * 单个弹窗优惠券
     */
    private CouponListPop couponPopup;

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // Each bind sets a new horizontal layout manager, replacing the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.couponRecyclerView.setLayoutManager(layoutManager);
        // This check keeps rebinds from adding another dp10 spacer every time.
        if (holder.couponRecyclerView.getItemDecorationCount() == 0) {
            BaseDecoration itemDecoration = new BaseDecoration(1, Decoration.getDp10());
            itemDecoration.setLastHaveOffsets(true);
            holder.couponRecyclerView.addItemDecoration(itemDecoration);
        }
        // Each bind creates a new ShopCouponAdapter from the current mCouponList, so data from the
        // latest setData appears once the row is bound again.
        ShopCouponAdapter adapter = new ShopCouponAdapter();
        holder.couponRecyclerView.setAdapter(adapter);
        adapter.setList(mCouponList);
        // The click records a tracking event before the popup opens. The popup is built once, with
        // the context of the first clicked item, and reused on later clicks and binds.
        holder.getCoupon.setOnClickListener(v -> {
            BPSDK.getInstance().track(context, "cart_coupon_click");
            if (couponNewPop == null) {
                couponNewPop = new CouponNewPop(holder.itemView.getContext(), 2);
            }
            couponNewPop.showAtLocation(holder.itemView, Gravity.BOTTOM, 0, 0);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void show() {
        count = 1;
        notifyDataSetChanged();
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView couponRecyclerView;
        public TextView getCoupon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            // Both ids come from the draleria R class. findViewById returns null if the inflated
            // layout lacks either one.
            couponRecyclerView = itemView.findViewById(app.zalletix.draleria.R.id.couponRecyclerView);
            getCoupon = itemView.findViewById(app.zalletix.draleria.R.id.getCoupon);
        }
    }
}
