/*
 * Connects an InvoiceFragment's four view fields to views found under a given root, and clears
 * them again. The constructor looks up the refresh layout, list, empty-state layout and reload
 * container by id, and unbind nulls the same four fields.
 */
package app.zalletix.zpage.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type; the quoted
    // field name goes into that error.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ConstraintLayout.class);
    target.reLoad = Utils.findRequiredViewAsType(source, R.id.reLoad, "field 'reLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.empty = null;
    target.reLoad = null;
  }
}
