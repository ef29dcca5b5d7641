/*
 * Declares the abstract binding for the coupon-package purchase layout: thirteen final view
 * references and one data variable, mData. The protected constructor only stores views that a
 * subclass has already found and cast, so it never searches the view tree itself. The inflate
 * forms inflate R.layout.activity_coupon_package_buy through ViewDataBinding.inflateInternal, and
 * the bind forms wrap a view tree that already exists. Each short form calls its longer sibling
 * with DataBindingUtil's default component. setData is left to the concrete class, while getData
 * only reads the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import app.zalletix.entity.resulte.CouponPackageInfoEntity;

/**
 * Binding of layout/activity_coupon_package_buy.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, the layout's variables, and the static inflate/bind forms.
 * The concrete class is {@link ActivityCouponPackageBuyBindingImpl}.
 */
public abstract class ActivityCouponPackageBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityNoStart;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView detailMoneyTip;

  @NonNull
  public final TextView finalMoney;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView limitBuyNum;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sourceMoney;

  @NonNull
  public final ImageView vip;

  @Bindable
  protected CouponPackageInfoEntity mData;

  /**
   * The views arrive in field-name order and are stored as given, so the subclass must cast its
   * slots in this same order; for example, the eleventh view is the root LinearLayout kept as
   * rootView.
   */
  protected ActivityCouponPackageBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityNoStart, TextView agreement, TextView buy, TextView detailMoneyTip, TextView finalMoney, TextView label, TextView limitBuyNum, LinearLayout llBuy, TextView name, RecyclerView recyclerView, LinearLayout rootView, TextView sourceMoney, ImageView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNoStart = activityNoStart;
    this.agreement = agreement;
    this.buy = buy;
    this.detailMoneyTip = detailMoneyTip;
    this.finalMoney = finalMoney;
    this.label = label;
    this.limitBuyNum = limitBuyNum;
    this.llBuy = llBuy;
    this.name = name;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.sourceMoney = sourceMoney;
    this.vip = vip;
  }

  /**
   * A concrete setter must store the entity and schedule a rebind, so that the views showing its
   * values follow the new entity.
   */
  public abstract void setData(@Nullable CouponPackageInfoEntity data);

  @Nullable
  public CouponPackageInfoEntity getData() {
    // Returns the stored reference as is: null until setData is called with a value, and again
    // null after setData(null).
    return mData;
  }

  @NonNull
  public static ActivityCouponPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true and a non-null root the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_coupon_package_buy, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCouponPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the coupon-package layout and creates the binding for it, using
    // component as the binding component.
    return ViewDataBinding.<ActivityCouponPackageBuyBinding>inflateInternal(inflater, R.layout.activity_coupon_package_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponPackageBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_coupon_package_buy, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCouponPackageBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponPackageBuyBinding>inflateInternal(inflater, R.layout.activity_coupon_package_buy, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static ActivityCouponPackageBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCouponPackageBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for view, and the result is
    // cast to this abstract type.
    return (ActivityCouponPackageBuyBinding) bind(component, view, R.layout.activity_coupon_package_buy);
  }
}
