/*
 * Fills the five view fields of SupportDetailActivity from a view tree and sets them back to null
 * on unbind; each lookup throws if the id is missing or the view has the wrong type.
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

public class SupportDetailActivity_ViewBinding implements Unbinder {
  private SupportDetailActivity target;

  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SupportDetailActivity_ViewBinding(SupportDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.constraint_cart = Utils.findRequiredViewAsType(source, app.zalletix.R.id.constraint_cart, "field 'constraint_cart'", ConstraintLayout.class);
    target.tv_cart_num = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupportDetailActivity target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.constraint_cart = null;
    target.tv_cart_num = null;
    target.mRecycler = null;
    target.smartRefresh = null;
  }
}
