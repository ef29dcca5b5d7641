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
 * Binding of layout/activity_scan_prepare.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityScanPrepareBindingImpl}.
 */
public abstract class ActivityScanPrepareBinding extends ViewDataBinding {
  protected ActivityScanPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityScanPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_scan_prepare, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityScanPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanPrepareBinding>inflateInternal(inflater, R.layout.activity_scan_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_scan_prepare, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityScanPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanPrepareBinding>inflateInternal(inflater, R.layout.activity_scan_prepare, null, false, component);
  }

  public static ActivityScanPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityScanPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanPrepareBinding) bind(component, view, R.layout.activity_scan_prepare);
  }
}
