/*
 * Assigns the title text, list and refresh layout of IntegralOrderListActivity from its layout by
 * id, failing at once if one is missing or mistyped. There are no click bindings, so unbind only
 * nulls the three fields, and it may run once.
 */
package app.zalletix.zpage.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.zpage.integral.adapter.IntegralOrderListRvAdapter;
import app.zalletix.zpage.integral.contact.ForRecordContact;
import app.zalletix.zpage.integral.presenter.ForRecordPresenter;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.List;

/**
 * Binds IntegralOrderListActivity's views (ButterKnife); unbind clears them.
 */
public class IntegralOrderListActivity_ViewBinding implements Unbinder {
  private IntegralOrderListActivity target;

  public IntegralOrderListActivity_ViewBinding(IntegralOrderListActivity target) {
    // Searches the decor view of the window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralOrderListActivity_ViewBinding(final IntegralOrderListActivity target, View source) {
    this.target = target;

    // The field mmTvTitle maps to id tv_title. The description text names the field in the error
    // raised for a missing or mistyped view.
    target.mmTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mmTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralOrderListActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.mmTvTitle = null;
    target.mRecycler = null;
    target.smartRefresh = null;
  }
}
