/*
 * Holds the store choice saved on the device and, through its date and flag, whether the store
 * picker appears again the same day.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 本地保存的门店选择：门店id、保存日期和当天是否还要弹出选店框。
 */
public class StoreSelectEntity implements Serializable {
    private String storeId;
    private String saveTime; // 保存日期 yyyy-MM-dd
    /**
     * Starts false; it only has meaning together with saveTime, for the date it was saved.
     */
    private boolean todayIsShow; // 当天是否再显示选店框

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isTodayIsShow() {
        return todayIsShow;
    }

    public void setTodayIsShow(boolean todayIsShow) {
        this.todayIsShow = todayIsShow;
    }
}
