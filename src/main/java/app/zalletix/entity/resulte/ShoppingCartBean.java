/*
 * Models one shopping-cart group as a tree of mutable beans: price totals, store delivery configs,
 * add-on conditions, promotion partitions of valid rows and a list of invalid items. Data nests
 * downward. The group owns a list of ValidPartitionBean, each pairing one PromotionBean with its
 * CartItemsBean rows, and each row owns its price maps, promotion infos and gifts. Every class
 * declared here implements Serializable. PromotionBean and GiftBean also implement Parcelable with
 * hand-written read and write code whose field order must stay in step. Getters return stored
 * objects and lists themselves, so editing one edits the shared tree.
 */
package app.zalletix.entity.resulte;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import app.zalletix.entity.ExchangeBuyCommodity;

/**
 * 购物车中的一个分组（门店/分仓）：标题、标签、有效商品分区（按促销分组）、失效商品、结算金额和配送
 * 配置，以及换购商品和凑单信息。totalPrice, savePrice and currentPosition are also set by the cart
 * page while it recalculates the checked items.
 */
public class ShoppingCartBean implements Serializable {
    private String title; // 分组标题（门店名）
    private String label; // 分组标签
    private String cartGroup; // 分组类型，"2" 为 C2M 分仓
    private String cartGroupCode; // 分组编码
    /**
     * Money values throughout this tree are kept as strings, so any sum or comparison needs
     * parsing first, and an unset value reads as null rather than zero.
     */
    private String totalPrice; // 已选商品金额
    private String savePrice; // 已选商品节省金额
    /**
     * Primitive flag, so it reads false whenever nothing has set it.
     */
    private boolean canCheckout; // 是否可结算
    private String shippingInfoDesc; // 凑单/运费提示
    private String shippingInfoButtonText; // 凑单按钮文字
    /**
     * Defaults to 0, so an absent count and a real count of zero look the same to readers.
     */
    private int usableCouponNum; // 可用优惠券数量
    /**
     * Also 0 by default, which is a valid first index, so an unset position cannot be told apart
     * from the top of the list.
     */
    private int currentPosition; // 分组在列表中的位置
    /**
     * Price summary object for the checked goods; it is null until set, so reading its amount
     * needs a null check first.
     */
    private CheckedPriceVoBean checkedPriceVo; // 已选商品价格
    /**
     * Store delivery settings for this group; null until set, and nothing here fills in a default.
     */
    private StoreDeliveryInfoBean storeDeliveryInfo; // 门店配送配置
    /**
     * Add-on conditions for the group; null when none were set, and reading its fields needs a
     * null check.
     */
    private CommodityAddOn commodityAddOn; // 换购（加价购）配置
    /**
     * Same element type as CartItemsBean.exchangeBuyCommodities. That list belongs to a single
     * add-on row, while this one belongs to the whole group, so the two are set separately.
     */
    private List<ExchangeBuyCommodity> exchangeBuyCommodities; // 换购商品
    /**
     * Each entry pairs one PromotionBean with the rows under it. The list is null until set, and
     * nothing here replaces null with an empty list.
     */
    private List<ValidPartitionBean> validPartition; // 有效商品分区
    /**
     * Flat list of invalid items. An entry can nest more items in its own extraList, so a walk
     * over every invalid item has to descend into those lists too.
     */
    private List<InvalidPartitionBean> invalidPartition; // 失效商品

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCartGroup() {
        return cartGroup;
    }

    public void setCartGroup(String cartGroup) {
        this.cartGroup = cartGroup;
    }

    public String getCartGroupCode() {
        return cartGroupCode;
    }

    public void setCartGroupCode(String cartGroupCode) {
        this.cartGroupCode = cartGroupCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the text exactly as passed, with no formatting, rounding or validation.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }

    /**
     * The is-prefix makes canCheckout the JavaBeans property name of this boolean.
     */
    public boolean isCanCheckout() {
        return canCheckout;
    }

    public void setCanCheckout(boolean canCheckout) {
        this.canCheckout = canCheckout;
    }

    public String getShippingInfoDesc() {
        return shippingInfoDesc;
    }

    public void setShippingInfoDesc(String shippingInfoDesc) {
        this.shippingInfoDesc = shippingInfoDesc;
    }

