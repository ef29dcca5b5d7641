/*
 * Binds three views of SubtractActivity into its fields and sends taps on the back and share
 * buttons to its one onClick method. Every lookup is required, so source must already contain all
 * five ids when the constructor runs. unbind works only once. It keeps the two buttons in its own
 * fields just so it can detach their listeners later.
 */
package app.zalletix.zpage.active.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.product.coupon.CouponProductContract;
import app.zalletix.product.coupon.SubtractPresenter;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.dialog.PromotionDetailDialog;
import app.zalletix.zpage.active.adapter.SubtractAdapter;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.StringUtils;
import butterknife.BindView;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of SubtractActivity: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class SubtractActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this is how a second unbind is detected.
     */
    private SubtractActivity target;

    public SubtractActivity_ViewBinding(final SubtractActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the given description, when
        // source lacks the id or the view is of another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.fl_active_rule = Utils.findRequiredViewAsType(source, R.id.fl_active_rule, "field 'fl_active_rule'", FrameLayout.class);
        target.ll_toot = Utils.findRequiredViewAsType(source, R.id.ll_toot, "field 'll_toot'", RelativeLayout.class);
        // Both buttons call the same onClick, which has to tell them apart by the view's id. The
        // debouncing listener collapses rapid repeat taps into one.
        view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
        // Kept so unbind can remove the listener; the anonymous listener holds the activity as
        // long as it stays attached.
        ibt_backClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        iv_shareClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubtractActivity target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.fl_active_rule = null;
        target.ll_toot = null;
        // Each listener is removed before its field is dropped, because the field is the only
        // handle this binding has on that button.
        ibt_backClickable.setOnClickListener(null);
        ibt_backClickable = null;
        iv_shareClickable.setOnClickListener(null);
        iv_shareClickable = null;
    }

    /**
     * These are the clickable buttons, held from the constructor until unbind.
     */
    private View ibt_backClickable;

    private View iv_shareClickable;
}
