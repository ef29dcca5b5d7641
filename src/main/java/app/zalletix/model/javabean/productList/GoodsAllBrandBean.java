/*
 * One brand in the goods-list brand filter, with id, name, logo and a checked flag for the
 * customer's pick.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * A brand of the search filter; checked is the customer's choice (local).
 */
public class GoodsAllBrandBean implements Serializable {
    /**
     * brandId is text here while ProDetailBean keeps its brandId as an int, so matching a filter
     * brand to a goods needs a conversion.
     */
    private String brandId;
    private String brandName;
    private String brandLogo;
    /**
     * A Java boolean field starts false, so a new brand is unchecked until setChecked(true) is
     * called.
     */
    private boolean checked;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
