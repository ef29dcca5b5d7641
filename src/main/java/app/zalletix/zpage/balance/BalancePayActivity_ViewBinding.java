/*
 * Looks up BalancePayActivity's balance text, QR and bar code images and a count text view inside
 * a root view, and routes clicks on a share view and a back view to the activity's onClick through
 * Butter Knife. The constructor stores the activity in target, and unbind uses that to null the
 * activity's view fields and detach the two listeners. The shareView and backView fields keep the
 * clicked views so unbind can reach them again.
 */
package app.zalletix.zpage.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BalancePayActivity_ViewBinding implements Unbinder {
  private BalancePayActivity target;

  private View shareView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   */
  public BalancePayActivity_ViewBinding(BalancePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalancePayActivity_ViewBinding(final BalancePayActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_activity_balance, "field 'tvBalance'", TextView.class);
      target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_member, "field 'ivQrCode'", ImageView.class);
      target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code_member, "field 'ivBarCode'", ImageView.class);
    target.tv_see_num = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tv_see_num'", TextView.class);
    // These ids come from app.zalletix.draleria.R, not the app.zalletix.R used for the fields.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.iv_share, "method 'onClick'");
      shareView = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier one is still
    // pending, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.back, "method 'onClick'");
      backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BalancePayActivity target = this.target;
    // Because target is nulled below, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.tvBalance = null;
      target.ivQrCode = null;
      target.ivBarCode = null;
    target.tv_see_num = null;

    // Clearing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
