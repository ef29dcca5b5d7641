/*
 * Binds views from AddressSearchActivity's layout to fields on that activity, sends their clicks
 * to its OnClick and edits of the address input to its OnTextChanged, and later undoes all of it.
 * The constructor looks up every view under one root view, assigns the activity's fields, and
 * keeps each view that gets a listener in a private field here. unbind uses those kept views to
 * detach listeners after clearing the activity's fields, and it works only once per instance.
 */
package app.zalletix.zpage.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customeview.PlaceholderView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private AddressSearchActivity target;

  /**
   * This and the following View fields hold only views that get a listener, so unbind can detach
   * it; views bound without a listener are not kept here.
   */
  private View view7f090402;

  private View view7f090d4f;

  private View view7f090d55;

  private View view7f090d58;

  private View view7f0902f7;

  /**
   * Kept as the exact instance that was added, because removeTextChangedListener in unbind must be
   * passed that same object to remove it.
   */
  private TextWatcher view7f0902f7TextWatcher;

  private View view7f0904b8;

  private View view7f0904c7;

  private View view7f090db0;

  private View view7f090d57;

  private View view7f090633;

  private View view7f0900fc;

  private View view7f090631;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window; the
   * layout must already be set on the activity, or the required lookups throw.
   */
  public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws if no view with that id exists under source, and castView or
   * findRequiredViewAsType throws if the view is not of the stated class; the quoted string names
   * the field or method for that error message.
   */
  public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sc_address_search_activity_col, "field 'scrollView'", NestedScrollView.class);
    // This id and a few below come from other R classes (app.zalletix.draleria.R,
    // io.rong.imkit.R), but all are still searched for under the same source view.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, app.zalletix.draleria.R.id.ibt_back, "field 'ivBack'", ImageView.class);
    view7f090402 = view;
    // Every click listener in this constructor calls the same target.OnClick with the clicked view
    // p0, so OnClick has to tell the views apart from p0; the debouncing listener drops a click
    // that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a field only, with no listener, so it is not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'OnClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f090d4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llAddressList = Utils.findRequiredViewAsType(source, R.id.ll_address_search_activity_listShow, "field 'llAddressList'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_address_search_activity_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_search_activity_address, "field 'tvCurrentAddress' and method 'OnClick'");
    target.tvCurrentAddress = Utils.castView(view, R.id.tv_address_search_activity_address, "field 'tvCurrentAddress'", TextView.class);
    view7f090d55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_search_activity_reload, "field 'tvReload' and method 'OnClick'");
    target.tvReload = Utils.castView(view, R.id.tv_address_search_activity_reload, "field 'tvReload'", TextView.class);
    view7f090d58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The address input is the one view that gets both a click listener and a text watcher, as its
    // description string says.
    view = Utils.findRequiredView(source, R.id.et_address_search_activity_input, "field 'etAddressInput', method 'OnClick', and method 'OnTextChanged'");
    target.etAddressInput = Utils.castView(view, R.id.et_address_search_activity_input, "field 'etAddressInput'", EditText.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only afterTextChanged forwards to the activity, passing the whole Editable after each
    // change; for example, typing one character or clearing the text each call OnTextChanged once.
    // The other two callbacks do nothing. The cast below is needed because view is typed as View,
    // and EditText is a TextView.
    view7f0902f7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.OnTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0902f7TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_address_search_activity_clear, "field 'ivAddressClear' and method 'OnClick'");
    target.ivAddressClear = Utils.castView(view, R.id.iv_address_search_activity_clear, "field 'ivAddressClear'", ImageView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are assigned to fields with no listener, so unbind only nulls them and needs no
    // kept reference.
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_address_search_activity_noLogin, "field 'llNoLogin'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_address_search_activity_login, "field 'llLogin'", LinearLayout.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_search_activity_list, "field 'rvAddressList'", RecyclerView.class);
    target.rvAddressThree = Utils.findRequiredViewAsType(source, R.id.rv_address_search_activity_list_three, "field 'rvAddressThree'", RecyclerView.class);
    target.llSearchList = Utils.findRequiredViewAsType(source, R.id.ll_address_search_activity_searchList, "field 'llSearchList'", LinearLayout.class);
    target.rl_address_location_activity_search = Utils.findRequiredViewAsType(source, R.id.rl_address_location_activity_search, "field 'rl_address_location_activity_search'", RelativeLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_address_search_activity_searchList, "field 'rvSearchList'", RecyclerView.class);
    target.rl_address_location_activity = Utils.findRequiredViewAsType(source, R.id.rl_address_location_activity, "field 'rl_address_location_activity'", LinearLayout.class);
    // The map view is only assigned here; nothing in this class drives its lifecycle.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_address_location_activity_map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_up_arrow, "field 'iv_btn_up_arrow' and method 'OnClick'");
    target.iv_btn_up_arrow = Utils.castView(view, R.id.iv_btn_up_arrow, "field 'iv_btn_up_arrow'", ImageView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The nearby list and the placeholder view are bound without listeners; the placeholder and
    // tv_close ids come from app.zalletix.draleria.R.
    target.rv_address_nearby_activity_list = Utils.findRequiredViewAsType(source, R.id.rv_address_nearby_activity_list, "field 'rv_address_nearby_activity_list'", RecyclerView.class);
    target.placeholderView = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.placeholderView, "field 'placeholderView'", PlaceholderView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.tv_close, "field 'tv_close' and method 'OnClick'");
    target.tv_close = Utils.castView(view, app.zalletix.draleria.R.id.tv_close, "field 'tv_close'", TextView.class);
    view7f090db0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both loading and location icons are bound as fields only and get no click handling.
    target.locationLoading = Utils.findRequiredViewAsType(source, R.id.locationLoading, "field 'locationLoading'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    // From here on the views get only a click listener and no field on the activity, so the kept
    // reference in this class is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_address_search_activity_login, "method 'OnClick'");
    view7f090d57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_search_activity_location, "method 'OnClick'");
    view7f090633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_address_search_activity_add, "method 'OnClick'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_search_activity_input, "method 'OnClick'");
    view7f090631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time, because the first call sets target to
   * null before doing anything else.
   */
  @Override
  public void unbind() {
    AddressSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure partway through still leaves this binding marked as
    // cleared.
    this.target = null;

    // Nulling these fields drops the activity's references to its views; any later use of them in
    // the activity gets a NullPointerException.
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_add = null;
    target.llAddressList = null;
    target.tvCity = null;
    target.tvCurrentAddress = null;
    target.tvReload = null;
    target.etAddressInput = null;
    target.ivAddressClear = null;
    target.llNoLogin = null;
    target.llLogin = null;
    target.rvAddressList = null;
    target.rvAddressThree = null;
    target.llSearchList = null;
    target.rl_address_location_activity_search = null;
    target.rvSearchList = null;
    target.rl_address_location_activity = null;
    target.mMapView = null;
    target.iv_btn_up_arrow = null;
    target.rv_address_nearby_activity_list = null;
    target.placeholderView = null;
    target.tv_close = null;
    target.locationLoading = null;
    target.ivLocation = null;

    // Each listener captures the activity through the final target parameter, so detaching it
    // removes the view's reference back to the activity; a kept view is nulled only after its
    // listener is removed.
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090d4f.setOnClickListener(null);
    view7f090d4f = null;
    view7f090d55.setOnClickListener(null);
    view7f090d55 = null;
    view7f090d58.setOnClickListener(null);
    view7f090d58 = null;
    // The input view needs both its click listener and its text watcher removed, and the watcher
    // field is nulled only after the removal call has used it.
    view7f0902f7.setOnClickListener(null);
    ((TextView) view7f0902f7).removeTextChangedListener(view7f0902f7TextWatcher);
    view7f0902f7TextWatcher = null;
    view7f0902f7 = null;
    // The remaining kept views are each cleared the same way, covering every view given a listener
    // in the constructor.
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f090db0.setOnClickListener(null);
    view7f090db0 = null;
    view7f090d57.setOnClickListener(null);
    view7f090d57 = null;
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f090631.setOnClickListener(null);
    view7f090631 = null;
  }
}
