/*
 * Carries one nickname string. The no-argument constructor leaves it null until setNickName is
 * called, and the other constructor sets it at once.
 */
package app.zalletix.presenter.person;

import java.io.Serializable;

/**
 * 修改昵称的请求体
 */
public class NickNameModule implements Serializable {
    private String nickName;

    public NickNameModule() {
    }

    public NickNameModule(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
