/*
 * Binds the invite-for-coupon screen's 22 views into the parent binding's fields. The layout has
 * no variables or expressions, so only the dirty-flag cycle remains. The constructor maps the view
 * tree once and hands each view to the parent constructor in the parent's parameter order. It then
 * tags the root and schedules a first pass, and executeBindings just clears the flags.
 */
package app.zalletix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.zalletix.R;
import app.zalletix.view.customeview.AnchorPointScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds layout/activity_invite_new_get_coupon.xml: the root view carries the tag
 * "layout/activity_invite_new_get_coupon_0" and every other view of a field is found by its id
 * (ViewDataBinding.mapBindings).
 */
public class ActivityInviteNewGetCouponBindingImpl extends ActivityInviteNewGetCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the array mapBindings returns. Slot 0 is the root,
    // so the ids take 1 to 21; R.id.share, for example, lands in bindings[9].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.registerGetCouponByFriend, 2);
    sViewsWithIds.put(R.id.activeTime, 3);
    sViewsWithIds.put(R.id.rule, 4);
    sViewsWithIds.put(R.id.awardRecyclerView, 5);
    sViewsWithIds.put(R.id.redPackedContent, 6);
    sViewsWithIds.put(R.id.awardDetailRecyclerView, 7);
    sViewsWithIds.put(R.id.lookUpText, 8);
    sViewsWithIds.put(R.id.share, 9);
    sViewsWithIds.put(R.id.atOnceInviteText, 10);
    sViewsWithIds.put(R.id.tvBubble, 11);
    sViewsWithIds.put(R.id.generatePoster, 12);
    sViewsWithIds.put(R.id.faceToFaceScanCode, 13);
    sViewsWithIds.put(R.id.llBlance, 14);
    sViewsWithIds.put(R.id.balanceValue, 15);
    sViewsWithIds.put(R.id.llCoupon, 16);
    sViewsWithIds.put(R.id.couponValue, 17);
    sViewsWithIds.put(R.id.llDiscount, 18);
    sViewsWithIds.put(R.id.discountValue, 19);
    sViewsWithIds.put(R.id.tabLayout, 20);
    sViewsWithIds.put(R.id.viewPager, 21);
  }

  public ActivityInviteNewGetCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 22 is the array size: the root plus the 21 id slots. It must exceed the largest slot,
    // which is 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivityInviteNewGetCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to its view type and passed in the parent's parameter order, not in slot
    // order, so bindings[3] comes first. A view of another type in a slot throws
    // ClassCastException. The 0 says there are no observable fields to watch.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[18]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (AnchorPointScrollView) bindings[0]
        , (FrameLayout) bindings[9]
        , (MagicIndicator) bindings[20]
        , (TextView) bindings[1]
        , (TextView) bindings[11]
        , (ViewPager) bindings[21]);
    // Clears the root's layout tag once the view is found. setRootTag then records this binding on
    // the root, so later lookups on that view return it.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Queues the first pass; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the layout's only flag, the full-rebind one. Any nonzero value counts as
      // pending.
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
      // The flags are read and cleared under the lock, so a call to invalidateAll during the pass
      // sets them again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished: this layout has no expressions
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
     flag mapping end */
}
