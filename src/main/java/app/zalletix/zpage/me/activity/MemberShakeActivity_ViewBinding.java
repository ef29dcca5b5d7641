/*
 * Binds the title text and the wake-up checkbox of MemberShakeActivity into its fields, looking
 * them up in the window's decor view when no source view is given; unbind clears both fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class MemberShakeActivity_ViewBinding implements Unbinder {
    private MemberShakeActivity target;

    public MemberShakeActivity_ViewBinding(MemberShakeActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public MemberShakeActivity_ViewBinding(MemberShakeActivity target, View source) {
        this.target = target;
        // A missing view or one of another type fails here with the quoted field name in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'", TextView.class);
        target.cb_member_wake_up = Utils.findRequiredViewAsType(source,app.zalletix.R.id.cb_member_wake_up,"field 'cb_member_wake_up'", CheckBox.class);
    }

    @Override
    public void unbind() {
        MemberShakeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.cb_member_wake_up = null;
    }
}
