/*
 * Stand-in for the maker's u1city businessframe library (not served): the answer of the version
 * check: whether there is a newer version (updateFlag), where its APK is (updateUrl) and whether
 * the update is compulsory (forceUpdate).
 */
package com.u1city.businessframe.framework.model.javabean;

import java.io.Serializable;

public class UpdataInfoModel implements Serializable {

    private boolean updateFlag;
    private boolean forceUpdate;
    private String updateUrl;

    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
