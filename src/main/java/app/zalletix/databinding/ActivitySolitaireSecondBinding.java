/*
 * Declares the ten view fields of the solitaire screen's binding and the static entry points that
 * create one. A binding comes either from inflating layout/activity_solitaire_second.xml or from
 * attaching to a view already inflated from it. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent and forwards to the overload that takes one. The inflate
 * forms end in inflateInternal and the bind forms in ViewDataBinding.bind. Fields are final and
 * set once in the constructor.
 */
package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.zalletix.R;

/**
 * Binding of layout/activity_solitaire_second.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link ActivitySolitaireSecondBindingImpl}.
 */
public abstract class ActivitySolitaireSecondBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout fightTogetherTips;

  @NonNull
  public final ImageView head;

  /**
   * Holds the RelativeLayout root itself: ActivitySolitaireSecondBindingImpl fills it from slot 0,
   * the tagged root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final FrameLayout shop;

  @NonNull
  public final TextView shopNum;

  @NonNull
  public final TextView solitaireBtn;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tip;

  /**
   * Parameters run in field-name order while the subclass maps array slots onto them, so adding a
   * view means keeping both lists aligned.
   */
  protected ActivitySolitaireSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottom, FrameLayout container, LinearLayout fightTogetherTips, ImageView head, RelativeLayout parent, FrameLayout shop, TextView shopNum, TextView solitaireBtn, TextView timer, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.container = container;
    this.fightTogetherTips = fightTogetherTips;
    this.head = head;
    this.parent = parent;
    this.shop = shop;
    this.shopNum = shopNum;
    this.solitaireBtn = solitaireBtn;
    this.timer = timer;
    this.tip = tip;
  }

  @NonNull
  public static ActivitySolitaireSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_solitaire_second, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySolitaireSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil with the given component, which may be null
    // when no default component was set.
    return ViewDataBinding.<ActivitySolitaireSecondBinding>inflateInternal(inflater, R.layout.activity_solitaire_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySolitaireSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_solitaire_second, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySolitaireSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivitySolitaireSecondBinding>inflateInternal(inflater, R.layout.activity_solitaire_second, null, false, component);
  }

  public static ActivitySolitaireSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySolitaireSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from this layout; the result is cast because
    // ViewDataBinding.bind returns the base type.
    return (ActivitySolitaireSecondBinding) bind(component, view, R.layout.activity_solitaire_second);
  }
}
