/*
 * Connects a StoreNesWithSmallTitleViewHolder to its layout's views by resource id and releases
 * them again. bind looks up five ids with findRequiredView and casts each result to the field's
 * declared type: the header row, the title, the "more" label, the card container and the
 * horizontal scroll view. unbind sets all five fields to null.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class StoreNesWithSmallTitleViewHolder$$ViewBinder<T extends StoreNesWithSmallTitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mModuleHeadRl = finder.castView(finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'"), R.id.module_head_rl, "field 'mModuleHeadRl'");
        target.module_title_tv = finder.castView(finder.findRequiredView(source, R.id.module_title_tv, "field 'module_title_tv'"), R.id.module_title_tv, "field 'module_title_tv'");
        target.module_more_tv = finder.castView(finder.findRequiredView(source, R.id.module_more_tv, "field 'module_more_tv'"), R.id.module_more_tv, "field 'module_more_tv'");
        target.mContainerLl = finder.castView(finder.findRequiredView(source, R.id.container_ll, "field 'mContainerLl'"), R.id.container_ll, "field 'mContainerLl'");
        target.mMultitudePicHsv = finder.castView(finder.findRequiredView(source, R.id.multitude_pic_hsv, "field 'mMultitudePicHsv'"), R.id.multitude_pic_hsv, "field 'mMultitudePicHsv'");
    }

    /**
     * Clearing all five fields drops the holder's references to the layout's views.
     */
    @Override  public void unbind(T target) {
        target.mModuleHeadRl = null;
        target.module_title_tv = null;
        target.module_more_tv = null;
        target.mContainerLl = null;
        target.mMultitudePicHsv = null;
    }
}
