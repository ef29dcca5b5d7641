/*
 * Connects ReChargeActivity to its layout: it finds each required view by id, casts it to the
 * field's type and assigns it, and gives the back button, the instructions row and the pay button
 * debounced click listeners that all call the activity's single OnClick. The three clickable views
 * are kept in fields so that unbind can detach their listeners and drop every reference it set.
 */
package app.zalletix.zpage.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.PayMethodView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReChargeActivity_ViewBinding implements Unbinder {
    private ReChargeActivity target;

    private View view2131297282;
    private View view2131298732;
    private View view2131298733;

    public ReChargeActivity_ViewBinding(ReChargeActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReChargeActivity_ViewBinding(final ReChargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the id is missing from the layout, and the
        // message string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
        view2131297282 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap cannot, for example,
        // send two recharge requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.reChargeViewPager = Utils.findRequiredViewAsType(source, app.zalletix.R.id.reChargeViewPager, "field 'reChargeViewPager'", ViewPager.class);
        target.reChargeTab = Utils.findRequiredViewAsType(source, app.zalletix.R.id.reChargeTab, "field 'reChargeTab'", MagicIndicator.class);
        view = Utils.findRequiredView(source, app.zalletix.R.id.reChargeInstructions, "field 'reChargeInstructions' and method 'OnClick'");
        target.reChargeInstructions = Utils.castView(view, app.zalletix.R.id.reChargeInstructions, "field 'reChargeInstructions'", LinearLayout.class);
        view2131298732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.payMethodView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.payMethodView, "field 'payMethodView'", PayMethodView.class);
        view = Utils.findRequiredView(source, app.zalletix.R.id.reChargePay, "field 'reChargePay' and method 'OnClick'");
        target.reChargePay = Utils.castView(view, app.zalletix.R.id.reChargePay, "field 'reChargePay'", TextView.class);
        view2131298733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReChargeActivity target = this.target;
        // A second unbind call fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.reChargeViewPager = null;
        target.reChargeTab = null;
        target.reChargeInstructions = null;
        target.payMethodView = null;
        target.reChargePay = null;

        // Removing the listeners drops the anonymous classes that hold the activity, and only then
        // are the view references cleared.
        view2131297282.setOnClickListener(null);
        view2131297282 = null;
        view2131298732.setOnClickListener(null);
        view2131298732 = null;
        view2131298733.setOnClickListener(null);
        view2131298733 = null;
    }
}
