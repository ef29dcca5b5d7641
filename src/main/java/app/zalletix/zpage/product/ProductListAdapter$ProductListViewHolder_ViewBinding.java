/*
 * Binds the six view fields of a ProductListAdapter.ProductListViewHolder to views inside one list
 * item, and clears them on unbind. Each lookup uses findRequiredViewAsType, so an item layout that
 * lacks one of these ids, or holds a view of another type, fails when the holder is built. The num
 * id is taken from the app.zalletix.draleria R class, while the other ids come from
 * app.zalletix.R.
 */
package app.zalletix.zpage.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductListAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ProductListViewHolder target;

  /**
   * The holder is not a view, so the item view must be passed as source, as the holder's
   * constructor does through ButterKnife.bind.
   */
  @UiThread
  public ProductListAdapter$ProductListViewHolder_ViewBinding(ProductListAdapter.ProductListViewHolder target,
      View source) {
    this.target = target;

    target.commodityParentPic = Utils.findRequiredViewAsType(source, R.id.commodityParentPic, "field 'commodityParentPic'", ImageView.class);
    target.commodityParentName = Utils.findRequiredViewAsType(source, R.id.commodityParentName, "field 'commodityParentName'", DecorationTextView.class);
    target.skuDetail = Utils.findRequiredViewAsType(source, R.id.skuDetail, "field 'skuDetail'", TextView.class);
    // This id comes from app.zalletix.draleria.R, matching the holder's annotation.
    target.num = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.num, "field 'num'", TextView.class);
    target.commodityParentPrice = Utils.findRequiredViewAsType(source, R.id.commodityParentPrice, "field 'commodityParentPrice'", PriceTagsView.class);
    target.commodityParentLayout = Utils.findRequiredViewAsType(source, R.id.commodityParentLayout, "field 'commodityParentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ProductListViewHolder target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so the holder needs a new binding before it
    // can be bound again.
    target.commodityParentPic = null;
    target.commodityParentName = null;
    target.skuDetail = null;
    target.num = null;
    target.commodityParentPrice = null;
    target.commodityParentLayout = null;
  }
}
