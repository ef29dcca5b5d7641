/*
 * Flat serializable entry for a city picker. The initial is stored as given, so any sorting or
 * letter index built on it depends on whoever fills it.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 城市选择列表的一项，initial 为拼音首字母（用于排序和索引）
 */
public class CityListBean implements Serializable {
    private String initial;
    private String name;
    /**
     * Region code as a string, matching the adcode form used in CityBean.
     */
    private String adcode;

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
