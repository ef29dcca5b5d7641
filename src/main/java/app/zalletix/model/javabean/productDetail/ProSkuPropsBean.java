/*
 * Describes one property a goods varies by, with its id, its name and a list of values. Each
 * PropValue has its own id, name and optional picture. Property and value ids are text, the form
 * they take inside ProPpathIdMapBean's ppath.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;
import java.util.List;

/**
 * A property the goods is sold in several values of (colour, size ...), with those values.
 */
public class ProSkuPropsBean implements Serializable {
    /**
     * propId is the part written before the colon in a ppath pair, so it must be kept exactly as
     * given for lookups to match.
     */
    private String propId;
    private String propName;
    /**
     * Null until set; the getter hands out this same list, so edits by a caller show here.
     */
    private List<PropValue> values;

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public List<PropValue> getValues() {
        return values;
    }

    public void setValues(List<PropValue> values) {
        this.values = values;
    }

    /**
     * One value of the property.
     */
    public static class PropValue implements Serializable {
        /**
         * Being static nested, a PropValue exists and serializes without a ProSkuPropsBean;
         * valueId is the part paired with the outer propId in a ppath.
         */
        private String valueId;
        private String valueName;
        /**
         * Stays null unless set; nothing here falls back to the goods picture.
         */
        private String picUrl;

        public String getValueId() {
            return valueId;
        }

        public void setValueId(String valueId) {
            this.valueId = valueId;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
