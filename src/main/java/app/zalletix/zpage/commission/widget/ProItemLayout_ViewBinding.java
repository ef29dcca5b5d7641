/*
 * Looks up ProItemLayout's ten views in the given source view and stores them in its fields;
 * unbind nulls them again. Every lookup is required, so a view that is missing or of another type
 * makes the constructor fail. unbind works only once.
 */
package app.zalletix.zpage.commission.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.observable.RxBusinessDataListener;
import app.zalletix.entity.resulte.CommissionDetailBean;
import app.zalletix.entity.resulte.SaleDetailBean;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.CommonDialog;
import app.zalletix.zpage.commission.util.MoneyUtil;
import app.zalletix.zpage.prodetails.GoodDetailUnionActivity;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds ProItemLayout's views (ButterKnife); unbind clears them.
 */
public class ProItemLayout_ViewBinding implements Unbinder {
  private ProItemLayout target;

  /**
   * There is no one-argument form, so the caller supplies the view to search.
   */
  public ProItemLayout_ViewBinding(final ProItemLayout target, View source) {
    this.target = target;

    // Ids and field names do not always match (iv_product becomes ivProduct, while tv_hasRefund is
    // kept as is). The string argument names the field for error messages.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProTitle = Utils.findRequiredViewAsType(source, R.id.tv_pro_title, "field 'tvProTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_hasRefund = Utils.findRequiredViewAsType(source, R.id.tv_hasRefund, "field 'tv_hasRefund'", TextView.class);
    target.tvProCommission = Utils.findRequiredViewAsType(source, R.id.tv_pro_commission, "field 'tvProCommission'", TextView.class);
    target.tvServiceCommission = Utils.findRequiredViewAsType(source, R.id.tvServiceCommission, "field 'tvServiceCommission'", TextView.class);
    // This id comes from app.zalletix.draleria.R rather than app.zalletix.R, so the view must
    // carry that resource's id.
    target.tv_price = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProItemLayout target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, leaving the binding with no hold on the layout.
    this.target = null;

    target.ivProduct = null;
    target.tvProTitle = null;
    target.tvNum = null;
    target.tv_hasRefund = null;
    target.tvProCommission = null;
    target.tvServiceCommission = null;
    target.tv_price = null;
    target.tvShare = null;
    target.llService = null;
    target.llShare = null;
  }
}
