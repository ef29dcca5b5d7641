/*
 * Connects PlatformClassifyActivity to its layout with ButterKnife. The constructor looks up each
 * view by id in the source view, stores it in the activity's field and attaches listeners that
 * forward to OnClick or OnItemClick. unbind clears those fields and detaches the listeners, and it
 * may run only once.
 */
package app.zalletix.zpage.classify;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlatformClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call throws.
   */
  private PlatformClassifyActivity target;

  /**
   * The three view fields are kept only so unbind can detach their listeners.
   */
  private View view7f090fc9;

  private View view7f090728;

  private View view7f090402;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public PlatformClassifyActivity_ViewBinding(PlatformClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformClassifyActivity_ViewBinding(final PlatformClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'OnClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f090fc9 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_platform_classify_activity_first, "field 'lvFirstClassify' and method 'OnItemClick'");
    target.lvFirstClassify = Utils.castView(view, R.id.lv_platform_classify_activity_first, "field 'lvFirstClassify'", ListView.class);
    view7f090728 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded; the view and row id are dropped.
        target.OnItemClick(p2);
      }
    });
    target.llSecondEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_empty, "field 'llSecondEmpty'", LinearLayout.class);
    target.rvSecondClassify = Utils.findRequiredViewAsType(source, R.id.rv_platform_classify_activity_second, "field 'rvSecondClassify'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmpty'", LinearLayout.class);
    // The back button has no field and is bound only for clicks.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'OnClick'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.lvFirstClassify = null;
    target.llSecondEmpty = null;
    target.rvSecondClassify = null;
    target.llEmpty = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f090fc9.setOnClickListener(null);
    view7f090fc9 = null;
    ((AdapterView<?>) view7f090728).setOnItemClickListener(null);
    view7f090728 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
  }
}
