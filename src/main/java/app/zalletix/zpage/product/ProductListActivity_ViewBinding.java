/*
 * Connects ProductListActivity's product list and title text to the views inside a given root, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. unbind can run only once, because a second call finds target null and throws.
 */
package app.zalletix.zpage.product;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.draleria.R;
import app.zalletix.entity.resulte.ConfirmShopBean;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ProductListActivity's views (ButterKnife); unbind clears them.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.productListRecyclerView, "field 'productListRecyclerView'", RecyclerView.class);
    // The title id comes from a library's R class, not the app's, so the inflated layout must hold
    // a TextView with that id or this lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListRecyclerView = null;
    target.tvTitle = null;
  }
}
