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
 * Binding of layout/activity_smart_refresh_recyclerview.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivitySmartRefreshRecyclerviewBindingImpl}.
 */
public abstract class ActivitySmartRefreshRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  protected ActivitySmartRefreshRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ActivitySmartRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_smart_refresh_recyclerview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySmartRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartRefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.activity_smart_refresh_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_smart_refresh_recyclerview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySmartRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartRefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.activity_smart_refresh_recyclerview, null, false, component);
  }

  public static ActivitySmartRefreshRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySmartRefreshRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmartRefreshRecyclerviewBinding) bind(component, view, R.layout.activity_smart_refresh_recyclerview);
  }
}
