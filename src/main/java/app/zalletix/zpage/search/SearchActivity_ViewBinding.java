/*
 * Binds SearchActivity's annotated view fields to views found under the given root, and routes
 * clicks on the delete icon and the cancel text to SearchActivity.onClick. The two clickable views
 * are kept in fields so unbind can detach their listeners.
 */
package app.zalletix.zpage.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.view.controls.SearchLenovoLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view2131821472;

  private View view2131821465;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the stated type; the quoted text names the field
    // or method that needs it.
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", SearchLayout.class);
    target.flow_history = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flow_history'", TagFlowLayout.class);
    target.flow_recommend = Utils.findRequiredViewAsType(source, R.id.flow_recommend, "field 'flow_recommend'", TagFlowLayout.class);
    target.rl_activity_search = Utils.findRequiredViewAsType(source, R.id.rl_activity_search, "field 'rl_activity_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131821472 = view;
    // ButterKnife's debouncing listener passes each accepted click to the same onClick, which
    // tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.layout_search_lenovo = Utils.findRequiredViewAsType(source, R.id.layout_search_lenovo, "field 'layout_search_lenovo'", SearchLenovoLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", SeachEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131821465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.search_layout = null;
    target.flow_history = null;
    target.flow_recommend = null;
    target.rl_activity_search = null;
    target.iv_delete = null;
    target.tv_hot = null;
    target.layout_search_lenovo = null;
    target.et_search = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the unbound activity.
    view2131821472.setOnClickListener(null);
    view2131821472 = null;
    view2131821465.setOnClickListener(null);
    view2131821465 = null;

    this.target = null;
  }
}
