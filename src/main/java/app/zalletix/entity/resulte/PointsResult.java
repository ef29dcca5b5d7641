/*
 * Holds one page of points records, each ListBean being one gain or spend. Every record value is
 * text as received, the points change and the time included.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细分页结果（按收入/支出分类）。
 */
public class PointsResult implements Serializable {
    /**
     * Reads null until set, so a page's list must be checked for null as well as for empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条积分收支记录（积分明细的“收入”/“支出”页，IntegralGoodsAdapter 显示）。
     */
    public static class ListBean implements Serializable {
        private String remark; // 收支说明
        private String createTime; // 时间
        /**
         * Any sign or formatting of the change comes from the reply, not from this class.
         */
        private String integral; // 变动积分

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
