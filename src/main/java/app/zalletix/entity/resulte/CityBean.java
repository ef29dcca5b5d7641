/*
 * Two-level region record: a city with its name, adcode and a list of districts, each district
 * having the same name-plus-adcode shape. Nothing links a district's code to its city's code.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 城市及其下属区县
 */
public class CityBean {
    private String name;
    /**
     * Region code kept as a string, so any leading zeros survive.
     */
    private String adcode;
    /**
     * Null until set, so callers that walk the districts need a null check.
     */
    private List<DistrictsEntity> districts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public List<DistrictsEntity> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsEntity> districts) {
        this.districts = districts;
    }

    /**
     * 区县
     */
    public static class DistrictsEntity {
        private String name;
        /**
         * District code, also held as a string.
         */
        private String adcode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }
    }
}
