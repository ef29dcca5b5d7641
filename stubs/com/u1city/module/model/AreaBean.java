/*
 * Stand-in for the maker's u1city module library (not served): one place of the area tree the
 * server sends as "areaList" (province, its cities, their districts): its id, code, name and the
 * places below it.
 */
package com.u1city.module.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaBean implements Serializable {

    private String areaId;
    private String areaCode;
    private String areaName;
    private List<AreaBean> childAreaList = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AreaBean> getChildAreaList() {
        return childAreaList;
    }

    public void setChildAreaList(List<AreaBean> childAreaList) {
        this.childAreaList = childAreaList == null ? new ArrayList<AreaBean>() : childAreaList;
    }
}
