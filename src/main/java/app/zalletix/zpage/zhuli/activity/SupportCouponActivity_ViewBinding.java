/*
 * ButterKnife binding for SupportCouponActivity. The constructor looks up each view in the given
 * root, or in the window's decor view for the one-argument form, and assigns it to the activity's
 * package-visible field. unbind nulls those fields and the target, so a second call throws.
 * Unqualified ids come from the imported draleria R.
 */
package app.zalletix.zpage.zhuli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupportCouponActivity_ViewBinding implements Unbinder {
  private SupportCouponActivity target;

  public SupportCouponActivity_ViewBinding(SupportCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportCouponActivity_ViewBinding(SupportCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, so the layout must
    // contain all six ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.constraint_cart = Utils.findRequiredViewAsType(source, app.zalletix.R.id.constraint_cart, "field 'constraint_cart'", ConstraintLayout.class);
    target.tv_cart_num = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, app.zalletix.R.id.detailTitle, "field 'detailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SupportCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes the guard above reject a repeated unbind.
    this.target = null;

    target.iv_back = null;
    target.constraint_cart = null;
    target.tv_cart_num = null;
    target.mRecycler = null;
    target.smartRefresh = null;
    target.detailTitle = null;
  }
}
