/*
 * Connects IntegralRuleActivity's annotated fields to views found under a root view and wires up
 * the back click. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is required, so a missing id or a view of the wrong type fails during binding instead of
 * later at first use. unbind clears all fourteen fields and the click listener, and it may be
 * called only once.
 */
package app.zalletix.zpage.integral;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
    private IntegralRuleActivity target;

    /**
     * Holds the back view so that unbind can still detach its listener after the target's field
     * has been cleared.
     */
    private View view7f0900b3;

    public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntegralRuleActivity_ViewBinding(final IntegralRuleActivity target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // titleLayout and back use app.zalletix.draleria.R ids, matching the activity's
        // @BindView ids. The other views use app.zalletix.R.
        target.titleLayout = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
        // Found as a plain View first, so the same object serves both the cast into back and the
        // listener set below.
        view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, app.zalletix.draleria.R.id.back, "field 'back'", ImageView.class);
        view7f0900b3 = view;
        // Clicks pass through DebouncingOnClickListener, which drops clicks that arrive right
        // after one has been handled, and then reach the Activity's onClick, which finishes only
        // for the back id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ruleContent1 = Utils.findRequiredViewAsType(source, R.id.ruleContent1, "field 'ruleContent1'", TextView.class);
        target.ruleContent2 = Utils.findRequiredViewAsType(source, R.id.ruleContent2, "field 'ruleContent2'", TextView.class);
        target.ruleContent3 = Utils.findRequiredViewAsType(source, R.id.ruleContent3, "field 'ruleContent3'", TextView.class);
        target.ruleContent4 = Utils.findRequiredViewAsType(source, R.id.ruleContent4, "field 'ruleContent4'", TextView.class);
        target.ruleContent5 = Utils.findRequiredViewAsType(source, R.id.ruleContent5, "field 'ruleContent5'", TextView.class);
        target.ruleContent6 = Utils.findRequiredViewAsType(source, R.id.ruleContent6, "field 'ruleContent6'", TextView.class);
        target.ruleContent7 = Utils.findRequiredViewAsType(source, R.id.ruleContent7, "field 'ruleContent7'", TextView.class);
        target.ruleContent8 = Utils.findRequiredViewAsType(source, R.id.ruleContent8, "field 'ruleContent8'", TextView.class);
        target.mLlLocal = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'mLlLocal'", LinearLayout.class);
        target.mLlWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mLlWeb'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        IntegralRuleActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fourteen fields that the constructor set.
        target.scrollView = null;
        target.titleLayout = null;
        target.back = null;
        target.ruleContent1 = null;
        target.ruleContent2 = null;
        target.ruleContent3 = null;
        target.ruleContent4 = null;
        target.ruleContent5 = null;
        target.ruleContent6 = null;
        target.ruleContent7 = null;
        target.ruleContent8 = null;
        target.mLlLocal = null;
        target.mLlWeb = null;
        target.mWebView = null;

        // The listener is removed so the back view no longer holds a reference to the Activity.
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
    }
}
