/*
 * Holds the friends invited in the invite-new campaign: a total count and a list of entries with
 * nickname, avatar, registration time and a status code.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 邀请有礼中已邀请的好友列表
 */
public class InviteNewJoinPeopleListEntity {
    /**
     * Its own field, not derived from list, so it can differ from list.size(), for example when
     * the list holds only part of the friends.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个被邀请的好友
     */
    public static class ListBean {
        private String nickName;
        private String headImg;
        private String registerTime;
        /**
         * Primitive int, so a missing status reads as 0.
         */
        private int status;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Kept as text; no date parsing happens here.
         */
        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
