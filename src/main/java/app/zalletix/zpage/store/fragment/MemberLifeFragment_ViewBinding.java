/*
 * Connects MemberLifeFragment's annotated fields and its click handler to the views inside a given
 * root. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the target. Five of the views also get a debounced listener that forwards the click to
 * target.OnClick. unbind reverses this by clearing the fields, then the listeners, then the
 * target, so a second call throws.
 */
package app.zalletix.zpage.store.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberLifeFragment_ViewBinding<T extends MemberLifeFragment> implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later.
   */
  private View llVipView;

  private View ivMemberLifeSignView;

  private View ivMemberLifeDiscountsView;

  private View ivFragmentMemberLifePhoneView;

  /**
   * iv_fragment_member_message has no field on the fragment, so this is the only reference to it.
   */
  private View messageView;

  /**
   * Must run on the main thread, after the root holding these ids has been inflated.
   */
  @UiThread
  public MemberLifeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the string names the
    // field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    // Views that are both fields and click targets are fetched once as plain Views, so the same
    // reference is both cast and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'OnClick'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    llVipView = view;
    // The debouncing listener ignores a click that comes before the main thread has reset its
    // shared flag, so rapid taps across the bound views reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_life_sign, "field 'iv_member_life_sign' and method 'OnClick'");
    target.iv_member_life_sign = Utils.castView(view, R.id.iv_member_life_sign, "field 'iv_member_life_sign'", ImageView.class);
    ivMemberLifeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_life_discounts, "field 'iv_member_life_discounts' and method 'OnClick'");
    target.iv_member_life_discounts = Utils.castView(view, R.id.iv_member_life_discounts, "field 'iv_member_life_discounts'", ImageView.class);
    ivMemberLifeDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fragment_member_life_phone, "field 'iv_fragment_member_life_phone' and method 'OnClick'");
    target.iv_fragment_member_life_phone = Utils.castView(view, R.id.iv_fragment_member_life_phone, "field 'iv_fragment_member_life_phone'", ImageView.class);
    ivFragmentMemberLifePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_fragment_member_life_grade = Utils.findRequiredViewAsType(source, R.id.iv_fragment_member_life_grade, "field 'iv_fragment_member_life_grade'", ImageView.class);
    target.tv_fragment_member_life_grade = Utils.findRequiredViewAsType(source, R.id.tv_fragment_member_life_grade, "field 'tv_fragment_member_life_grade'", TextView.class);
    target.tv_fragment_member_life_name = Utils.findRequiredViewAsType(source, R.id.tv_fragment_member_life_name, "field 'tv_fragment_member_life_name'", TextView.class);
    target.rl_fragment_member_life_atone = Utils.findRequiredViewAsType(source, R.id.rl_fragment_member_life_atone, "field 'rl_fragment_member_life_atone'", RelativeLayout.class);
    target.tv_member_amount = Utils.findRequiredViewAsType(source, R.id.tv_member_amount, "field 'tv_member_amount'", TextView.class);
    target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
    target.ll_fragment_member_life_top = Utils.findRequiredViewAsType(source, R.id.ll_fragment_member_life_top, "field 'll_fragment_member_life_top'", LinearLayout.class);
    // This view is only wired to OnClick and not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_fragment_member_message, "method 'OnClick'");
    messageView = view;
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
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.ll_content = null;
    target.ll_vip = null;
    target.iv_member_life_sign = null;
    target.iv_member_life_discounts = null;
    target.iv_fragment_member_life_phone = null;
    target.iv_fragment_member_life_grade = null;
    target.tv_fragment_member_life_grade = null;
    target.tv_fragment_member_life_name = null;
    target.rl_fragment_member_life_atone = null;
    target.tv_member_amount = null;
    target.tv_open_vip = null;
    target.ll_fragment_member_life_top = null;

    // Removing the listeners drops each view's reference to the target, held through the anonymous
    // listener.
    llVipView.setOnClickListener(null);
    llVipView = null;
    ivMemberLifeSignView.setOnClickListener(null);
    ivMemberLifeSignView = null;
    ivMemberLifeDiscountsView.setOnClickListener(null);
    ivMemberLifeDiscountsView = null;
    ivFragmentMemberLifePhoneView.setOnClickListener(null);
    ivFragmentMemberLifePhoneView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    // Cleared last, so the check at the top catches any repeated call.
    this.target = null;
  }
}
