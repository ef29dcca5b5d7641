/*
 * Holds the deepest level of the category tree; besides name, code and type it keeps a UI
 * selection flag.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 门店商品三级分类；checked is the selected chip of the page.
 */
public class StoreThirdClassificationBean implements Serializable {
    private String name;
    private String categoryCode;
    private String categoryType;
    /**
     * Starts false and is not transient, so the selection is serialized along with the category
     * data.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
