/*
 * Carries what the checkout screen needs from one settlement response: order type and amount,
 * points cost, address, the store with its delivery options and freight, the pickup store, packing
 * fees, usable coupons, and the items split into valid and invalid groups. The nested static
 * classes mirror the response's nesting, and all of them implement Serializable so the whole bean
 * can be written with Java serialization. That works only if every non-null referenced type,
 * including ones declared in other classes, is Serializable too; otherwise writing throws
 * NotSerializableException. The only computed method is isIntegral; everything else is plain
 * fields, with amounts kept as strings.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 订单结算（旧版确认订单页）的数据：门店与配送配置、有效/失效商品、可用优惠券、价格等。
 */
public class ConfirmShopBean implements Serializable {
    /** 订单类型，如 "8" 助力 */
    private String orderType;
    /** 商品金额 */
    private String amount;
    /** 积分兑换所需积分，0 表示不是积分兑换 */
    private int integral;
    /** 收货地址 */
    private AddressListBean address;
    /**
     * Store details together with its delivery options and freight; null until set.
     */
    private StoreDeliveryInfoBean storeDeliveryInfo;
    /** 核销（自提）门店 */
    private VerificationStore verificationStore;
    /**
     * Holds the packing fees; null until set, so a caller must check before reading getPackingFee.
     */
    private CheckoutPriceInfo checkoutPriceInfo;
    /** 可用优惠券 */
    private List<CouponNewVo> usableCoupons;
    /** 有效商品 */
    private List<ValidPartitionBean> validPartition;
    /** 失效商品 */
    private List<InvalidPartitionBean> invalidPartition;

    /**
     * The order type is a string, so compare it with equals against "8" and not numerically.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Raw points cost; isIntegral turns it into the exchange flag.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public AddressListBean getAddress() {
        return address;
    }

    public void setAddress(AddressListBean address) {
        this.address = address;
    }

    public StoreDeliveryInfoBean getStoreDeliveryInfo() {
        return storeDeliveryInfo;
    }

    public void setStoreDeliveryInfo(StoreDeliveryInfoBean storeDeliveryInfo) {
        this.storeDeliveryInfo = storeDeliveryInfo;
    }

    public VerificationStore getVerificationStore() {
        return verificationStore;
    }

    public void setVerificationStore(VerificationStore verificationStore) {
        this.verificationStore = verificationStore;
    }

    public CheckoutPriceInfo getCheckoutPriceInfo() {
        return checkoutPriceInfo;
    }

    public void setCheckoutPriceInfo(CheckoutPriceInfo checkoutPriceInfo) {
        this.checkoutPriceInfo = checkoutPriceInfo;
    }

    /**
     * Coupons usable for this order; null until set rather than empty.
     */
    public List<CouponNewVo> getUsableCoupons() {
        return usableCoupons;
    }

    public void setUsableCoupons(List<CouponNewVo> usableCoupons) {
        this.usableCoupons = usableCoupons;
    }

    /**
     * Items that can be bought, each a MultiItemEntity for the adapter.
     */
    public List<ValidPartitionBean> getValidPartition() {
        return validPartition;
    }

    public void setValidPartition(List<ValidPartitionBean> validPartition) {
        this.validPartition = validPartition;
    }

    /**
     * Items that cannot be bought, kept apart from the valid list.
     */
    public List<InvalidPartitionBean> getInvalidPartition() {
        return invalidPartition;
    }

    public void setInvalidPartition(List<InvalidPartitionBean> invalidPartition) {
        this.invalidPartition = invalidPartition;
    }

    /**
     * 是否为积分兑换订单
     */
    public boolean isIntegral() {
        // Strictly greater than zero: integral 0 or any negative value gives false, and 200 gives
        // true.
        return integral > 0;
    }

    /**
     * 门店信息及配送配置
     */
    public static class StoreDeliveryInfoBean implements Serializable {
        /**
         * Store identity and contact details.
         */
        private StoreInfoBean storeInfo;
        /**
         * Delivery options, home-delivery slots and pickup points.
         */
        private StoreDeliveryConfig storeDeliveryConfig;
        /** 各配送方式的运费 */
        private List<PostFeeListBean> postFeeList;

