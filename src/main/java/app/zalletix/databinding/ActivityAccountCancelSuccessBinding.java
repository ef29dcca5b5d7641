package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;

/**
 * Binding of layout/activity_account_cancel_success.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityAccountCancelSuccessBindingImpl}.
 */
public abstract class ActivityAccountCancelSuccessBinding extends ViewDataBinding {
  protected ActivityAccountCancelSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAccountCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_cancel_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancelSuccessBinding>inflateInternal(inflater, R.layout.activity_account_cancel_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_cancel_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountCancelSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancelSuccessBinding>inflateInternal(inflater, R.layout.activity_account_cancel_success, null, false, component);
  }

  public static ActivityAccountCancelSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAccountCancelSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountCancelSuccessBinding) bind(component, view, R.layout.activity_account_cancel_success);
  }
}
