/*
 * Holds typed references to six views of the account-cancel verify-code layout, and offers static
 * ways to get an instance: either by inflating R.layout.activity_account_cancel_verify_code or by
 * binding a view tree already inflated from it. The forms without a component fill in
 * DataBindingUtil's default component and pass to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, so the layout id is
 * the one link between the caller and the subclass that maps the views.
 */
package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;

/**
 * Binding of layout/activity_account_cancel_verify_code.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityAccountCancelVerifyCodeBindingImpl}.
 */
public abstract class ActivityAccountCancelVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView phone;

  @NonNull
  public final EditText verifyCode;

  /**
   * The views arrive already found and cast, and the constructor only stores them. The caller must
   * pass them in this parameter order, which is alphabetical by field name. If two fields of the
   * same type were swapped, such as two of the four TextViews, the code would still compile and
   * each field would point at the wrong view.
   */
  protected ActivityAccountCancelVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clear, TextView getVerifyCode, TextView kefu, TextView next, TextView phone, EditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.getVerifyCode = getVerifyCode;
    this.kefu = kefu;
    this.next = next;
    this.phone = phone;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static ActivityAccountCancelVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_cancel_verify_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountCancelVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancelVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_account_cancel_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCancelVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the caller
    // must add it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_cancel_verify_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountCancelVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancelVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_account_cancel_verify_code, null, false, component);
  }

  public static ActivityAccountCancelVerifyCodeBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout, since the subclass recognises the root by the
    // layout tag it carries.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAccountCancelVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountCancelVerifyCodeBinding) bind(component, view, R.layout.activity_account_cancel_verify_code);
  }
}
