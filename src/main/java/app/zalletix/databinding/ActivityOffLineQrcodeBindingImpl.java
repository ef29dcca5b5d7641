/*
 * Fills the offline coupon code screen from three values: the coupon's number and status go to
 * couponNo and couponStatusTip, and the two bitmaps go to ivQrCode and ivBarCode. Each setter
 * stores its value, sets its own bit in mDirtyFlags and queues a rebind. executeBindings takes and
 * clears the bits and updates only the view groups whose bits are set. couponName and
 * refreshCouponStatus are found but never written here.
 */
package app.zalletix.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.zalletix.BR;
import app.zalletix.R;
import app.zalletix.entity.resulte.CouponNewVo;

/**
 * Binds layout/activity_off_line_qrcode.xml: the root view carries the tag
 * "layout/activity_off_line_qrcode_0" and every other view of a field is found by its id
 * (ViewDataBinding.mapBindings).
 * executeBindings applies the layout's expressions to the views.
 */
public class ActivityOffLineQrcodeBindingImpl extends ActivityOffLineQrcodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root ScrollView and these ids take slots 1 to 6, which is why mapBindings is
    // asked for 7 slots.
    sViewsWithIds.put(R.id.couponName, 1);
    sViewsWithIds.put(R.id.ivBarCode, 2);
    sViewsWithIds.put(R.id.couponNo, 3);
    sViewsWithIds.put(R.id.ivQrCode, 4);
    sViewsWithIds.put(R.id.couponStatusTip, 5);
    sViewsWithIds.put(R.id.refreshCouponStatus, 6);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  public ActivityOffLineQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityOffLineQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[6]);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-rebind bit. Each mask in executeBindings (0x9, 0xa, 0xc) includes it, so
      // one invalidateAll refreshes all four bound views.
      mDirtyFlags = 0x8L;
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
    // An unknown id returns false and changes nothing. A value of the wrong type for a known id
    // throws ClassCastException.
    if (BR.bean == variableId) {
      setBean((CouponNewVo) variable);
    } else if (BR.qrCodeBitmap == variableId) {
      setQrCodeBitmap((Bitmap) variable);
    } else if (BR.barCodeBitmap == variableId) {
      setBarCodeBitmap((Bitmap) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable CouponNewVo bean) {
    // The field is assigned before its bit is set, so a pass triggered by this call always reads
    // the new coupon.
    this.mBean = bean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  public void setQrCodeBitmap(@Nullable Bitmap qrCodeBitmap) {
    this.mQrCodeBitmap = qrCodeBitmap;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.qrCodeBitmap);
    super.requestRebind();
  }

  @Override
  public void setBarCodeBitmap(@Nullable Bitmap barCodeBitmap) {
    this.mBarCodeBitmap = barCodeBitmap;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.barCodeBitmap);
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
    // The flags are taken and cleared under the lock, so a setter called during the pass sets its
    // bit again and gets another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanCouponDetailNo = null;
    int beanCouponDetailStatusInt1ViewVISIBLEViewGONE = 0;
    app.zalletix.entity.resulte.CouponNewVo bean = mBean;
    android.graphics.Bitmap qrCodeBitmap = mQrCodeBitmap;
    android.graphics.Bitmap barCodeBitmap = mBarCodeBitmap;

    // Example: after only setQrCodeBitmap, the flags are 0x2. Since 0x2 & 0x9 and 0x2 & 0xc are
    // both 0, only ivQrCode is updated.
    if ((dirtyFlags & 0x9L) != 0) {
      if (bean != null) {
          // read bean.couponDetailNo
          beanCouponDetailNo = bean.getCouponDetailNo();
      }
      // bean.couponDetailStatus == 1 (used) ? View.VISIBLE : View.GONE
      beanCouponDetailStatusInt1ViewVISIBLEViewGONE = (bean != null
              && java.lang.Integer.valueOf(1).equals(bean.getCouponDetailStatus()))
              ? android.view.View.VISIBLE : android.view.View.GONE;
      // With a null bean the number is set to null and shows as empty text. A null bean or a null
      // status both give GONE for the tip.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNo, beanCouponDetailNo);
      this.couponStatusTip.setVisibility(beanCouponDetailStatusInt1ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.ivQrCode.setImageBitmap(qrCodeBitmap);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.ivBarCode.setImageBitmap(barCodeBitmap);
    }
  }

  /**
   * Starts with all bits set, so the binding counts as pending before invalidateAll narrows the
   * flags to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): qrCodeBitmap
      flag 2 (0x4L): barCodeBitmap
      flag 3 (0x8L): null
     flag mapping end */
}
