/*
 * Holds the store home-page response in three parts: the address, the store matched to it and that
 * store's page decoration. MatchedStore carries the store's ids, contacts, a scope flag and two
 * StoreConfig entries, one for same-city delivery and one for self pickup. StoreHomePageEntity
 * carries the tab entries and the home page's DecorationEntity. HomePageEntity itself does not
 * implement Serializable, unlike its nested types.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 门店首页：地址、匹配到的门店及首页装修
 */
public class HomePageEntity {
    private AddressBean address;
    private MatchedStore matchedStore;
    /**
     * Named homePageDecoration but typed StoreHomePageEntity, so it holds both the tab list and
     * the home page's own decoration.
     */
    private StoreHomePageEntity homePageDecoration;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public MatchedStore getMatchedStore() {
        return matchedStore;
    }

    public void setMatchedStore(MatchedStore matchedStore) {
        this.matchedStore = matchedStore;
    }

    public StoreHomePageEntity getHomePageDecoration() {
        return homePageDecoration;
    }

    public void setHomePageDecoration(StoreHomePageEntity homePageDecoration) {
        this.homePageDecoration = homePageDecoration;
    }

    /**
     * 按地址匹配到的门店。whetherScope：地址是否在配送范围内
     */
    public static class MatchedStore implements Serializable {
        /**
         * Ids and numbers are strings here, while configId below is an int.
         */
        private String storeId;
        private String storeNo;
        private String name;
        private String channelId;
        private String channelNo;
        private String contactTel;
        private String contactPhone;
        /**
         * A store-level config id; each StoreConfig also has its own configId, and nothing in this
         * class ties the two together.
         */
        private int configId;
        /**
         * A primitive boolean, so a response without this field reads as false, the same as an
         * address outside the delivery range.
         */
        private boolean whetherScope;
        /** 同城配送配置 */
        private StoreConfig deliveryConfig;
        /** 自提配置 */
        private StoreConfig selfPickConfig;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public boolean isWhetherScope() {
            return whetherScope;
        }

        public void setWhetherScope(boolean whetherScope) {
            this.whetherScope = whetherScope;
        }

        /**
         * Null until set; calling getConfigId() on a null result throws NullPointerException.
         */
        public StoreConfig getDeliveryConfig() {
            return deliveryConfig;
        }

        public void setDeliveryConfig(StoreConfig deliveryConfig) {
            this.deliveryConfig = deliveryConfig;
        }

        /**
         * Same null case as getDeliveryConfig().
         */
        public StoreConfig getSelfPickConfig() {
            return selfPickConfig;
        }

        public void setSelfPickConfig(StoreConfig selfPickConfig) {
            this.selfPickConfig = selfPickConfig;
        }

        /**
         * 门店的一种配送配置
         */
        public static class StoreConfig implements Serializable {
            /**
             * Primitive int, so an absent config id reads as 0.
             */
            private int configId;

            public int getConfigId() {
                return configId;
            }

            public void setConfigId(int configId) {
                this.configId = configId;
            }
        }
    }

    /**
     * 门店首页的装修：页签及首页装修
     */
    public static class StoreHomePageEntity implements Serializable {
        private List<Tabs> tabs;
        /**
         * The home page's own decoration, kept apart from the pages the tab ids point to.
         */
        private DecorationEntity homePage;

        /**
         * Returns the stored list itself, not a copy, so changes made to it show in this object.
         */
        public List<Tabs> getTabs() {
            return tabs;
        }

        public void setTabs(List<Tabs> tabs) {
            this.tabs = tabs;
        }

        public DecorationEntity getHomePage() {
            return homePage;
        }

        public void setHomePage(DecorationEntity homePage) {
            this.homePage = homePage;
        }

        /**
         * 一个页签，id 为其装修页面的 id
         */
        public static class Tabs implements Serializable {
            /**
             * Primitive int, so a tab without an id reads as 0.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
