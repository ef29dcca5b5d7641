/*
 * Exposes ten views of the balance-pay layout as public final fields, among them a RecyclerView
 * and the LinearLayout switchPayWay. It offers static ways to get the binding, either by inflating
 * R.layout.activity_balance_pay or by binding a tree already inflated from it. The forms without a
 * component fill in DataBindingUtil's default component and pass to the deprecated forms, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;

/**
 * Binding of layout/activity_balance_pay.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityBalancePayBindingImpl}.
 */
public abstract class ActivityBalancePayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgPayTypeLogo;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView payWayMoreLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeNum;

  @NonNull
  public final LinearLayout switchPayWay;

  @NonNull
  public final TextView tvBalance;

  /**
   * Stores the ten views exactly as passed. The caller must follow this parameter order, which is
   * alphabetical by field name and differs from the subclass's slot order. Six of the parameters
   * are ImageViews, so a swap among them compiles and binds the wrong view.
   */
  protected ActivityBalancePayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView imgPayTypeLogo, ImageView ivBarCode, ImageView ivQrCode, ImageView ivShare, ImageView payWayMoreLogo, RecyclerView recyclerView, TextView seeNum, LinearLayout switchPayWay, TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imgPayTypeLogo = imgPayTypeLogo;
    this.ivBarCode = ivBarCode;
    this.ivQrCode = ivQrCode;
    this.ivShare = ivShare;
    this.payWayMoreLogo = payWayMoreLogo;
    this.recyclerView = recyclerView;
    this.seeNum = seeNum;
    this.switchPayWay = switchPayWay;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given and attachToRoot false, the parent's layout params apply to the root
    // without the root being added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_balance_pay, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalancePayBinding>inflateInternal(inflater, R.layout.activity_balance_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. The default component is null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_balance_pay, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalancePayBinding>inflateInternal(inflater, R.layout.activity_balance_pay, null, false, component);
  }

  public static ActivityBalancePayBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout without inflating it again, for example a view already
    // set as an activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBalancePayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBalancePayBinding) bind(component, view, R.layout.activity_balance_pay);
  }
}
