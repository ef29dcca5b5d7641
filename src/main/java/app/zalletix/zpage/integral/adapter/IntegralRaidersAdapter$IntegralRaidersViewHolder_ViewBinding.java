/*
 * Looks up raidersRecyclerView in the item view given to the constructor and stores it on
 * IntegralRaidersViewHolder; unbind nulls it.
 */
package app.zalletix.zpage.integral.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.draleria.bussinessutils.utils.ListUtils;
import app.zalletix.R;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.zpage.decoration.Decoration;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds IntegralRaidersViewHolder's views (ButterKnife); unbind clears them.
 */
public class IntegralRaidersAdapter$IntegralRaidersViewHolder_ViewBinding implements Unbinder {
  private IntegralRaidersAdapter.IntegralRaidersViewHolder target;

  /**
   * There is no single-argument form: the caller passes the item view as source. A missing
   * raidersRecyclerView id, or one that is not a RecyclerView, throws IllegalStateException at
   * construction.
   */
  public IntegralRaidersAdapter$IntegralRaidersViewHolder_ViewBinding(final IntegralRaidersAdapter.IntegralRaidersViewHolder target, View source) {
    this.target = target;

    target.raidersRecyclerView = Utils.findRequiredViewAsType(source, R.id.raidersRecyclerView, "field 'raidersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralRaidersAdapter.IntegralRaidersViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.raidersRecyclerView = null;
  }
}
