/*
 * Binds StoreVViewHolder's list and its two header texts to their layout ids, and sets them to
 * null again on unbind. Each lookup is required, so a layout without rl_listview, module_title_tv
 * or module_more_tv fails in bind, with the field name in the message.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyListView;

public class StoreVViewHolder$$ViewBinder<T extends StoreVViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.expandableListView = finder.castView(finder.findRequiredView(source, R.id.rl_listview, "field 'expandableListView'"), R.id.rl_listview, "field 'expandableListView'");
        target.module_title_tv = finder.castView(finder.findRequiredView(source, R.id.module_title_tv, "field 'module_title_tv'"), R.id.module_title_tv, "field 'module_title_tv'");
        target.module_more_tv = finder.castView(finder.findRequiredView(source, R.id.module_more_tv, "field 'module_more_tv'"), R.id.module_more_tv, "field 'module_more_tv'");
    }

    @Override
    public void unbind(T target) {
        target.expandableListView = null;
        target.module_title_tv = null;
        target.module_more_tv = null;
    }
}
