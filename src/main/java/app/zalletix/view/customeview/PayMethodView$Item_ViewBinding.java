/*
 * ButterKnife binding for a payment row: it assigns the text, checkbox and cloud-pay ViewStub
 * fields and routes clicks on itemLayout to the row's OnClick method.
 */
package app.zalletix.view.customeview;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayMethodView$Item_ViewBinding implements Unbinder {
  private PayMethodView.Item target;

  private View itemLayoutView;

  public PayMethodView$Item_ViewBinding(PayMethodView.Item target) {
    this(target, target);
  }

  public PayMethodView$Item_ViewBinding(final PayMethodView.Item target, View source) {
    this.target = target;

    target.payTextView = Utils.findRequiredViewAsType(source, R.id.payTextView, "field 'payTextView'", TextView.class);
    target.payCheckView = Utils.findRequiredViewAsType(source, R.id.payCheckView, "field 'payCheckView'", CheckBox.class);
    // The stub is found here so the row can inflate it later in ysf_base.
    target.ysf = Utils.findRequiredViewAsType(source, R.id.layout_yunshanfu, "field 'ysf'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.itemLayout, "method 'OnClick'");
    itemLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so quick double taps run OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMethodView.Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTextView = null;
    target.payCheckView = null;
    target.ysf = null;

    // The click listener is removed before the reference is dropped, so the row layout keeps no
    // callback into the unbound target.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
