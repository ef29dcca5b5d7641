/*
 * Binds the views of a QQWWebViewActivity layout to the activity's fields and sends back-control
 * taps to onBackClick, then undoes both in unbind. The constructor looks up each view by id under
 * a root view and writes it straight into the activity. The one view that gets a listener is also
 * kept in view7f080674, so unbind can detach that listener later. The binding must be created
 * after the layout is set, and unbind may run only once, because a second call throws.
 */
package app.zalletix.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class QQWWebViewActivity_ViewBinding implements Unbinder {
  private QQWWebViewActivity target;

  private View view7f080674;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public QQWWebViewActivity_ViewBinding(QQWWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QQWWebViewActivity_ViewBinding(final QQWWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is not in the
    // tree or the view has another type, so a layout change fails here at bind time rather than as
    // a later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_close, "field 'tv_close'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_back, "field 'tv_back' and method 'onBackClick'");
    target.tv_back = Utils.castView(view, app.zalletix.R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f080674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.iv_head_store = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_head_store, "field 'iv_head_store'", ImageView.class);
    target.iv_head_share = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_head_share, "field 'iv_head_share'", ImageView.class);
    target.rl_webview_title_layout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rl_webview_title_layout, "field 'rl_webview_title_layout'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.webview, "field 'webView'", WebView.class);
    target.llovertime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llovertime, "field 'llovertime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QQWWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail on the check above instead
    // of nulling the activity's fields twice.
    this.target = null;

    target.tv_title = null;
    target.tv_close = null;
    target.tv_back = null;
    target.iv_head_store = null;
    target.iv_head_share = null;
    target.rl_webview_title_layout = null;
    target.iv_back = null;
    target.webView = null;
    target.llovertime = null;

    view7f080674.setOnClickListener(null);
    view7f080674 = null;
  }
}
