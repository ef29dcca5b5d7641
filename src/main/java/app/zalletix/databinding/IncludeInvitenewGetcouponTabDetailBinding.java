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
 * Binding of layout/include_invitenew_getcoupon_tab_detail.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link IncludeInvitenewGetcouponTabDetailBindingImpl}.
 */
public abstract class IncludeInvitenewGetcouponTabDetailBinding extends ViewDataBinding {
  protected IncludeInvitenewGetcouponTabDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeInvitenewGetcouponTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_invitenew_getcoupon_tab_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IncludeInvitenewGetcouponTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeInvitenewGetcouponTabDetailBinding>inflateInternal(inflater, R.layout.include_invitenew_getcoupon_tab_detail, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeInvitenewGetcouponTabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_invitenew_getcoupon_tab_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IncludeInvitenewGetcouponTabDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeInvitenewGetcouponTabDetailBinding>inflateInternal(inflater, R.layout.include_invitenew_getcoupon_tab_detail, null, false, component);
  }

  public static IncludeInvitenewGetcouponTabDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static IncludeInvitenewGetcouponTabDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeInvitenewGetcouponTabDetailBinding) bind(component, view, R.layout.include_invitenew_getcoupon_tab_detail);
  }
}
