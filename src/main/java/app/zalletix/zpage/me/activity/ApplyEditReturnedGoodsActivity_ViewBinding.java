/*
 * Connects the views of ApplyEditReturnedGoodsActivity to its fields and sends their events back
 * to it. The constructor looks up each required view under the given root and assigns it to the
 * activity field. It then attaches listeners that call target.onClick or target.afterTextChanged.
 * Each view that gets a listener is also kept in a field here, so unbind can detach exactly those
 * listeners and clear the activity fields; unbind may run only once.
 */
package app.zalletix.zpage.me.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ApplyEditReturnedGoodsActivity_ViewBinding implements Unbinder {
  private ApplyEditReturnedGoodsActivity target;

  private View view7f090f71;

  private View view7f090314;

  /**
   * Kept so that unbind can pass this same watcher instance to removeTextChangedListener, which
   * removes only the instance it is given.
   */
  private TextWatcher view7f090314TextWatcher;

  private View view7f0904e1;

  private View view7f090129;

  public ApplyEditReturnedGoodsActivity_ViewBinding(ApplyEditReturnedGoodsActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyEditReturnedGoodsActivity_ViewBinding(final ApplyEditReturnedGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_postName, "field 'tv_postName' and method 'onClick'");
    target.tv_postName = Utils.castView(view, app.zalletix.R.id.tv_postName, "field 'tv_postName'", TextView.class);
    view7f090f71 = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rc_return_goods = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rc_return_goods, "field 'rc_return_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.et_postNo, "field 'et_postNo' and method 'afterTextChanged'");
    target.et_postNo = Utils.castView(view, app.zalletix.R.id.et_postNo, "field 'et_postNo'", EditText.class);
    view7f090314 = view;
    // Only afterTextChanged is forwarded to the activity; the other two callbacks do nothing.
    view7f090314TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f090314TextWatcher);
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, app.zalletix.R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no activity field; only its click is bound, and the view is kept here
    // only so that unbind can detach the listener.
    view = Utils.findRequiredView(source, app.zalletix.R.id.btn_confirm, "method 'onClick'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyEditReturnedGoodsActivity target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_postName = null;
    target.rc_return_goods = null;
    target.et_postNo = null;
    target.ivClear = null;

    // The listeners are detached so the kept views no longer hold the anonymous listeners, which
    // capture the activity.
    view7f090f71.setOnClickListener(null);
    view7f090f71 = null;
    ((TextView) view7f090314).removeTextChangedListener(view7f090314TextWatcher);
    view7f090314TextWatcher = null;
    view7f090314 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
