/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.model.UIConversation): a conversation as a row of
 * the conversation list.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/**
 * Wraps a Conversation, and every getter reads its value from that conversation each time it is
 * called.
 */
public class UIConversation {
    private final Conversation conversation;

    private UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public static UIConversation obtain(Conversation conversation) {
        return new UIConversation(conversation);
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return conversation.getConversationTitle();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }
}
