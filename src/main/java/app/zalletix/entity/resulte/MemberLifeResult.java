/*
 * Wraps one list of date strings with a getter and setter; the list is returned as stored.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 会员签到日期列表。
 */
public class MemberLifeResult implements Serializable {
    /**
     * Null when unset, so check it before iterating.
     */
    private List<String> dateList; // 已签到日期

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }
}
