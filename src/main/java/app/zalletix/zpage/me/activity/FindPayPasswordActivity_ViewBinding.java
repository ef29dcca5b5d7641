/*
 * Binds FindPayPasswordActivity's back button, title, tv_add text, a submit button and three
 * InputView password fields into the activity. Clicks on the back button, tv_add and the submit
 * button all go to the single OnClick handler. The constructor assigns the fields in lookup order
 * and also keeps each clickable view here. unbind later nulls the seven activity fields and strips
 * the three listeners. Because unbind nulls target first, a second call throws rather than
 * repeating the work.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.InputView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPayPasswordActivity_ViewBinding implements Unbinder {
  private FindPayPasswordActivity target;

  private View ibtBackView;

  private View tvAddView;

  private View updatePayPasswordBtView;

  /**
   * Looks up views from the window's decor view, which holds the content only after setContentView
   * has run.
   */
  public FindPayPasswordActivity_ViewBinding(FindPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPayPasswordActivity_ViewBinding(final FindPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    ibtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_add, "field 'tv_add' and method 'OnClick'");
    target.tv_add = Utils.castView(view, app.zalletix.R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The three InputView fields get no listener, so unbinding them only requires nulling the
    // field.
    target.inputOldPayPassword = Utils.findRequiredViewAsType(source, app.zalletix.R.id.inputOldPayPassword, "field 'inputOldPayPassword'", InputView.class);
    // findRequiredView throws IllegalStateException if updatePayPasswordBt is missing, and
    // castView throws if it is not a Button.
    view = Utils.findRequiredView(source, app.zalletix.R.id.updatePayPasswordBt, "field 'updatePayPasswordBt' and method 'OnClick'");
    target.updatePayPasswordBt = Utils.castView(view, app.zalletix.R.id.updatePayPasswordBt, "field 'updatePayPasswordBt'", Button.class);
    updatePayPasswordBtView = view;
    // Each DebouncingOnClickListener wraps the same OnClick, so a fast repeated tap on any of the
    // three views reaches the activity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.inputNewPayPassword = Utils.findRequiredViewAsType(source, app.zalletix.R.id.inputNewPayPassword, "field 'inputNewPayPassword'", InputView.class);
    target.inputNewPayPasswordAgain = Utils.findRequiredViewAsType(source, app.zalletix.R.id.inputNewPayPasswordAgain, "field 'inputNewPayPasswordAgain'", InputView.class);
  }

  @Override
  public void unbind() {
    FindPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_add = null;
    target.inputOldPayPassword = null;
    target.updatePayPasswordBt = null;
    target.inputNewPayPassword = null;
    target.inputNewPayPasswordAgain = null;

    // Listeners are removed through the views held by this binding rather than through the
    // activity fields, which were just set to null above.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    updatePayPasswordBtView.setOnClickListener(null);
    updatePayPasswordBtView = null;
  }
}
