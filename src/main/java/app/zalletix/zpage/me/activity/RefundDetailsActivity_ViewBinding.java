/*
 * Looks up the views of the refund-details activity by id and assigns them to the activity's
 * fields, then clears those fields again on request. The one-argument constructor searches the
 * activity window's decor view, and the two-argument constructor searches any root view it is
 * given. Each field is filled through Butter Knife's Utils lookups, so a missing or wrongly typed
 * view makes construction fail instead of leaving a null field. unbind() nulls the same fields and
 * drops the target, so it may run only once per binding.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value here is how unbind() knows the
     * bindings were already cleared.
     */
    private RefundDetailsActivity target;

    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs, or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target, View source) {
        // The target is stored before any lookup so that unbind() can later reach the same
        // activity.
        this.target = target;

        // The quoted string names the field and only goes into the error raised when the id is
        // absent from the layout or the view is not a RecyclerView.
        target.rc_refund_details = Utils.findRequiredViewAsType(source, R.id.rc_refund_details, "field 'rc_refund_details'", RecyclerView.class);
        target.moreList = Utils.findRequiredViewAsType(source, R.id.moreList, "field 'moreList'", RecyclerView.class);
        // This id comes from io.rong.imkit.R, so the layout must contain a TextView under that
        // library's tv_title id.
        target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_red_border = Utils.findRequiredViewAsType(source, R.id.tv_red_border, "field 'tv_red_border'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // findRequiredView does no type check, so view_line receives a plain View and any widget
        // with this id is accepted.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tv_status_title = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tv_status_title'", TextView.class);
        target.tv_processed = Utils.findRequiredViewAsType(source, R.id.tv_processed, "field 'tv_processed'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_merchant_refund = Utils.findRequiredViewAsType(source, R.id.tv_merchant_refund, "field 'tv_merchant_refund'", TextView.class);
        target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", TextView.class);
        target.tv_back_amount = Utils.findRequiredViewAsType(source, R.id.tv_back_amount, "field 'tv_back_amount'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.layout_result = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layout_result'", RelativeLayout.class);
        target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.layout_processed = Utils.findRequiredViewAsType(source, R.id.layout_processed, "field 'layout_processed'", LinearLayout.class);
        target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
        target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
        target.tv_orderBackNo = Utils.findRequiredViewAsType(source, R.id.tv_orderBackNo, "field 'tv_orderBackNo'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The field name llOrder differs from the id ll_order, and the description string carries
        // the field name, not the id.
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.tv_orderBackOrder = Utils.findRequiredViewAsType(source, R.id.tv_orderBackOrder, "field 'tv_orderBackOrder'", TextView.class);
        target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
        // The same holds here: field tv_backType is bound to the id backType.
        target.tv_backType = Utils.findRequiredViewAsType(source, R.id.backType, "field 'tv_backType'", TextView.class);
        target.tvUnfold = Utils.findRequiredViewAsType(source, R.id.tvUnfold, "field 'tvUnfold'", TextView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", TextView.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", ConstraintLayout.class);
        target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
        // This id is taken from app.zalletix.draleria.R, not the app.zalletix R imported above.
        target.constraint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.constraint, "field 'constraint'", ConstraintLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable after the field is cleared on the next lines.
        RefundDetailsActivity target = this.target;
        // A second call throws, because the first call has already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here in the same order, releasing the
        // activity's references to the view hierarchy. A field added to the constructor must also
        // be cleared in this list to keep the two sides matched.
        target.rc_refund_details = null;
        target.moreList = null;
        target.tv_title = null;
        target.tv_red_border = null;
        target.tv_status = null;
        target.view_line = null;
        target.tv_status_title = null;
        target.tv_processed = null;
        target.tv_create_time = null;
        target.tv_merchant_refund = null;
        target.price_view = null;
        target.tv_back_amount = null;
        target.tv_coupon = null;
        target.layout_result = null;
        target.rl_coupon = null;
        target.layout_processed = null;
        target.ll_reason = null;
        target.tv_refund_reason = null;
        target.tv_orderBackNo = null;
        target.tv_time = null;
        target.llOrder = null;
        target.tv_orderBackOrder = null;
        target.tv_mark = null;
        target.tv_backType = null;
        target.tvUnfold = null;
        target.tvUp = null;
        target.copy = null;
        target.tvTeam = null;
        target.moreLayout = null;
        target.tv_call = null;
        target.rlData = null;
        target.llDetails = null;
        target.constraint = null;
        target.tvBack = null;
        target.view = null;
        // Once this last field is cleared, the activity holds no references to views from this
        // binding.
        target.recommendRecyclerView = null;
    }
}
