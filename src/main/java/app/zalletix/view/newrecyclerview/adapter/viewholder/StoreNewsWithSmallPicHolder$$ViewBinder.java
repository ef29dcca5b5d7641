/*
 * Binds the five views that StoreNewsWithSmallPicHolder uses to their layout ids, and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. A missing required view fails there, and the quoted field name appears in the error.
 * unbind sets every one of those fields back to null so the holder stops referencing the views.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyListView;

public class StoreNewsWithSmallPicHolder$$ViewBinder<T extends StoreNewsWithSmallPicHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string is passed to both the lookup and the cast, so either failure
        // names mModuleIconIv rather than only the id.
        target.mModuleIconIv = finder.castView(finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'"),
                R.id.module_icon_iv, "field 'mModuleIconIv'");
        target.mModuleTitleTv = finder.castView(finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'"),
                R.id.module_title_tv, "field 'mModuleTitleTv'");
        target.mModuleMoreTv = finder.castView(finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'"),
                R.id.module_more_tv, "field 'mModuleMoreTv'");
        target.mModuleHeadRl = finder.castView(finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'"),
                R.id.module_head_rl, "field 'mModuleHeadRl'");
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'mListView'"),
                R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mModuleIconIv = null;
        target.mModuleTitleTv = null;
        target.mModuleMoreTv = null;
        target.mModuleHeadRl = null;
        target.mListView = null;
    }
}
