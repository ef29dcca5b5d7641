/*
 * Looks up CollectActivity's back button, manage label, indicator and pager in a source view and
 * stores them in its fields. Clicks on the first two are routed to CollectActivity.onClick through
 * DebouncingOnClickListener. The two clickable views are kept so that unbind can remove their
 * listeners, and unbind also nulls the four fields; a second unbind throws.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.draleria.R;
import app.zalletix.zpage.me.view.ViewPagerSlide;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * CollectActivity  View绑定初始化
 */
public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    private View viewIbtBack;
    private View viewManage;

    public CollectActivity_ViewBinding(CollectActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field if the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageButton.class);
        viewIbtBack = view;
        // Both listeners pass the clicked view on, so onClick tells the two apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, app.zalletix.R.id.tv_activity_collect_manege, "field 'tv_activity_collect_manege' and method 'onClick'");
        target.tv_activity_collect_manege = Utils.castView(view, app.zalletix.R.id.tv_activity_collect_manege, "field 'tv_activity_collect_manege'", TextView.class);
        viewManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.magic_activity_collect_indicator = Utils.findRequiredViewAsType(source, app.zalletix.R.id.magic_activity_collect_indicator, "field 'magic_activity_collect_indicator'", MagicIndicator.class);
        target.vp_activity_collect_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.vp_activity_collect_details, "field 'vp_activity_collect_details'", ViewPagerSlide.class);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the rest, so any later unbind fails at the check above.
        this.target = null;

        target.ivBack = null;
        target.tv_activity_collect_manege = null;
        target.magic_activity_collect_indicator = null;
        target.vp_activity_collect_details = null;

        viewIbtBack.setOnClickListener(null);
        viewIbtBack = null;
        viewManage.setOnClickListener(null);
        viewManage = null;
    }
}
