/*
 * Stand-in for the Alibaba mobile IM SDK
 * (com.alibaba.mobileim.lib.presenter.conversation.P2PConversation): a one-to-one conversation; its
 * id joins the app prefix and the other user's id with "_".
 */
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;

public class P2PConversation extends YWConversation {
    private final String id;

    public P2PConversation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getConversationId() {
        return id;
    }

    @Override
    public YWConversationType getConversationType() {
        return YWConversationType.P2P;
    }
}
