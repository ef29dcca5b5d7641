package app.zalletix.presenter.productList.brand;

import java.io.Serializable;

/**
 * One entry of a category / brand filter menu: the label shown and the value sent with the
 * request.
 */
public class CategoryItem implements Serializable {
    private String label;
    private String value;

    public CategoryItem() {
    }

    public CategoryItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
