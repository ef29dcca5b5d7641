/*
 * Binds views from a layout to fields of ReturnedGoodsDetailsStoreActivity using Butter Knife's
 * runtime helpers, and clears them again. The constructor looks up each view by resource id under
 * a source view and assigns it to the matching activity field. unbind nulls those same fields and
 * drops the reference to the activity. Construction must happen after the activity's layout is in
 * place, and unbind may run only once per binding. Every lookup is required, so the layout has to
 * contain all the ids.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ReturnedGoodsDetailsStoreActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. It is set in the constructor and set to null in
     * unbind, which uses that null to detect a second call.
     */
    private ReturnedGoodsDetailsStoreActivity target;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window rather than a single subtree. The activity's content must already be set, or the
     * required lookups fail.
     */
    public ReturnedGoodsDetailsStoreActivity_ViewBinding(ReturnedGoodsDetailsStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call finds the view with the given id under source and casts it
     * to the given class. If the id is absent or the view has another type, Butter Knife throws an
     * IllegalStateException whose message includes the quoted description, which is why each call
     * carries the field name.
     */
    public ReturnedGoodsDetailsStoreActivity_ViewBinding(ReturnedGoodsDetailsStoreActivity target, View source) {
        this.target = target;

        // Ids here come from three different R classes: this one from the R class imported at the
        // top of the file, the rest from app.zalletix.R or app.zalletix.draleria.R. Moving a view
        // between layouts or modules therefore means checking which R class each id is read from.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.layout_bottom= Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
        target.rc_refund_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rc_refund_details, "field 'rc_refund_details'", RecyclerView.class);
        target.moreList = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreList, "field 'moreList'", RecyclerView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_status_title = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_status_title, "field 'tv_status_title'", TextView.class);
        // These two lines and the one binding view below use findRequiredView without a type, so
        // those fields are bound as plain View and no cast check is made.
        target.view_line1= Utils.findRequiredView(source, app.zalletix.R.id.view_line1, "field 'view_line1'");
        target.view_line2= Utils.findRequiredView(source, app.zalletix.R.id.view_line2, "field 'view_line2'");
        target.tv_create_time = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_processed = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_processed, "field 'tv_processed'", TextView.class);
        target.tv_return_goods = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_return_goods, "field 'tv_return_goods'", TextView.class);
        target.price_view = Utils.findRequiredViewAsType(source, app.zalletix.R.id.price_view, "field 'price_view'", TextView.class);
        target.tv_back_amount = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_back_amount, "field 'tv_back_amount'", TextView.class);
        target.layout_result = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_result, "field 'layout_result'", RelativeLayout.class);
        target.layout_processed = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_processed, "field 'layout_processed'", LinearLayout.class);
        target.ll_reason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvReason, "field 'tvReason'", TextView.class);
        target.rl_coupon= Utils.findRequiredViewAsType(source, app.zalletix.R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        // From here on several field names differ from their ids: tvEnd reads tv_end, tv_backType
        // reads backType, llOrder reads ll_order and orderBackOrder reads tv_orderBackOrder. When
        // renaming, search by id rather than by field name.
        target.tvEnd = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tv_orderBackNo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_orderBackNo, "field 'tv_orderBackNo'", TextView.class);
        target.tv_orderBackReason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_orderBackReason, "field 'tv_orderBackReason'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_mark = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_mark, "field 'tv_mark'", TextView.class);
        target.tv_backType = Utils.findRequiredViewAsType(source, app.zalletix.R.id.backType, "field 'tv_backType'", TextView.class);
        target.llOrder = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.orderBackOrder = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_orderBackOrder, "field 'orderBackOrder'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, app.zalletix.R.id.copy, "field 'copy'", TextView.class);
        target.llRelated = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llRelated, "field 'llRelated'", LinearLayout.class);
        target.ivPic1 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivPic1, "field 'ivPic1'", ImageView.class);
        target.ivPic2 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivPic2, "field 'ivPic2'", ImageView.class);
        target.ivPic3 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivPic3, "field 'ivPic3'", ImageView.class);
        target.tvUnfold = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvUnfold, "field 'tvUnfold'", TextView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvUp, "field 'tvUp'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvTeam, "field 'tvTeam'", TextView.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreLayout, "field 'moreLayout'", ConstraintLayout.class);
        target.rlData = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rlData, "field 'rlData'", RelativeLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llDetails, "field 'llDetails'", LinearLayout.class);
        // Read from app.zalletix.draleria.R, like tv_cancel above, so the id must exist in that
        // module's resources.
        target.constraint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.constraint, "field 'constraint'", ConstraintLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvBack, "field 'tvBack'", TextView.class);
        target.view = Utils.findRequiredView(source, app.zalletix.R.id.view, "field 'view'");
        target.recommendRecyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the activity's fields can still be cleared after
        // this.target is set to null.
        ReturnedGoodsDetailsStoreActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls each bound field so the activity no longer holds references to the views. This
        // list mirrors the constructor and must be kept in step when a binding is added or
        // removed, or a view reference stays behind after unbind.
        target.tv_title = null;
        target.tv_call = null;
        target.tv_cancel = null;
        target.layout_bottom=null;
        target.rc_refund_details = null;
        target.moreList = null;
        target.tv_status = null;
        target.tv_status_title = null;
        target.view_line1=null;
        target.view_line2=null;
        target.tv_create_time = null;
        target.tv_processed = null;
        target.tv_return_goods = null;
        target.price_view = null;
        target.tv_back_amount = null;
        target.layout_result = null;
        target.layout_processed = null;
        target.ll_reason = null;
        target.tvReason = null;
        target.rl_coupon=null;
        target.tv_coupon = null;
        target.tvEnd = null;
        target.tv_orderBackNo = null;
        target.tv_orderBackReason = null;
        target.tv_time = null;
        target.tv_mark = null;
        target.tv_backType = null;
        target.llOrder = null;
        target.orderBackOrder = null;
        target.copy = null;
        target.llRelated = null;
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.tvUnfold = null;
        target.tvUp = null;
        target.tvTeam = null;
        target.moreLayout = null;
        target.rlData = null;
        target.llDetails = null;
        target.constraint = null;
        target.tvBack = null;
        target.view = null;
        target.recommendRecyclerView = null;
    }
}
