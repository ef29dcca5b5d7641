/*
 * Holds a store's same-city delivery settings as a Serializable wrapper around one nested
 * CityDelivery value. Both classes implement Serializable, so the pair can be written out
 * together.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * The quick (same city) delivery of a store.
 */
public class SpeedinessBean implements Serializable {
    /**
     * Null until setCityDelivery is called, so readers must check it before reading any delivery
     * detail.
     */
    private CityDelivery cityDelivery;

    public CityDelivery getCityDelivery() {
        return cityDelivery;
    }

    public void setCityDelivery(CityDelivery cityDelivery) {
        this.cityDelivery = cityDelivery;
    }

    /**
     * Whether the store delivers in the city, in how long and for how much.
     */
    public static class CityDelivery implements Serializable {
        /**
         * Kept as a raw int flag rather than a boolean, and the bean gives its values no meaning,
         * so callers compare it themselves.
         */
        private int isOpenCityDelivery;
        /**
         * Time, fee and tips stay as text exactly as set, with no parsing or formatting here.
         */
        private String deliveryTime;
        private String deliveryFee;
        private String deliveryTips;

        public int getIsOpenCityDelivery() {
            return isOpenCityDelivery;
        }

        public void setIsOpenCityDelivery(int isOpenCityDelivery) {
            this.isOpenCityDelivery = isOpenCityDelivery;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(String deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public String getDeliveryTips() {
            return deliveryTips;
        }

        public void setDeliveryTips(String deliveryTips) {
            this.deliveryTips = deliveryTips;
        }
    }
}
