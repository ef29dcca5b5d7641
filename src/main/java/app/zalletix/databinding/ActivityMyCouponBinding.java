package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.zalletix.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of layout/activity_my_coupon.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityMyCouponBindingImpl}.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicMyCouponIndicator;

  @NonNull
  public final ViewPager vpMyCouponDetails;

  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicMyCouponIndicator, ViewPager vpMyCouponDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicMyCouponIndicator = magicMyCouponIndicator;
    this.vpMyCouponDetails = vpMyCouponDetails;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_coupon, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_coupon, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
  }

  public static ActivityMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCouponBinding) bind(component, view, R.layout.activity_my_coupon);
  }
}
