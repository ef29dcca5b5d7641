/*
 * Binds the shopping-cart fragment's views. The constructor looks up each view in the source
 * layout by resource id and stores it in the matching field of the target fragment. Four of those
 * views are also hooked to the fragment's onClick through debouncing listeners, and are kept in
 * this object's own fields so that unbind can detach those listeners later. unbind is meant to run
 * once, after construction: it clears every bound field on the fragment and then drops the target.
 */
package app.zalletix.zpage.shopcart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.customeview.PlaceholderView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModityShopCartFragment_ViewBinding<T extends ModityShopCartFragment> implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The message icon is kept so that unbind can remove its click listener; viewSource2 to
   * viewSource4 do the same for the location label, the select-all check box and the back button.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public ModityShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_cart_title, "field 'llTitle'", LinearLayout.class);
    target.mEmptyShop = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyShop'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_cart_edit, "field 'tvEdit'", CheckedTextView.class);
    // Clickable views are found as a plain View first, so that one reference can be cast into the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_cart_message, "field 'ivMsg'");
    target.ivMsg = Utils.castView(view, R.id.iv_cart_message, "field 'ivMsg'", ImageView.class);
    viewSource = view;
    // The debouncing listener forwards each tap to the fragment's single onClick method and passes
    // it the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_cart_unRead, "field 'tvUnRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_location, "field 'locationName'");
    target.locationName = Utils.castView(view, R.id.tv_cart_location, "field 'locationName'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'ckAll'");
    target.ckAll = Utils.castView(view, R.id.cb_check_all, "field 'ckAll'", CheckBox.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btDelete'", Button.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete_all, "field 'llDelete'", LinearLayout.class);
    target.rvShopCartList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvShopCartList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh,"field 'smartRefresh'", SwipeRefreshLayout.class);
    target.mPlaceholderView = Utils.findRequiredViewAsType(source, R.id.placeholderView, "field 'mPlaceholderView'", PlaceholderView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back'");
    target.back = Utils.castView(view, R.id.btn_back, "field 'back'", ImageButton.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so calling unbind a second time throws here
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.mEmptyShop = null;
    target.tvEdit = null;
    target.ivMsg = null;
    target.tvUnRead = null;
    target.locationName = null;
    target.mNotice = null;
    target.ckAll = null;
    target.btDelete = null;
    target.llDelete = null;
    target.rvShopCartList = null;
    target.smartRefresh = null;
    target.mPlaceholderView = null;
    target.back = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable from its view.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;

    this.target = null;
  }
}
