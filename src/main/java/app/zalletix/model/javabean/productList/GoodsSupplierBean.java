/*
 * Wraps the list of suppliers used by the goods list; each entry is a GoodsSubSupplier with id,
 * name and logo, all as text.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;
import java.util.List;

/**
 * The suppliers whose goods the store sells.
 */
public class GoodsSupplierBean implements Serializable {
    /**
     * Null until set, and the getter returns this same list, so callers check for null before
     * looping and see each other's edits.
     */
    private List<GoodsSubSupplier> supplierList;

    public List<GoodsSubSupplier> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<GoodsSubSupplier> supplierList) {
        this.supplierList = supplierList;
    }

    /**
     * One supplier.
     */
    public static class GoodsSubSupplier implements Serializable {
        /**
         * Being static nested, an entry exists and serializes without an outer bean; supplierId is
         * text, as it is in ProDetailBean, so the two compare with equals.
         */
        private String supplierId;
        private String supplierName;
        private String supplierLogo;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierLogo() {
            return supplierLogo;
        }

        public void setSupplierLogo(String supplierLogo) {
            this.supplierLogo = supplierLogo;
        }
    }
}
