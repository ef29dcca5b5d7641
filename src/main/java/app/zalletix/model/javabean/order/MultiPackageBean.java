/*
 * Holds the courier name, tracking number and package id of one package as plain strings.
 * OrderBean keeps a list of these in multiPackageList.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * One package of an order sent in several packages.
 */
public class MultiPackageBean implements Serializable {
    private String packageId;
    private String expressName;
    private String expressNo;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
