/*
 * Binds HelpFeedbackActivity's title, right header button, feedback text box, confirm button and
 * my-feedback link. Clicks on the three clickable views all go to the activity's onClick. The text
 * box et_help is bound without any listener, so reading its contents is left to the activity.
 * unbind clears the five fields, removes the three click listeners and may be called only once.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  private View tvRightBtnView;

  private View btnConfirmView;

  private View tvMyFeedbackView;

  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // tv_title resolves through the imported imkit R class, tv_rightBtn uses the draleria R class,
    // and the rest use app.zalletix.R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.tv_rightBtn, "field 'tv_rightBtn' and method 'onClick'");
    target.tv_rightBtn = Utils.castView(view, app.zalletix.draleria.R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_help = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_help, "field 'et_help'", EditText.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, app.zalletix.R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same onClick receives the clicked view, which is its only way to tell this link apart
    // from the confirm button and the right header button.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_my_feedback, "field 'tv_my_feedback' and method 'onClick'");
    target.tv_my_feedback = Utils.castView(view, app.zalletix.R.id.tv_my_feedback, "field 'tv_my_feedback'", TextView.class);
    tvMyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_rightBtn = null;
    target.et_help = null;
    target.btn_confirm = null;
    target.tv_my_feedback = null;

    // Uses the views kept in this binding because the activity's fields were nulled just above;
    // each removal makes the view drop its listener's reference to the activity.
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvMyFeedbackView.setOnClickListener(null);
    tvMyFeedbackView = null;
  }
}
