/*
 * Wires NewSearchActivity to its views: three view fields, plus the back button and the search
 * text, which both forward taps to the activity's single onClick. The tapped view is passed on, so
 * onClick has to tell the two apart itself. The clickable views are kept in fields so unbind can
 * remove their listeners as well as null the view fields.
 */
package app.zalletix.zpage.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.HotSearchUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.presenter.search.HotSearchContract;
import app.zalletix.presenter.search.HotSearchPresenter;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.zpage.search.adapter.SearchCommonAdapter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import butterknife.BindView;
import butterknife.OnClick;
import com.buried.point.BPSDK;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of NewSearchActivity: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class NewSearchActivity_ViewBinding implements Unbinder {
    private NewSearchActivity target;

    public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
        this.target = target;
        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", SeachEditView.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", SearchLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Looked up only to attach the click; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
        ibt_backClickable = view;
        // ButterKnife's debouncing listener ignores further clicks until the main loop has run
        // again, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Taps reach the activity through the target captured when binding.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
        // Kept so unbind can remove this listener; otherwise the view would still call into the
        // unbound activity.
        tvSearchClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws at the check above.
        this.target = null;

        target.et_search = null;
        target.search_layout = null;
        target.recyclerView = null;
        // Listeners are removed before the references are dropped, so a tap after unbind does
        // nothing.
        ibt_backClickable.setOnClickListener(null);
        ibt_backClickable = null;
        tvSearchClickable.setOnClickListener(null);
        tvSearchClickable = null;
    }

    private View ibt_backClickable;

    private View tvSearchClickable;
}
