/*
 * Binds the recycle_view view found in the source to MoreAdRecycyleViewHolder.mRecyclerView as a
 * required RecyclerView, and sets that field back to null on unbind.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class MoreAdRecycyleViewHolder$$ViewBinder<T extends app.zalletix.view.newrecyclerview.adapter.viewholder.MoreAdRecycyleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the only field that bind sets.
    target.mRecyclerView = null;
  }
}
