/*
 * Connects the coupon-package purchase layout to its views and copies two strings from a
 * CouponPackageInfoEntity into them. The public constructor has mapBindings fill a 13-slot array.
 * Slot 0 is the root, and slots 1 to 12 come from the id table in the static block. The private
 * constructor then casts those slots into the parent's fields. mDirtyFlags is a bit set guarded by
 * synchronized(this): setData ORs in 0x1, invalidateAll replaces the flags with 0x2, and
 * executeBindings takes and clears the flags before it writes label and name.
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
import app.zalletix.BR;
import app.zalletix.R;
import app.zalletix.entity.resulte.CouponPackageInfoEntity;

/**
 * Binds layout/activity_coupon_package_buy.xml: the root view carries the tag
 * "layout/activity_coupon_package_buy_0" and every other view of a field is found by its id
 * (ViewDataBinding.mapBindings).
 * executeBindings applies the layout's expressions to the views.
 */
public class ActivityCouponPackageBuyBindingImpl extends ActivityCouponPackageBuyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. Each slot number must match
    // the cast in the private constructor and fit inside the size of 13 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.finalMoney, 3);
    sViewsWithIds.put(R.id.sourceMoney, 4);
    sViewsWithIds.put(R.id.vip, 5);
    sViewsWithIds.put(R.id.limitBuyNum, 6);
    sViewsWithIds.put(R.id.detailMoneyTip, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.agreement, 9);
    sViewsWithIds.put(R.id.activityNoStart, 10);
    sViewsWithIds.put(R.id.llBuy, 11);
    sViewsWithIds.put(R.id.buy, 12);
  }

  public ActivityCouponPackageBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one slot for the root plus the twelve ids above; a smaller count would make the cast
    // of bindings[12] index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityCouponPackageBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because the layout observes no fields. The casts follow the
    // parent constructor's parameter order, not slot order; for example, bindings[10] becomes
    // activityNoStart and bindings[0] becomes rootView.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[8]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]);
    // The root's tag is cleared first, and setRootTag then records this binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    // This schedules the first bind, so label and name are written even if setData is never
    // called; in that case both get null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is assigned rather than ORed in, and it still passes the 0x3 test in executeBindings,
      // so a full invalidation rewrites both texts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // A nonzero value, from setData (0x1) or invalidateAll (0x2), means executeBindings has not
      // run since that call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.data is the only id handled, and any other id returns false. A value of the wrong type
    // makes the cast throw ClassCastException.
    if (BR.data == variableId) {
      setData((CouponPackageInfoEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable CouponPackageInfoEntity data) {
    // The field is written before the dirty bit is set, so the pass that this bit triggers reads
    // the new entity.
    this.mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of this binding are told that data changed, and requestRebind then schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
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
      // Taking and clearing the flags under the lock means a setData that arrives while the views
      // are being updated sets a fresh bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataCouponPackageName = null;
    java.lang.String dataCouponPackageLabel = null;
    // mData is read once, so both texts come from the same entity even if setData runs during this
    // pass.
    app.zalletix.entity.resulte.CouponPackageInfoEntity data = mData;

    // 0x3 covers data (0x1) and full invalidation (0x2); for example, flags of 0x2 after
    // construction enter the block, while flags of 0 skip it.
    if ((dirtyFlags & 0x3L) != 0) {
      // With null data both strings stay null, and each TextView is given null.
      if (data != null) {
          // read data.couponPackageName
          dataCouponPackageName = data.getCouponPackageName();
          // read data.couponPackageLabel
          dataCouponPackageLabel = data.getCouponPackageLabel();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataCouponPackageLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataCouponPackageName);
    }
  }

  /**
   * All bits start set, but the constructor's invalidateAll replaces them with 0x2 before any bind
   * runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
     flag mapping end */
}
