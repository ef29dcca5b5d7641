/*
 * Binds the views of a Footer_CommonLayout to its fields, and clears them again, for an order
 * footer that covers prices and freight, discounts, consignee and memo, order and payment times,
 * group buys, deposit and final payments, package fee, a call row, pay store, write-off records
 * and self-pickup info. The constructor looks up every view by id under a root view, casts it to
 * its field's type and stores it on the target. unbind() sets all of those fields back to null.
 * Construction must come first, and unbind() may run only once per binding object.
 */
package app.zalletix.zpage.order.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.order.widget.extendtext.ETextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep the returned object and release every
 * bound view with one call when the view is torn down.
 */
public class Footer_CommonLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null as the sign that the bindings
   * were already cleared.
   */
  private Footer_CommonLayout target;

  /**
   * Uses the target as its own lookup root. This compiles only because Footer_CommonLayout is a
   * View, and it means every id must be found inside the layout's own view tree.
   */
  public Footer_CommonLayout_ViewBinding(Footer_CommonLayout target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing under source or the view cannot be cast to the
   * requested class; the quoted string names the field in that error. If a lookup throws, the
   * fields assigned before it stay set and no binding object is returned, so nothing can unbind
   * them.
   */
  public Footer_CommonLayout_ViewBinding(Footer_CommonLayout target, View source) {
    this.target = target;

    target.ll_extend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'll_extend'", LinearLayout.class);
    target.tv_extend = Utils.findRequiredViewAsType(source, R.id.tv_extend, "field 'tv_extend'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.llProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llProductPrice'", LinearLayout.class);
    target.tvDealCarriage = Utils.findRequiredViewAsType(source, R.id.tv_deal_carriage, "field 'tvDealCarriage'", TextView.class);
    // The view id and the field name differ here, so a search for either name alone will not find
    // the other; the quoted string always follows the field name.
    target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_carriage, "field 'tvCarriage'", TextView.class);
    target.llBaseFreight = Utils.findRequiredViewAsType(source, R.id.ll_base_freight, "field 'llBaseFreight'", LinearLayout.class);
    target.tvDealHeft = Utils.findRequiredViewAsType(source, R.id.tv_deal_heft, "field 'tvDealHeft'", TextView.class);
    target.mTvHeft = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_heft, "field 'mTvHeft'", TextView.class);
    target.llOverweightFreight = Utils.findRequiredViewAsType(source, R.id.ll_overweight_freight, "field 'llOverweightFreight'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The view with this id must be a RelativeLayout (or a subclass), even though the field name
    // starts with "mLinearLayout"; a LinearLayout in the XML would fail the cast.
    target.mLinearLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_discount, "field 'mLinearLayoutDiscount'", RelativeLayout.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_realPay, "field 'tvRealPay'", TextView.class);
    target.mTvBjSave = Utils.findRequiredViewAsType(source, R.id.tv_bj_save, "field 'mTvBjSave'", TextView.class);
    target.mLlBj = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_bj, "field 'mLlBj'", LinearLayout.class);
    target.ll_receipt_info = Utils.findRequiredViewAsType(source, R.id.ll_receipt_info, "field 'll_receipt_info'", LinearLayout.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tvConsigneeName'", TextView.class);
    // This id is resolved against app.zalletix.draleria.R rather than app.zalletix.R, so the
    // layout must carry the id defined in that package.
    target.tvAddress = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The memo view must be declared in the layout as ETextView or a subclass of it; a plain
    // TextView at this id fails the type check.
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", ETextView.class);
    target.tvMack = Utils.findRequiredViewAsType(source, R.id.tv_mack, "field 'tvMack'", TextView.class);
    target.layoutMack = Utils.findRequiredViewAsType(source, R.id.layout_mack, "field 'layoutMack'", LinearLayout.class);
    target.tvOrderInput = Utils.findRequiredViewAsType(source, R.id.tv_order_input, "field 'tvOrderInput'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvCreateTimeInput = Utils.findRequiredViewAsType(source, R.id.tv_createTime_input, "field 'tvCreateTimeInput'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.tvPayTypeInput = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_input, "field 'tvPayTypeInput'", TextView.class);
    target.tvPayTimeInput = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_input, "field 'tvPayTimeInput'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.tvReceivingTime = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tvReceivingTime'", TextView.class);
    // Bound as a LinearLayout even though the field name starts with "rl", so the layout's
    // ll_receiving_time must stay a LinearLayout.
    target.rlReceivingTime = Utils.findRequiredViewAsType(source, R.id.ll_receiving_time, "field 'rlReceivingTime'", LinearLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    // Unlike the receiving-time row, the send-time row is a RelativeLayout; changing either
    // container type in the XML means changing the class passed here too.
    target.rlSendTime = Utils.findRequiredViewAsType(source, R.id.rl_send_time, "field 'rlSendTime'", RelativeLayout.class);
    target.ll_outofstock = Utils.findRequiredViewAsType(source, R.id.ll_outofstock, "field 'll_outofstock'", LinearLayout.class);
    target.ll_reach = Utils.findRequiredViewAsType(source, R.id.ll_reach, "field 'll_reach'", LinearLayout.class);
    target.tv_pickupinfo = Utils.findRequiredViewAsType(source, R.id.tv_pickupinfo, "field 'tv_pickupinfo'", TextView.class);
    target.tv_Memo_reach = Utils.findRequiredViewAsType(source, R.id.tv_memo_reach, "field 'tv_Memo_reach'", ETextView.class);
    target.layout_group = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layout_group'", LinearLayout.class);
    target.iv_group1 = Utils.findRequiredViewAsType(source, R.id.iv_group1, "field 'iv_group1'", ImageView.class);
    target.iv_group2 = Utils.findRequiredViewAsType(source, R.id.iv_group2, "field 'iv_group2'", ImageView.class);
    target.llGroupTime = Utils.findRequiredViewAsType(source, R.id.llGroupTime, "field 'llGroupTime'", LinearLayout.class);
    target.tvGroupTimeInput = Utils.findRequiredViewAsType(source, R.id.tv_groupTime_input, "field 'tvGroupTimeInput'", TextView.class);
    target.tv_groupNo = Utils.findRequiredViewAsType(source, R.id.tv_groupNo, "field 'tv_groupNo'", TextView.class);
    target.tvFinishInput = Utils.findRequiredViewAsType(source, R.id.tv_finish_input, "field 'tvFinishInput'", TextView.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.llFinish, "field 'llFinish'", LinearLayout.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    target.tvDepositMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_depositMoneyInfo, "field 'tvDepositMoneyInfo'", TextView.class);
    target.tvDepositPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_depositPayStatus, "field 'tvDepositPayStatus'", TextView.class);
    target.tvDepositValue = Utils.findRequiredViewAsType(source, R.id.tv_deposit_value, "field 'tvDepositValue'", TextView.class);
    target.ivFinalLine = Utils.findRequiredViewAsType(source, R.id.iv_final_line, "field 'ivFinalLine'", ImageView.class);
    target.ivFinalPoint = Utils.findRequiredViewAsType(source, R.id.iv_final_point, "field 'ivFinalPoint'", ImageView.class);
    target.tvFinalPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_finalPayStatus, "field 'tvFinalPayStatus'", TextView.class);
    target.tvFinalPayValue = Utils.findRequiredViewAsType(source, R.id.tv_finalPayValue, "field 'tvFinalPayValue'", TextView.class);
    target.tvDepositPayTimeInput = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay_time_input, "field 'tvDepositPayTimeInput'", TextView.class);
    target.llDepositPayTime = Utils.findRequiredViewAsType(source, R.id.llDepositPayTime, "field 'llDepositPayTime'", LinearLayout.class);
    target.tvFinalPayTimeInput = Utils.findRequiredViewAsType(source, R.id.tv_final_pay_time_input, "field 'tvFinalPayTimeInput'", TextView.class);
    target.llFinalPayTime = Utils.findRequiredViewAsType(source, R.id.llFinalPayTime, "field 'llFinalPayTime'", LinearLayout.class);
    target.llDiscountLayout = Utils.findRequiredViewAsType(source, R.id.llDiscountLayout, "field 'llDiscountLayout'", LinearLayout.class);
    target.rlPackageFee = Utils.findRequiredViewAsType(source, R.id.rlPackageFee, "field 'rlPackageFee'", RelativeLayout.class);
    target.tvPackageFee = Utils.findRequiredViewAsType(source, R.id.tvPackageFee, "field 'tvPackageFee'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    // The call row is bound as a RelativeLayout, while the field name begins with "ll".
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", RelativeLayout.class);
    target.tv_pay_store_input = Utils.findRequiredViewAsType(source, R.id.tv_pay_store_input, "field 'tv_pay_store_input'", TextView.class);
    target.llPayStore = Utils.findRequiredViewAsType(source, R.id.llPayStore, "field 'llPayStore'", LinearLayout.class);
    target.llWriteOffInfo = Utils.findRequiredViewAsType(source, R.id.llWriteOffInfo, "field 'llWriteOffInfo'", LinearLayout.class);
    // This must be the androidx RecyclerView; a view of the support-library class at this id would
    // not pass the cast.
    target.writeOffRecyclerView = Utils.findRequiredViewAsType(source, R.id.writeOffRecyclerView, "field 'writeOffRecyclerView'", RecyclerView.class);
    target.tvSelfPickPeopleInfo = Utils.findRequiredViewAsType(source, R.id.tvSelfPickPeopleInfo, "field 'tvSelfPickPeopleInfo'", TextView.class);
    target.tvPickShopInfo = Utils.findRequiredViewAsType(source, R.id.tvPickShopInfo, "field 'tvPickShopInfo'", TextView.class);
  }

  /**
   * Detaches the layout from its views so that the binding object no longer holds references to
   * them.
   */
  @Override
  public void unbind() {
    // Reading the field into a local and nulling it before clearing the views makes a second call
    // reach the check with null and throw, instead of silently clearing again.
    Footer_CommonLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list has to match the constructor's assignments one for one. A field bound above but
    // left out here keeps its view reference after unbind().
    target.ll_extend = null;
    target.tv_extend = null;
    target.tvProductPrice = null;
    target.llProductPrice = null;
    target.tvDealCarriage = null;
    target.tvCarriage = null;
    target.llBaseFreight = null;
    target.tvDealHeft = null;
    target.mTvHeft = null;
    target.llOverweightFreight = null;
    target.tvDiscount = null;
    target.mLinearLayoutDiscount = null;
    target.tvRealPay = null;
    target.mTvBjSave = null;
    target.mLlBj = null;
    target.ll_receipt_info = null;
    target.tvConsigneeName = null;
    target.tvAddress = null;
    target.tvMemo = null;
    target.tvMack = null;
    target.layoutMack = null;
    target.tvOrderInput = null;
    target.tvCopy = null;
    target.tvCreateTimeInput = null;
    target.llPayType = null;
    target.tvPayTypeInput = null;
    target.tvPayTimeInput = null;
    target.llPayTime = null;
    target.tvReceivingTime = null;
    target.rlReceivingTime = null;
    target.tvSendTime = null;
    target.rlSendTime = null;
    target.ll_outofstock = null;
    target.ll_reach = null;
    target.tv_pickupinfo = null;
    target.tv_Memo_reach = null;
    target.layout_group = null;
    target.iv_group1 = null;
    target.iv_group2 = null;
    target.llGroupTime = null;
    target.tvGroupTimeInput = null;
    target.tv_groupNo = null;
    target.tvFinishInput = null;
    target.llFinish = null;
    target.llDeposit = null;
    target.tvDepositMoneyInfo = null;
    target.tvDepositPayStatus = null;
    target.tvDepositValue = null;
    target.ivFinalLine = null;
    target.ivFinalPoint = null;
    target.tvFinalPayStatus = null;
    target.tvFinalPayValue = null;
    target.tvDepositPayTimeInput = null;
    target.llDepositPayTime = null;
    target.tvFinalPayTimeInput = null;
    target.llFinalPayTime = null;
    target.llDiscountLayout = null;
    target.rlPackageFee = null;
    target.tvPackageFee = null;
    target.tvCall = null;
    target.llCall = null;
    target.tv_pay_store_input = null;
    target.llPayStore = null;
    target.llWriteOffInfo = null;
    target.writeOffRecyclerView = null;
    target.tvSelfPickPeopleInfo = null;
    target.tvPickShopInfo = null;
  }
}
