/*
 * Declares the abstract binding for the sign-in calendar layout, with eleven final references to
 * views that have ids and no data variables. The protected constructor only stores views that the
 * concrete class has already found and cast. The inflate forms inflate
 * R.layout.activity_integral_signin_calendar through ViewDataBinding.inflateInternal, while the
 * bind forms wrap a view that is already inflated. Each short form calls its longer sibling with
 * DataBindingUtil's default component. The root LinearLayout has no field here.
 */
package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;

/**
 * Binding of layout/activity_integral_signin_calendar.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityIntegralSigninCalendarBindingImpl}.
 */
public abstract class ActivityIntegralSigninCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeTime;

  @NonNull
  public final TextView awardContent;

  @NonNull
  public final LinearLayout awardTipLayout;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView finishSignInTitle;

  /**
   * This field corresponds to the id ibt_back and is typed as an ImageButton.
   */
  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView lookCoupon;

  @NonNull
  public final TextView month;

  /**
   * The binding sets no adapter or layout manager on this list or on signRecyclerView, so callers
   * must supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView signRecyclerView;

  /**
   * The views come in field-name order and are stored unchanged, so the subclass's casts must
   * follow this order; the local field count it passes is 0.
   */
  protected ActivityIntegralSigninCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activeTime, TextView awardContent, LinearLayout awardTipLayout, TextView coupon, TextView finishSignInTitle, ImageButton ibtBack, TextView integral, TextView lookCoupon, TextView month, RecyclerView recyclerView, RecyclerView signRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeTime = activeTime;
    this.awardContent = awardContent;
    this.awardTipLayout = awardTipLayout;
    this.coupon = coupon;
    this.finishSignInTitle = finishSignInTitle;
    this.ibtBack = ibtBack;
    this.integral = integral;
    this.lookCoupon = lookCoupon;
    this.month = month;
    this.recyclerView = recyclerView;
    this.signRecyclerView = signRecyclerView;
  }

  @NonNull
  public static ActivityIntegralSigninCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true and a non-null root the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_integral_signin_calendar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntegralSigninCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the sign-in calendar layout and creates the binding for it with the
    // given component.
    return ViewDataBinding.<ActivityIntegralSigninCalendarBinding>inflateInternal(inflater, R.layout.activity_integral_signin_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralSigninCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_integral_signin_calendar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntegralSigninCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent.
    return ViewDataBinding.<ActivityIntegralSigninCalendarBinding>inflateInternal(inflater, R.layout.activity_integral_signin_calendar, null, false, component);
  }

  public static ActivityIntegralSigninCalendarBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityIntegralSigninCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, and the result is
    // cast to this abstract type.
    return (ActivityIntegralSigninCalendarBinding) bind(component, view, R.layout.activity_integral_signin_calendar);
  }
}
