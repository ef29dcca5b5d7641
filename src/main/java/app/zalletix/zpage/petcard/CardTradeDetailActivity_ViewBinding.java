// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.petcard;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the activity's title, trade list and refresh layout by id, and sends taps on the back
 * button to onViewClicked. unbind undoes both.
 */
public class CardTradeDetailActivity_ViewBinding implements Unbinder {
  private CardTradeDetailActivity target;

  /**
   * The back button, kept so that unbind can detach its listener.
   */
  private View view7f0a0418;

  @UiThread
  public CardTradeDetailActivity_ViewBinding(CardTradeDetailActivity target) {
    // Binds against the window's decor view, so the content view must be set first or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTradeDetailActivity_ViewBinding(final CardTradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an error naming the field when the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCardTradeDetail = Utils.findRequiredViewAsType(source, R.id.rv_card_trade_detail, "field 'rvCardTradeDetail'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTradeDetailActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCardTradeDetail = null;
    target.srlRefresh = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
