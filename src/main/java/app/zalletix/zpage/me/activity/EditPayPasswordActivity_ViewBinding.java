/*
 * Butter Knife binding for EditPayPasswordActivity. It looks up each annotated view in the
 * window's decor view (or a given root), casts it into the activity's fields, and wires the back
 * and submit buttons to OnClick through debouncing listeners. unbind nulls those fields and
 * detaches the listeners, and it may run only once.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.InputView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPayPasswordActivity_ViewBinding implements Unbinder {
    private EditPayPasswordActivity target;

    /**
     * Kept so unbind can remove the back button's listener; the next field does the same for the
     * submit button.
     */
    private View view2131297282;
    private View view2131298326;

    public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditPayPasswordActivity_ViewBinding(final EditPayPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with a message naming the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
        view2131297282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, app.zalletix.R.id.inputPhone, "field 'inputPhone'", InputView.class);
        target.inputCodeMsg = Utils.findRequiredViewAsType(source, app.zalletix.R.id.inputCodeMsg, "field 'inputCodeMsg'", InputView.class);
        target.inputPayPassword = Utils.findRequiredViewAsType(source, app.zalletix.R.id.inputPayPassword, "field 'inputPayPassword'", InputView.class);
        view = Utils.findRequiredView(source, app.zalletix.R.id.payPasswordBt, "field 'payPasswordBt' and method 'OnClick'");
        target.payPasswordBt = Utils.castView(view, app.zalletix.R.id.payPasswordBt, "field 'payPasswordBt'", Button.class);
        view2131298326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.setPayPassWordTip = Utils.findRequiredViewAsType(source, app.zalletix.R.id.setPayPassWordTip, "field 'setPayPassWordTip'", TextView.class);
    }

    @Override
    public void unbind() {
        EditPayPasswordActivity target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.inputPhone = null;
        target.inputCodeMsg = null;
        target.inputPayPassword = null;
        target.payPasswordBt = null;
        target.setPayPassWordTip = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131297282.setOnClickListener(null);
        view2131297282 = null;
        view2131298326.setOnClickListener(null);
        view2131298326 = null;
    }
}
