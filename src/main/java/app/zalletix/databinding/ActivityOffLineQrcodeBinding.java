/*
 * Declares the offline coupon code screen's binding: six views with ids, three bindable values (a
 * coupon and two bitmaps) with getters, and static ways to inflate the layout or bind an inflated
 * one. Values are set through the abstract setters, which the Impl class fills in to mark the
 * value dirty and queue a rebind. The getters only read back what was last set.
 */
package app.zalletix.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;
import app.zalletix.entity.resulte.CouponNewVo;

/**
 * Binding of layout/activity_off_line_qrcode.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, the layout's variables, and the static inflate/bind forms.
 * The concrete class is {@link ActivityOffLineQrcodeBindingImpl}.
 */
public abstract class ActivityOffLineQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponNo;

  @NonNull
  public final TextView couponStatusTip;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView refreshCouponStatus;

  /**
   * Held for the layout's expressions. It is null until setBean, or setVariable with BR.bean,
   * supplies it, and the getter then returns it as set.
   */
  @Bindable
  protected CouponNewVo mBean;

  @Bindable
  protected Bitmap mQrCodeBitmap;

  @Bindable
  protected Bitmap mBarCodeBitmap;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityOffLineQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView couponName, TextView couponNo, TextView couponStatusTip, ImageView ivBarCode, ImageView ivQrCode, TextView refreshCouponStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponName = couponName;
    this.couponNo = couponNo;
    this.couponStatusTip = couponStatusTip;
    this.ivBarCode = ivBarCode;
    this.ivQrCode = ivQrCode;
    this.refreshCouponStatus = refreshCouponStatus;
  }

  /**
   * Implementations must store the value in mBean and schedule a refresh of the views. Assigning
   * mBean directly sets no dirty bit, so the views would not update.
   */
  public abstract void setBean(@Nullable CouponNewVo bean);

  @Nullable
  public CouponNewVo getBean() {
    return mBean;
  }

  public abstract void setQrCodeBitmap(@Nullable Bitmap qrCodeBitmap);

  @Nullable
  public Bitmap getQrCodeBitmap() {
    return mQrCodeBitmap;
  }

  public abstract void setBarCodeBitmap(@Nullable Bitmap barCodeBitmap);

  @Nullable
  public Bitmap getBarCodeBitmap() {
    return mBarCodeBitmap;
  }

  @NonNull
  public static ActivityOffLineQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_off_line_qrcode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOffLineQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_off_line_qrcode into root, attaching it only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<ActivityOffLineQrcodeBinding>inflateInternal(inflater, R.layout.activity_off_line_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOffLineQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_off_line_qrcode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOffLineQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOffLineQrcodeBinding>inflateInternal(inflater, R.layout.activity_off_line_qrcode, null, false, component);
  }

  public static ActivityOffLineQrcodeBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_off_line_qrcode layout. The binding made
    // for it is returned with the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityOffLineQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOffLineQrcodeBinding) bind(component, view, R.layout.activity_off_line_qrcode);
  }
}
