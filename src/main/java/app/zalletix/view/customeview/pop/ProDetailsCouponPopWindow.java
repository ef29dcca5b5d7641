/*
 * Popup that lists a product's store coupons in a vertical RecyclerView, one row per coupon. Each
 * row shows the amount, the threshold, the scope, the deadline, an optional remark and a claim
 * state. setNewData, notifyItemChanged and getData all go through the adapter built in initView,
 * so initView must run before any of them. The adapter styles each row from its VIP scope string,
 * and dealCounpon decides the claim label and whether tapping the claim area reports the coupon to
 * the registered OnItemClickListener. Showing the popup dims the host activity, and initListener
 * registers dismiss handling for that activity.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.draleria.bussinessutils.base.BasePopupWindow;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProDetailsCouponPopWindow extends BasePopupWindow {

    /**
     * Assigned in initView and null until then.
     */
    private CouponAdapter couponAdapter;
    private RecyclerView rc_coupon_pro_details;
    /**
     * Needed in initView to build the layout manager. showAtLocation and initListener cast
     * mContext to Activity, so the popup has to be built with an Activity or those casts throw
     * ClassCastException.
     */
    private Context context;
    /**
     * Receives the coupon whose claim area was tapped. It must be set before a row becomes
     * claimable, because the click lambdas in dealCounpon call it directly.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(StoreCouponReceiveBean couponReceiveBean);
    }

    public ProDetailsCouponPopWindow(Context context, int animRes) {
        super(context, R.layout.pop_coupon_pro_details, animRes);
        this.context = context;
    }

    @Override
    public void initView() {
        rc_coupon_pro_details = (RecyclerView) mContentView.findViewById(R.id.rc_coupon_pro_details);
        mContentView.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_coupon_pro_details.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows appear only once setNewData is called.
        couponAdapter = new CouponAdapter(R.layout.item_coupon_pro_details_list, null);
        rc_coupon_pro_details.setAdapter(couponAdapter);
    }

    public void setNewData(List<StoreCouponReceiveBean> couponBeans) {
        couponAdapter.setNewData(couponBeans);
    }

    /**
     * The position goes straight to RecyclerView, and the coupon travels only as the change
     * payload; the adapter's list is not replaced. A caller that changes a coupon must update the
     * bean held in getData() and then call this so that convert rebinds the row.
     */
    public void notifyItemChanged(int i, StoreCouponReceiveBean couponReceiveBean) {
        couponAdapter.notifyItemChanged(i, couponReceiveBean);
    }

    public List<StoreCouponReceiveBean> getData() {
        return couponAdapter.getData();
    }

    class CouponAdapter extends BaseQuickAdapter<StoreCouponReceiveBean, BaseViewHolder> {
        public CouponAdapter(int layoutResId, @Nullable List<StoreCouponReceiveBean> data) {
            super(layoutResId, data);

        }

        /**
         * Rebinds a recycled row. Each visible property that one branch sets has to be set again
         * by the other paths, or a reused view keeps the previous coupon's look.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, StoreCouponReceiveBean bean) {
            TextView tvValue = (TextView) baseViewHolder.getView(R.id.tv_item_store_coupon_value);
            TextView tvType = (TextView) baseViewHolder.getView(R.id.tv_item_store_coupon_type);
            TextView tvUse = (TextView) baseViewHolder.getView(R.id.tv_item_store_coupon_use);
            TextView tvRmb = (TextView) baseViewHolder.getView(R.id.tv_rmb);
            TextView tvDate = (TextView) baseViewHolder.getView(R.id.tv_item_store_coupon_date);
            RelativeLayout rlReceive = (RelativeLayout) baseViewHolder.getView(R.id.rl_item_store_coupon_receive);
            RelativeLayout rlLeft = (RelativeLayout) baseViewHolder.getView(R.id.rl_vip_normal_left);

            TextView tvVip = (TextView) baseViewHolder.getView(R.id.tv_item_store_coupon_vip);
            TextView tvGet = (TextView) baseViewHolder.getView(R.id.tv_item_store_coupon_get);
            TextView tv_new_mark = (TextView) baseViewHolder.getView(R.id.tv_new_mark);

            // The VIP scope is matched by substring, in order. A value containing "1" takes the
            // normal style even if it also contains "2": for example "12" is normal, "2" is
            // platinum (白金专属), and anything else, such as "3", is black-gold (黑金专属).
            // getVipScopeType must not return null here.
            if (bean.getVipScopeType().contains("1")) {
                rlLeft.setBackgroundResource(R.drawable.bg_pro_details_coupon_normal_left);
                rlReceive.setBackgroundResource(R.drawable.bg_pro_details_coupon_normal_right);

                tvVip.setVisibility(View.GONE);
                dealCounpon(bean, rlReceive, tvGet, bean.getVipScopeType(), tvVip);
                // The label is read back after dealCounpon has set it. A claimable "立即领取" label is
                // turned white, replacing the colour vipScope gave it. Every other label,
                // including "再次领取" and the grey labels, gets coupon_detail_get.
                if ("立即领取".equals(tvGet.getText().toString())) {
                    tvGet.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvGet.setTextColor(mContext.getResources().getColor(R.color.coupon_detail_get));
                }

                tvRmb.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tvValue.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tvUse.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tvType.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_new_mark.setTextColor(mContext.getResources().getColor(R.color.color_black));

            } else if (bean.getVipScopeType().contains("2")) {
                rlLeft.setBackgroundResource(R.drawable.details_bg_coupon_white_left);
                rlReceive.setBackgroundResource(R.drawable.details_bg_coupon_white_right);

                tvVip.setVisibility(View.VISIBLE);
                tvVip.setText("白金专属");

                dealCounpon(bean, rlReceive, tvGet, bean.getVipScopeType(), tvVip);

                // Platinum rows use a fixed dark grey literal instead of the colour resources used
                // by the normal branch.
                tvRmb.setTextColor(Color.parseColor("#333333"));
                tvValue.setTextColor(Color.parseColor("#333333"));
                tvUse.setTextColor(Color.parseColor("#333333"));
                tvType.setTextColor(Color.parseColor("#333333"));
                tvDate.setTextColor(Color.parseColor("#333333"));
                tv_new_mark.setTextColor(Color.parseColor("#333333"));
            } else {
                rlLeft.setBackgroundResource(R.drawable.bg_pro_details_coupon_black_left);
                rlReceive.setBackgroundResource(R.drawable.bg_pro_details_coupon_black_right);

                tvVip.setVisibility(View.VISIBLE);
                // The accent is set before dealCounpon runs, so a greyed label replaces it.
                // vipScope keeps the accent on claimable labels because a black-gold scope
                // contains neither "1" nor "2".
                tvVip.setTextColor(Color.parseColor("#ffbe84"));
                tvGet.setTextColor(Color.parseColor("#ffbe84"));
                tvVip.setText("黑金专属");

                dealCounpon(bean, rlReceive, tvGet, bean.getVipScopeType(), tvVip);
            }

            // Toggling visibility on each bind stops a recycled row from showing the previous
            // coupon's remark. An empty remark hides the tag.
            if (StringUtils.isEmpty(bean.getRemark())) {
                tv_new_mark.setVisibility(View.GONE);
            } else {
                tv_new_mark.setVisibility(View.VISIBLE);
                tv_new_mark.setText(bean.getRemark());
            }

            tvValue.setText(bean.getDiscountMoney());
            tvDate.setText(bean.getValidDeadline());
            // Builds the threshold line from two getters; for example, requiredMoney 100 and
            // discountMoney 20 give "满100减20".
            tvType.setText("满" + bean.getRequiredMoney() + "减" + bean.getDiscountMoney());
            // Codes 0 to 3 map to all products, brand, category and specified products. Any other
            // code leaves tvUse holding whatever text the recycled row already had.
            switch (bean.getCommodityScopeType()) {
                case 0:
                    tvUse.setText("全部商品可用");
                    break;
                case 1:
                    tvUse.setText("指定品牌可用");
                    break;
                case 2:
                    tvUse.setText("指定分类可用");
                    break;
                case 3:
                    tvUse.setText("指定商品可用");
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets the claim label and the tap handling from the remaining stock, num = getNum −
         * getGetNum, and the user's count, getHasReceivedNum. Example: with num 5, repeats
         * allowed, limit 2 and 1 received, the label is "再次领取" and taps are handled. With 2
         * received it is "已领取" and there is no handler. With num 0 and 0 received it is "已领完". A
         * negative num matches no branch, so the row keeps its recycled label and colours and has
         * no handler.
         */
        private void dealCounpon(StoreCouponReceiveBean bean, RelativeLayout rlReceive, TextView tvGet, String vipScopeType, TextView tvVip) {
            int num = bean.getNum() - bean.getGetNum();
            // Cleared first so that only the claimable branches below attach a handler. Without
            // this, a recycled row would keep the previous coupon's click target.
            rlReceive.setOnClickListener(null);
            if (num == 0) {
                if (bean.getHasReceivedNum() > 0) {
                    tvGet.setText("已领取");
                    tvGet.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                    tvVip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                } else {
                    tvGet.setText("已领完");
                    tvGet.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                    tvVip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                }
            } else if (num > 0) {
                // When repeat claims are allowed, a limitNum of 0 means there is no per-user cap,
                // so the row stays claimable however many have been received.
                if (bean.isAllowedRepeat()) {
                    //允许重复领取
                    if (bean.getLimitNum() == 0) {
                        //不限制
                        if (bean.getHasReceivedNum() == 0) {
                            //未领取
                            tvGet.setText("立即领取");
                            vipScope(tvGet, vipScopeType);
                            rlReceive.setOnClickListener(v -> listener.OnItemClick(bean));
                        } else if (bean.getHasReceivedNum() > 0) {
                            //已领取
                            tvGet.setText("再次领取");
                            vipScope(tvGet, vipScopeType);
                            rlReceive.setOnClickListener(v -> listener.OnItemClick(bean));
                        }
                    } else if (bean.getLimitNum() > 0) {
                        //有限制
                        if (bean.getHasReceivedNum() == bean.getLimitNum()) {
                            //已领取
                            tvGet.setText("已领取");
                            tvGet.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                            tvVip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                        } else if (bean.getHasReceivedNum() < bean.getLimitNum() && bean.getHasReceivedNum() > 0) {
                            //再次领取
                            tvGet.setText("再次领取");
                            vipScope(tvGet, vipScopeType);
                            rlReceive.setOnClickListener(v -> listener.OnItemClick(bean));
                        } else {
                            //立即领取
                            tvGet.setText("立即领取");
                            vipScope(tvGet, vipScopeType);
                            rlReceive.setOnClickListener(v -> listener.OnItemClick(bean));
                        }
                    }
                } else {
                    //不允许重复领取
                    //已领取
                    if (bean.getHasReceivedNum() > 0) {
                        // A coupon that cannot be claimed again goes inert after one claim, even
                        // while stock remains.
                        tvGet.setText("已领取");
                        tvVip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                        tvGet.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                    } else {
                        //没有领取
                        tvGet.setText("立即领取");
                        vipScope(tvGet, vipScopeType);
                        rlReceive.setOnClickListener(v -> listener.OnItemClick(bean));
                    }
                }
            }
        }

        /**
         * Recolours only claimable labels, using the same substring order as convert. A scope with
         * neither "1" nor "2" keeps the colour the caller set. For normal-scope rows, convert
         * overwrites this colour afterwards.
         */
        private void vipScope(TextView tvGet, String vipScopeType) {
            if (vipScopeType.contains("1")) {
                tvGet.setTextColor(mContext.getResources().getColor(R.color.tv_color_222));
            } else if (vipScopeType.contains("2")) {
                tvGet.setTextColor(mContext.getResources().getColor(R.color.color_e7e7e7));
            }
        }
    }

    /**
     * Dims the host activity before the popup appears; mContext must be an Activity for the cast.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff((Activity) mContext);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void initListener() {
        // Hands the host Activity to the base class's dismiss-listener setup, which needs an
        // Activity context for the cast.
        setOnDismissListener((Activity) mContext);
    }
}
