/*
 * Builds the solitaire screen binding from an inflated layout. mapBindings walks the tree once
 * into a ten-slot array, and the private constructor hands each slot, cast to its type, to
 * ActivitySolitaireSecondBinding. The root has its own field, parent, so no separate root view is
 * kept. The dirty-flag methods only record and clear a pending rebind, because the layout binds no
 * expressions.
 */
package app.zalletix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;

/**
 * Binds layout/activity_solitaire_second.xml: the root view carries the tag
 * "layout/activity_solitaire_second_0" and every other view of a field is found by its id
 * (ViewDataBinding.mapBindings).
 */
public class ActivitySolitaireSecondBindingImpl extends ActivitySolitaireSecondBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 9 in this order; slot 0 stays for the tagged root, which gives the array
    // size of 10 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.fightTogetherTips, 2);
    sViewsWithIds.put(R.id.head, 3);
    sViewsWithIds.put(R.id.tip, 4);
    sViewsWithIds.put(R.id.bottom, 5);
    sViewsWithIds.put(R.id.shop, 6);
    sViewsWithIds.put(R.id.shopNum, 7);
    sViewsWithIds.put(R.id.timer, 8);
    sViewsWithIds.put(R.id.solitaireBtn, 9);
  }

  public ActivitySolitaireSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySolitaireSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given above: for example, bottom was mapped to 5, so it
    // is read from bindings[5] and passed first.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (FrameLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[4]);
    // Clears the layout tag that mapBindings matched to find the root, which is reached here
    // through the parent field.
    this.parent.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x1, overwriting the all-ones initializer, and requests the first
    // rebind.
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
      // Clearing the flags under the lock makes hasPendingBindings return false as soon as this
      // pass starts.
      mDirtyFlags = 0;
    }
    // batch finished: this layout has no expressions
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
     flag mapping end */
}