        /**
         * Only a getter is declared, so code using this bean can read the fee list but not replace
         * it.
         */
        public List<PostFeeListBean> getPostFeeList() {
            return postFeeList;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public StoreDeliveryConfig getStoreDeliveryConfig() {
            return storeDeliveryConfig;
        }

        public void setStoreDeliveryConfig(StoreDeliveryConfig storeDeliveryConfig) {
            this.storeDeliveryConfig = storeDeliveryConfig;
        }

        /**
         * 门店
         */
        public static class StoreInfoBean implements Serializable {
            /**
             * Store id as a string.
             */
            private String storeId;
            private String name;
            /**
             * Store contact number, kept as given.
             */
            private String contactMobile;
            /**
             * Delivery options offered by the store; each entry carries its own enabled flag.
             */
            private List<SupportDeliveryListBean> supportDeliveryList;

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }

            public List<SupportDeliveryListBean> getSupportDeliveryList() {
                return supportDeliveryList;
            }

            public void setSupportDeliveryList(List<SupportDeliveryListBean> supportDeliveryList) {
                this.supportDeliveryList = supportDeliveryList;
            }

            /**
             * 一种配送方式：type 1 门店配送，2 快递，3 自提
             */
            public static class SupportDeliveryListBean implements Serializable {
                /**
                 * Reads 0 when unset, none of the three listed codes.
                 */
                private int type;
                private String name;
                /**
                 * Because the field itself starts with "is", the accessors come out as isEnable
                 * and setEnable, and isIsEnable reads the same field.
                 */
                private boolean isEnable;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isEnable() {
                    return isEnable;
                }

                /**
                 * Sets the single flag that both isEnable and isIsEnable return.
                 */
                public void setEnable(boolean isEnable) {
                    this.isEnable = isEnable;
                }

                /**
                 * 同 isEnable()
                 */
                public boolean isIsEnable() {
                    // Reads the same field as isEnable, so the two can never disagree.
                    return isEnable;
                }
            }
        }

        /**
         * 配送配置
         */
        public static class StoreDeliveryConfig implements Serializable {
            /**
             * Typed as StoreInfoBean.SupportDeliveryListBean, so the store and the config describe
             * delivery options with one class. Nothing here keeps the two lists in step.
             */
            private List<StoreInfoBean.SupportDeliveryListBean> supportDeliveryList;
            /** 快递（送货上门）配置 */
            private HomeDeliveryConfig homeDeliveryConfig;
            /** 自提点 */
            private List<SelfPickConfigVos> selfPickConfigVos;

            public List<StoreInfoBean.SupportDeliveryListBean> getSupportDeliveryList() {
                return supportDeliveryList;
            }

            public void setSupportDeliveryList(List<StoreInfoBean.SupportDeliveryListBean> supportDeliveryList) {
                this.supportDeliveryList = supportDeliveryList;
            }

            public HomeDeliveryConfig getHomeDeliveryConfig() {
                return homeDeliveryConfig;
            }

            public void setHomeDeliveryConfig(HomeDeliveryConfig homeDeliveryConfig) {
                this.homeDeliveryConfig = homeDeliveryConfig;
            }

            public List<SelfPickConfigVos> getSelfPickConfigVos() {
                return selfPickConfigVos;
            }

            public void setSelfPickConfigVos(List<SelfPickConfigVos> selfPickConfigVos) {
                this.selfPickConfigVos = selfPickConfigVos;
            }

            /**
             * 送货上门的可选时间段
             */
            public static class HomeDeliveryConfig implements Serializable {
                /**
                 * Config id of the home-delivery setup.
                 */
                private String configId;
                /**
                 * Reuses the pickup point's time-slot type, so home-delivery and pickup slots
                 * share the same date-plus-slots shape.
                 */
                private List<SelfPickConfigVos.SelectableTimeZones> selectableTimeZones;

                public String getConfigId() {
                    return configId;
                }

                public void setConfigId(String configId) {
                    this.configId = configId;
                }

                public List<SelfPickConfigVos.SelectableTimeZones> getSelectableTimeZones() {
                    return selectableTimeZones;
                }

                public void setSelectableTimeZones(List<SelfPickConfigVos.SelectableTimeZones> selectableTimeZones) {
                    this.selectableTimeZones = selectableTimeZones;
                }
            }

