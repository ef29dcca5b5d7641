/*
 * Carries a group buy's detail: an int count of people still needed, the end time, the spec text
 * and the member list. Members reuse GroupBuyInfoBean.ListBean.DataListBean rather than a type of
 * their own.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 拼团详情：还差人数（0 为已成团）、结束时间、规格及成员
 */
public class GroupDetailBean {
    /**
     * Primitive int, so a response without this field reads as 0, the same value as a formed
     * group.
     */
    private int needPeopleNum;
    private String endTime;
    private String specDesc;
    private List<GroupBuyInfoBean.ListBean.DataListBean> processGroupDetailVoList;

    public int getNeedPeopleNum() {
        return needPeopleNum;
    }

    public void setNeedPeopleNum(int needPeopleNum) {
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
     * Returns the stored list itself, not a copy, so changes made to it show in this bean.
     */
    public List<GroupBuyInfoBean.ListBean.DataListBean> getProcessGroupDetailVoList() {
        return processGroupDetailVoList;
    }

    public void setProcessGroupDetailVoList(List<GroupBuyInfoBean.ListBean.DataListBean> processGroupDetailVoList) {
        this.processGroupDetailVoList = processGroupDetailVoList;
    }
}
