/*
 * Describes the open group buys on a product page. The outer bean holds a list of ListBean groups,
 * each naming its leader, seats still needed, end time, spec text and a list of DataListBean
 * members with name and avatar. Only the nested ListBean and DataListBean implement Serializable,
 * so a single group with its members can go through Java serialization while the outer wrapper
 * cannot.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页正在进行、可参加的拼团
 */
public class GroupBuyInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个拼团：团长、还差人数、结束时间及已参团的成员
     */
    public static class ListBean implements Serializable {
        private String groupOrderNo;
        /** 团长 */
        private String headName;
        /** 还差几人 */
        private String needPeopleNum;
        /** 结束时间 */
        private String endTime;
        private String specDesc;
        /** 已参团成员 */
        private List<DataListBean> processGroupDetailVoList;

        public String getGroupOrderNo() {
            return groupOrderNo;
        }

        public void setGroupOrderNo(String groupOrderNo) {
            this.groupOrderNo = groupOrderNo;
        }

        public String getHeadName() {
            return headName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }

        /**
         * The seats-needed count is a string, so comparing it with a number, for example "2"
         * against 0, requires parsing it first.
         */
        public String getNeedPeopleNum() {
            return needPeopleNum;
        }

        public void setNeedPeopleNum(String needPeopleNum) {
            this.needPeopleNum = needPeopleNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        /**
         * The members list is returned as stored and is null when never set; its element class is
         * Serializable, so a group's serialized form includes each member's name and logo as long
         * as the list implementation itself is serializable.
         */
        public List<DataListBean> getProcessGroupDetailVoList() {
            return processGroupDetailVoList;
        }

        public void setProcessGroupDetailVoList(List<DataListBean> processGroupDetailVoList) {
            this.processGroupDetailVoList = processGroupDetailVoList;
        }

        /**
         * 一个参团成员
         */
        public static class DataListBean implements Serializable {
            private String customerName;
            private String customerLogo;

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerLogo() {
                return customerLogo;
            }

            public void setCustomerLogo(String customerLogo) {
                this.customerLogo = customerLogo;
            }
        }
    }
}
