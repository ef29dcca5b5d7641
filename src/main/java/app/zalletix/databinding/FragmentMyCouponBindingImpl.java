/*
 * Binds the coupon list layout to four view slots. The constructor fills the slots with
 * mapBindings, passes slots 1 to 3 to the base class fields, then marks the binding dirty. The
 * layout has no variables or expressions, so a rebind only clears mDirtyFlags, which is what
 * hasPendingBindings reads.
 */
package app.zalletix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import app.zalletix.view.customeview.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds layout/fragment_my_coupon.xml: the root view carries the tag
 * "layout/fragment_my_coupon_0" and every other view of a field is found by its id
 * (ViewDataBinding.mapBindings).
 */
public class FragmentMyCouponBindingImpl extends FragmentMyCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the bindings[] index cast in the private constructor; slot 0 is
    // kept for the root view.
    sViewsWithIds.put(R.id.smartRefresh, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.placeholderView, 3);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentMyCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 4 is the root at index 0 plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMyCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PlaceholderView) bindings[3]
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, then setRootTag ties this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only flag 0 exists, so 0x1 marks everything pending until executeBindings resets it to 0.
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
    // Always false, so every variable id is rejected.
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
      // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost.
      mDirtyFlags = 0;
    }
    // batch finished: this layout has no expressions
  }

  /**
   * invalidateAll in the constructor replaces this with 0x1 before any rebind reads it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
     flag mapping end */
}
