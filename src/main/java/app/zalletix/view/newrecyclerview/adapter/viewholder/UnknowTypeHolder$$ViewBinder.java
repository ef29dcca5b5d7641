/*
 * Binds UnknowTypeHolder's unKnowView field to the required un_know_type_iv view and clears it in
 * unbind.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class UnknowTypeHolder$$ViewBinder<T extends UnknowTypeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.unKnowView = finder.castView(finder.findRequiredView(source, R.id.un_know_type_iv, "field 'unKnowView'"), R.id.un_know_type_iv, "field 'unKnowView'");
    }

    @Override
    public void unbind(T target) {
        target.unKnowView = null;
    }
}
