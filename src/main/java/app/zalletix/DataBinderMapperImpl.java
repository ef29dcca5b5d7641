/*
 * Maps this app's 36 bound layouts to their binding classes, so a view inflated from one of them
 * gets the matching ViewDataBinding. A layout resource id is first turned into a small local id (1
 * to 36) through a static SparseIntArray. getDataBinder then switches on that local id, checks the
 * root view's tag against the one string expected for that layout, and constructs the binding.
 * getLayoutId goes the other way, from tag string back to resource id, and convertBrIdToString
 * turns a binding variable id into its name; both read nested lookup tables that are set up on
 * first use. Unknown layouts, tags or ids give null or 0, while a known layout with a missing or
 * unexpected tag throws.
 */
package app.zalletix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.zalletix.databinding.ActivityAccountCancelDetectBindingImpl;
import app.zalletix.databinding.ActivityAccountCancelFailBindingImpl;
import app.zalletix.databinding.ActivityAccountCancelHavaProblemBindingImpl;
import app.zalletix.databinding.ActivityAccountCancelLocalNoticeBindingImpl;
import app.zalletix.databinding.ActivityAccountCancelReasonBindingImpl;
import app.zalletix.databinding.ActivityAccountCancelSuccessBindingImpl;
import app.zalletix.databinding.ActivityAccountCancelVerifyCodeBindingImpl;
import app.zalletix.databinding.ActivityBalancePayBindingImpl;
import app.zalletix.databinding.ActivityBalancePayNewBindingImpl;
import app.zalletix.databinding.ActivityBalanceRecordDetailBindingImpl;
import app.zalletix.databinding.ActivityCouponPackageBuyBindingImpl;
import app.zalletix.databinding.ActivityCouponUseSearchBindingImpl;
import app.zalletix.databinding.ActivityIntegralSigninCalendarBindingImpl;
import app.zalletix.databinding.ActivityInviteNewGetCouponBindingImpl;
import app.zalletix.databinding.ActivityMyCouponBindingImpl;
import app.zalletix.databinding.ActivityOffLineCouponUseSuccessBindingImpl;
import app.zalletix.databinding.ActivityOffLineQrcodeBindingImpl;
import app.zalletix.databinding.ActivityOrderSearchBindingImpl;
import app.zalletix.databinding.ActivityPetcardRechargeBalanceBindingImpl;
import app.zalletix.databinding.ActivityScanBindingImpl;
import app.zalletix.databinding.ActivityScanPrepareBindingImpl;
import app.zalletix.databinding.ActivitySmartRefreshRecyclerviewBindingImpl;
import app.zalletix.databinding.ActivitySolitaireSecondBindingImpl;
import app.zalletix.databinding.ActivityWithdrawAgreementBindingImpl;
import app.zalletix.databinding.ActivityWithdrawAuthInfoBindingImpl;
import app.zalletix.databinding.DialogDistributeCouponsListBindingImpl;
import app.zalletix.databinding.DialogDistributeCouponsSingleBindingImpl;
import app.zalletix.databinding.DialogPaySuccessSpecifyCouponBindingImpl;
import app.zalletix.databinding.DialogSolitaireCartBindingImpl;
import app.zalletix.databinding.FragmentBalanceDetailsBindingImpl;
import app.zalletix.databinding.FragmentEatMoreBindingImpl;
import app.zalletix.databinding.FragmentInvitenewDetailBindingImpl;
import app.zalletix.databinding.FragmentMyCouponBindingImpl;
import app.zalletix.databinding.IncludeInvitenewGetcouponTabDetailBindingImpl;
import app.zalletix.databinding.ItemBalanceListChildBindingImpl;
import app.zalletix.databinding.ItemPaySuccessBehaviorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table in the class must list the same 36 layouts: the constants, the static lookup, the
 * switch in getDataBinder and InnerLayoutIdLookup. A layout entered in only some of them is
 * treated as unknown by the others, so getDataBinder returns null for it or getLayoutId returns 0,
 * or its case can never be reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * must stay free to mean that a resource id is not one of these layouts; each value must also be
   * distinct, since the switch uses them as case labels.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCANCELDETECT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELFAIL = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELHAVAPROBLEM = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELLOCALNOTICE = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELREASON = 5;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELVERIFYCODE = 7;

  private static final int LAYOUT_ACTIVITYBALANCEPAY = 8;

  private static final int LAYOUT_ACTIVITYBALANCEPAYNEW = 9;

  private static final int LAYOUT_ACTIVITYBALANCERECORDDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOUPONPACKAGEBUY = 11;

  private static final int LAYOUT_ACTIVITYCOUPONUSESEARCH = 12;

  private static final int LAYOUT_ACTIVITYINTEGRALSIGNINCALENDAR = 13;

  private static final int LAYOUT_ACTIVITYINVITENEWGETCOUPON = 14;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 15;

  private static final int LAYOUT_ACTIVITYOFFLINECOUPONUSESUCCESS = 16;

  private static final int LAYOUT_ACTIVITYOFFLINEQRCODE = 17;

  private static final int LAYOUT_ACTIVITYORDERSEARCH = 18;

  private static final int LAYOUT_ACTIVITYPETCARDRECHARGEBALANCE = 19;

  private static final int LAYOUT_ACTIVITYSCAN = 20;

  private static final int LAYOUT_ACTIVITYSCANPREPARE = 21;

  private static final int LAYOUT_ACTIVITYSMARTREFRESHRECYCLERVIEW = 22;

  private static final int LAYOUT_ACTIVITYSOLITAIRESECOND = 23;

  private static final int LAYOUT_ACTIVITYWITHDRAWAGREEMENT = 24;

  private static final int LAYOUT_ACTIVITYWITHDRAWAUTHINFO = 25;

  private static final int LAYOUT_DIALOGDISTRIBUTECOUPONSLIST = 26;

  private static final int LAYOUT_DIALOGDISTRIBUTECOUPONSSINGLE = 27;

  private static final int LAYOUT_DIALOGPAYSUCCESSSPECIFYCOUPON = 28;

  private static final int LAYOUT_DIALOGSOLITAIRECART = 29;

  private static final int LAYOUT_FRAGMENTBALANCEDETAILS = 30;

  private static final int LAYOUT_FRAGMENTEATMORE = 31;

  private static final int LAYOUT_FRAGMENTINVITENEWDETAIL = 32;

  private static final int LAYOUT_FRAGMENTMYCOUPON = 33;

  private static final int LAYOUT_INCLUDEINVITENEWGETCOUPONTABDETAIL = 34;

  private static final int LAYOUT_ITEMBALANCELISTCHILD = 35;

  private static final int LAYOUT_ITEMPAYSUCCESSBEHAVIOR = 36;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 36
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // The static block runs once when the class is initialised, before any getDataBinder call can
    // read the table; each put pairs a resource id with the constant of the same layout name, and
    // a repeated resource id would overwrite the earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_detect, LAYOUT_ACTIVITYACCOUNTCANCELDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_fail, LAYOUT_ACTIVITYACCOUNTCANCELFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_hava_problem, LAYOUT_ACTIVITYACCOUNTCANCELHAVAPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_local_notice, LAYOUT_ACTIVITYACCOUNTCANCELLOCALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_reason, LAYOUT_ACTIVITYACCOUNTCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_success, LAYOUT_ACTIVITYACCOUNTCANCELSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_verify_code, LAYOUT_ACTIVITYACCOUNTCANCELVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_pay, LAYOUT_ACTIVITYBALANCEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_pay_new, LAYOUT_ACTIVITYBALANCEPAYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_record_detail, LAYOUT_ACTIVITYBALANCERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_package_buy, LAYOUT_ACTIVITYCOUPONPACKAGEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_use_search, LAYOUT_ACTIVITYCOUPONUSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_signin_calendar, LAYOUT_ACTIVITYINTEGRALSIGNINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_new_get_coupon, LAYOUT_ACTIVITYINVITENEWGETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_off_line_coupon_use_success, LAYOUT_ACTIVITYOFFLINECOUPONUSESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_off_line_qrcode, LAYOUT_ACTIVITYOFFLINEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search, LAYOUT_ACTIVITYORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_petcard_recharge_balance, LAYOUT_ACTIVITYPETCARDRECHARGEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_prepare, LAYOUT_ACTIVITYSCANPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_refresh_recyclerview, LAYOUT_ACTIVITYSMARTREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solitaire_second, LAYOUT_ACTIVITYSOLITAIRESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_agreement, LAYOUT_ACTIVITYWITHDRAWAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_auth_info, LAYOUT_ACTIVITYWITHDRAWAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_distribute_coupons_list, LAYOUT_DIALOGDISTRIBUTECOUPONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_distribute_coupons_single, LAYOUT_DIALOGDISTRIBUTECOUPONSSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success_specify_coupon, LAYOUT_DIALOGPAYSUCCESSSPECIFYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_solitaire_cart, LAYOUT_DIALOGSOLITAIRECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details, LAYOUT_FRAGMENTBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eat_more, LAYOUT_FRAGMENTEATMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitenew_detail, LAYOUT_FRAGMENTINVITENEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coupon, LAYOUT_FRAGMENTMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_invitenew_getcoupon_tab_detail, LAYOUT_INCLUDEINVITENEWGETCOUPONTABDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_list_child, LAYOUT_ITEMBALANCELISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_success_behavior, LAYOUT_ITEMPAYSUCCESSBEHAVIOR);
  }

  /**
   * Builds the binding for a single-root layout: the resource id picks a case through its local
   * id, and the root view's tag must be the exact string for that layout. For example, layoutId
   * R.layout.activity_scan maps to 20, case LAYOUT_ACTIVITYSCAN compares the tag to
   * "layout/activity_scan_0", and on a match a new ActivityScanBindingImpl is returned for
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was not put in the lookup comes back as 0 here, the SparseIntArray
    // default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local ids 1 to 36 are handled; for 0 the method skips the tag check entirely and
    // returns null, telling the caller that this mapper has no binding for the layout.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch because every case needs it; for a known layout,
      // view must not be null, since getTag is called on it directly.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding, so this case
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 36 has a case, and every case either returns or throws, so no
      // case falls through into the next one.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag, the layout name written as layout/<name>_0; the
        // literal sits on the left of equals, so a tag that is not a String compares false and
        // leads to the throw below.
        case  LAYOUT_ACTIVITYACCOUNTCANCELDETECT: {
          if ("layout/activity_account_cancel_detect_0".equals(tag)) {
            return new ActivityAccountCancelDetectBindingImpl(component, view);
          }
          // A tag other than the expected string, such as
          // "layout/activity_account_cancel_detect_1" or a non-String object, raises
          // IllegalArgumentException with the received tag in the message, so a view whose tag
          // disagrees with layoutId is never bound.
          throw new IllegalArgumentException("The tag for activity_account_cancel_detect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELFAIL: {
          if ("layout/activity_account_cancel_fail_0".equals(tag)) {
            return new ActivityAccountCancelFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELHAVAPROBLEM: {
          if ("layout/activity_account_cancel_hava_problem_0".equals(tag)) {
            return new ActivityAccountCancelHavaProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_hava_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELLOCALNOTICE: {
          if ("layout/activity_account_cancel_local_notice_0".equals(tag)) {
            return new ActivityAccountCancelLocalNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_local_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELREASON: {
          if ("layout/activity_account_cancel_reason_0".equals(tag)) {
            return new ActivityAccountCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELSUCCESS: {
          if ("layout/activity_account_cancel_success_0".equals(tag)) {
            return new ActivityAccountCancelSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELVERIFYCODE: {
          if ("layout/activity_account_cancel_verify_code_0".equals(tag)) {
            return new ActivityAccountCancelVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_verify_code is invalid. Received: " + tag);
        }
        // activity_balance_pay and activity_balance_pay_new are separate resources with local ids
        // 8 and 9 and separate tags, so each gets its own binding class and the tag of one never
        // satisfies the other's case.
        case  LAYOUT_ACTIVITYBALANCEPAY: {
          if ("layout/activity_balance_pay_0".equals(tag)) {
            return new ActivityBalancePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEPAYNEW: {
          if ("layout/activity_balance_pay_new_0".equals(tag)) {
            return new ActivityBalancePayNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_pay_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCERECORDDETAIL: {
          if ("layout/activity_balance_record_detail_0".equals(tag)) {
            return new ActivityBalanceRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONPACKAGEBUY: {
          if ("layout/activity_coupon_package_buy_0".equals(tag)) {
            return new ActivityCouponPackageBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_package_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONUSESEARCH: {
          if ("layout/activity_coupon_use_search_0".equals(tag)) {
            return new ActivityCouponUseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_use_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALSIGNINCALENDAR: {
          if ("layout/activity_integral_signin_calendar_0".equals(tag)) {
            return new ActivityIntegralSigninCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_signin_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITENEWGETCOUPON: {
          if ("layout/activity_invite_new_get_coupon_0".equals(tag)) {
            return new ActivityInviteNewGetCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_new_get_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOUPON: {
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new ActivityMyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINECOUPONUSESUCCESS: {
          if ("layout/activity_off_line_coupon_use_success_0".equals(tag)) {
            return new ActivityOffLineCouponUseSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_off_line_coupon_use_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEQRCODE: {
          if ("layout/activity_off_line_qrcode_0".equals(tag)) {
            return new ActivityOffLineQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_off_line_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSEARCH: {
          if ("layout/activity_order_search_0".equals(tag)) {
            return new ActivityOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETCARDRECHARGEBALANCE: {
          if ("layout/activity_petcard_recharge_balance_0".equals(tag)) {
            return new ActivityPetcardRechargeBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_petcard_recharge_balance is invalid. Received: " + tag);
        }
        // Because equals compares whole strings, a view tagged "layout/activity_scan_prepare_0"
        // that reaches this case 20 is rejected; it only matches case 21, never the shorter
        // prefix.
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANPREPARE: {
          if ("layout/activity_scan_prepare_0".equals(tag)) {
            return new ActivityScanPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTREFRESHRECYCLERVIEW: {
          if ("layout/activity_smart_refresh_recyclerview_0".equals(tag)) {
            return new ActivitySmartRefreshRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_refresh_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOLITAIRESECOND: {
          if ("layout/activity_solitaire_second_0".equals(tag)) {
            return new ActivitySolitaireSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_solitaire_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAGREEMENT: {
          if ("layout/activity_withdraw_agreement_0".equals(tag)) {
            return new ActivityWithdrawAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAUTHINFO: {
          if ("layout/activity_withdraw_auth_info_0".equals(tag)) {
            return new ActivityWithdrawAuthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_auth_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISTRIBUTECOUPONSLIST: {
          if ("layout/dialog_distribute_coupons_list_0".equals(tag)) {
            return new DialogDistributeCouponsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_distribute_coupons_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISTRIBUTECOUPONSSINGLE: {
          if ("layout/dialog_distribute_coupons_single_0".equals(tag)) {
            return new DialogDistributeCouponsSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_distribute_coupons_single is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCESSSPECIFYCOUPON: {
          if ("layout/dialog_pay_success_specify_coupon_0".equals(tag)) {
            return new DialogPaySuccessSpecifyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_success_specify_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSOLITAIRECART: {
          if ("layout/dialog_solitaire_cart_0".equals(tag)) {
            return new DialogSolitaireCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_solitaire_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCEDETAILS: {
          if ("layout/fragment_balance_details_0".equals(tag)) {
            return new FragmentBalanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEATMORE: {
          if ("layout/fragment_eat_more_0".equals(tag)) {
            return new FragmentEatMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eat_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITENEWDETAIL: {
          if ("layout/fragment_invitenew_detail_0".equals(tag)) {
            return new FragmentInvitenewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invitenew_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOUPON: {
          if ("layout/fragment_my_coupon_0".equals(tag)) {
            return new FragmentMyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEINVITENEWGETCOUPONTABDETAIL: {
          if ("layout/include_invitenew_getcoupon_tab_detail_0".equals(tag)) {
            return new IncludeInvitenewGetcouponTabDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_invitenew_getcoupon_tab_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCELISTCHILD: {
          if ("layout/item_balance_list_child_0".equals(tag)) {
            return new ItemBalanceListChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance_list_child is invalid. Received: " + tag);
        }
        // The last local id, 36, matches the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
        // InnerLayoutIdLookup.sKeys; a further layout would take 37 and need an entry in every
        // table.
        case  LAYOUT_ITEMPAYSUCCESSBEHAVIOR: {
          if ("layout/item_pay_success_behavior_0".equals(tag)) {
            return new ItemPaySuccessBehaviorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_success_behavior is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup, since every case for a known id
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views; only the tag of the first view is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown resource id gives 0 and the method
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first root must carry a tag, otherwise the method throws just as
      // the single-view version does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so for every layout in this mapper a call that passes the tag
      // check ends at the return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given "layout/activity_scan_0" it returns
   * R.layout.activity_scan, and for any tag not listed, including one with another suffix such as
   * "layout/activity_scan_1", it returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first initialises its nested class, so the 36 map entries
    // are built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable id in InnerBrLookup; ids 0 to 5 return names, and any other id
   * returns null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper, so callers can also consult the base
   * adapters mapper from the data binding library for ids this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is written with its full package name because it has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the six binding variable names by id; as a nested class its static block runs only on
   * the first access from convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is paired with "_all" and ids 1 to 5 with the variable names in sorted order; the
      // capacity of 6 equals the entry count.
      sKeys.put(0, "_all");
      sKeys.put(1, "barCodeBitmap");
      sKeys.put(2, "bean");
      sKeys.put(3, "data");
      sKeys.put(4, "qrCodeBitmap");
      sKeys.put(5, "type");
    }
  }

  /**
   * Maps each tag string back to its layout resource id for getLayoutId. The keys must equal the
   * literals compared in getDataBinder character for character, or the two methods would disagree
   * about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Every key has the form layout/<resource name>_0 and maps to the R.layout id of that same
      // name, the inverse of the tag check in the matching case of getDataBinder.
      sKeys.put("layout/activity_account_cancel_detect_0", R.layout.activity_account_cancel_detect);
      sKeys.put("layout/activity_account_cancel_fail_0", R.layout.activity_account_cancel_fail);
      sKeys.put("layout/activity_account_cancel_hava_problem_0", R.layout.activity_account_cancel_hava_problem);
      sKeys.put("layout/activity_account_cancel_local_notice_0", R.layout.activity_account_cancel_local_notice);
      sKeys.put("layout/activity_account_cancel_reason_0", R.layout.activity_account_cancel_reason);
      sKeys.put("layout/activity_account_cancel_success_0", R.layout.activity_account_cancel_success);
      sKeys.put("layout/activity_account_cancel_verify_code_0", R.layout.activity_account_cancel_verify_code);
      sKeys.put("layout/activity_balance_pay_0", R.layout.activity_balance_pay);
      sKeys.put("layout/activity_balance_pay_new_0", R.layout.activity_balance_pay_new);
      sKeys.put("layout/activity_balance_record_detail_0", R.layout.activity_balance_record_detail);
      sKeys.put("layout/activity_coupon_package_buy_0", R.layout.activity_coupon_package_buy);
      sKeys.put("layout/activity_coupon_use_search_0", R.layout.activity_coupon_use_search);
      sKeys.put("layout/activity_integral_signin_calendar_0", R.layout.activity_integral_signin_calendar);
      sKeys.put("layout/activity_invite_new_get_coupon_0", R.layout.activity_invite_new_get_coupon);
      sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      sKeys.put("layout/activity_off_line_coupon_use_success_0", R.layout.activity_off_line_coupon_use_success);
      sKeys.put("layout/activity_off_line_qrcode_0", R.layout.activity_off_line_qrcode);
      sKeys.put("layout/activity_order_search_0", R.layout.activity_order_search);
      sKeys.put("layout/activity_petcard_recharge_balance_0", R.layout.activity_petcard_recharge_balance);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_scan_prepare_0", R.layout.activity_scan_prepare);
      sKeys.put("layout/activity_smart_refresh_recyclerview_0", R.layout.activity_smart_refresh_recyclerview);
      sKeys.put("layout/activity_solitaire_second_0", R.layout.activity_solitaire_second);
      sKeys.put("layout/activity_withdraw_agreement_0", R.layout.activity_withdraw_agreement);
      sKeys.put("layout/activity_withdraw_auth_info_0", R.layout.activity_withdraw_auth_info);
      sKeys.put("layout/dialog_distribute_coupons_list_0", R.layout.dialog_distribute_coupons_list);
      sKeys.put("layout/dialog_distribute_coupons_single_0", R.layout.dialog_distribute_coupons_single);
      sKeys.put("layout/dialog_pay_success_specify_coupon_0", R.layout.dialog_pay_success_specify_coupon);
      sKeys.put("layout/dialog_solitaire_cart_0", R.layout.dialog_solitaire_cart);
      sKeys.put("layout/fragment_balance_details_0", R.layout.fragment_balance_details);
      sKeys.put("layout/fragment_eat_more_0", R.layout.fragment_eat_more);
      sKeys.put("layout/fragment_invitenew_detail_0", R.layout.fragment_invitenew_detail);
      sKeys.put("layout/fragment_my_coupon_0", R.layout.fragment_my_coupon);
      sKeys.put("layout/include_invitenew_getcoupon_tab_detail_0", R.layout.include_invitenew_getcoupon_tab_detail);
      sKeys.put("layout/item_balance_list_child_0", R.layout.item_balance_list_child);
      // The last of 36 entries; the keys here and the tags tested by the cases in getDataBinder
      // must stay the same set.
      sKeys.put("layout/item_pay_success_behavior_0", R.layout.item_pay_success_behavior);
    }
  }
}
