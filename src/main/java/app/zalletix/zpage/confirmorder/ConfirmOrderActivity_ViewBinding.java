/*
 * Attaches the confirm-order activity's views to its fields and routes clicks on a fixed set of
 * them to the activity's single OnClick method, then reverses both steps on unbind. The
 * constructor looks up every view by id under one source view and casts it to the field's declared
 * type; any lookup that finds nothing or finds the wrong type throws, with the quoted description
 * naming the field and method involved. Each view that gets a click listener is also kept in a
 * private field of this class, so unbind can detach exactly those listeners later. The object has
 * two states, bound after construction and cleared after the first unbind, and a second unbind
 * throws IllegalStateException.
 */
package app.zalletix.zpage.confirmorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customeview.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity reference and the clickable views for the lifetime of one binding,
 * implementing ButterKnife's Unbinder so the activity can release everything with a single unbind
 * call.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value is how unbind detects that it
   * has already run.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of these fields stores the raw View that received a click listener, because unbind must
   * call setOnClickListener(null) on the same instances even after the activity's own fields are
   * nulled; orderLayout has no activity field at all, so this is the only place it is kept.
   */
  private View tvDeliveryTimeClickView;
  private View llATimeClickView;
  private View llTimeClickView;
  private View pCallClickView;
  private View pickNameClickView;
  private View addressCutClickView;
  private View llDiscountClickView;
  private View llCouponClickView;
  private View tvCommitClickView;
  private View addressBuildClickView;
  private View addressDetailsClickView;
  private View pickRootClickView;
  private View sumTotalClickView;
  private View titleStoreDeliveryClickView;
  private View titleStorePickClickView;
  private View edOrderRemarkClickView;
  private View storePickPhoneTopClickView;
  private View stockLayoutClickView;
  private View rlRealNameClickView;
  private View tvCheckClickView;
  private View newAddressClickView;
  private View backClickView;
  private View constraintShopProtocolClickView;
  private View llAClickView;
  private View orderLayoutClickView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; before that the required lookups find nothing and throw.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field and listener in a single pass, top to bottom. If a lookup throws partway,
   * the assignments and listeners made before it stay on the activity, and no Unbinder is returned
   * to undo them.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View between the lookup and the cast, so
    // the same instance can be stored, cast into the activity field and given a listener.
    View view;
    // Views that only need a field and no click handling take the one-step path, where the lookup
    // and the cast happen in a single call.
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_root, "field 'root'", RelativeLayout.class);
    target.rl_address_delivery = Utils.findRequiredViewAsType(source, R.id.rl_address_delivery, "field 'rl_address_delivery'", RelativeLayout.class);
    target.aName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_name, "field 'aName'", TextView.class);
    // This id and the ones for back and tv_change_address come from app.zalletix.draleria.R, not
    // app.zalletix.R. The lookup still searches the same source tree, so the layout must contain
    // a view carrying that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.aPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_phone, "field 'aPhone'", TextView.class);
    target.aAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_address, "field 'aAddress'", TextView.class);
    // Clickable views take two steps: findRequiredView returns the plain View, then castView
    // checks its type for the field. The description mentions both the field and OnClick, so a
    // failure message points at both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tv_delivery_time' and method 'OnClick'");
    target.tv_delivery_time = Utils.castView(view, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    tvDeliveryTimeClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before it re-enables clicks on
    // the main thread, so a fast double tap reaches OnClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class forwards the clicked view to the same target.OnClick.
        // That method has to tell the sources apart by the view it receives, for example by its
        // id.
        target.OnClick(p0);
      }
    });
    // The delivery-time row is a RelativeLayout and is clickable as a whole, separately from the
    // tv_delivery_time text above it; both call the same OnClick.
    view = Utils.findRequiredView(source, R.id.ll_confirm_order_activity_delivery_time, "field 'llATime' and method 'OnClick'");
    target.llATime = Utils.castView(view, R.id.ll_confirm_order_activity_delivery_time, "field 'llATime'", RelativeLayout.class);
    llATimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The pickup name and phone fields are cast to EditText, so the layout elements with these ids
    // must be EditText or a subclass, unlike the plain TextViews around them.
    target.llPickUp = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_address_pickUp, "field 'llPickUp'", LinearLayout.class);
    target.pName = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_activity_address_pickUp_name, "field 'pName'", EditText.class);
    target.pPhone = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_activity_address_pickUp_phone, "field 'pPhone'", EditText.class);
    target.pTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_address_pickUp_time, "field 'pTime'", TextView.class);
    // llTime is cast to LinearLayout, while the delivery-time row above is a RelativeLayout; each
    // cast must match the element type the layout actually declares for that id.
    view = Utils.findRequiredView(source, R.id.ll_confirm_order_activity_address_time, "field 'llTime' and method 'OnClick'");
    target.llTime = Utils.castView(view, R.id.ll_confirm_order_activity_address_time, "field 'llTime'", LinearLayout.class);
    llTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_address_pickUp_address, "field 'pAddress'", TextView.class);
    // pCall is another clickable TextView; its click reaches OnClick like the others and carries
    // the view's own id.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_activity_pickUp_call, "field 'pCall' and method 'OnClick'");
    target.pCall = Utils.castView(view, R.id.tv_confirm_order_activity_pickUp_call, "field 'pCall'", TextView.class);
    pCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvC2M and tvStoreName are display-only bindings with no listener, so unbind only nulls their
    // fields.
    target.tvC2M = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_c2m, "field 'tvC2M'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_storeName, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_name, "field 'pick_name' and method 'OnClick'");
    target.pick_name = Utils.castView(view, R.id.pick_name, "field 'pick_name'", TextView.class);
    pickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // addressCut is cast to ImageView; an ImageButton or other ImageView subclass in the layout
    // would also pass the cast.
    view = Utils.findRequiredView(source, R.id.addressCut, "field 'addressCut' and method 'OnClick'");
    target.addressCut = Utils.castView(view, R.id.addressCut, "field 'addressCut'", ImageView.class);
    addressCutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pick_address = Utils.findRequiredViewAsType(source, R.id.pick_address, "field 'pick_address'", TextView.class);
    // The id's prefix does not decide the cast: this view is bound as a TextView, so the layout
    // element must be a TextView or a subclass of it.
    target.cartPlace = Utils.findRequiredViewAsType(source, R.id.iv_item_shop_cart_place, "field 'cartPlace'", TextView.class);
    target.llValid = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_valid, "field 'llValid'", LinearLayout.class);
    target.llInValid = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_invalid, "field 'llInValid'", LinearLayout.class);
    // Both lists are bound as RecyclerView fields only; this class attaches no adapter or layout
    // manager to them.
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order_activity_shop, "field 'rvShop'", RecyclerView.class);
    target.rvInvalidShop = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order_activity_invalidShop, "field 'rvInvalidShop'", RecyclerView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_couponNum, "field 'tvCouponNum'", TextView.class);
    // Like cartPlace, this id is cast to TextView despite its prefix, and a layout element of any
    // other type fails the cast at bind time.
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order_activity_coupon, "field 'ivCoupon'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_amount, "field 'tvAmount'", TextView.class);
    target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_carriage, "field 'tvCarriage'", TextView.class);
    target.mTvHeft = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_heft, "field 'mTvHeft'", TextView.class);
    // The heft and carriage rows are cast to ConstraintLayout whatever their field names say;
    // replacing these elements in the layout with a LinearLayout would make the cast throw.
    target.mLinearLayoutHeft = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_heft, "field 'mLinearLayoutHeft'", ConstraintLayout.class);
    target.mLinearLayoutCarriage = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_carriage, "field 'mLinearLayoutCarriage'", ConstraintLayout.class);
    // The discount row is both an activity field and a click source, so it is stored in
    // llDiscountClickView for unbind as well.
    view = Utils.findRequiredView(source, R.id.ll_confirm_order_activity_discount, "field 'mLinearLayoutDiscount' and method 'OnClick'");
    target.mLinearLayoutDiscount = Utils.castView(view, R.id.ll_confirm_order_activity_discount, "field 'mLinearLayoutDiscount'", ConstraintLayout.class);
    llDiscountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // shopPrice is bound to the amount row's id, not to tvShopPrice further down; the two are
    // separate views.
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_amount, "field 'shopPrice'", ConstraintLayout.class);
    // The coupon row is clickable as a whole ConstraintLayout, so a tap anywhere inside it reaches
    // OnClick, unless a child view takes the click first.
    view = Utils.findRequiredView(source, R.id.ll_confirm_order_activity_coupon, "field 'll_coupon' and method 'OnClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_confirm_order_activity_coupon, "field 'll_coupon'", ConstraintLayout.class);
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.constraintSubtotal = Utils.findRequiredViewAsType(source, R.id.constraintSubtotal, "field 'constraintSubtotal'", ConstraintLayout.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", ConstraintLayout.class);
    target.constraintIntegral = Utils.findRequiredViewAsType(source, R.id.constraintIntegral, "field 'constraintIntegral'", ConstraintLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_discount, "field 'mDiscount'", TextView.class);
    target.mDealCarriage = Utils.findRequiredViewAsType(source, R.id.tv_deal_carriage, "field 'mDealCarriage'", TextView.class);
    target.mDealHeft = Utils.findRequiredViewAsType(source, R.id.tv_deal_heft, "field 'mDealHeft'", TextView.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNotice'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_total, "field 'tvTotal'", TextView.class);
    // The commit button is one of the click sources; its repeated taps are also subject to the
    // debouncing described above.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mRelativeLayoutBj is cast to ConstraintLayout despite its name, so the cast follows the
    // layout's element type, not the field name.
    target.mTextViewBj = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_activity_bj, "field 'mTextViewBj'", TextView.class);
    target.mRelativeLayoutBj = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_activity_bj, "field 'mRelativeLayoutBj'", ConstraintLayout.class);
    // Address-build and address-details rows are both clickable, and each keeps its own stored
    // click view for unbind.
    view = Utils.findRequiredView(source, R.id.rl_address_build, "field 'mAddressBuild' and method 'OnClick'");
    target.mAddressBuild = Utils.castView(view, R.id.rl_address_build, "field 'mAddressBuild'", RelativeLayout.class);
    addressBuildClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_details, "field 'mAddressDetails' and method 'OnClick'");
    target.mAddressDetails = Utils.castView(view, R.id.rl_address_details, "field 'mAddressDetails'", ConstraintLayout.class);
    addressDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // pickRoot and sumTotal follow the same clickable pattern, cast to RelativeLayout and
    // ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.pickRoot, "field 'pickRoot' and method 'OnClick'");
    target.pickRoot = Utils.castView(view, R.id.pickRoot, "field 'pickRoot'", RelativeLayout.class);
    pickRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumTotal, "field 'sumTotal' and method 'OnClick'");
    target.sumTotal = Utils.castView(view, R.id.sumTotal, "field 'sumTotal'", ConstraintLayout.class);
    sumTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_address is display-only, unlike rl_address_build and rl_address_details, which take
    // clicks.
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.llTilt = Utils.findRequiredViewAsType(source, R.id.llTilt, "field 'llTilt'", ConstraintLayout.class);
    // The delivery and pickup title tabs both forward to OnClick, which receives the tapped tab's
    // view and so can tell which one was chosen.
    view = Utils.findRequiredView(source, R.id.tv_title_storeDelivery, "field 'tv_title_storeDelivery' and method 'OnClick'");
    target.tv_title_storeDelivery = Utils.castView(view, R.id.tv_title_storeDelivery, "field 'tv_title_storeDelivery'", TextView.class);
    titleStoreDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_storePick, "field 'tv_title_storePick' and method 'OnClick'");
    target.tv_title_storePick = Utils.castView(view, R.id.tv_title_storePick, "field 'tv_title_storePick'", TextView.class);
    titleStorePickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remark field is cast to TextView and made clickable. An EditText in the layout would
    // also pass, because EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.edOrderRemark, "field 'edOrderRemark' and method 'OnClick'");
    target.edOrderRemark = Utils.castView(view, R.id.edOrderRemark, "field 'edOrderRemark'", TextView.class);
    edOrderRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // SpringScrollView is used without an import, so by Java's name resolution it must be a class
    // in this same package.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SpringScrollView.class);
    target.ivAccountBg = Utils.findRequiredViewAsType(source, R.id.ivAccountBg, "field 'ivAccountBg'", ImageView.class);
    // storePickPhoneTop is a separate clickable view from pCall, and each gets its own listener
    // and stored reference.
    view = Utils.findRequiredView(source, R.id.storePickPhoneTop, "field 'storePickPhoneTop' and method 'OnClick'");
    target.storePickPhoneTop = Utils.castView(view, R.id.storePickPhoneTop, "field 'storePickPhoneTop'", TextView.class);
    storePickPhoneTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound by the generic id icon. The lookup returns the first view with that id found under
    // source, so if the tree holds more than one view with it, which one is bound depends on tree
    // order.
    target.storeDeliveryArrows = Utils.findRequiredViewAsType(source, R.id.icon, "field 'storeDeliveryArrows'", ImageView.class);
    // The stock row is clickable as a whole ConstraintLayout, and tvStock below it is bound
    // separately for display.
    view = Utils.findRequiredView(source, R.id.stockLayout, "field 'stockLayout' and method 'OnClick'");
    target.stockLayout = Utils.castView(view, R.id.stockLayout, "field 'stockLayout'", ConstraintLayout.class);
    stockLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.allTotal = Utils.findRequiredViewAsType(source, R.id.allTotal, "field 'allTotal'", TextView.class);
    target.tvAloneTilt = Utils.findRequiredViewAsType(source, R.id.tvAloneTilt, "field 'tvAloneTilt'", TextView.class);
    target.llAloneTilt = Utils.findRequiredViewAsType(source, R.id.llAloneTilt, "field 'llAloneTilt'", RelativeLayout.class);
    // The real-name row forwards clicks; tvRealName and tvClose that follow are display-only
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_realName, "field 'rlRealName' and method 'OnClick'");
    target.rlRealName = Utils.castView(view, R.id.rl_realName, "field 'rlRealName'", RelativeLayout.class);
    rlRealNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rlAgreement, "field 'rlAgreement'", RelativeLayout.class);
    // checkBox is bound as a field only, with no listener here, so its checked state changes are
    // not routed through OnClick; tvCheck below is the clickable view.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'OnClick'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    tvCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The view with id btn_rl_address_build is stored in the field newAddress, so its clicks reach
    // OnClick with this id, not with the id of rl_address_build.
    view = Utils.findRequiredView(source, R.id.btn_rl_address_build, "field 'newAddress' and method 'OnClick'");
    target.newAddress = Utils.castView(view, R.id.btn_rl_address_build, "field 'newAddress'", TextView.class);
    newAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back button's id comes from the other R class, so it is looked up and cast with that id.
    // It must be an ImageButton or a subclass.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, app.zalletix.draleria.R.id.back, "field 'back'", ImageButton.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvReplenish = Utils.findRequiredViewAsType(source, R.id.tvReplenish, "field 'tvReplenish'", TextView.class);
    // view1 is bound as a plain View with no cast, so any element type with this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.llActual = Utils.findRequiredViewAsType(source, R.id.llActual, "field 'llActual'", LinearLayout.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.llIntegral, "field 'llIntegral'", LinearLayout.class);
    target.tvActualIntegral = Utils.findRequiredViewAsType(source, R.id.tvActualIntegral, "field 'tvActualIntegral'", TextView.class);
    // The shop-protocol row is clickable as a whole, and its clicks reach the same OnClick as the
    // rest.
    view = Utils.findRequiredView(source, R.id.constraintShopProtocol, "field 'constraintShopProtocol' and method 'OnClick'");
    target.constraintShopProtocol = Utils.castView(view, R.id.constraintShopProtocol, "field 'constraintShopProtocol'", ConstraintLayout.class);
    constraintShopProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // btnSwitch is cast to the app's own SwitchButton class, so a standard Android switch with
    // this id would fail the cast.
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btnSwitch, "field 'btnSwitch'", SwitchButton.class);
    target.constraintEarnest = Utils.findRequiredViewAsType(source, R.id.constraintEarnest, "field 'constraintEarnest'", ConstraintLayout.class);
    target.tvEarnest = Utils.findRequiredViewAsType(source, R.id.tvEarnest, "field 'tvEarnest'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tvStartPrice, "field 'tvStartPrice'", TextView.class);
    target.tvStartPayPrice = Utils.findRequiredViewAsType(source, R.id.tvStartPayPrice, "field 'tvStartPayPrice'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tvPaymentTime, "field 'tvPaymentTime'", TextView.class);
    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tvPaymentPrice, "field 'tvPaymentPrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.llDiscountLayout = Utils.findRequiredViewAsType(source, R.id.llDiscountLayout, "field 'llDiscountLayout'", LinearLayout.class);
    target.constraintPackingFee = Utils.findRequiredViewAsType(source, R.id.constraintPackingFee, "field 'constraintPackingFee'", ConstraintLayout.class);
    target.tvPackingFee = Utils.findRequiredViewAsType(source, R.id.tvPackingFee, "field 'tvPackingFee'", TextView.class);
    // ll_a is the last view that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_a, "field 'll_a' and method 'OnClick'");
    target.ll_a = Utils.castView(view, R.id.ll_a, "field 'll_a'", LinearLayout.class);
    llAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_recent and the two pickup name and phone text views are display-only. tv_change_address
    // uses the other R class's id, like tvTitle and back.
    target.tv_recent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tv_recent'", TextView.class);
    target.tv_change_address = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_change_address, "field 'tv_change_address'", TextView.class);
    target.tv_address_pickUp_name = Utils.findRequiredViewAsType(source, R.id.tv_address_pickUp_name, "field 'tv_address_pickUp_name'", TextView.class);
    target.tv_address_pickUp_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_pickUp_phone, "field 'tv_address_pickUp_phone'", TextView.class);
    // orderLayout has no activity field: it is looked up only to attach a listener, and the
    // description mentions only the method, so orderLayoutClickView is the only reference that
    // lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.orderLayout, "method 'OnClick'");
    orderLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view fields and every listener this binding attached. It can be called
   * once; after that the activity's bound fields read null, and code that still uses them must
   * handle null.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any cleanup, so a second call fails the
    // null check right away instead of repeating the work.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree, so the views are no
    // longer reachable through the activity's fields after unbind.
    target.root = null;
    target.rl_address_delivery = null;
    target.aName = null;
    target.tvTitle = null;
    target.aPhone = null;
    target.aAddress = null;
    target.tv_delivery_time = null;
    target.llATime = null;
    target.llPickUp = null;
    target.pName = null;
    target.pPhone = null;
    target.pTime = null;
    target.llTime = null;
    target.pAddress = null;
    target.pCall = null;
    target.tvC2M = null;
    target.tvStoreName = null;
    target.pick_name = null;
    target.addressCut = null;
    target.pick_address = null;
    target.cartPlace = null;
    target.llValid = null;
    target.llInValid = null;
    target.rvShop = null;
    target.rvInvalidShop = null;
    target.tvCouponNum = null;
    target.ivCoupon = null;
    target.tvAmount = null;
    target.tvCarriage = null;
    target.mTvHeft = null;
    target.mLinearLayoutHeft = null;
    target.mLinearLayoutCarriage = null;
    target.mLinearLayoutDiscount = null;
    target.shopPrice = null;
    target.ll_coupon = null;
    target.constraintSubtotal = null;
    target.orderRemark = null;
    target.constraintIntegral = null;
    target.tvIntegral = null;
    target.mDiscount = null;
    target.mDealCarriage = null;
    target.mDealHeft = null;
    target.mNotice = null;
    target.tvSubtotal = null;
    target.tvTotal = null;
    target.tvCommit = null;
    target.mTextViewBj = null;
    target.mRelativeLayoutBj = null;
    target.mAddressBuild = null;
    target.mAddressDetails = null;
    target.pickRoot = null;
    target.sumTotal = null;
    target.rl_address = null;
    target.llTilt = null;
    target.tv_title_storeDelivery = null;
    target.tv_title_storePick = null;
    target.edOrderRemark = null;
    target.scrollView = null;
    target.ivAccountBg = null;
    target.storePickPhoneTop = null;
    target.storeDeliveryArrows = null;
    target.stockLayout = null;
    target.tvStock = null;
    target.allTotal = null;
    target.tvAloneTilt = null;
    target.llAloneTilt = null;
    target.rlRealName = null;
    target.tvRealName = null;
    target.tvClose = null;
    target.rlAgreement = null;
    target.checkBox = null;
    target.tvCheck = null;
    target.newAddress = null;
    target.back = null;
    target.tvReplenish = null;
    target.view1 = null;
    target.llActual = null;
    target.llIntegral = null;
    target.tvActualIntegral = null;
    target.constraintShopProtocol = null;
    target.btnSwitch = null;
    target.constraintEarnest = null;
    target.tvEarnest = null;
    target.tvStartPrice = null;
    target.tvStartPayPrice = null;
    target.tvPaymentTime = null;
    target.tvPaymentPrice = null;
    target.tvShopPrice = null;
    target.llDiscountLayout = null;
    target.constraintPackingFee = null;
    target.tvPackingFee = null;
    target.ll_a = null;
    target.tv_recent = null;
    target.tv_change_address = null;
    target.tv_address_pickUp_name = null;
    target.tv_address_pickUp_phone = null;

    // Each anonymous listener captured the final target parameter, so a view that still held one
    // would keep the activity reachable. Clearing all 25 stored click views removes those
    // references; each stored field is then nulled as well.
    tvDeliveryTimeClickView.setOnClickListener(null);
    tvDeliveryTimeClickView = null;
    llATimeClickView.setOnClickListener(null);
    llATimeClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
    pCallClickView.setOnClickListener(null);
    pCallClickView = null;
    pickNameClickView.setOnClickListener(null);
    pickNameClickView = null;
    addressCutClickView.setOnClickListener(null);
    addressCutClickView = null;
    llDiscountClickView.setOnClickListener(null);
    llDiscountClickView = null;
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    addressBuildClickView.setOnClickListener(null);
    addressBuildClickView = null;
    addressDetailsClickView.setOnClickListener(null);
    addressDetailsClickView = null;
    pickRootClickView.setOnClickListener(null);
    pickRootClickView = null;
    sumTotalClickView.setOnClickListener(null);
    sumTotalClickView = null;
    titleStoreDeliveryClickView.setOnClickListener(null);
    titleStoreDeliveryClickView = null;
    titleStorePickClickView.setOnClickListener(null);
    titleStorePickClickView = null;
    edOrderRemarkClickView.setOnClickListener(null);
    edOrderRemarkClickView = null;
    storePickPhoneTopClickView.setOnClickListener(null);
    storePickPhoneTopClickView = null;
    stockLayoutClickView.setOnClickListener(null);
    stockLayoutClickView = null;
    rlRealNameClickView.setOnClickListener(null);
    rlRealNameClickView = null;
    tvCheckClickView.setOnClickListener(null);
    tvCheckClickView = null;
    newAddressClickView.setOnClickListener(null);
    newAddressClickView = null;
    // The back button's listener is removed through backClickView, which still holds the view even
    // though target.back was nulled above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    constraintShopProtocolClickView.setOnClickListener(null);
    constraintShopProtocolClickView = null;
    llAClickView.setOnClickListener(null);
    llAClickView = null;
    // orderLayout is cleared last. Because it never had an activity field, this stored reference
    // is the only way to reach its listener.
    orderLayoutClickView.setOnClickListener(null);
    orderLayoutClickView = null;
  }
}
