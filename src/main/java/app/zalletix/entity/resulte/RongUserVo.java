/*
 * Wraps one user's profile in a nested val object: the outer class has only that field, and
 * ValBean holds the id, nickname and avatar as strings.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * IM 用户信息（导购）：val 中是用户id、昵称和头像。
 */
public class RongUserVo implements Serializable {
    /**
     * Null until set; id, nickName and avatar are reached only through getVal(), so check it
     * before reading them.
     */
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean implements Serializable {
        private String id;
        private String nickName;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
