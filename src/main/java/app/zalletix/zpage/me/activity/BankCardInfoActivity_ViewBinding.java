/*
 * Binds BankCardInfoActivity's title, card list and add-card row into its fields, and sends clicks
 * on the add-card row and the change-card button to the activity's onClick. The change-card button
 * is looked up only for its listener and is never stored on the activity. Only the view reference
 * kept here lets unbind detach that listener. unbind clears the three view fields, then removes
 * both listeners, and calling it twice throws.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class BankCardInfoActivity_ViewBinding implements Unbinder {
  private BankCardInfoActivity target;

  private View rlAddBankcardView;

  private View btnChangeBankcardView;

  public BankCardInfoActivity_ViewBinding(BankCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardInfoActivity_ViewBinding(final BankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from the imported imkit R class while the other ids use app.zalletix.R;
    // every one must resolve to a view under source or the lookup throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_bankcard = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rc_bankcard, "field 'rc_bankcard'", RecyclerView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.rl_add_bankcard, "field 'rl_add_bankcard' and method 'onClick'");
    target.rl_add_bankcard = Utils.castView(view, app.zalletix.R.id.rl_add_bankcard, "field 'rl_add_bankcard'", RelativeLayout.class);
    rlAddBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, which matches that no activity field is assigned for
    // this button.
    view = Utils.findRequiredView(source, app.zalletix.R.id.btn_change_bankcard, "method 'onClick'");
    btnChangeBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rc_bankcard = null;
    target.rl_add_bankcard = null;

    // Both click listeners are cleared through the views held here, since the button has no
    // activity field; after this the views hold no path back to the activity.
    rlAddBankcardView.setOnClickListener(null);
    rlAddBankcardView = null;
    btnChangeBankcardView.setOnClickListener(null);
    btnChangeBankcardView = null;
  }
}
