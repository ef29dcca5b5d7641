/*
 * One delivery mode offered for a goods, given as a business-type code and a name to show;
 * ProDetailBean carries a list of them in deliveryTypeList.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A delivery mode of a goods. deliveryBusinessType 1 is city delivery.
 */
public class DeliveryTypeBean implements Serializable {
    /**
     * The code is text, so a test for city delivery needs equals("1") rather than an int
     * comparison.
     */
    private String deliveryBusinessType;
    private String deliveryTypeName;

    public String getDeliveryBusinessType() {
        return deliveryBusinessType;
    }

    public void setDeliveryBusinessType(String deliveryBusinessType) {
        this.deliveryBusinessType = deliveryBusinessType;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }
}
