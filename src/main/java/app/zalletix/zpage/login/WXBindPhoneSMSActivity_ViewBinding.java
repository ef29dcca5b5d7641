/*
 * Connects WXBindPhoneSMSActivity to its layout views through ButterKnife. It fills the phone
 * label, resend link, confirm button and code box fields. It sends clicks on the resend link, the
 * confirm button and the back button to the activity's onClick. unbind() later clears these fields
 * and listeners.
 */
package app.zalletix.zpage.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.zpage.login.imagesafe.ActivationCodeBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WXBindPhoneSMSActivity_ViewBinding implements Unbinder {
  private WXBindPhoneSMSActivity target;

  private View viewTvMsgCode;
  private View viewBtnSure;
  private View viewBack;

  /**
   * Uses the window's decor view as the root that all required views are looked up from.
   */
  public WXBindPhoneSMSActivity_ViewBinding(WXBindPhoneSMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the given description if the id is absent from the layout. The
   * three clickable views get debouncing listeners that all call target.onClick, which then
   * switches on the view id.
   */
  public WXBindPhoneSMSActivity_ViewBinding(final WXBindPhoneSMSActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvMsgCode, "field 'tvMsgCode' and method 'onClick'");
    target.tvMsgCode = Utils.castView(view, R.id.tvMsgCode, "field 'tvMsgCode'", TextView.class);
    viewTvMsgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.av_codeBox = Utils.findRequiredViewAsType(source, R.id.editText, "field 'av_codeBox'", ActivationCodeBox.class);
    // The back button is kept only for its click listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXBindPhoneSMSActivity target = this.target;
    // A second unbind() call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvMsgCode = null;
    target.btn_sure = null;
    target.av_codeBox = null;

    // Removing the listeners stops them from keeping a reference to the activity after unbinding.
    viewTvMsgCode.setOnClickListener(null);
    viewTvMsgCode = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
