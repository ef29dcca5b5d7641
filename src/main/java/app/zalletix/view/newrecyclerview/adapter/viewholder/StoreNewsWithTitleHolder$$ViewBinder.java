/*
 * Binds the six views that StoreNewsWithTitleHolder uses, including the remaining-time text, to
 * their layout ids, and clears them again. bind finds each required view in source through the
 * finder and casts it to the field's type, naming the field in any failure. unbind sets all six
 * fields to null so the holder no longer references the views.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyListView;

public class StoreNewsWithTitleHolder$$ViewBinder<T extends StoreNewsWithTitleHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.moduleIconIv = finder.castView(finder.findRequiredView(source, R.id.module_icon_iv, "field 'moduleIconIv'"), R.id.module_icon_iv, "field 'moduleIconIv'");
        target.moduleTitleTv = finder.castView(finder.findRequiredView(source, R.id.module_title_tv, "field 'moduleTitleTv'"), R.id.module_title_tv, "field 'moduleTitleTv'");
        target.moduleMoreTv = finder.castView(finder.findRequiredView(source, R.id.module_more_tv, "field 'moduleMoreTv'"), R.id.module_more_tv, "field 'moduleMoreTv'");
        // remain_time_tv has to exist in the layout even though the holder's code never reads
        // remainTimeTv, because a required lookup fails otherwise.
        target.remainTimeTv = finder.castView(finder.findRequiredView(source, R.id.remain_time_tv, "field 'remainTimeTv'"), R.id.remain_time_tv, "field 'remainTimeTv'");
        target.moduleHeadRl = finder.castView(finder.findRequiredView(source, R.id.module_head_rl, "field 'moduleHeadRl'"), R.id.module_head_rl, "field 'moduleHeadRl'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.moduleIconIv = null;
        target.moduleTitleTv = null;
        target.moduleMoreTv = null;
        target.remainTimeTv = null;
        target.moduleHeadRl = null;
        target.listView = null;
    }
}
