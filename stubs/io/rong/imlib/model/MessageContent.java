/*
 * Stand-in for the RongCloud IM library (io.rong.imlib.model.MessageContent): the base of message
 * contents, custom ones included (they encode themselves to bytes and are parcelable).
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    protected MessageContent() {
    }

    /** Decoding constructor of the SDK: subclasses read their fields from these bytes. */
    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }
}
