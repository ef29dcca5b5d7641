/*
 * Holds one second-level category with its third-level entries, set in one step through the
 * constructor. index is the position of its top-level entry in the left column, so several
 * second-level entries can share one index.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 平台分类页右侧的二级分类：名称、其下的三级分类，以及对应的一级分类位置。
 */
public class PlatformSecondaryClassificationBean implements Serializable {
    private String name;
    private List<PlatformThirdClassificationBean> list;
    private int index; // 所属一级分类的位置

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PlatformThirdClassificationBean> getList() {
        return list;
    }

    public void setList(List<PlatformThirdClassificationBean> list) {
        this.list = list;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The list is stored as passed, not copied.
     */
    public PlatformSecondaryClassificationBean(String name, List<PlatformThirdClassificationBean> list, int index) {
        this.name = name;
        this.list = list;
        this.index = index;
    }
}
