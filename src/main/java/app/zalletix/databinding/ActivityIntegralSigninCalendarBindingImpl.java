/*
 * Connects the sign-in calendar layout to its views. mapBindings fills a twelve-slot array, with
 * the root LinearLayout in slot 0 and the eleven ids of the static block in slots 1 to 11. The
 * private constructor casts those slots into the parent's fields and keeps the root as
 * mboundView0. The layout has no variables or expressions, so the one dirty bit only tracks
 * whether the last invalidation has been consumed.
 */
package app.zalletix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;

/**
 * Binds layout/activity_integral_signin_calendar.xml: the root view carries the tag
 * "layout/activity_integral_signin_calendar_0" and every other view of a field is found by its id
 * (ViewDataBinding.mapBindings).
 */
public class ActivityIntegralSigninCalendarBindingImpl extends ActivityIntegralSigninCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each put fixes a slot index; for example, R.id.ibt_back goes to slot 1 and is later cast to
    // ImageButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ibt_back, 1);
    sViewsWithIds.put(R.id.finishSignInTitle, 2);
    sViewsWithIds.put(R.id.integral, 3);
    sViewsWithIds.put(R.id.coupon, 4);
    sViewsWithIds.put(R.id.lookCoupon, 5);
    sViewsWithIds.put(R.id.awardTipLayout, 6);
    sViewsWithIds.put(R.id.awardContent, 7);
    sViewsWithIds.put(R.id.signRecyclerView, 8);
    sViewsWithIds.put(R.id.activeTime, 9);
    sViewsWithIds.put(R.id.month, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityIntegralSigninCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one slot for the root plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityIntegralSigninCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, so bindings[9] becomes activeTime,
    // bindings[11] becomes recyclerView and bindings[8] becomes signRecyclerView; mixing up slots
    // 8 and 11 would swap the two lists.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (ImageButton) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; setting it and requesting a rebind keeps hasPendingBindings true
      // until executeBindings runs.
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
    // This is false for every id, since the layout declares no variables.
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
      // Clearing the flags is the whole effect, since no view receives a value.
      mDirtyFlags = 0;
    }
    // batch finished: this layout has no expressions
  }

  /**
   * All bits start set, but the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
     flag mapping end */
}