    public String getShippingInfoButtonText() {
        return shippingInfoButtonText;
    }

    public void setShippingInfoButtonText(String shippingInfoButtonText) {
        this.shippingInfoButtonText = shippingInfoButtonText;
    }

    public int getUsableCouponNum() {
        return usableCouponNum;
    }

    public void setUsableCouponNum(int usableCouponNum) {
        this.usableCouponNum = usableCouponNum;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public CheckedPriceVoBean getCheckedPriceVo() {
        return checkedPriceVo;
    }

    public void setCheckedPriceVo(CheckedPriceVoBean checkedPriceVo) {
        this.checkedPriceVo = checkedPriceVo;
    }

    public StoreDeliveryInfoBean getStoreDeliveryInfo() {
        return storeDeliveryInfo;
    }

    public void setStoreDeliveryInfo(StoreDeliveryInfoBean storeDeliveryInfo) {
        this.storeDeliveryInfo = storeDeliveryInfo;
    }

    public CommodityAddOn getCommodityAddOn() {
        return commodityAddOn;
    }

    public void setCommodityAddOn(CommodityAddOn commodityAddOn) {
        this.commodityAddOn = commodityAddOn;
    }

    public List<ExchangeBuyCommodity> getExchangeBuyCommodities() {
        return exchangeBuyCommodities;
    }

    public void setExchangeBuyCommodities(List<ExchangeBuyCommodity> exchangeBuyCommodities) {
        this.exchangeBuyCommodities = exchangeBuyCommodities;
    }

    /**
     * Returns the stored list, not a copy: adding or removing partitions through it changes this
     * group directly. It can also be null.
     */
    public List<ValidPartitionBean> getValidPartition() {
        return validPartition;
    }

    public void setValidPartition(List<ValidPartitionBean> validPartition) {
        this.validPartition = validPartition;
    }

    /**
     * Null-check before iterating, because nothing here replaces a missing list with an empty one.
     */
    public List<InvalidPartitionBean> getInvalidPartition() {
        return invalidPartition;
    }

    public void setInvalidPartition(List<InvalidPartitionBean> invalidPartition) {
        this.invalidPartition = invalidPartition;
    }

    /**
     * 已选商品的金额和会员优惠金额。
     */
    public static class CheckedPriceVoBean implements Serializable {
        /**
         * Amount of the checked goods as text; this class neither parses nor validates it.
         */
        private String amount;
        /**
         * Member discount as text; nothing here derives it from amount or keeps the two
         * consistent.
         */
        private String vipDiscountPrice;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getVipDiscountPrice() {
            return vipDiscountPrice;
        }

        public void setVipDiscountPrice(String vipDiscountPrice) {
            this.vipDiscountPrice = vipDiscountPrice;
        }
    }

    /**
     * 分组的凑单/换购条件（也作为 JSON 交给凑单页）：商品类型（"2"、"3" 带供应商id，"4" 带异业商户id）、
     * 配送方式编码、渠道和促销活动（"0" 为无）。
     */
    public static class CommodityAddOn implements Serializable {
        /**
         * Nothing here enforces which id goes with which type code. supplierId and difMerchantId
         * can both be set, or both be null, whatever this holds.
         */
        private String commodityType;
        private String supplierId;
        private String difMerchantId;
        private String deliverType; // 配送方式编码（数字文本）
        private String channelId;
        /**
         * Text here, while PromotionBean.promotionId is an int, so matching the two needs a
         * conversion. The class doc's "0" is a text value, not a number.
         */
        private String promotionId;

        public String getCommodityType() {
            return commodityType;
        }

        public void setCommodityType(String commodityType) {
            this.commodityType = commodityType;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getDifMerchantId() {
            return difMerchantId;
        }

        public void setDifMerchantId(String difMerchantId) {
            this.difMerchantId = difMerchantId;
        }

        public String getDeliverType() {
            return deliverType;
        }

        public void setDeliverType(String deliverType) {
            this.deliverType = deliverType;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }
    }

    /**
     * 门店配送配置：门店id和各配送配置（起送金额、免运费门槛、会员免基础运费）。
     */
    public static class StoreDeliveryInfoBean implements Serializable {
        /**
         * Int, like storeId on the cart rows, invalid items and gifts, so these ids can be
         * compared directly without parsing.
         */
        private int storeId;
        /**
         * One element per delivery configuration, and more than one can be present. Nothing here
         * replaces a null list with an empty one.
         */
        private List<ConfigList> configList;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public List<ConfigList> getConfigList() {
            return configList;
        }

        public void setConfigList(List<ConfigList> configList) {
            this.configList = configList;
        }

        /**
         * Static nested, so it holds no reference to an enclosing StoreDeliveryInfoBean and
         * serializes on its own.
         */
        public static class ConfigList implements Serializable {
            /**
             * Config id kept as text, unlike the int storeId of the enclosing bean.
             */
            private String configId;
            private String requireAmount; // 起送金额
            private String feeRequireAmount; // 免运费门槛
            /**
             * Defaults to false when unset, so a config reads as not waiving base freight unless
             * the flag was set.
             */
            private boolean vipFreeBaseFreight; // 会员免基础运费

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public String getRequireAmount() {
                return requireAmount;
            }

            public void setRequireAmount(String requireAmount) {
                this.requireAmount = requireAmount;
            }

            public String getFeeRequireAmount() {
                return feeRequireAmount;
            }

            public void setFeeRequireAmount(String feeRequireAmount) {
                this.feeRequireAmount = feeRequireAmount;
            }

            public boolean isVipFreeBaseFreight() {
                return vipFreeBaseFreight;
            }

            public void setVipFreeBaseFreight(boolean vipFreeBaseFreight) {
                this.vipFreeBaseFreight = vipFreeBaseFreight;
            }
        }
    }

    /**
     * 一个失效商品。layoutType, extraList and the combination fields are also used by the expired
     * list to build its title, footer and combination rows.
     */
    public static class InvalidPartitionBean implements Serializable {
        /**
         * The id is text while storeId and storeCommodityId are ints, the same types the valid
         * rows use. The same values can therefore be compared across the valid and invalid lists.
         */
        private String itemId;
        private int storeId;
        private int storeCommodityId;
        private String commodityName;
        private String picUrl;
        private int quantity;
        private String combinationId; // 组合购id
        private String combinationName;
        /**
         * Stored apart from quantity; neither value is derived from the other in this class.
         */
        private int combinationQuantity;
        /**
         * May be null, so reading the invalid type or reason needs a null check first.
         */
        private InvalidDetailBean invalidDetail;
        /**
         * Defaults to 0 when never set, and nothing here limits it to a range.
         */
        private int layoutType;
        /**
         * Typed as this same class, so a member could carry its own extraList in turn. Java
         * serialization follows that nesting recursively.
         */
        private List<InvalidPartitionBean> extraList; // 组合购的成员

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getStoreCommodityId() {
            return storeCommodityId;
        }

        public void setStoreCommodityId(int storeCommodityId) {
            this.storeCommodityId = storeCommodityId;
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

        public String getCombinationId() {
            return combinationId;
        }

        public void setCombinationId(String combinationId) {
            this.combinationId = combinationId;
        }

        public String getCombinationName() {
            return combinationName;
        }

        public void setCombinationName(String combinationName) {
            this.combinationName = combinationName;
        }

        public int getCombinationQuantity() {
            return combinationQuantity;
        }

        public void setCombinationQuantity(int combinationQuantity) {
            this.combinationQuantity = combinationQuantity;
        }

        public InvalidDetailBean getInvalidDetail() {
            return invalidDetail;
        }

        public void setInvalidDetail(InvalidDetailBean invalidDetail) {
            this.invalidDetail = invalidDetail;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        /**
         * Returns the stored member list itself, or null for an entry whose members were never
         * set.
         */
        public List<InvalidPartitionBean> getExtraList() {
            return extraList;
        }

        public void setExtraList(List<InvalidPartitionBean> extraList) {
            this.extraList = extraList;
        }

        /**
         * 失效原因：invalidType 5 表示可找相似。
         */
        public static class InvalidDetailBean implements Serializable {
            /**
             * Any int is stored as given; the class doc names only one value, and nothing here
             * rejects others.
             */
            private int invalidType;
            private String invalidReason;

            public int getInvalidType() {
                return invalidType;
            }

            public void setInvalidType(int invalidType) {
                this.invalidType = invalidType;
            }

            public String getInvalidReason() {
                return invalidReason;
            }

            public void setInvalidReason(String invalidReason) {
                this.invalidReason = invalidReason;
            }
        }
    }

    /**
     * 有效商品的一个分区：同一促销活动（promotion）下的商品。
     */
    public static class ValidPartitionBean implements Serializable {
        /**
         * Can be null, or hold a promotion whose id is 0 or less. Check both before treating the
         * partition as a real promotion.
         */
        private PromotionBean promotion;
        /**
         * Rows of different kinds share this element type, so code reading commodity fields should
         * check itemType first.
         */
        private List<CartItemsBean> cartItems;

        public PromotionBean getPromotion() {
            return promotion;
        }

        public void setPromotion(PromotionBean promotion) {
            this.promotion = promotion;
        }

        public List<CartItemsBean> getCartItems() {
            return cartItems;
        }

        public void setCartItems(List<CartItemsBean> cartItems) {
            this.cartItems = cartItems;
        }

        /**
         * 分区的促销活动；promotionId 大于 0 才是真实活动。Parcelable because the settlement items
         * carry it.
         */
        public static class PromotionBean implements Serializable, Parcelable {
            /**
             * Ints default to 0, and per the class doc only ids above 0 are real promotions, so a
             * bean whose id was never set counts as no promotion.
             */
            private int promotionId;
            /**
             * Type code as an int; no values are interpreted in this class.
             */
            private int promotionType;
            private String promotionName;
            private String promotionDesc;
            private String cornerLabel; // 角标文字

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

            public String getPromotionName() {
                return promotionName;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public String getPromotionDesc() {
                return promotionDesc;
            }

            public void setPromotionDesc(String promotionDesc) {
                this.promotionDesc = promotionDesc;
            }

            public String getCornerLabel() {
                return cornerLabel;
            }

            public void setCornerLabel(String cornerLabel) {
                this.cornerLabel = cornerLabel;
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit no-arg constructor. This
             * empty one keeps new PromotionBean() and reflective creation working.
             */
            public PromotionBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: int, int, then three strings.
             * Swapping the first two reads would turn id 7 and type 2 into id 2 and type 7, with
             * no error raised.
             */
            protected PromotionBean(Parcel in) {
                promotionId = in.readInt();
                promotionType = in.readInt();
                promotionName = in.readString();
                promotionDesc = in.readString();
                cornerLabel = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field to rebuild the bean from a Parcel,
             * so renaming or removing it breaks unparcelling.
             */
            public static final Creator<PromotionBean> CREATOR = new Creator<PromotionBean>() {
                @Override
                public PromotionBean createFromParcel(Parcel in) {
                    return new PromotionBean(in);
                }

                @Override
                public PromotionBean[] newArray(int size) {
                    // Only allocates the array; every slot starts null.
                    return new PromotionBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 declares that the written data holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null, and readString gives it back as null, so the three
                // text fields need no null guard. The order here is the contract the Parcel
                // constructor reads back.
                dest.writeInt(promotionId);
                dest.writeInt(promotionType);
                dest.writeString(promotionName);
                dest.writeString(promotionDesc);
                dest.writeString(cornerLabel);
            }
        }

        /**
         * 购物车中的一行。Besides the item fields from the server, the cart builds extra rows from
         * this class (itemType 0 促销标题，1 商品，2 组合购标题，3 换购), and keeps its own
         * selection in check; checked is the server's checked state.
         */
        public static class CartItemsBean implements Serializable {
            private String itemId; // 购物车条目id
            private int storeId;
            /**
             * Int here, while GiftBean.commodityId is text, so comparing a row with one of its
             * gifts needs a conversion.
             */
            private int commodityId;
            private int storeCommodityId;
            private String commodityName;
            private String picUrl;
            private String specDesc; // 规格
            private int quantity;
            private int maxStock; // 库存
            private int commodityLimitBuyNum; // 商品限购
            /**
             * Differs from initPurchaseNum on the next line by a single letter, and the two hold
             * different minimums. Check which one a change should read.
             */
            private int initPurchasesNum; // 起购数
            private int initPurchaseNum; // 组合购起购数
            private int purchaseMethod; // 购买方式：2 换购
            private boolean isPromotion; // 是否参与促销
            /**
             * Int with default 0; nothing in this class relates it to promotionLimitNum or
             * customerPurchasedNum.
             */
            private int promoteNum;
            private int promotionLimitNum; // 活动限购数
            private int customerPurchasedNum; // 已购买数
            private boolean checked; // 服务端勾选状态
            /**
             * Independent of checked: each flag has its own setter and neither updates the other,
             * so the two can disagree until some code copies one into the other.
             */
            private boolean check; // 页面勾选状态
            /**
             * Starts at 1, so a row made with new counts as a commodity row until setItemType
             * changes it. Header, combination and add-on rows must set their own type.
             */
            private int itemType = 1;
            /**
             * Both positions default to 0, which is a valid index, so an unset position cannot be
             * told apart from the first one.
             */
            private int activePosition;
            private int parentPosition;
            private String estimatePrice; // 预估到手价
            private String fullReductionTag; // 预估价标签
            private String priceReductionReminder; // 降价提醒
            /**
             * Null when none were set, not an empty list, so iterate only after a null check.
             */
            private List<String> promptTexts; // 提示文字
            private List<CommodityTag> commodityTags; // 商品角标
            /**
             * Four prices as text; the map itself may be null, so price lookups go through a null
             * check.
             */
            private PriceMapBean priceMap;
            /**
             * Final and source price pair as text; nothing here ties its values to priceMap.
             */
            private CalculatePriceMapBean calculatePriceMap;
            private CombinePriceMap combinePriceMap; // 组合购价格
            private String combinationId; // 组合购id
            private String combinationName;
            private int combinationQuantity; // 组合购份数
            /**
             * Stored as given; nothing here relates it to combinationRemainNum or
             * combinationQuantity.
             */
            private int combinationLimitNum; // 组合购限购
            private int combinationRemainNum; // 组合购剩余
            private PromotionBean promotionTitle; // 促销标题行的活动
            private String cartGroupCode; // 换购行的分组编码
            private List<ExchangeBuyCommodity> exchangeBuyCommodities; // 换购行的商品
            /**
             * Each entry's promotionId is text while PromotionBean.promotionId is an int, so
             * linking a row's infos to its partition's promotion needs a conversion.
             */
            private List<PromotionInfosBean> promotionInfos;
            private List<GiftBean> giftDetailVos; // 赠品

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public int getStoreCommodityId() {
                return storeCommodityId;
            }

            public void setStoreCommodityId(int storeCommodityId) {
                this.storeCommodityId = storeCommodityId;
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

            public int getMaxStock() {
                return maxStock;
            }

            public void setMaxStock(int maxStock) {
                this.maxStock = maxStock;
            }

            public int getCommodityLimitBuyNum() {
                return commodityLimitBuyNum;
            }

            public void setCommodityLimitBuyNum(int commodityLimitBuyNum) {
                this.commodityLimitBuyNum = commodityLimitBuyNum;
            }

            public int getInitPurchasesNum() {
                return initPurchasesNum;
            }

            public void setInitPurchasesNum(int initPurchasesNum) {
                this.initPurchasesNum = initPurchasesNum;
            }

            public int getInitPurchaseNum() {
                return initPurchaseNum;
            }

            public void setInitPurchaseNum(int initPurchaseNum) {
                this.initPurchaseNum = initPurchaseNum;
            }

            public int getPurchaseMethod() {
                return purchaseMethod;
            }

            public void setPurchaseMethod(int purchaseMethod) {
                this.purchaseMethod = purchaseMethod;
            }

            /**
             * The doubled is-prefix keeps the JavaBeans property name equal to the field name
             * isPromotion. A plain isPromotion() getter would yield the property name promotion
             * instead.
             */
            public boolean isIsPromotion() {
                return isPromotion;
            }

            public void setIsPromotion(boolean isPromotion) {
                this.isPromotion = isPromotion;
            }

            public int getPromoteNum() {
                return promoteNum;
            }

            public void setPromoteNum(int promoteNum) {
                this.promoteNum = promoteNum;
            }

            public int getPromotionLimitNum() {
                return promotionLimitNum;
            }

            public void setPromotionLimitNum(int promotionLimitNum) {
                this.promotionLimitNum = promotionLimitNum;
            }

            public int getCustomerPurchasedNum() {
                return customerPurchasedNum;
            }

            public void setCustomerPurchasedNum(int customerPurchasedNum) {
                this.customerPurchasedNum = customerPurchasedNum;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getActivePosition() {
                return activePosition;
            }

            public void setActivePosition(int activePosition) {
                this.activePosition = activePosition;
            }

            public int getParentPosition() {
                return parentPosition;
            }

            public void setParentPosition(int parentPosition) {
                this.parentPosition = parentPosition;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public void setEstimatePrice(String estimatePrice) {
                this.estimatePrice = estimatePrice;
            }

            public String getFullReductionTag() {
                return fullReductionTag;
            }

            public void setFullReductionTag(String fullReductionTag) {
                this.fullReductionTag = fullReductionTag;
            }

            public String getPriceReductionReminder() {
                return priceReductionReminder;
            }

            public void setPriceReductionReminder(String priceReductionReminder) {
                this.priceReductionReminder = priceReductionReminder;
            }

            public List<String> getPromptTexts() {
                return promptTexts;
            }

            public void setPromptTexts(List<String> promptTexts) {
                this.promptTexts = promptTexts;
            }

            public List<CommodityTag> getCommodityTags() {
                return commodityTags;
            }

            public void setCommodityTags(List<CommodityTag> commodityTags) {
                this.commodityTags = commodityTags;
            }

            public PriceMapBean getPriceMap() {
                return priceMap;
            }

            public void setPriceMap(PriceMapBean priceMap) {
                this.priceMap = priceMap;
            }

            public CalculatePriceMapBean getCalculatePriceMap() {
                return calculatePriceMap;
            }

            public void setCalculatePriceMap(CalculatePriceMapBean calculatePriceMap) {
                this.calculatePriceMap = calculatePriceMap;
            }

            public CombinePriceMap getCombinePriceMap() {
                return combinePriceMap;
            }

            public void setCombinePriceMap(CombinePriceMap combinePriceMap) {
                this.combinePriceMap = combinePriceMap;
            }

            public String getCombinationId() {
                return combinationId;
            }

            public void setCombinationId(String combinationId) {
                this.combinationId = combinationId;
            }

            public String getCombinationName() {
                return combinationName;
            }

            public void setCombinationName(String combinationName) {
                this.combinationName = combinationName;
            }

            public int getCombinationQuantity() {
                return combinationQuantity;
            }

            public void setCombinationQuantity(int combinationQuantity) {
                this.combinationQuantity = combinationQuantity;
            }

            public int getCombinationLimitNum() {
                return combinationLimitNum;
            }

            public void setCombinationLimitNum(int combinationLimitNum) {
                this.combinationLimitNum = combinationLimitNum;
            }

            public int getCombinationRemainNum() {
                return combinationRemainNum;
            }

            public void setCombinationRemainNum(int combinationRemainNum) {
                this.combinationRemainNum = combinationRemainNum;
            }

            public PromotionBean getPromotionTitle() {
                return promotionTitle;
            }

            public void setPromotionTitle(PromotionBean promotionTitle) {
                this.promotionTitle = promotionTitle;
            }

            public String getCartGroupCode() {
                return cartGroupCode;
            }

            public void setCartGroupCode(String cartGroupCode) {
                this.cartGroupCode = cartGroupCode;
            }

            public List<ExchangeBuyCommodity> getExchangeBuyCommodities() {
                return exchangeBuyCommodities;
            }

            public void setExchangeBuyCommodities(List<ExchangeBuyCommodity> exchangeBuyCommodities) {
                this.exchangeBuyCommodities = exchangeBuyCommodities;
            }

            public List<PromotionInfosBean> getPromotionInfos() {
                return promotionInfos;
            }

            public void setPromotionInfos(List<PromotionInfosBean> promotionInfos) {
                this.promotionInfos = promotionInfos;
            }

            public List<GiftBean> getGiftDetailVos() {
                return giftDetailVos;
            }

            public void setGiftDetailVos(List<GiftBean> giftDetailVos) {
                this.giftDetailVos = giftDetailVos;
            }

            /**
             * 商品价格：销售价、原价、普通价和白金会员价。
             */
            public static class PriceMapBean implements Serializable {
                /**
                 * All four prices are text and independent; none is computed from another here.
                 */
                private String salesPrice;
                private String postedPrice;
                private String normalPrice;
                private String platinumVipPrice;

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

                public String getNormalPrice() {
                    return normalPrice;
                }

                public void setNormalPrice(String normalPrice) {
                    this.normalPrice = normalPrice;
                }

                public String getPlatinumVipPrice() {
                    return platinumVipPrice;
                }

                public void setPlatinumVipPrice(String platinumVipPrice) {
                    this.platinumVipPrice = platinumVipPrice;
                }
            }

            /**
             * Pairs a final price with its source price, both as text; nothing here computes one
             * from the other.
             */
            public static class CalculatePriceMapBean implements Serializable {
                private String finalPrice;
                private String sourcePrice;

                public String getFinalPrice() {
                    return finalPrice;
                }

                public void setFinalPrice(String finalPrice) {
                    this.finalPrice = finalPrice;
                }

                public String getSourcePrice() {
                    return sourcePrice;
                }

                public void setSourcePrice(String sourcePrice) {
                    this.sourcePrice = sourcePrice;
                }
            }

            /**
             * 商品参与的一个促销：类型、标签、限购与起购、分类限购（类型 6）等。
             */
            public static class PromotionInfosBean implements Serializable {
                /**
                 * Text here, unlike the int PromotionBean.promotionId.
                 */
                private String promotionId;
                private int promotionType;
                private String promotionTag;
                private String cornerLabel; // 角标文字（折扣）
                /**
                 * Status code as an int with default 0; no values are interpreted here.
                 */
                private int status;
                /**
                 * Defaults to 0 when unset, and unlike cateLimitBuyNum no sentinel value is
                 * defined for it in this class.
                 */
                private int limitBuyNum; // 活动限购
                /**
                 * A plain comparison misreads the -1 sentinel: buying 3 against -1 would look over
                 * the limit, so test for -1 before comparing.
                 */
                private int cateLimitBuyNum; // 分类限购，-1 不限
                private int promoteInitialPurchasesNum; // 活动起购数
                private boolean overLimitAvailable; // 超出限购后可按原价购买
                private boolean multiplyCoupon; // 可叠加优惠券

                public String getPromotionId() {
                    return promotionId;
                }

                public void setPromotionId(String promotionId) {
                    this.promotionId = promotionId;
                }

                public int getPromotionType() {
                    return promotionType;
                }

                public void setPromotionType(int promotionType) {
                    this.promotionType = promotionType;
                }

                public String getPromotionTag() {
                    return promotionTag;
                }

                public void setPromotionTag(String promotionTag) {
                    this.promotionTag = promotionTag;
                }

                public String getCornerLabel() {
                    return cornerLabel;
                }

                public void setCornerLabel(String cornerLabel) {
                    this.cornerLabel = cornerLabel;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getLimitBuyNum() {
                    return limitBuyNum;
                }

                public void setLimitBuyNum(int limitBuyNum) {
                    this.limitBuyNum = limitBuyNum;
                }

                public int getCateLimitBuyNum() {
                    return cateLimitBuyNum;
                }

                public void setCateLimitBuyNum(int cateLimitBuyNum) {
                    this.cateLimitBuyNum = cateLimitBuyNum;
                }

                public int getPromoteInitialPurchasesNum() {
                    return promoteInitialPurchasesNum;
                }

                public void setPromoteInitialPurchasesNum(int promoteInitialPurchasesNum) {
                    this.promoteInitialPurchasesNum = promoteInitialPurchasesNum;
                }

                public boolean isOverLimitAvailable() {
                    return overLimitAvailable;
                }

                public void setOverLimitAvailable(boolean overLimitAvailable) {
                    this.overLimitAvailable = overLimitAvailable;
                }

                public boolean isMultiplyCoupon() {
                    return multiplyCoupon;
                }

                public void setMultiplyCoupon(boolean multiplyCoupon) {
                    this.multiplyCoupon = multiplyCoupon;
                }
            }

            /**
             * 赠品。effective is cleared by the product list when the gift cannot be had.
             * Parcelable because the settlement items carry it.
             */
            public static class GiftBean implements Serializable, Parcelable {
                /**
                 * commodityId and storeCommodityId are text here, while CartItemsBean holds both
                 * as ints; storeId is an int in both.
                 */
                private String commodityId;
                private int storeId;
                private String storeCommodityId;
                private String giftName;
                private String label;
                private String pictureUrl;
                private String skuSpec;
                private String finalPrice;
                /**
                 * Source and final price of the gift as text, each set on its own.
                 */
                private String sourcePrice;
                private String amount; // 赠送数量
                private int quantity; // 赠品库存，0 为已赠完
                /**
                 * Starts true from the initializer, so a gift stays effective until
                 * setEffective(false) runs. A parcel round trip keeps whatever value it has.
                 */
                private boolean effective = true;

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public int getStoreId() {
                    return storeId;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public String getStoreCommodityId() {
                    return storeCommodityId;
                }

                public void setStoreCommodityId(String storeCommodityId) {
                    this.storeCommodityId = storeCommodityId;
                }

                public String getGiftName() {
                    return giftName;
                }

                public void setGiftName(String giftName) {
                    this.giftName = giftName;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public void setPictureUrl(String pictureUrl) {
                    this.pictureUrl = pictureUrl;
                }

                public String getSkuSpec() {
                    return skuSpec;
                }

                public void setSkuSpec(String skuSpec) {
                    this.skuSpec = skuSpec;
                }

                public String getFinalPrice() {
                    return finalPrice;
                }

                public void setFinalPrice(String finalPrice) {
                    this.finalPrice = finalPrice;
                }

                public String getSourcePrice() {
                    return sourcePrice;
                }

                public void setSourcePrice(String sourcePrice) {
                    this.sourcePrice = sourcePrice;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public boolean isEffective() {
                    return effective;
                }

                public void setEffective(boolean effective) {
                    this.effective = effective;
                }

                /**
                 * Needed because the Parcel constructor below would otherwise leave no no-arg
                 * constructor. A gift made this way still starts with effective true.
                 */
                public GiftBean() {
                }

                /**
                 * Twelve reads in the order writeToParcel writes: a string, an int, eight strings,
                 * an int, then the flag. The flag comes back as readInt() != 0, so 1 gives true
                 * and 0 gives false.
                 */
                protected GiftBean(Parcel in) {
                    commodityId = in.readString();
                    storeId = in.readInt();
                    storeCommodityId = in.readString();
                    giftName = in.readString();
                    label = in.readString();
                    pictureUrl = in.readString();
                    skuSpec = in.readString();
                    finalPrice = in.readString();
                    sourcePrice = in.readString();
                    amount = in.readString();
                    quantity = in.readInt();
                    effective = in.readInt() != 0;
                }

                /**
                 * Static CREATOR that Android uses to rebuild a GiftBean; createFromParcel hands
                 * the parcel to the protected constructor.
                 */
                public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
                    @Override
                    public GiftBean createFromParcel(Parcel in) {
                        return new GiftBean(in);
                    }

                    @Override
                    public GiftBean[] newArray(int size) {
                        return new GiftBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    // 0 declares that the written data holds no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // This writing order is the read contract: adding one write without the
                    // matching read at the same spot shifts every later value onto the wrong
                    // field.
                    dest.writeString(commodityId);
                    dest.writeInt(storeId);
                    dest.writeString(storeCommodityId);
                    dest.writeString(giftName);
                    dest.writeString(label);
                    dest.writeString(pictureUrl);
                    dest.writeString(skuSpec);
                    dest.writeString(finalPrice);
                    dest.writeString(sourcePrice);
                    dest.writeString(amount);
                    dest.writeInt(quantity);
                    // Written as 1 or 0 to match readInt() != 0 on the read side.
                    dest.writeInt(effective ? 1 : 0);
                }
            }
        }
    }
}
