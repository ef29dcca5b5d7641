package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;
import app.zalletix.view.customeview.ScrollBottomWebView;

/**
 * Binding of layout/activity_withdraw_agreement.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivityWithdrawAgreementBindingImpl}.
 */
public abstract class ActivityWithdrawAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ScrollBottomWebView webView;

  protected ActivityWithdrawAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, LinearLayout progressLayout, TextView tip, ScrollBottomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.tip = tip;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWithdrawAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_agreement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawAgreementBinding>inflateInternal(inflater, R.layout.activity_withdraw_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_agreement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawAgreementBinding>inflateInternal(inflater, R.layout.activity_withdraw_agreement, null, false, component);
  }

  public static ActivityWithdrawAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWithdrawAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawAgreementBinding) bind(component, view, R.layout.activity_withdraw_agreement);
  }
}
