/*
 * Binds SearchGoodsFragment's root layout and recycler view by id from the given source view.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * both fields and the target, so the binding can be cleared only once.
 */
package app.zalletix.zpage.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.draleria.R;
import app.zalletix.zpage.search.adapter.SearchGoodsAdapter;
import butterknife.BindView;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of SearchGoodsFragment: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class SearchGoodsFragment_ViewBinding implements Unbinder {
    private SearchGoodsFragment target;

    /**
     * The lookups run in the constructor, so both fields are set as soon as the binding object
     * exists.
     */
    public SearchGoodsFragment_ViewBinding(final SearchGoodsFragment target, View source) {
        this.target = target;
        View view;
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchGoodsFragment target = this.target;
        // A null target means unbind already ran, and a second call is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the binding stops holding the
        // fragment.
        this.target = null;

        target.ll_root = null;
        target.recycler_view = null;
    }
}