            /**
             * 自提点
             */
            public static class SelfPickConfigVos implements Serializable {
                /**
                 * Config id of this pickup point.
                 */
                private String configId;
                private String name;
                private String address;
                /**
                 * Reads 0.0 when unset, and 0.0, 0.0 is a valid coordinate, so a missing location
                 * cannot be told apart from a real one by its value.
                 */
                private double lat;
                /**
                 * Longitude; like lat it reads 0.0 when unset.
                 */
                private double lng;
                /** 起售金额 */
                private String initPurchaseAmount;
                /** 会员起售金额 */
                private String initPurchaseAmountVip;
                /**
                 * Days with slots that can be booked at this pickup point.
                 */
                private List<SelectableTimeZones> selectableTimeZones;

                public String getConfigId() {
                    return configId;
                }

                public void setConfigId(String configId) {
                    this.configId = configId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                /**
                 * There are two minimums, a regular one and one for members, both strings;
                 * choosing between them by membership is left to the caller.
                 */
                public String getInitPurchaseAmount() {
                    return initPurchaseAmount;
                }

                public void setInitPurchaseAmount(String initPurchaseAmount) {
                    this.initPurchaseAmount = initPurchaseAmount;
                }

                public String getInitPurchaseAmountVip() {
                    return initPurchaseAmountVip;
                }

                public void setInitPurchaseAmountVip(String initPurchaseAmountVip) {
                    this.initPurchaseAmountVip = initPurchaseAmountVip;
                }

                public List<SelectableTimeZones> getSelectableTimeZones() {
                    return selectableTimeZones;
                }

                public void setSelectableTimeZones(List<SelectableTimeZones> selectableTimeZones) {
                    this.selectableTimeZones = selectableTimeZones;
                }

                /**
                 * 一天的可选时间段
                 */
                public static class SelectableTimeZones implements Serializable {
                    /**
                     * The day, as a string.
                     */
                    private String date;
                    /**
                     * Slot labels for that day, kept as text, one string for each slot.
                     */
                    private List<String> timeZones;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public List<String> getTimeZones() {
                        return timeZones;
                    }

                    public void setTimeZones(List<String> timeZones) {
                        this.timeZones = timeZones;
                    }
                }
            }
        }

        /**
         * 运费
         */
        public static class PostFeeListBean implements Serializable {
            /**
             * Int key for the delivery method this fee belongs to; this class defines no mapping
             * for its values.
             */
            private int deliveryType;
            /**
             * Freight breakdown for that method.
             */
            private DeliveryFreightVo deliveryFreightVo;

            /**
             * Only getters exist on this class, so its values can be read but not set.
             */
            public int getDeliveryType() {
                return deliveryType;
            }

            public DeliveryFreightVo getDeliveryFreightVo() {
                return deliveryFreightVo;
            }

            /**
             * 运费明细：freeReason 免邮原因（1 会员免邮，2 满额包邮）
             */
            public static class DeliveryFreightVo implements Serializable {
                /** 基础运费 */
                private String baseFee;
                /**
                 * Stored apart from baseFee; this class does not relate the two.
                 */
                private String baseFreight;
                /** 满多少免运费 */
                private String deliveryFreeAmount;
                /**
                 * Reads 0 when unset, which is neither listed reason.
                 */
                private int freeReason;
                /** 首重（kg） */
                private String baseWeight;
                /** 超重重量（kg） */
                private String overweight;
                /** 超重运费 */
                private String overweightFee;
                /** 超重免除原因：0 不包重，1 vip 免超，2 包重 */
                private int overweightFreeReason;
                /** vip 免去的超重运费 */
                private String overweightSavingFee;

                /**
                 * First-weight allowance as a string; overweight and overweightFee give the excess
                 * and its charge.
                 */
                public String getBaseWeight() {
                    return baseWeight;
                }

                public void setBaseWeight(String baseWeight) {
                    this.baseWeight = baseWeight;
                }

                public String getOverweight() {
                    return overweight;
                }

                public void setOverweight(String overweight) {
                    this.overweight = overweight;
                }

                public String getOverweightFee() {
                    return overweightFee;
                }

