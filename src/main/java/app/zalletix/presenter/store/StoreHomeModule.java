package app.zalletix.presenter.store;

import java.io.Serializable;

/**
 * Body of the store home request (api/merchants/app/stores/{storeId}): where the customer is, so
 * the answer carries the distance to the store.
 */
public class StoreHomeModule implements Serializable {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
