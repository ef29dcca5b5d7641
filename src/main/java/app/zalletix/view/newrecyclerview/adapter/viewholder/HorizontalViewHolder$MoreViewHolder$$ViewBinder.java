/*
 * Binds the text view and the clickable root of the trailing "more" cell in the horizontal list.
 * Clicks on that root go to MoreViewHolder.onViewClicked, which forwards the tagged module to the
 * click listener.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HorizontalViewHolder$MoreViewHolder$$ViewBinder<T extends HorizontalViewHolder.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layout_main' and method 'onViewClicked'");
    target.layout_main = finder.castView(view, R.id.layout_main, "field 'layout_main'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the two field references are cleared here; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.textView8 = null;
    target.layout_main = null;
  }
}
