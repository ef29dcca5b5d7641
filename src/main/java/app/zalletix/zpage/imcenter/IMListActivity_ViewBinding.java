/*
 * Looks up three views of IMListActivity by id and assigns them to its fields, failing at once if
 * any is missing or of the wrong type. unbind clears them and may run only once.
 */
package app.zalletix.zpage.imcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the message list screen's title, customer-service entry and its unread count
 * (activity_imlist under title_default).
 */
public class IMListActivity_ViewBinding implements Unbinder {
  private IMListActivity target;

  public IMListActivity_ViewBinding(IMListActivity target) {
    // The one-argument form searches the whole window, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IMListActivity_ViewBinding(IMListActivity target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IMListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_title = null;
    target.ll_service = null;
  }
}
