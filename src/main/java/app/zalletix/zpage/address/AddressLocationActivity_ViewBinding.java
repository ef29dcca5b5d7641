// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import java.lang.CharSequence;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the address-location screen's views into AddressLocationActivity's fields. It routes taps
 * on all six clickable views to the activity's OnClick, and edits of the search box to
 * OnTextChanged. unbind reverses each step, once.
 */
public class AddressLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a repeated unbind is caught.
   */
  private AddressLocationActivity target;

  /**
   * Each view7f0a field holds a view that was given a listener, kept only so unbind can remove
   * that listener again.
   */
  private View view7f0a0511;

  private View view7f0a0512;

  private View view7f0a02fa;

  /**
   * Kept so unbind can remove exactly this watcher from the search box.
   */
  private TextWatcher view7f0a02faTextWatcher;

  private View view7f0a0418;

  private View view7f0a063a;

  private View view7f0a063c;

  @UiThread
  public AddressLocationActivity_ViewBinding(AddressLocationActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressLocationActivity_ViewBinding(final AddressLocationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, quoting the description string, when the id is
    // absent or the view is of another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_address_location_activity_map, "field 'mMapView'", MapView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_address_location_activity_addressList, "field 'mRecycleView'", RecyclerView.class);
    // One lookup serves both the ivLocation field and the click listener; castView then checks the
    // type for the field.
    view = Utils.findRequiredView(source, R.id.iv_address_location_activity_location, "field 'ivLocation' and method 'OnClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_address_location_activity_location, "field 'ivLocation'", ImageView.class);
    view7f0a0511 = view;
    // All six listeners call the same OnClick, which must tell the views apart by id. The
    // debouncing listener collapses rapid repeat taps into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.activity_address_search_recycler, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_address_rl, "field 'mRelativeLayout'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_address_search_activity_city, "field 'tvCity'", TextView.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tvSelectCity, "field 'tvSelectCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_address_search_activity_clear, "field 'ivAddressClear' and method 'OnClick'");
    target.ivAddressClear = Utils.castView(view, R.id.iv_address_search_activity_clear, "field 'ivAddressClear'", ImageView.class);
    view7f0a0512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The search box gets both a click listener and a text watcher, and unbind removes both.
    view = Utils.findRequiredView(source, R.id.et_address_search_activity_input, "field 'mSearchContent', method 'OnClick', and method 'OnTextChanged'");
    target.mSearchContent = Utils.castView(view, R.id.et_address_search_activity_input, "field 'mSearchContent'", EditText.class);
    view7f0a02fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only afterTextChanged forwards, once per edit, passing the box's whole current text; the
    // other two callbacks do nothing.
    view7f0a02faTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a02faTextWatcher);
    // The title and back button are looked up with ids from io.rong.imkit.R and
    // app.zalletix.draleria.R, so source must hold views under those ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'OnClick'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_search_activity_input, "method 'OnClick'");
    view7f0a063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_search_activity_location, "method 'OnClick'");
    view7f0a063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressLocationActivity target = this.target;
    // target is nulled before any cleanup, so a second call fails here instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are dropped, the activity can no longer reach the old views.
    target.mMapView = null;
    target.mRecycleView = null;
    target.ivLocation = null;
    target.mRecyclerViewSearch = null;
    target.mRelativeLayout = null;
    target.tvCity = null;
    target.tvSelectCity = null;
    target.ivAddressClear = null;
    target.mSearchContent = null;
    target.tvTitle = null;
    target.llEmpty = null;

    view7f0a0511.setOnClickListener(null);
    view7f0a0511 = null;
    view7f0a0512.setOnClickListener(null);
    view7f0a0512 = null;
    // The watcher is removed while both the view and the watcher references still exist. Nulling
    // either one first would leave the watcher attached to the box.
    view7f0a02fa.setOnClickListener(null);
    ((TextView) view7f0a02fa).removeTextChangedListener(view7f0a02faTextWatcher);
    view7f0a02faTextWatcher = null;
    view7f0a02fa = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a063a.setOnClickListener(null);
    view7f0a063a = null;
    view7f0a063c.setOnClickListener(null);
    view7f0a063c = null;
  }
}
