/*
 * Holds one top-level category name for the left column; it is made through the one-argument
 * constructor and has no no-argument constructor.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 平台分类页左侧一级分类。
 */
public class PlatformPrimaryClassificationBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PlatformPrimaryClassificationBean(String name) {
        this.name = name;
    }
}
