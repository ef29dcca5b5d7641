/*
 * Connects the three views in CollectContentFragment's layout to the fragment's fields and sends
 * taps on the select-all checkbox to the fragment's onClick. The constructor looks up each view by
 * id in the source view. unbind clears those fields and the listener and may run only once for
 * each binding.
 */
package app.zalletix.zpage.me.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CollectContentFragment_ViewBinding implements Unbinder {
  private CollectContentFragment target;

  /**
   * Keeps the checkbox view so that unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131296688;

  public CollectContentFragment_ViewBinding(final CollectContentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.rv_fragment_collect_content_list = Utils.findRequiredViewAsType(source, R.id.rv_fragment_collect_content_list, "field 'rv_fragment_collect_content_list'", SwipeRecyclerView.class);
    target.ll_fragment_collect_content_bottom = Utils.findRequiredViewAsType(source, R.id.ll_fragment_collect_content_bottom, "field 'll_fragment_collect_content_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_item_fragment_collect_content_all, "field 'ck_item_fragment_collect_content_all' and method 'onClick'");
    target.ck_item_fragment_collect_content_all = Utils.castView(view, R.id.ck_item_fragment_collect_content_all, "field 'ck_item_fragment_collect_content_all'", CheckBox.class);
    view2131296688 = view;
    // The debouncing listener ignores further taps until the current one has been handled, then
    // passes the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectContentFragment target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fragment_collect_content_list = null;
    target.ll_fragment_collect_content_bottom = null;
    target.ck_item_fragment_collect_content_all = null;

    // Removing the listener means the view no longer refers to the fragment through the anonymous
    // class.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
