// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.draleria.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Eight stored views, one for each listener set below, including ll_birthday, which has no
   * activity field.
   */
  private View view7f0a0418;

  private View view7f0a0583;

  private View view7f0a0e99;

  private View view7f0a0603;

  private View view7f0a0582;

  private View view7f0a0e97;

  private View view7f0a062c;

  private View view7f0a0648;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is the search root, so every id below must be in the activity's window, or
    // the required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    view7f0a0418 = view;
    // Every listener in this binder is debounced and calls the same OnClick(View), so the handler
    // must tell the eight sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title is display-only here; it has no listener and no stored view.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_personal_details_activity_photo, "field 'iv_personal_details_activity_photo' and method 'OnClick'");
    target.iv_personal_details_activity_photo = Utils.castView(view, app.zalletix.R.id.iv_personal_details_activity_photo, "field 'iv_personal_details_activity_photo'", ImageView.class);
    view7f0a0583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_personal_details_activity_nick_name, "field 'tv_personal_details_activity_nick_name' and method 'OnClick'");
    target.tv_personal_details_activity_nick_name = Utils.castView(view, app.zalletix.R.id.tv_personal_details_activity_nick_name, "field 'tv_personal_details_activity_nick_name'", TextView.class);
    // The nickname text itself is the click target, unlike the birthday text, which relies on its
    // row.
    view7f0a0e99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Birthday text, its arrow and the phone text are bound without listeners; birthday taps
    // arrive through ll_birthday further down.
    target.tv_personal_details_activity_birthday = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_personal_details_activity_birthday, "field 'tv_personal_details_activity_birthday'", TextView.class);
    target.birthdayArrow = Utils.findRequiredViewAsType(source, app.zalletix.R.id.birthdayArrow, "field 'birthdayArrow'", ImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_personal_details_activity_phone, "field 'mPhone'", TextView.class);
    // llAlter is a clickable row; castView checks that it really is a LinearLayout.
    view = Utils.findRequiredView(source, app.zalletix.R.id.llAlter, "field 'llAlter' and method 'OnClick'");
    target.llAlter = Utils.castView(view, app.zalletix.R.id.llAlter, "field 'llAlter'", LinearLayout.class);
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Field name and id differ: the view with id iv_personal_activity_show_new is stored in
    // ivShowPwd, and the description string names ivShowPwd so an error message points to that
    // field.
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_personal_activity_show_new, "field 'ivShowPwd' and method 'OnClick'");
    target.ivShowPwd = Utils.castView(view, app.zalletix.R.id.iv_personal_activity_show_new, "field 'ivShowPwd'", ImageView.class);
    view7f0a0582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_personal_details_activity_address, "field 'tv_personal_details_activity_address' and method 'OnClick'");
    target.tv_personal_details_activity_address = Utils.castView(view, app.zalletix.R.id.tv_personal_details_activity_address, "field 'tv_personal_details_activity_address'", TextView.class);
    view7f0a0e97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The sex row is the clickable container; the sex text and sexArrow bound next only display.
    view = Utils.findRequiredView(source, app.zalletix.R.id.llSex, "field 'llSex' and method 'OnClick'");
    target.llSex = Utils.castView(view, app.zalletix.R.id.llSex, "field 'llSex'", LinearLayout.class);
    view7f0a062c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, app.zalletix.R.id.sex, "field 'sex'", TextView.class);
    target.sexArrow = Utils.findRequiredViewAsType(source, app.zalletix.R.id.sexArrow, "field 'sexArrow'", ImageView.class);
    // Bound for its click only, with no activity field, so the stored view view7f0a0648 is the
    // sole reference unbind can use to remove this listener.
    view = Utils.findRequiredView(source, app.zalletix.R.id.ll_birthday, "method 'OnClick'");
    view7f0a0648 = view;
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
    PersonInfoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Thirteen fields are cleared, matching the thirteen assigned in the constructor; ll_birthday
    // has none, so it appears only in the listener block below.
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_personal_details_activity_photo = null;
    target.tv_personal_details_activity_nick_name = null;
    target.tv_personal_details_activity_birthday = null;
    target.birthdayArrow = null;
    target.mPhone = null;
    target.llAlter = null;
    target.ivShowPwd = null;
    target.tv_personal_details_activity_address = null;
    target.llSex = null;
    target.sex = null;
    target.sexArrow = null;

    // Each of the eight stored views has its listener removed and is then dropped, so neither the
    // views nor the listeners keep the unbound activity reachable.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a0583.setOnClickListener(null);
    view7f0a0583 = null;
    view7f0a0e99.setOnClickListener(null);
    view7f0a0e99 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;
    view7f0a0582.setOnClickListener(null);
    view7f0a0582 = null;
    view7f0a0e97.setOnClickListener(null);
    view7f0a0e97 = null;
    view7f0a062c.setOnClickListener(null);
    view7f0a062c = null;
    view7f0a0648.setOnClickListener(null);
    view7f0a0648 = null;
  }
}
