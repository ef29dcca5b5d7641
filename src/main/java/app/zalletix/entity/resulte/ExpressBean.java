/*
 * Serializable courier entry of a code, a display name and a pinyin key, with plain accessors and
 * no logic.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 快递公司；pinyin 为名称拼音首字母（用于排序和分组）
 */
public class ExpressBean implements Serializable {
    private String code;
    private String name;
    /**
     * Stored as given; any sorting or grouping by this key is done outside this class.
     */
    private String pinyin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
