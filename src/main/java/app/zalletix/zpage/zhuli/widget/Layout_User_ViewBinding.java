/*
 * Fills eight view fields of a Layout_User by id from a bound view and clears them again. The
 * constructor looks each view up in source and assigns it straight into the target's fields, so
 * those fields must be visible to this class. unbind nulls the same eight fields and can run only
 * once per binding.
 */
package app.zalletix.zpage.zhuli.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;
import butterknife.BindView;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of Layout_User: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class Layout_User_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind knows whose fields to clear; null once unbound.
     */
    private Layout_User target;

    public Layout_User_ViewBinding(final Layout_User target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if source has no view with that id or the view has another type, so
        // the layout must hold all eight; the quoted text names the field in that error.
        target.ci_user = Utils.findRequiredViewAsType(source, R.id.ci_user, "field 'ci_user'", CircleImageView.class);
        target.iv_center_1 = Utils.findRequiredViewAsType(source, R.id.iv_center_1, "field 'iv_center_1'", CircleImageView.class);
        target.iv_center_2 = Utils.findRequiredViewAsType(source, R.id.iv_center_2, "field 'iv_center_2'", CircleImageView.class);
        target.tv_isnewuser = Utils.findRequiredViewAsType(source, R.id.tv_isnewuser, "field 'tv_isnewuser'", TextView.class);
        target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
        target.rl_center_more = Utils.findRequiredViewAsType(source, R.id.rl_center_more, "field 'rl_center_more'", RelativeLayout.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.iv_center_clicksee = Utils.findRequiredViewAsType(source, R.id.iv_center_clicksee, "field 'iv_center_clicksee'", TextView.class);
    }

    @Override
    public void unbind() {
        Layout_User target = this.target;
        // A second unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the target can no longer be reached through this binding.
        this.target = null;

        // The fields go back to null, so Layout_User code that runs after unbind sees null views.
        target.ci_user = null;
        target.iv_center_1 = null;
        target.iv_center_2 = null;
        target.tv_isnewuser = null;
        target.ll_normal = null;
        target.rl_center_more = null;
        target.tv_nick = null;
        target.iv_center_clicksee = null;
    }
}
