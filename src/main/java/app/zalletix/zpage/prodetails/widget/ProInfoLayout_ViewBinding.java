/*
 * Connects a ProInfoLayout to its child views. The two-argument constructor finds each view by
 * resource id inside source, checks that it has the expected class, and stores it in the matching
 * field of target. unbind later sets those same fields back to null. The one-argument constructor
 * searches the target itself, so it works once the layout's views have been inflated into it. The
 * fields must be bound before the layout code reads them. unbind succeeds once per binding object
 * and throws on any later call.
 */
package app.zalletix.zpage.prodetails.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.CountDownTimeView;
import app.zalletix.view.controls.PriceTagsView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The stored target marks the binding's state: a non-null target means the views are bound, and
 * null means unbind has already run.
 */
public class ProInfoLayout_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. unbind tests it for null to reject a repeated
   * call.
   */
  private ProInfoLayout target;

  /**
   * Uses the layout both as the object to fill and as the view tree to search, so every id below
   * must resolve to a view inside the layout itself.
   */
  public ProInfoLayout_ViewBinding(ProInfoLayout target) {
    this(target, target);
  }

  /**
   * source can be any view whose tree holds all the ids; target only receives the results. Every
   * lookup is required. If an id is missing from source, or the view found is not of the given
   * class, the call throws IllegalStateException. The fields assigned before the failing line stay
   * set, and the ones after it are never assigned.
   */
  public ProInfoLayout_ViewBinding(ProInfoLayout target, View source) {
    this.target = target;

    // The quoted text is used only to build the error message. It should keep naming the field
    // that its line assigns, so a failure points to the right field.
    target.tvDetailsPreSaleTag = Utils.findRequiredViewAsType(source, R.id.tv_details_preSale_tag, "field 'tvDetailsPreSaleTag'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tvDetailsPreSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_details_preSale_time, "field 'tvDetailsPreSaleTime'", TextView.class);
    target.tv_startpurchase = Utils.findRequiredViewAsType(source, R.id.tv_startpurchase, "field 'tv_startpurchase'", TextView.class);
    // tvPriceTag is checked as PriceTagsView, not TextView. The view declared under tv_price_tag
    // must therefore be that class or a subclass, or this line throws.
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", PriceTagsView.class);
    target.tv_hand_price = Utils.findRequiredViewAsType(source, R.id.tv_hand_price, "field 'tv_hand_price'", TextView.class);
    target.tv_limit_right = Utils.findRequiredViewAsType(source, R.id.tv_limit_right, "field 'tv_limit_right'", TextView.class);
    target.tv_real_preSale = Utils.findRequiredViewAsType(source, R.id.tv_real_preSale, "field 'tv_real_preSale'", TextView.class);
    target.tv_finalpay_time = Utils.findRequiredViewAsType(source, R.id.tv_finalpay_time, "field 'tv_finalpay_time'", TextView.class);
    target.tv_finalpay_send_time = Utils.findRequiredViewAsType(source, R.id.tv_finalpay_send_time, "field 'tv_finalpay_send_time'", TextView.class);
    // This id and the one for getCoupon are read from app.zalletix.draleria.R, not from the
    // app.zalletix.R imported here. Renaming or moving either view means keeping both R classes
    // in step.
    target.tvSales = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    // ivSlide is checked as an ImageView. Replacing that view with another widget type means
    // changing both this class argument and the field type in ProInfoLayout.
    target.ivSlide = Utils.findRequiredViewAsType(source, R.id.iv_slide, "field 'ivSlide'", ImageView.class);
    target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    // Container views such as rlOpenVip and rlSale are checked as RelativeLayout. If the layout
    // file switches them to another container, binding fails at this line until the class here is
    // changed to match.
    target.rlOpenVip = Utils.findRequiredViewAsType(source, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    target.tvFullCutDto = Utils.findRequiredViewAsType(source, R.id.tv_fullCutDto, "field 'tvFullCutDto'", TextView.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rl_sale, "field 'rlSale'", RelativeLayout.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    // tagFlowSku and rlSku are both checked as LinearLayout, so the views under these ids must be
    // LinearLayout or a subclass, whatever their prefixes suggest.
    target.tagFlowSku = Utils.findRequiredViewAsType(source, R.id.tag_flow_sku, "field 'tagFlowSku'", LinearLayout.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvSkuMore = Utils.findRequiredViewAsType(source, R.id.tv_sku_more, "field 'tvSkuMore'", TextView.class);
    target.rlSku = Utils.findRequiredViewAsType(source, R.id.rl_sku, "field 'rlSku'", LinearLayout.class);
    target.tvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tvYhj'", TextView.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon1, "field 'tvCoupon1'", TextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tvCoupon2'", TextView.class);
    target.getCoupon = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.getCoupon, "field 'getCoupon'", TextView.class);
    target.rlGetCoupon = Utils.findRequiredViewAsType(source, R.id.rl_get_coupon, "field 'rlGetCoupon'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // poster is bound as a TextView, so the view with this id must be a TextView or a subclass.
    target.poster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'poster'", TextView.class);
    target.rl_pricesale = Utils.findRequiredViewAsType(source, R.id.rl_pricesale, "field 'rl_pricesale'", RelativeLayout.class);
    target.ll_write_off = Utils.findRequiredViewAsType(source, R.id.ll_write_off, "field 'll_write_off'", LinearLayout.class);
    target.tv_write_name = Utils.findRequiredViewAsType(source, R.id.tv_write_name, "field 'tv_write_name'", TextView.class);
    target.tv_write_total_store = Utils.findRequiredViewAsType(source, R.id.tv_write_total_store, "field 'tv_write_total_store'", TextView.class);
    target.tv_write_service = Utils.findRequiredViewAsType(source, R.id.tv_write_service, "field 'tv_write_service'", TextView.class);
    target.tv_write_all = Utils.findRequiredViewAsType(source, R.id.tv_write_all, "field 'tv_write_all'", TextView.class);
    target.tv_write_address = Utils.findRequiredViewAsType(source, R.id.tv_write_address, "field 'tv_write_address'", TextView.class);
    target.rl_service = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    target.tv_current_store = Utils.findRequiredViewAsType(source, R.id.tv_current_store, "field 'tv_current_store'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tag_currentstore = Utils.findRequiredViewAsType(source, R.id.tag_currentstore, "field 'tag_currentstore'", TextView.class);
    target.rl_boost = Utils.findRequiredViewAsType(source, R.id.rl_boost, "field 'rl_boost'", RelativeLayout.class);
    target.tv_boost_detail = Utils.findRequiredViewAsType(source, R.id.tv_boost_detail, "field 'tv_boost_detail'", TextView.class);
    target.tv_boost_price = Utils.findRequiredViewAsType(source, R.id.tv_boost_price, "field 'tv_boost_price'", TextView.class);
    target.tv_people_need = Utils.findRequiredViewAsType(source, R.id.tv_people_need, "field 'tv_people_need'", TextView.class);
    target.tv_send_boost = Utils.findRequiredViewAsType(source, R.id.tv_send_boost, "field 'tv_send_boost'", TextView.class);
    // Here the field and the id have different names: the field iv_bj is filled from the id
    // iv_bj_boost. Searching the layout file for the field name will not find this view.
    target.iv_bj = Utils.findRequiredViewAsType(source, R.id.iv_bj_boost, "field 'iv_bj'", ImageView.class);
    // down_time_view must be a CountDownTimeView in the layout, or this lookup throws.
    target.down_time_view = Utils.findRequiredViewAsType(source, R.id.down_time_view, "field 'down_time_view'", CountDownTimeView.class);
    target.tvWeightRetreat = Utils.findRequiredViewAsType(source, R.id.tvWeightRetreat, "field 'tvWeightRetreat'", TextView.class);
    // deliveryWayContainer and deliveryWay use camel-case ids. Each must exist in the layout just
    // like the snake-case ones above, or the constructor throws.
    target.deliveryWayContainer = Utils.findRequiredViewAsType(source, R.id.deliveryWayContainer, "field 'deliveryWayContainer'", LinearLayout.class);
    target.deliveryWay = Utils.findRequiredViewAsType(source, R.id.deliveryWay, "field 'deliveryWay'", TextView.class);
  }

  /**
   * Copies target into a local variable and nulls the stored reference before touching any field,
   * so a second call finds null and throws instead of clearing again. Every field the constructor
   * assigns is cleared here in the same order. A field added to the constructor needs a matching
   * null assignment in this method.
   */
  @Override
  public void unbind() {
    ProInfoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailsPreSaleTag = null;
    target.tv_limit = null;
    target.tvDetailsPreSaleTime = null;
    target.tv_startpurchase = null;
    target.tvPriceTag = null;
    target.tv_hand_price = null;
    target.tv_limit_right = null;
    target.tv_real_preSale = null;
    target.tv_finalpay_time = null;
    target.tv_finalpay_send_time = null;
    target.tvSales = null;
    target.tvShopName = null;
    target.tvShopDescribe = null;
    target.ivSlide = null;
    target.tvSubtract = null;
    target.rlOpenVip = null;
    target.tvCx = null;
    target.tvFullCutDto = null;
    target.rlSale = null;
    target.tvSpecifications = null;
    target.tagFlowSku = null;
    target.tvSku = null;
    target.tvSkuMore = null;
    target.rlSku = null;
    target.tvYhj = null;
    target.tvCoupon1 = null;
    target.tvCoupon2 = null;
    target.getCoupon = null;
    target.rlGetCoupon = null;
    target.llContent = null;
    target.poster = null;
    target.rl_pricesale = null;
    target.ll_write_off = null;
    target.tv_write_name = null;
    target.tv_write_total_store = null;
    target.tv_write_service = null;
    target.tv_write_all = null;
    target.tv_write_address = null;
    target.rl_service = null;
    target.tv_current_store = null;
    target.tv_service = null;
    target.tv_distance = null;
    target.tag_currentstore = null;
    target.rl_boost = null;
    target.tv_boost_detail = null;
    target.tv_boost_price = null;
    target.tv_people_need = null;
    target.tv_send_boost = null;
    target.iv_bj = null;
    target.down_time_view = null;
    target.tvWeightRetreat = null;
    target.deliveryWayContainer = null;
    // After this line the layout holds no reference to any bound view. Any code in ProInfoLayout
    // that reads these fields from now on gets null.
    target.deliveryWay = null;
  }
}
