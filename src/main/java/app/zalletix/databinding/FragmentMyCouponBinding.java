package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import app.zalletix.view.customeview.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/fragment_my_coupon.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link FragmentMyCouponBindingImpl}.
 */
public abstract class FragmentMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  protected FragmentMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, PlaceholderView placeholderView, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_coupon, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCouponBinding>inflateInternal(inflater, R.layout.fragment_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_coupon, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCouponBinding>inflateInternal(inflater, R.layout.fragment_my_coupon, null, false, component);
  }

  public static FragmentMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyCouponBinding) bind(component, view, R.layout.fragment_my_coupon);
  }
}
