/*
 * Maps the six views of layout/activity_order_search.xml into the fields of
 * ActivityOrderSearchBinding and tracks whether a rebind is pending. The public constructor walks
 * the inflated tree once with mapBindings. The private constructor casts each array slot to its
 * field type, clears the root's layout tag and schedules the first rebind. With no variables or
 * expressions, executeBindings only resets the dirty flags.
 */
package app.zalletix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binds layout/activity_order_search.xml: the root view carries the tag
 * "layout/activity_order_search_0" and every other view of a field is found by its id
 * (ViewDataBinding.mapBindings).
 */
public class ActivityOrderSearchBindingImpl extends ActivityOrderSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the array that mapBindings fills. Slot 0 is the root, found by its tag,
    // so the ids take slots 1 to 5 and the array size passed below is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchTitle, 1);
    sViewsWithIds.put(R.id.clearHistory, 2);
    sViewsWithIds.put(R.id.flowLayout, 3);
    sViewsWithIds.put(R.id.smartRefresh, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityOrderSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityOrderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: the clearHistory ImageView
    // sits in slot 2 yet is passed first.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FlowLayout) bindings[3]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[1]
        , (SmartRefreshLayout) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers run before this body, so this replaces the all-ones start value of
    // mDirtyFlags with 0x1 and requests a rebind. hasPendingBindings then reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // this layout declares no variables
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields in this layout
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under one lock means a rebind requested after this point sets a fresh
      // flag instead of being wiped.
      mDirtyFlags = 0;
    }
    // batch finished: this layout has no expressions
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
     flag mapping end */
}
