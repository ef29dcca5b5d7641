/*
 * Stand-in for the Alibaba mobile IM SDK (com.alibaba.mobileim.conversation.YWConversation): one
 * IM conversation.
 */
package com.alibaba.mobileim.conversation;

public abstract class YWConversation {

    public abstract String getConversationId();

    public abstract YWConversationType getConversationType();
}
