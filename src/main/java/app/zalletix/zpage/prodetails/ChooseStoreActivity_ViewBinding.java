/*
 * Binds ChooseStoreActivity's annotated view fields. The constructor looks up each id in the given
 * view, the window's decor view by default, and assigns it to the matching field; unbind clears
 * the fields again. ButterKnife.bind(this) in initView reaches this class by its name, so the ids
 * here must match the @BindView ones.
 */
package app.zalletix.zpage.prodetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
    private ChooseStoreActivity target;

    public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the message
        // names the field. The ids come from three different R classes.
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
        target.ibt_back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseStoreActivity target = this.target;
        // A second call to unbind throws, since target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back = null;
        target.ibt_back = null;
        target.tvTitle = null;
        target.smartRefresh = null;
        target.recycler = null;
    }
}
