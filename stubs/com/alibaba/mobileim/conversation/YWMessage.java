/*
 * Stand-in for the Alibaba mobile IM SDK (com.alibaba.mobileim.conversation.YWMessage): one IM
 * message.
 */
package com.alibaba.mobileim.conversation;

public class YWMessage {
    private final String authorUserName;
    private final String content;

    public YWMessage(String authorUserName, String content) {
        this.authorUserName = authorUserName;
        this.content = content;
    }

    public String getAuthorUserName() {
        return authorUserName;
    }

    public String getContent() {
        return content;
    }
}
