package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;

/**
 * Binding of layout/activity_off_line_coupon_use_success.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityOffLineCouponUseSuccessBindingImpl}.
 */
public abstract class ActivityOffLineCouponUseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView backSecond;

  protected ActivityOffLineCouponUseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView backSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backSecond = backSecond;
  }

  @NonNull
  public static ActivityOffLineCouponUseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_off_line_coupon_use_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOffLineCouponUseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOffLineCouponUseSuccessBinding>inflateInternal(inflater, R.layout.activity_off_line_coupon_use_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOffLineCouponUseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_off_line_coupon_use_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOffLineCouponUseSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOffLineCouponUseSuccessBinding>inflateInternal(inflater, R.layout.activity_off_line_coupon_use_success, null, false, component);
  }

  public static ActivityOffLineCouponUseSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityOffLineCouponUseSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOffLineCouponUseSuccessBinding) bind(component, view, R.layout.activity_off_line_coupon_use_success);
  }
}
