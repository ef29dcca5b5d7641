/*
 * Binds the invoice-form views from a root view into fields of a BuildInvoiceActivity and routes
 * their events to it, then undoes all of it in unbind. The constructor looks up each view by id
 * and stores it in the activity's fields. It sends four clicks to the activity's onClick and edits
 * in seven text fields to its afterTextChanged. It keeps its own references to every view that got
 * a listener, plus each watcher, so unbind can detach exactly what it attached. unbind can run
 * only once per binding.
 */
package app.zalletix.zpage.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuildInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BuildInvoiceActivity target;

  /**
   * Views that received listeners are kept here so unbind can detach listeners from the same
   * instances without another lookup.
   */
  private View ibtBackView;
  private View tvCloseView;
  private View edHeadView;
  /**
   * Each watcher is kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher edHeadWatcher;
  private View edDiscernView;
  private TextWatcher edDiscernWatcher;
  private View edBackView;
  private TextWatcher edBackWatcher;
  private View edBackAccountView;
  private TextWatcher edBackAccountWatcher;
  private View edBackAddressView;
  private TextWatcher edBackAddressWatcher;
  private View edMailView;
  private TextWatcher edMailWatcher;
  private View edPhoneView;
  private TextWatcher edPhoneWatcher;
  private View tvSaveView;
  private View constraintCloseView;

  @UiThread
  public BuildInvoiceActivity_ViewBinding(BuildInvoiceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildInvoiceActivity_ViewBinding(final BuildInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent; castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onClick'");
    target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    ibtBackView = view;
    // All four click listeners forward to the same target.onClick, so the activity has to tell the
    // buttons apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids come from other modules' R classes, so the layout must contain those modules'
    // ids; ibt_back is bound separately from ibtBack.
    target.ibt_back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvRates = Utils.findRequiredViewAsType(source, R.id.tvRates, "field 'tvRates'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tvInvoiceContent, "field 'tvInvoiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radioCompany, "field 'radioCompany'", RadioButton.class);
    target.radioPerson = Utils.findRequiredViewAsType(source, R.id.radioPerson, "field 'radioPerson'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.edHead, "field 'edHead' and method 'afterTextChanged'");
    target.edHead = Utils.castView(view, R.id.edHead, "field 'edHead'", EditText.class);
    edHeadView = view;
    // Only afterTextChanged forwards; the other callbacks do nothing. All seven watchers pass just
    // the Editable, so the activity cannot tell from the argument which field changed.
    edHeadWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edHeadWatcher);
    view = Utils.findRequiredView(source, R.id.edDiscern, "field 'edDiscern' and method 'afterTextChanged'");
    target.edDiscern = Utils.castView(view, R.id.edDiscern, "field 'edDiscern'", EditText.class);
    edDiscernView = view;
    edDiscernWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edDiscernWatcher);
    view = Utils.findRequiredView(source, R.id.edBack, "field 'edBack' and method 'afterTextChanged'");
    target.edBack = Utils.castView(view, R.id.edBack, "field 'edBack'", EditText.class);
    edBackView = view;
    edBackWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edBackWatcher);
    view = Utils.findRequiredView(source, R.id.edBackAccount, "field 'edBackAccount' and method 'afterTextChanged'");
    target.edBackAccount = Utils.castView(view, R.id.edBackAccount, "field 'edBackAccount'", EditText.class);
    edBackAccountView = view;
    edBackAccountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edBackAccountWatcher);
    view = Utils.findRequiredView(source, R.id.edBackAddress, "field 'edBackAddress' and method 'afterTextChanged'");
    target.edBackAddress = Utils.castView(view, R.id.edBackAddress, "field 'edBackAddress'", EditText.class);
    edBackAddressView = view;
    edBackAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edBackAddressWatcher);
    view = Utils.findRequiredView(source, R.id.edMail, "field 'edMail' and method 'afterTextChanged'");
    target.edMail = Utils.castView(view, R.id.edMail, "field 'edMail'", EditText.class);
    edMailView = view;
    edMailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edMailWatcher);
    view = Utils.findRequiredView(source, R.id.edPhone, "field 'edPhone' and method 'afterTextChanged'");
    target.edPhone = Utils.castView(view, R.id.edPhone, "field 'edPhone'", EditText.class);
    edPhoneView = view;
    edPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edPhoneWatcher);
    // The four containers are cast to RelativeLayout, so castView throws if the layout declares a
    // different class for any of them.
    target.constraintBack = Utils.findRequiredViewAsType(source, R.id.constraintBack, "field 'constraintBack'", RelativeLayout.class);
    target.constraintBackAccount = Utils.findRequiredViewAsType(source, R.id.constraintBackAccount, "field 'constraintBackAccount'", RelativeLayout.class);
    target.constraintAddress = Utils.findRequiredViewAsType(source, R.id.constraintAddress, "field 'constraintAddress'", RelativeLayout.class);
    target.constraintDiscern = Utils.findRequiredViewAsType(source, R.id.constraintDiscern, "field 'constraintDiscern'", RelativeLayout.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    // tvSave and constraintClose get only a click listener and are not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintClose, "method 'onClick'");
    constraintCloseView = view;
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
    // target is read and cleared before anything else, so a second call finds null and throws
    // instead of touching views again.
    BuildInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later access through them fails.
    target.ibtBack = null;
    target.ibt_back = null;
    target.tv_title = null;
    target.tvRates = null;
    target.tvInvoiceContent = null;
    target.tvClose = null;
    target.radioGroup = null;
    target.radioCompany = null;
    target.radioPerson = null;
    target.edHead = null;
    target.edDiscern = null;
    target.edBack = null;
    target.edBackAccount = null;
    target.edBackAddress = null;
    target.edMail = null;
    target.edPhone = null;
    target.constraintBack = null;
    target.constraintBackAccount = null;
    target.constraintAddress = null;
    target.constraintDiscern = null;
    target.llNumber = null;

    // The click listener is removed before the reference is dropped so the view no longer holds
    // the listener, which refers back to the activity.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ((TextView) edHeadView).removeTextChangedListener(edHeadWatcher);
    // The watcher is nulled only after removal, because removal needs that exact instance.
    edHeadWatcher = null;
    edHeadView = null;
    ((TextView) edDiscernView).removeTextChangedListener(edDiscernWatcher);
    edDiscernWatcher = null;
    edDiscernView = null;
    ((TextView) edBackView).removeTextChangedListener(edBackWatcher);
    edBackWatcher = null;
    edBackView = null;
    ((TextView) edBackAccountView).removeTextChangedListener(edBackAccountWatcher);
    edBackAccountWatcher = null;
    edBackAccountView = null;
    ((TextView) edBackAddressView).removeTextChangedListener(edBackAddressWatcher);
    edBackAddressWatcher = null;
    edBackAddressView = null;
    ((TextView) edMailView).removeTextChangedListener(edMailWatcher);
    edMailWatcher = null;
    edMailView = null;
    ((TextView) edPhoneView).removeTextChangedListener(edPhoneWatcher);
    edPhoneWatcher = null;
    edPhoneView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    // The last listener is detached here, which leaves no listener from this binding on any view.
    constraintCloseView.setOnClickListener(null);
    constraintCloseView = null;
  }
}
