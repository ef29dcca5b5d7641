/*
 * Binds the address form's views to fields of a BuildAddressActivity and sends clicks on eight
 * views to its single OnClick method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id under the source view and fails if a required view is missing or has
 * the wrong type. It keeps every clickable view in its own field so that unbind can later detach
 * that view's listener. unbind reverses the work: it nulls the activity's view fields and the
 * click listeners, and it may run only once per binding.
 */
package app.zalletix.zpage.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.zalletix.view.customeview.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class BuildAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private BuildAddressActivity target;

  /**
   * Each viewNNN field keeps a clickable view only so that unbind can clear its listener. The
   * back, location and add views have no matching field on the activity.
   */
  private View view2131297287;

  private View view2131296472;

  private View view2131296473;

  private View view2131296474;

  private View view2131296475;

  private View view2131297570;

  private View view2131296305;

  private View view2131296314;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public BuildAddressActivity_ViewBinding(BuildAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildAddressActivity_ViewBinding(final BuildAddressActivity target, View source) {
    this.target = target;

    View view;
    // The ids come from three R classes (io.rong.imkit, app.zalletix and app.zalletix.draleria).
    // Every id must still exist in the layout under source, because a required lookup that finds
    // nothing throws IllegalStateException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_build_address_activity_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_build_address_activity_phone, "field 'etPhone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_build_address_activity_city, "field 'tvCity'", TextView.class);
    // For a clickable field, the view is found once, then cast, stored and given a listener. The
    // description string names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_build_address_activity_dis, "field 'mDisTv' and method 'OnClick'");
    target.mDisTv = Utils.castView(view, app.zalletix.R.id.tv_build_address_activity_dis, "field 'mDisTv'", TextView.class);
    view2131297287 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach OnClick. Every
    // listener forwards the raw view, so OnClick must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_build_address_activity_address, "field 'etAddress'", EditText.class);
    target.rgTag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rg_build_address_activity_tag, "field 'rgTag'", RadioGroup.class);
    target.ckDefault = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ck_build_address_activity_default, "field 'ckDefault'", SwitchButton.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_build_address_activity_c, "field 'mLinearLayout'", LinearLayout.class);
    target.rb_home = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rb_build_address_activity_tag_home, "field 'rb_home'", RadioButton.class);
    target.rb_company = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rb_build_address_activity_tag_company, "field 'rb_company'", RadioButton.class);
    target.rb_school = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rb_build_address_activity_tag_school, "field 'rb_school'", RadioButton.class);
    target.ed_build_address_activity_name = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ed_build_address_activity_name, "field 'ed_build_address_activity_name'", EditText.class);
    target.ed_build_address_activity_card = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ed_build_address_activity_card, "field 'ed_build_address_activity_card'", EditText.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_build_address_activity_card_just, "field 'iv_build_address_activity_card_just' and method 'OnClick'");
    target.iv_build_address_activity_card_just = Utils.castView(view, app.zalletix.R.id.iv_build_address_activity_card_just, "field 'iv_build_address_activity_card_just'", ImageView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_build_address_activity_card_reverse, "field 'iv_build_address_activity_card_reverse' and method 'OnClick'");
    target.iv_build_address_activity_card_reverse = Utils.castView(view, app.zalletix.R.id.iv_build_address_activity_card_reverse, "field 'iv_build_address_activity_card_reverse'", ImageView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_build_address_activity_card_just_delete, "field 'iv_build_address_activity_card_just_delete' and method 'OnClick'");
    target.iv_build_address_activity_card_just_delete = Utils.castView(view, app.zalletix.R.id.iv_build_address_activity_card_just_delete, "field 'iv_build_address_activity_card_just_delete'", ImageView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_build_address_activity_card_reverse_delete, "field 'iv_build_address_activity_card_reverse_delete' and method 'OnClick'");
    target.iv_build_address_activity_card_reverse_delete = Utils.castView(view, app.zalletix.R.id.iv_build_address_activity_card_reverse_delete, "field 'iv_build_address_activity_card_reverse_delete'", ImageView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back, location and add views only need clicks, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'OnClick'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_build_address_activity_location, "method 'OnClick'");
    view2131297570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.bt_address_list_activity_add, "method 'OnClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuildAddressActivity target = this.target;
    // A second call to unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view hierarchy. Code that
    // reads them after unbind gets null.
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.mDisTv = null;
    target.etAddress = null;
    target.rgTag = null;
    target.ckDefault = null;
    target.mLinearLayout = null;
    target.rb_home = null;
    target.rb_company = null;
    target.rb_school = null;
    target.ed_build_address_activity_name = null;
    target.ed_build_address_activity_card = null;
    target.iv_build_address_activity_card_just = null;
    target.iv_build_address_activity_card_reverse = null;
    target.iv_build_address_activity_card_just_delete = null;
    target.iv_build_address_activity_card_reverse_delete = null;

    // Each anonymous listener captured target, so removing it breaks the reference from the view
    // back to the activity.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297570.setOnClickListener(null);
    view2131297570 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
