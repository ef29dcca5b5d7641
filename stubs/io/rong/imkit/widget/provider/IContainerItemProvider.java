/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.widget.provider.IContainerItemProvider): makes and
 * binds the row views of the IM pages; MessageProvider draws one kind of message content.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** The text of this message in the conversation list. */
        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public void onItemLongClick(View view, int position, K content, UIMessage message) {
        }
    }
}
