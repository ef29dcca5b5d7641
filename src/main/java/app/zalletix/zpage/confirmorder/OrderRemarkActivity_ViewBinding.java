/*
 * Fills the remark screen's view fields on the activity and sends taps on its add and save views
 * to the activity's onClick. The constructor finds each required view under a root view, casts it
 * and stores it in the activity's field. For the two clickable views it also keeps a private
 * reference so unbind can later detach their listeners. unbind may run only once, after
 * construction.
 */
package app.zalletix.zpage.confirmorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import io.rong.imkit.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderRemarkActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tvAddView;
  private View tvSaveView;

  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRemarkActivity_ViewBinding(final OrderRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvAdd field and its click listener; the description text only
    // appears in the exception message when the id is missing.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, app.zalletix.R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_help, "field 'etInput'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, app.zalletix.R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.flow_history1, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    OrderRemarkActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAdd = null;
    target.etInput = null;
    target.tvNumber = null;
    target.tvSave = null;
    target.tagFlowLayout = null;

    // Detaching the listeners drops the anonymous classes' captured references to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
