/*
 * Copies four child views of a grid view holder's item layout into that holder's fields, finding
 * each by resource id and casting it to the field's type, and later clears the same fields. bind
 * has to run before the holder uses any of these views, and unbind drops the references so the
 * holder stops holding them.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyGridView;

public class GridViewHolder$$ViewBinder<T extends GridViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field in its message, when source has no view
        // with this id, so a layout without one of these ids stops binding right away.
        view = (View) finder.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv'");
        target.goodsMoreTv = finder.castView(view, R.id.goods_more, "field 'goodsMoreTv'");
        view = (View) finder.findRequiredView(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'");
        target.multitudeGoodsGv = finder.castView(view, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'");
        view = (View) finder.findRequiredView(source, R.id.modular_title_ll, "field 'modularTitleLL'");
        target.modularTitleLL = finder.castView(view, R.id.modular_title_ll, "field 'modularTitleLL'");
        view = (View) finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
        target.modularTitle = finder.castView(view, R.id.modular_title, "field 'modularTitle'");
    }

    @Override
    public void unbind(T target) {
        target.goodsMoreTv = null;
        target.multitudeGoodsGv = null;
        target.modularTitleLL = null;
        target.modularTitle = null;
    }
}
