/*
 * Looks up the pre-sale holder's title layout, title, description, "more" layout and recycler view
 * by id in the item view, and stores them in the holder's fields. unbind nulls all five fields.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreSaleAdapter$PreSaleViewHolder_ViewBinding implements Unbinder {
  private PreSaleAdapter.PreSaleViewHolder target;

  public PreSaleAdapter$PreSaleViewHolder_ViewBinding(PreSaleAdapter.PreSaleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type. The first failing lookup stops
    // binding before the later fields are assigned.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
    // The title id is taken from butterknife.R, and the other ids from the draleria R or
    // app.zalletix.R. Each one must resolve to the id used in the layout.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreSaleAdapter.PreSaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields twice.
    this.target = null;

    target.titleLayout = null;
    target.title = null;
    target.desc = null;
    target.moreLayout = null;
    target.recyclerView = null;
  }
}
