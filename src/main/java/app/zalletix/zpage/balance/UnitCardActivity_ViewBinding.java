// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.balance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.CharSequence;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UnitCardActivity's card-number and password fields, two layout sections, the price and
 * title views, and three click targets. Text changes go to afterTextChanged and clicks go to
 * oncClick.
 */
public class UnitCardActivity_ViewBinding implements Unbinder {
  private UnitCardActivity target;

  private View view7f0a0173;

  /**
   * The watcher is kept in a field because removeTextChangedListener needs the same instance that
   * was added.
   */
  private TextWatcher view7f0a0173TextWatcher;

  private View view7f0a0174;

  private TextWatcher view7f0a0174TextWatcher;

  private View view7f0a011a;

  private View view7f0a0113;

  private View view7f0a0bce;

  @UiThread
  public UnitCardActivity_ViewBinding(UnitCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order, and the first missing or mistyped id stops binding with an
   * exception naming the field.
   */
  @UiThread
  public UnitCardActivity_ViewBinding(final UnitCardActivity target, View source) {
    this.target = target;

    View view;
    // cardId is bound as an EditText field and is also watched for text changes.
    view = Utils.findRequiredView(source, R.id.cardId, "field 'cardId' and method 'afterTextChanged'");
    target.cardId = Utils.castView(view, R.id.cardId, "field 'cardId'", EditText.class);
    view7f0a0173 = view;
    // Only afterTextChanged forwards, and the other two callbacks are empty. The activity
    // therefore hears about each edit once, after it has been applied.
    view7f0a0173TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a0173TextWatcher);
    view = Utils.findRequiredView(source, R.id.cardIdPas, "field 'cardIdPas' and method 'afterTextChanged'");
    target.cardIdPas = Utils.castView(view, R.id.cardIdPas, "field 'cardIdPas'", EditText.class);
    view7f0a0174 = view;
    view7f0a0174TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Both watchers call the same target.afterTextChanged with only the Editable, so the
        // activity gets an identical call whichever field changed.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0174TextWatcher);
    // These views are plain fields with no listeners, so unbind only nulls them.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.llFinish, "field 'llFinish'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // btnUp, btnGoHome and tvBalanceDetail all go to oncClick, which has to branch on the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.btnUp, "field 'btnUp' and method 'oncClick'");
    target.btnUp = Utils.castView(view, R.id.btnUp, "field 'btnUp'", Button.class);
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
    // btnGoHome and tvBalanceDetail get no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.btnGoHome, "method 'oncClick'");
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBalanceDetail, "method 'oncClick'");
    view7f0a0bce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitCardActivity target = this.target;
    // target is set to null first, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardId = null;
    target.cardIdPas = null;
    target.llContent = null;
    target.llFinish = null;
    target.tvPrice = null;
    target.tv_title = null;
    target.btnUp = null;

    ((TextView) view7f0a0173).removeTextChangedListener(view7f0a0173TextWatcher);
    // Each watcher is removed from its view before both references are released, so later edits no
    // longer reach the activity.
    view7f0a0173TextWatcher = null;
    view7f0a0173 = null;
    ((TextView) view7f0a0174).removeTextChangedListener(view7f0a0174TextWatcher);
    view7f0a0174TextWatcher = null;
    view7f0a0174 = null;
    // Clearing the click listeners leaves the views with no reference back to the activity.
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
    view7f0a0bce.setOnClickListener(null);
    view7f0a0bce = null;
  }
}
