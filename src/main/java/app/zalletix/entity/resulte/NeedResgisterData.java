/*
 * Wraps one int flag, haveMember, with a getter and setter.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 按手机号查会员：haveMember 为 0 表示该手机号还不是会员。
 */
public class NeedResgisterData implements Serializable {
    /**
     * An unset value also reads as 0, so a missing field looks the same as an explicit 0.
     */
    private int haveMember;

    public int getHaveMember() {
        return haveMember;
    }

    public void setHaveMember(int haveMember) {
        this.haveMember = haveMember;
    }
}
