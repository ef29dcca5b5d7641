/*
 * Binds a StoreHomeFragment's view fields and click handling to the views inside an inflated
 * layout, and later undoes that binding. The constructor looks up each id in source and assigns
 * the result to a field on the target. For the ten clickable views, it also keeps the view in a
 * private field and installs a listener that forwards the tapped view to target.OnClick. unbind
 * may run only once: it nulls the target's fields, removes each stored listener and drops the
 * stored views.
 */
package app.zalletix.zpage.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.controls.StatusBarView;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.zpage.me.view.ViewPagerSlide;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind recognises a second
   * call.
   */
  private StoreHomeFragment target;

  /**
   * These view fields each hold one clickable view so that unbind can detach its listener later;
   * only the constructor assigns them.
   */
  private View view7f090ee6;

  private View view7f09055b;

  private View view7f090437;

  private View view7f090071;

  private View view7f090d52;

  private View view7f0906e5;

  private View view7f09100b;

  private View view7f090b9b;

  private View view7f090a10;

  private View view7f090764;

  /**
   * Every id looked up here must exist in source with the expected widget type, because the
   * required-view lookups and casts fail with an exception when a view is missing or of the wrong
   * class. The quoted description string names the field and method that needed the view, for that
   * failure message.
   */
  public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_main_fragment_location, "field 'tvCityName' and method 'OnClick'");
    target.tvCityName = Utils.castView(view, R.id.tv_main_fragment_location, "field 'tvCityName'", TextView.class);
    view7f090ee6 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been dispatched, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views share this single OnClick entry point, so the fragment must tell
        // them apart by the View it receives.
        target.OnClick(p0);
      }
    });
    // This id, like tvHot and ll_search, is read from app.zalletix.draleria.R rather than
    // app.zalletix.R. Both sets must match the ids in the inflated layout.
    target.mPlaceholderView = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.placeholderView, "field 'mPlaceholderView'", PlaceholderView.class);
    // This run of bindings only fills fields: no listener and no stored view field, so unbind just
    // nulls them on the target.
    target.view_pager_store = Utils.findRequiredViewAsType(source, R.id.view_pager_store, "field 'view_pager_store'", ViewPagerSlide.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'banner'", Banner.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.ll_store_activity_background, "field 'mLayoutBack'", ConstraintLayout.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mSend'", ConstraintLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.sb_status, "field 'mStatus'", StatusBarView.class);
    // The QR control is cast to LottieAnimationView, so the layout element with this id must be
    // that class or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'iv_qr' and method 'OnClick'");
    target.iv_qr = Utils.castView(view, R.id.iv_qr, "field 'iv_qr'", LottieAnimationView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgScan, "field 'imgScan' and method 'OnClick'");
    target.imgScan = Utils.castView(view, R.id.imgScan, "field 'imgScan'", ImageView.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressSuggest, "field 'addressSuggest' and method 'OnClick'");
    target.addressSuggest = Utils.castView(view, R.id.addressSuggest, "field 'addressSuggest'", ConstraintLayout.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llEmptyDecorate = Utils.findRequiredViewAsType(source, R.id.ll_empty_decorate, "field 'llEmptyDecorate'", LinearLayout.class);
    target.decorateIcon = Utils.findRequiredViewAsType(source, R.id.decorateIcon, "field 'decorateIcon'", ImageView.class);
    target.decorateHint = Utils.findRequiredViewAsType(source, R.id.decorateHint, "field 'decorateHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.storeLayout, "field 'storeLayout' and method 'OnClick'");
    target.storeLayout = Utils.castView(view, R.id.storeLayout, "field 'storeLayout'", ConstraintLayout.class);
    view7f090b9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlRemind, "field 'rlRemind' and method 'OnClick'");
    target.rlRemind = Utils.castView(view, R.id.rlRemind, "field 'rlRemind'", RelativeLayout.class);
    view7f090a10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvHot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ll_search, "field 'll_search' and method 'OnClick'");
    target.ll_search = Utils.castView(view, app.zalletix.draleria.R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.rl_found_location, "field 'location'", RelativeLayout.class);
    // tv_switch_address, modifyAddress and tv_address_pick are bound for clicks only, with no
    // target field, so the private view field is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.tv_switch_address, "method 'OnClick'");
    view7f09100b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyAddress, "method 'OnClick'");
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_pick, "method 'OnClick'");
    view7f090d52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreHomeFragment target = this.target;
    // A second unbind, or an unbind after the target was cleared, throws IllegalStateException
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeated call is rejected even
    // though the local copy is still in use below.
    this.target = null;

    target.tvCityName = null;
    target.mPlaceholderView = null;
    target.view_pager_store = null;
    target.magic_indicator = null;
    target.banner = null;
    target.ll_empty = null;
    target.mLayoutBack = null;
    target.mSend = null;
    target.mStatus = null;
    target.iv_qr = null;
    target.imgScan = null;
    target.addressSuggest = null;
    target.llEmptyDecorate = null;
    target.decorateIcon = null;
    target.decorateHint = null;
    target.storeLayout = null;
    target.storeName = null;
    target.icon = null;
    target.rlRemind = null;
    target.tvRemind = null;
    target.tvHot = null;
    target.ll_search = null;
    target.location = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // references the fragment. The removal order here differs from the binding order, but each
    // stored view is handled once and the order does not matter.
    view7f090ee6.setOnClickListener(null);
    view7f090ee6 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090b9b.setOnClickListener(null);
    view7f090b9b = null;
    view7f090a10.setOnClickListener(null);
    view7f090a10 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
    view7f09100b.setOnClickListener(null);
    view7f09100b = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
    view7f090d52.setOnClickListener(null);
    view7f090d52 = null;
  }
}
