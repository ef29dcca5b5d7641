package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;
import app.zalletix.view.customeview.ChildRecyclerView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/fragment_eat_more.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link FragmentEatMoreBindingImpl}.
 */
public abstract class FragmentEatMoreBinding extends ViewDataBinding {
  @NonNull
  public final ChildRecyclerView2 recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  protected FragmentEatMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ChildRecyclerView2 recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentEatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_eat_more, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEatMoreBinding>inflateInternal(inflater, R.layout.fragment_eat_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_eat_more, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEatMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEatMoreBinding>inflateInternal(inflater, R.layout.fragment_eat_more, null, false, component);
  }

  public static FragmentEatMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentEatMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEatMoreBinding) bind(component, view, R.layout.fragment_eat_more);
  }
}
