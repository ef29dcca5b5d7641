/*
 * Looks up the title and call labels of VipCadSuccessActivity in a root view, by default the
 * window's decor view, and stores them on the activity; unbind nulls both and refuses a second
 * call.
 */
package app.zalletix.zpage.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.draleria.bussinessutils.utils.ListUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.more.MoreProductAdapter;
import app.zalletix.presenter.search.GoodsSearchModule;
import app.zalletix.presenter.search.SearchContact;
import app.zalletix.presenter.search.SearchPresenter;
import app.zalletix.zpage.confirmorder.ConfirmHelp;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import io.rong.imkit.R;
import java.util.List;

/**
 * Binds VipCadSuccessActivity's views (ButterKnife); unbind clears them.
 */
public class VipCadSuccessActivity_ViewBinding implements Unbinder {
  private VipCadSuccessActivity target;

  public VipCadSuccessActivity_ViewBinding(VipCadSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * tv_title is resolved through the imported io.rong.imkit R class, while tv_call names
   * app.zalletix.R explicitly, so the layout must carry a view with each of those ids. A missing
   * or mistyped one throws IllegalStateException naming the field.
   */
  public VipCadSuccessActivity_ViewBinding(final VipCadSuccessActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCadSuccessActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_call = null;
  }
}
