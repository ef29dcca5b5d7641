/*
 * Declares the order search screen's binding: five views with ids, held as public final fields (an
 * ImageView, a FlowLayout, a RecyclerView, a TextView and a SmartRefreshLayout), plus static ways
 * to inflate the layout or bind an inflated one. The layout has no variables, so callers only read
 * the fields after inflating. The concrete binding subclass supplies the views.
 */
package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binding of layout/activity_order_search.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityOrderSearchBindingImpl}.
 */
public abstract class ActivityOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The views are handed in already cast. The fields are final, so they refer to the same views
   * for the binding's whole life.
   */
  protected ActivityOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearHistory, FlowLayout flowLayout, RecyclerView recyclerView, TextView searchTitle, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.searchTitle = searchTitle;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.<ActivityOrderSearchBinding>inflateInternal(inflater, R.layout.activity_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityOrderSearchBinding>inflateInternal(inflater, R.layout.activity_order_search, null, false, component);
  }

  public static ActivityOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_order_search layout. The binding made
    // for it is returned with the cast.
    return (ActivityOrderSearchBinding) bind(component, view, R.layout.activity_order_search);
  }
}