                public void setOverweightFee(String overweightFee) {
                    this.overweightFee = overweightFee;
                }

                /**
                 * An unset field reads 0, which the field's own codes also use for no waiver, so a
                 * missing value and an explicit 0 look the same.
                 */
                public int getOverweightFreeReason() {
                    return overweightFreeReason;
                }

                public void setOverweightFreeReason(int overweightFreeReason) {
                    this.overweightFreeReason = overweightFreeReason;
                }

                /**
                 * Saving shown for members; it is kept separate from overweightFee and not
                 * computed from it.
                 */
                public String getOverweightSavingFee() {
                    return overweightSavingFee;
                }

                public void setOverweightSavingFee(String overweightSavingFee) {
                    this.overweightSavingFee = overweightSavingFee;
                }

                public String getBaseFee() {
                    return baseFee;
                }

                public void setBaseFee(String baseFee) {
                    this.baseFee = baseFee;
                }

                public String getBaseFreight() {
                    return baseFreight;
                }

                public void setBaseFreight(String baseFreight) {
                    this.baseFreight = baseFreight;
                }

                /**
                 * Free-shipping threshold as a string; comparing it with the order amount needs
                 * parsing.
                 */
                public String getDeliveryFreeAmount() {
                    return deliveryFreeAmount;
                }

                public void setDeliveryFreeAmount(String deliveryFreeAmount) {
                    this.deliveryFreeAmount = deliveryFreeAmount;
                }

                public int getFreeReason() {
                    return freeReason;
                }

                public void setFreeReason(int freeReason) {
                    this.freeReason = freeReason;
                }
            }
        }
    }

    /**
     * 核销（自提）门店
     */
    public static class VerificationStore implements Serializable {
        /**
         * Id of the pickup store.
         */
        private String storeId;
        private String storeName;
        private String storeAddress;
        /**
         * Distance as a display string, not a number.
         */
        private String distance;
        private String contactName;
        private String contactMobile;
        /**
         * Reads 0.0 when unset, so a missing store location looks like the 0.0, 0.0 coordinate.
         */
        private double lat;
        private double lng;
        /** 可选核销门店数 */
        private int verificationStoreSize;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * Reads 0 when unset, the same as having no stores to choose from.
         */
        public int getVerificationStoreSize() {
            return verificationStoreSize;
        }

        public void setVerificationStoreSize(int verificationStoreSize) {
            this.verificationStoreSize = verificationStoreSize;
        }
    }

    /**
     * 结算价格信息
     */
    public static class CheckoutPriceInfo implements Serializable {
        /**
         * Fee group; null until set.
         */
        private PackingFee packingFee;

        public PackingFee getPackingFee() {
            return packingFee;
        }

        public void setPackingFee(PackingFee packingFee) {
            this.packingFee = packingFee;
        }

        /**
         * 打包费
         */
        public static class PackingFee implements Serializable {
            /** 配送打包费 */
            private String deliveryPackingExpense;
            /** 自提打包费 */
            private String selfPackingExpense;

            /**
             * Delivery and pickup fees are two separate strings, and nothing here picks one by the
             * chosen delivery method.
             */
            public String getDeliveryPackingExpense() {
                return deliveryPackingExpense;
            }

            public void setDeliveryPackingExpense(String deliveryPackingExpense) {
                this.deliveryPackingExpense = deliveryPackingExpense;
            }

            public String getSelfPackingExpense() {
                return selfPackingExpense;
            }

            public void setSelfPackingExpense(String selfPackingExpense) {
                this.selfPackingExpense = selfPackingExpense;
            }
        }
    }

