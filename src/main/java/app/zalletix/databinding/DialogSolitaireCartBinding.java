/*
 * Holds direct references to the seven views with ids in the solitaire cart dialog, from its
 * ConstraintLayout parent and title to its RecyclerView, timer and button, and offers static ways
 * to get a binding. The inflate forms create the view tree through
 * ViewDataBinding.inflateInternal, while the bind forms wrap a view tree that already exists. The
 * forms without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms
 * that take one.
 */
package app.zalletix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;

/**
 * Binding of layout/dialog_solitaire_cart.xml, in the form the data-binding compiler gives it:
 * one field per view with an id, and the static inflate/bind forms.
 * The concrete class is {@link DialogSolitaireCartBindingImpl}.
 */
public abstract class DialogSolitaireCartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cartBottom;

  @NonNull
  public final ConstraintLayout dialogParent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView disBt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button solitaireBtn;

  @NonNull
  public final TextView timer;

  /**
   * Only subclasses call this, passing views already found in the tree, and each field is set once
   * here and stays final afterwards.
   */
  protected DialogSolitaireCartBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cartBottom, ConstraintLayout dialogParent, TextView dialogTitle, ImageView disBt, RecyclerView recyclerView, Button solitaireBtn, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBottom = cartBottom;
    this.dialogParent = dialogParent;
    this.dialogTitle = dialogTitle;
    this.disBt = disBt;
    this.recyclerView = recyclerView;
    this.solitaireBtn = solitaireBtn;
    this.timer = timer;
  }

  @NonNull
  public static DialogSolitaireCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters to the inflated root
    // view, while true also adds that view to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object, as the generated code does.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_solitaire_cart, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSolitaireCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_solitaire_cart and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<DialogSolitaireCartBinding>inflateInternal(inflater, R.layout.dialog_solitaire_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSolitaireCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_solitaire_cart, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSolitaireCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the new root view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<DialogSolitaireCartBinding>inflateInternal(inflater, R.layout.dialog_solitaire_cart, null, false, component);
  }

  public static DialogSolitaireCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogSolitaireCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the given view tree instead of inflating a new one, and the result is cast to this
    // binding type.
    return (DialogSolitaireCartBinding) bind(component, view, R.layout.dialog_solitaire_cart);
  }
}
