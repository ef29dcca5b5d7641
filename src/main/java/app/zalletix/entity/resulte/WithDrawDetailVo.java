/*
 * Holds one page of withdrawal history: the record count across all pages and this page's entries
 * as nested ListBean objects. Because total covers every page while list holds only this one,
 * comparing the number of entries loaded so far with total shows whether more pages remain.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录分页接口（getWithDrawRecord）的返回：总条数和本页的提现申请。
 */
public class WithDrawDetailVo implements Serializable {
    private int total;
    /**
     * Java's default is null, so this stays null if it is never set; check it before iterating.
     */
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
     * 一次提现申请：金额（元）、提现方式、状态（1 申请中，2 成功，3 失败，同 WithDrawResultVo）、申请时间及失败原因。
     */
    public static class ListBean implements Serializable {
        private int applyId;
        /**
         * Amount text in yuan, kept as a string with no parsing here.
         */
        private String applyAmount;
        private String applyTypeName;
        /**
         * Reads 0 when never set, which matches none of the three status codes.
         */
        private int applyStatus;
        private String createTime;
        /**
         * Only meaningful when applyStatus is 3.
         */
        private String invalidReason;

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getApplyTypeName() {
            return applyTypeName;
        }

        public void setApplyTypeName(String applyTypeName) {
            this.applyTypeName = applyTypeName;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }
    }
}