    /**
     * 有效商品
     */
    public static class ValidPartitionBean implements Serializable, MultiItemEntity {
        /**
         * Cart item id for this line.
         */
        private String itemId;
        private String commodityId;
        private String commodityName;
        /**
         * Commodity type as a string, with no codes defined here.
         */
        private String commodityType;
        private String picUrl;
        /**
         * Text describing the chosen spec, shown as given.
         */
        private String specDesc;
        /**
         * Quantity as an int; 0 when unset.
         */
        private int quantity;
        /** 是否赠品 */
        private boolean gift;
        /**
         * Because the field starts with "is", the accessors become isPromotion and setPromotion,
         * and isIsPromotion also reads it.
         */
        private boolean isPromotion;
        /** 1 须指定核销门店 */
        private int isAssignCheckStore;
        /**
         * Prices for this item; null until set.
         */
        private PriceMapBean priceMap;
        /**
         * Promotions the item takes part in, each with a corner label.
         */
        private List<PromotionInfosBean> promotionInfos;
        /** 赠品 */
        private List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> giftDetailVos;
        /**
         * View type for the adapter; 0 unless set.
         */
        private int itemType;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public void setCommodityType(String commodityType) {
            this.commodityType = commodityType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isGift() {
            return gift;
        }

        public void setGift(boolean gift) {
            this.gift = gift;
        }

        public boolean isPromotion() {
            return isPromotion;
        }

        public void setPromotion(boolean isPromotion) {
            this.isPromotion = isPromotion;
        }

        /**
         * Returns the raw int, and only a getter is declared: 1 means a store must be chosen,
         * while 0, which is also the unset value, does not.
         */
        public int isAssignCheckStore() {
            return isAssignCheckStore;
        }

        public PriceMapBean getPriceMap() {
            return priceMap;
        }

        public void setPriceMap(PriceMapBean priceMap) {
            this.priceMap = priceMap;
        }

        public List<PromotionInfosBean> getPromotionInfos() {
            return promotionInfos;
        }

        public void setPromotionInfos(List<PromotionInfosBean> promotionInfos) {
            this.promotionInfos = promotionInfos;
        }

        public List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> getGiftDetailVos() {
            return giftDetailVos;
        }

        public void setGiftDetailVos(List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> giftDetailVos) {
            this.giftDetailVos = giftDetailVos;
        }

        /**
         * Returns the stored view type rather than a constant, so it changes whenever setItemType
         * is called.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * 同 isPromotion()
         */
        public boolean isIsPromotion() {
            // Reads the same field as isPromotion, so the two always match.
            return isPromotion;
        }

        /**
         * 价格
         */
        public static class PriceMapBean implements Serializable {
            /** 销售价 */
            private String salesPrice;
            /** 原价 */
            private String postedPrice;
            /** 白金会员价 */
            private String platinumVipPrice;

            /**
             * Each of the three prices is a separate string, and nothing here chooses which one to
             * show.
             */
            public String getSalesPrice() {
                return salesPrice;
            }

            public void setSalesPrice(String salesPrice) {
                this.salesPrice = salesPrice;
            }

            public String getPostedPrice() {
                return postedPrice;
            }

            public void setPostedPrice(String postedPrice) {
                this.postedPrice = postedPrice;
            }

            public String getPlatinumVipPrice() {
                return platinumVipPrice;
            }

            public void setPlatinumVipPrice(String platinumVipPrice) {
                this.platinumVipPrice = platinumVipPrice;
            }
        }

        /**
         * 商品参加的活动：promotionType 1 为折扣
         */
        public static class PromotionInfosBean implements Serializable {
            /**
             * Promotion id as an int; 0 when unset.
             */
            private int promotionId;
            /**
             * Reads 0 when unset; no meaning is given here for any value other than 1.
             */
            private int promotionType;
            /** 角标文字 */
            private String cornerLabel;

            public int getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(int promotionId) {
                this.promotionId = promotionId;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(int promotionType) {
                this.promotionType = promotionType;
            }

            public String getCornerLabel() {
                return cornerLabel;
            }

            public void setCornerLabel(String cornerLabel) {
                this.cornerLabel = cornerLabel;
            }
        }
    }

    /**
     * 失效商品
     */
    public static class InvalidPartitionBean implements Serializable {
        /**
         * Cart item id of the invalid line.
         */
        private String itemId;
        private String commodityName;
        private String picUrl;
        /**
         * Quantity that was requested; 0 when unset.
         */
        private int quantity;
        /**
         * Reason details for why this item is invalid.
         */
        private InvalidDetail invalidDetail;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Returns null when no detail was set, so callers need a null check.
         */
        public InvalidDetail getInvalidDetail() {
            return invalidDetail;
        }

        public void setInvalidDetail(InvalidDetail invalidDetail) {
            this.invalidDetail = invalidDetail;
        }
    }
}
