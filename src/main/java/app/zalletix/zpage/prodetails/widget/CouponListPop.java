/*
 * Shows a popup list of store coupons and lets the user claim one. The caller fills the list
 * through setNewData, refreshes a single row with notifyItemChanged, and receives taps through
 * setListener. For each row, CouponAdapter picks one of three colour schemes from the coupon's VIP
 * scope string. It then calls dealCounpon, which works out the receive label and whether the row
 * is clickable from the stock left and the user's claim count. Only claimable rows forward a tap
 * to the listener. Showing the popup dims the hosting Activity, and the dismiss listener is
 * registered on that same Activity.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.draleria.bussinessutils.base.BasePopupWindow;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponListPop extends BasePopupWindow {
    private Context context;
    /**
     * Gets the coupon of a claimable row when its receive area is tapped; the row handlers call it
     * directly, so it must be set before such a row can be tapped.
     */
    private OnItemClickListener listener;
    private RecyclerView rc_coupon_pro_details;
    private CouponAdapter couponAdapter;
    /**
     * Inflates pop_coupon with the given style; the context is kept so initView can build the
     * layout manager.
     */
    public CouponListPop(Context context,int styleResId) {
        super(context, R.layout.pop_coupon, styleResId);
        this.context=context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        // Finds the list view and wires the close icon to dismiss; couponAdapter exists only after
        // this has run, so every public method below depends on it.
        rc_coupon_pro_details=mContentView.findViewById(R.id.recycler_coupon);
        mContentView.findViewById(app.zalletix.draleria.R.id.iv_close).setOnClickListener(v->dismiss());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_coupon_pro_details.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows appear once setNewData is called.
        couponAdapter=new CouponAdapter(R.layout.item_coupon_pro_details_list,null);
        rc_coupon_pro_details.setAdapter(couponAdapter);
    }


    /**
     * Replaces the whole list and rebinds every row through convert.
     */
    public void setNewData(List<StoreCouponReceiveBean> list){
        couponAdapter.setNewData(list);
    }
    /**
     * Rebinds one row and passes the bean as the payload argument, so after a claim changes the
     * counts that row alone runs through dealCounpon again.
     */
    public void notifyItemChanged(int position,StoreCouponReceiveBean storeCouponReceiveBean){
        couponAdapter.notifyItemChanged(position,storeCouponReceiveBean);
    }

    class  CouponAdapter extends BaseQuickAdapter<StoreCouponReceiveBean, BaseViewHolder> {
        public CouponAdapter(int layoutResId, @Nullable List<StoreCouponReceiveBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreCouponReceiveBean item) {
            TextView tv_item_store_coupon_value=helper.getView(R.id.tv_item_store_coupon_value);
            TextView tv_item_store_coupon_type=helper.getView(R.id.tv_item_store_coupon_type);
            TextView tv_item_store_coupon_use=helper.getView(R.id.tv_item_store_coupon_use);
            TextView tv_rmb=helper.getView(R.id.tv_rmb);
            TextView tv_item_store_coupon_date=helper.getView(R.id.tv_item_store_coupon_date);
            RelativeLayout rl_item_store_coupon_receive=helper.getView(R.id.rl_item_store_coupon_receive);
            RelativeLayout rl_vip_normal_left=helper.getView(R.id.rl_vip_normal_left);
            TextView tv_item_store_coupon_vip=helper.getView(R.id.tv_item_store_coupon_vip);
            TextView tv_item_store_coupon_get=helper.getView(R.id.tv_item_store_coupon_get);
            TextView tv_new_mark=helper.getView(R.id.tv_new_mark);
            // "1" is tested before "2", so a scope such as "1,2" gets the plain scheme; the scheme
            // is picked by substring, not by equality.
            if(item.getVipScopeType().contains("1")) {

                rl_vip_normal_left.setBackgroundResource(R.drawable.bg_pro_details_coupon_normal_left);
                rl_item_store_coupon_receive.setBackgroundResource(R.drawable.bg_pro_details_coupon_normal_right);
                tv_item_store_coupon_vip.setVisibility(View.GONE);
                dealCounpon(item, rl_item_store_coupon_receive,tv_item_store_coupon_get,item.getVipScopeType(),tv_item_store_coupon_vip);
                tv_rmb.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_item_store_coupon_value.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_item_store_coupon_use.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_item_store_coupon_type.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_item_store_coupon_date.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_new_mark.setTextColor(mContext.getResources().getColor(R.color.color_black));
            }else if(item.getVipScopeType().contains("2")){

                // The "2" scheme uses white backgrounds and shows the VIP badge labelled "白金专属" in
                // dark grey text.
                rl_vip_normal_left.setBackgroundResource(R.drawable.details_bg_coupon_white_left);
                rl_item_store_coupon_receive.setBackgroundResource(R.drawable.details_bg_coupon_white_right);
                tv_item_store_coupon_vip.setVisibility(View.VISIBLE);
                tv_item_store_coupon_vip.setText("白金专属");
                dealCounpon(item, rl_item_store_coupon_receive,tv_item_store_coupon_get,item.getVipScopeType(),tv_item_store_coupon_vip);
                tv_rmb.setTextColor(Color.parseColor("#333333"));
                tv_item_store_coupon_value.setTextColor(Color.parseColor("#333333"));
                tv_item_store_coupon_use.setTextColor(Color.parseColor("#333333"));
                tv_item_store_coupon_type.setTextColor(Color.parseColor("#333333"));
                tv_item_store_coupon_date.setTextColor(Color.parseColor("#333333"));
                tv_new_mark.setTextColor(Color.parseColor("#333333"));
            }else {
                // The other texts get the layout's own colours back, as on a fresh row.
                dealCounpon(item, rl_item_store_coupon_receive,tv_item_store_coupon_get,item.getVipScopeType(),tv_item_store_coupon_vip);
                tv_rmb.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tv_item_store_coupon_value.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tv_item_store_coupon_use.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
                tv_item_store_coupon_type.setTextColor(mContext.getResources().getColor(R.color.tv_color_222));
                tv_item_store_coupon_date.setTextColor(mContext.getResources().getColor(R.color.tv_color_999));
                tv_new_mark.setTextColor(mContext.getResources().getColor(R.color.white));
                rl_vip_normal_left.setBackgroundResource(R.drawable.bg_pro_details_coupon_black_left);
                rl_item_store_coupon_receive.setBackgroundResource(R.drawable.bg_pro_details_coupon_black_right);
                tv_item_store_coupon_vip.setVisibility(View.VISIBLE);
                // These two lines run after dealCounpon, so in this branch they set the final
                // colour of the badge and the receive label, whatever claim state dealCounpon
                // found.
                tv_item_store_coupon_vip.setTextColor(Color.parseColor("#ffbe84"));
                tv_item_store_coupon_get.setTextColor(Color.parseColor("#ffbe84"));
                tv_item_store_coupon_vip.setText("黑金专属");
            }
            //新客单角标


            if(!StringUtils.isEmpty(item.getRemark())){
                // The badge shows the remark only when it is non-empty and is hidden otherwise, so
                // a recycled row never keeps an earlier coupon's badge.
                tv_new_mark.setVisibility(View.VISIBLE);
                tv_new_mark.setText(item.getRemark());
            }else {
                tv_new_mark.setVisibility(View.GONE);
            }



            // The value and the threshold text both use BusinessUtils.getPrice, so the two amounts
            // are formatted the same way.
            tv_item_store_coupon_value.setText(BusinessUtils.getInstance().getPrice(item.getDiscountMoney()));
            tv_item_store_coupon_date.setText(item.getValidDeadline());
            // Builds "满" + required amount + "减" + discount amount; for example, a 100 threshold
            // with a 20 discount reads as 满100减20 in getPrice's format.
            tv_item_store_coupon_type.setText("满"+BusinessUtils.getInstance().getPrice(item.getRequiredMoney())+"减"+BusinessUtils.getInstance().getPrice(item.getDiscountMoney()));
            if(!StringUtils.isEmpty(item.getCouponName())){
                tv_item_store_coupon_use.setText(item.getCouponName());
            }else {
                // With no coupon name, the usage text comes from the commodity scope: 0 to 4 map
                // to the labels below, and any other value leaves the text unchanged.
                switch (item.getCommodityScopeType()){
                    case 0:
                        tv_item_store_coupon_use.setText("全部商品可用");
                        break;
                    case 1:
                        //指定品牌
                        tv_item_store_coupon_use.setText("指定品牌可用");
                        break;
                    case 2:
                        //指定分类
                        tv_item_store_coupon_use.setText("指定分类可用");
                        break;
                    case 3:
                        //指定商品
                        tv_item_store_coupon_use.setText("指定商品可用");
                        break;
                    case 4:
                        tv_item_store_coupon_use.setText("指定商品不可用");
                        break;
                }
            }

        }

        /**
         * Sets the receive label, its colour and the click handler from the stock left (num minus
         * getNum), whether repeat claims are allowed, the per-user limit and the user's claim
         * count.
         */
        private void dealCounpon(StoreCouponReceiveBean item, RelativeLayout rl_item_store_coupon_receive, TextView tv_item_store_coupon_get, String value, TextView tv_item_store_coupon_vip) {
            // Coupons still in stock, e.g. num 100 and getNum 97, give residueNum 3.
            int residueNum=(item.getNum()-item.getGetNum());
            // Clears the handler first because rows are recycled; without this, a row that is no
            // longer claimable would keep the previous coupon's tap handler. A negative remainder
            // matches no branch below, so the handler stays cleared and the label keeps its old
            // text.
            rl_item_store_coupon_receive.setOnClickListener(null);
            // Out of stock: "已领取" if the user holds at least one, otherwise "已领完"; neither case
            // gets a tap handler.
            if(residueNum==0){
                if (item.getHasReceivedNum() > 0) {
                    tv_item_store_coupon_get.setText("已领取");
                    tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                    tv_item_store_coupon_vip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                }else {
                    tv_item_store_coupon_get.setText("已领完");
                    tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                    tv_item_store_coupon_vip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                }
            }else if(residueNum>0) {
                    // With repeats allowed and limitNum 0 there is no cap, so the label depends
                    // only on whether the user has claimed before ("立即领取" or "再次领取").
                    if (item.isAllowedRepeat()) {  //允许重复
                        //是否限制
                        if (item.getLimitNum() == 0) {//不限制
                            if (item.getHasReceivedNum() == 0) { //可重复 未领取
                                tv_item_store_coupon_get.setText("立即领取");
                                vipScope(tv_item_store_coupon_get,value);
                                rl_item_store_coupon_receive.setOnClickListener(v -> {
                                    listener.OnItemClick(item);
                                });
                            }else if(item.getHasReceivedNum() > 0){
                                tv_item_store_coupon_get.setText("再次领取"); //可重复 已领取
                                vipScope(tv_item_store_coupon_get,value);

                                rl_item_store_coupon_receive.setOnClickListener(v -> {
                                    listener.OnItemClick(item);
                                });
                            }
                        } else if (item.getLimitNum() > 0) { //限制优惠券每个用户只能获取几次
                            // With a cap, e.g. limitNum 3: holding 3 gives "已领取" and no handler,
                            // holding 1 or 2 gives "再次领取", and anything else (0, or more than 3)
                            // falls to "立即领取".
                            if (item.getHasReceivedNum() == item.getLimitNum()) { //已领取的优惠券 等于 限制领取的数量
                                tv_item_store_coupon_get.setText("已领取");
                                tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                                tv_item_store_coupon_vip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                            } else if (item.getHasReceivedNum() < item.getLimitNum() && item.getHasReceivedNum() > 0) { //可继续领取 已领取的优惠券 小于 限制领取的数量
                                tv_item_store_coupon_get.setText("再次领取");
                                vipScope(tv_item_store_coupon_get,value);

                                rl_item_store_coupon_receive.setOnClickListener(v -> {
                                    listener.OnItemClick(item);
                                });
                            }else {
                                tv_item_store_coupon_get.setText("立即领取"); //可领取
                                vipScope(tv_item_store_coupon_get,value);

                                rl_item_store_coupon_receive.setOnClickListener(v -> {
                                    listener.OnItemClick(item);
                                });
                            }
                        }
                    } else  { //不可重复
                        // Without repeats, one claim is enough to end the offer; only a user with
                        // zero claims gets "立即领取" and a tap handler.
                        if(item.getHasReceivedNum()>0){
                            tv_item_store_coupon_get.setText("已领取");//已领取
                            tv_item_store_coupon_vip.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                            tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_717171));
                        }else {
                            tv_item_store_coupon_get.setText("立即领取");//可领取
                            vipScope(tv_item_store_coupon_get,value);

                            rl_item_store_coupon_receive.setOnClickListener(v -> {
                                listener.OnItemClick(item);
                            });

                        }
                    }
            }
            // The final colour is chosen by the label text: "立即领取" and "再次领取" get color_e7e7e7,
            // every other label gets coupon_detail_get, and this overrides any colour set above,
            // including vipScope's.
            if("立即领取".equals(tv_item_store_coupon_get.getText().toString())){
                if(value.contains("2")){
                    tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_e7e7e7));
                }else {
                    tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_e7e7e7));
                }
            }else {
                tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.coupon_detail_get));
            }
            if("再次领取".equals(tv_item_store_coupon_get.getText().toString())){
                    tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_e7e7e7));
            }
        }
        /**
         * Colours the label by scope, "1" before "2"; a scope containing neither leaves the colour
         * unchanged.
         */
        private void vipScope(TextView tv_item_store_coupon_get, String value) {
            if(value.contains("1")){
                tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.tv_color_222));
            }else if(value.contains("2")){
                tv_item_store_coupon_get.setTextColor(mContext.getResources().getColor(R.color.color_e7e7e7));
            }
        }
    }

    /**
     * Returns the adapter's current list, i.e. whatever setNewData last supplied.
     */
    public List<StoreCouponReceiveBean> getData(){
        return couponAdapter.getData();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the Activity before showing; mContext is cast to Activity, so the popup must be
        // built with an Activity context.
        lightOff((Activity) mContext);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void initListener() {
        // Registers the dismiss handling on the hosting Activity, with the same Activity-context
        // requirement as showAtLocation.
        setOnDismissListener((Activity) mContext);
    }

   /**
    * Callback for a tap on a claimable row, carrying that row's coupon.
    */
   public interface   OnItemClickListener{
        void OnItemClick( StoreCouponReceiveBean storeCouponReceiveBean );
    }
}
