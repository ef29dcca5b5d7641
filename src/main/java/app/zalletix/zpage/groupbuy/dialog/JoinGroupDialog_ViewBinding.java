/*
 * Looks up the seven views JoinGroupDialog uses from the given root and assigns them to its
 * fields. It then nulls all of them on unbind, so the dialog keeps no stale views.
 */
package app.zalletix.zpage.groupbuy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JoinGroupDialog_ViewBinding implements Unbinder {
  private JoinGroupDialog target;

  public JoinGroupDialog_ViewBinding(JoinGroupDialog target, View source) {
    this.target = target;

    // The close icon comes from the draleria R class and the rest from app.zalletix.R; each lookup
    // throws if the view is absent or has another type.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mTvJoin = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_join, "field 'mTvJoin'", TextView.class);
    target.mTvParam = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_param, "field 'mTvParam'", TextView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_sku, "field 'mTvSku'", TextView.class);
    target.mLlMember1 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_dialog_member1, "field 'mLlMember1'", LinearLayout.class);
    target.mLlMember2 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_dialog_member2, "field 'mLlMember2'", LinearLayout.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_go, "field 'mBtnGo'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinGroupDialog target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mTvJoin = null;
    target.mTvParam = null;
    target.mTvSku = null;
    target.mLlMember1 = null;
    target.mLlMember2 = null;
    target.mBtnGo = null;
  }
}
