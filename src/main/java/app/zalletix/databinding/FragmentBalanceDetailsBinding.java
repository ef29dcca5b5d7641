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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/fragment_balance_details.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link FragmentBalanceDetailsBindingImpl}.
 */
public abstract class FragmentBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView balanceDetailRecycle;

  @NonNull
  public final SmartRefreshLayout balanceDetailSmartRefresh;

  protected FragmentBalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView balanceDetailRecycle, SmartRefreshLayout balanceDetailSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceDetailRecycle = balanceDetailRecycle;
    this.balanceDetailSmartRefresh = balanceDetailSmartRefresh;
  }

  @NonNull
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_balance_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_balance_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_balance_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_balance_details, null, false, component);
  }

  public static FragmentBalanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBalanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBalanceDetailsBinding) bind(component, view, R.layout.fragment_balance_details);
  }
}
