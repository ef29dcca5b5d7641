/*
 * Declares the abstract binding for the invite-friends coupon layout, with twenty-two final
 * references to views that have ids and no data variables. Besides plain TextViews and
 * LinearLayouts, it holds two RecyclerViews, a ViewPager, a MagicIndicator, a FrameLayout and an
 * AnchorPointScrollView. The protected constructor only stores views that the concrete class has
 * found and cast. The inflate forms inflate R.layout.activity_invite_new_get_coupon through
 * ViewDataBinding.inflateInternal, and the bind forms wrap a view that is already inflated. Each
 * short form calls its longer sibling with DataBindingUtil's default component.
 */
package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.zalletix.R;
import app.zalletix.view.customeview.AnchorPointScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of layout/activity_invite_new_get_coupon.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityInviteNewGetCouponBindingImpl}.
 */
public abstract class ActivityInviteNewGetCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeTime;

  @NonNull
  public final TextView atOnceInviteText;

  /**
   * The binding sets no adapter on this list or on awardRecyclerView, so callers must supply one
   * for each.
   */
  @NonNull
  public final RecyclerView awardDetailRecyclerView;

  @NonNull
  public final RecyclerView awardRecyclerView;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView faceToFaceScanCode;

  @NonNull
  public final TextView generatePoster;

  @NonNull
  public final LinearLayout llBlance;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView lookUpText;

  @NonNull
  public final LinearLayout redPackedContent;

  @NonNull
  public final TextView registerGetCouponByFriend;

  @NonNull
  public final TextView rule;

  /**
   * Typed as AnchorPointScrollView rather than ScrollView, so callers reach that class's own
   * methods without a cast.
   */
  @NonNull
  public final AnchorPointScrollView scrollView;

  /**
   * This holds a FrameLayout, not a TextView, so its content is whatever children the layout gives
   * it.
   */
  @NonNull
  public final FrameLayout share;

  /**
   * This holds a MagicIndicator, not a TabLayout.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBubble;

  /**
   * Nothing in this binding links the pager to tabLayout, so callers must connect the two.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The twenty-two views come in field-name order after the local field count and are stored
   * unchanged. A subclass must pass its casts in this same order, or views would land in the wrong
   * fields.
   */
  protected ActivityInviteNewGetCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activeTime, TextView atOnceInviteText, RecyclerView awardDetailRecyclerView, RecyclerView awardRecyclerView, TextView balanceValue, TextView couponValue, TextView discountValue, TextView faceToFaceScanCode, TextView generatePoster, LinearLayout llBlance, LinearLayout llCoupon, LinearLayout llDiscount, TextView lookUpText, LinearLayout redPackedContent, TextView registerGetCouponByFriend, TextView rule, AnchorPointScrollView scrollView, FrameLayout share, MagicIndicator tabLayout, TextView title, TextView tvBubble, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeTime = activeTime;
    this.atOnceInviteText = atOnceInviteText;
    this.awardDetailRecyclerView = awardDetailRecyclerView;
    this.awardRecyclerView = awardRecyclerView;
    this.balanceValue = balanceValue;
    this.couponValue = couponValue;
    this.discountValue = discountValue;
    this.faceToFaceScanCode = faceToFaceScanCode;
    this.generatePoster = generatePoster;
    this.llBlance = llBlance;
    this.llCoupon = llCoupon;
    this.llDiscount = llDiscount;
    this.lookUpText = lookUpText;
    this.redPackedContent = redPackedContent;
    this.registerGetCouponByFriend = registerGetCouponByFriend;
    this.rule = rule;
    this.scrollView = scrollView;
    this.share = share;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvBubble = tvBubble;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot is passed through unchanged, so with true and a non-null root the inflated tree
   * is added to root.
   */
  @NonNull
  public static ActivityInviteNewGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_new_get_coupon, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteNewGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the invite-friends layout and creates the binding for it with the
    // given component.
    return ViewDataBinding.<ActivityInviteNewGetCouponBinding>inflateInternal(inflater, R.layout.activity_invite_new_get_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteNewGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_new_get_coupon, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteNewGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent and no
    // layout params from one.
    return ViewDataBinding.<ActivityInviteNewGetCouponBinding>inflateInternal(inflater, R.layout.activity_invite_new_get_coupon, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static ActivityInviteNewGetCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInviteNewGetCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, and the result is
    // cast to this abstract type.
    return (ActivityInviteNewGetCouponBinding) bind(component, view, R.layout.activity_invite_new_get_coupon);
  }
}
