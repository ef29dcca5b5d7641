/*
 * Connects a StoreHotNewsHolder to the views of its inflated layout, and later releases them. bind
 * looks up six resource ids in the source with findRequiredView and casts each result to the
 * field's declared type. The border view is not cast because its field is a plain View. unbind
 * sets the same six fields back to null. The holder's constructor registers listeners on these
 * fields right after binding, so bind has to finish first.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.ButterKnife;

public class StoreHotNewsHolder$$ViewBinder<T extends StoreHotNewsHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name only labels the error that findRequiredView raises when the id is
        // absent from the layout.
        target.hotNewsBorderTv = finder.castView(finder.findRequiredView(source, R.id.hot_news_border_tv, "field 'hotNewsBorderTv'"), R.id.hot_news_border_tv, "field 'hotNewsBorderTv'");
        target.hotNewsIv = finder.castView(finder.findRequiredView(source, R.id.hot_news_iv, "field 'hotNewsIv'"), R.id.hot_news_iv, "field 'hotNewsIv'");
        target.hotNewsBorderView = finder.findRequiredView(source, R.id.hot_news_border_view, "field 'hotNewsBorderView'");
        target.hotNewsMessageNoteTv = finder.castView(finder.findRequiredView(source, R.id.hot_news_message_note_tv, "field 'hotNewsMessageNoteTv'"), R.id.hot_news_message_note_tv, "field 'hotNewsMessageNoteTv'");
        target.rollingCarouselNewsView = finder.castView(finder.findRequiredView(source, R.id.rolling_carousel_news_view, "field 'rollingCarouselNewsView'"), R.id.rolling_carousel_news_view, "field 'rollingCarouselNewsView'");
        target.hotNewsLl = finder.castView(finder.findRequiredView(source, R.id.hot_news_ll, "field 'hotNewsLl'"), R.id.hot_news_ll, "field 'hotNewsLl'");
    }

    @Override public void unbind(T target) {
        target.hotNewsBorderTv = null;
        target.hotNewsIv = null;
        target.hotNewsBorderView = null;
        target.hotNewsMessageNoteTv = null;
        target.rollingCarouselNewsView = null;
        target.hotNewsLl = null;
    }
}
