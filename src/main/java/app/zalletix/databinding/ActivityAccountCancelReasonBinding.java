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
 * Binding of layout/activity_account_cancel_reason.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityAccountCancelReasonBindingImpl}.
 */
public abstract class ActivityAccountCancelReasonBinding extends ViewDataBinding {
  protected ActivityAccountCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAccountCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_cancel_reason, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancelReasonBinding>inflateInternal(inflater, R.layout.activity_account_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_cancel_reason, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancelReasonBinding>inflateInternal(inflater, R.layout.activity_account_cancel_reason, null, false, component);
  }

  public static ActivityAccountCancelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAccountCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountCancelReasonBinding) bind(component, view, R.layout.activity_account_cancel_reason);
  }
}
