/*
 * Describes an order to be submitted: store, delivery details, discounts, item lines, combination
 * groups, extra fees, freight figures, buyer remarks and location. It is a plain Serializable
 * holder. Callers build the nested DeliveryBean, DiscountsBean, OrderItemsBean, ExtraFeesBean and
 * ComboListBean objects and attach them through setters, and nothing here computes or checks
 * totals. orderType and orderSource start from fixed defaults, and each OrderItemsBean fills its
 * shoppingGuide from the logged-in user when it is created. Fields are declared next to their
 * accessors rather than grouped, so the full field list is spread across the class.
 */
package app.zalletix.presenter.confirmorder;

import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ShoppingCartBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object walks every list it holds, so the list implementations and all
 * their element types, including the gift beans inside order items, must be serializable or
 * writing the object throws NotSerializableException.
 */
public class ConfirmSubmitOrderModule implements Serializable {

    /**
     * storeId : 916978
     * delivery : {"deliveryType":0,"bespokeTimeFrom":"","bespokeTimeTo":"","buyerName":"","buyerPhone":""}
     * discounts : [{"discountType":"0","discountNo":""}]
     * orderItems : [{"commodityId":0,"skuId":0,"weighing":"","quantity":0,"shoppingGuide":""}]
     * satisfied : true
     * baseFreight : 0
     * overweightFreight : 0
     * overweight : 0
     */
    private int storeId;
    /**
     * Null until setDelivery is called; the class never creates a DeliveryBean itself.
     */
    private DeliveryBean delivery;
    /**
     * Each list field, like this one, starts null rather than empty, so readers must check for
     * null before iterating.
     */
    private List<DiscountsBean> discounts;
    private List<OrderItemsBean> orderItems;
    private List<ExtraFeesBean> extraFees;
    /**
     * Read through isTimeLy() and written through setTimeLy(); false until set.
     */
    private boolean isTimeLy;

    public List<ComboListBean> getOrderCombinationItems() {
        return orderCombinationItems;
    }

    public int getSloId() {
        return sloId;
    }

    public void setSloId(int sloId) {
        this.sloId = sloId;
    }

    public void setOrderCombinationItems(List<ComboListBean> orderCombinationItems) {
        this.orderCombinationItems = orderCombinationItems;
    }

    /**
     * Combination lines: each ComboListBean bundles its own order items under a combinationId with
     * a count, alongside the flat orderItems list.
     */
    private List<ComboListBean> orderCombinationItems;
    //差异化商品的信息
    private String difStoreNo;
    /**
     * Pairs with difStoreNo above; as an int it reads 0 when unset, where difStoreNo reads null.
     */
    private int difChannelId;

    public String getDifStoreNo() {
        return difStoreNo;
    }

    public void setDifStoreNo(String difStoreNo) {
        this.difStoreNo = difStoreNo;
    }

    public int getDifChannelId() {
        return difChannelId;
    }

    public void setDifChannelId(int difChannelId) {
        this.difChannelId = difChannelId;
    }

    /**
     * A plain int that reads 0 until setSloId is called; OrderItemsBean keeps its own per-item
     * isSlo flag, separate from this value.
     */
    private int sloId;

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    /**
     * Fee and amount values in this class, such as packageFee, the freight figures and the amount
     * limits, are strings kept exactly as set, so no arithmetic or rounding happens here.
     */
    private String packageFee;

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    private String groupOrderNo;

    public String getRealInfo() {
        return realInfo;
    }

    public void setRealInfo(String realInfo) {
        this.realInfo = realInfo;
    }

    private String realInfo;

    public String getStockHandle() {
        return stockHandle;
    }

    public void setStockHandle(String stockHandle) {
        this.stockHandle = stockHandle;
    }

    private String stockHandle;
    /**
     * Default carried when setOrderType is never called.
     */
    private String orderType = "1";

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

    private String lat;
    private String lng;

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    private String buyerRemark;
    /**
     * Like orderType, starts with a fixed default that setOrderSource replaces.
     */
    private String orderSource = "4";
    private String addressId;
    private String freeAmountLimit;

    public String getFreeAmountLimit() {
        return freeAmountLimit;
    }

    public void setFreeAmountLimit(String freeAmountLimit) {
        this.freeAmountLimit = freeAmountLimit;
    }

    public String getStartSendAmount() {
        return startSendAmount;
    }

    public void setStartSendAmount(String startSendAmount) {
        this.startSendAmount = startSendAmount;
    }

    private String startSendAmount;

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    private String feeType;

    public boolean isSatisfied() {
        return satisfied;
    }

    public void setSatisfied(boolean satisfied) {
        this.satisfied = satisfied;
    }

    /**
     * satisfied and the freight figures below are supplied by the caller; the class does not
     * derive satisfied from any of the amounts.
     */
    private boolean satisfied;
    private String baseFreight;
    private String overweightFreight;

    public String getOverweight() {
        return overweight;
    }

    public void setOverweight(String overweight) {
        this.overweight = overweight;
    }

    private String overweight;

    public String getBaseFreight() {
        return baseFreight;
    }

    public void setBaseFreight(String baseFreight) {
        this.baseFreight = baseFreight;
    }

    public String getOverweightFreight() {
        return overweightFreight;
    }

    public void setOverweightFreight(String overweightFreight) {
        this.overweightFreight = overweightFreight;
    }

    public String getOtherFeeDetail() {
        return otherFeeDetail;
    }

    public void setOtherFeeDetail(String otherFeeDetail) {
        this.otherFeeDetail = otherFeeDetail;
    }

    public String getBuyerComments() {
        return buyerComments;
    }

    public void setBuyerComments(String buyerComments) {
        this.buyerComments = buyerComments;
    }

    private String otherFeeDetail;
    private String buyerComments;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }


    public List<ExtraFeesBean> getExtraFees() {
        return extraFees;
    }

    public void setExtraFees(List<ExtraFeesBean> extraFees) {
        this.extraFees = extraFees;
    }

    public boolean isTimeLy() {
        return isTimeLy;
    }

    public void setTimeLy(boolean isTimeLy) {
        this.isTimeLy = isTimeLy;
    }

    /**
     * Delivery part of the order; deliveryType is an int while the bespoke times, buyer contact,
     * configId and storeDeliveryInfo are strings, all 0 or null until set.
     */
    public static class DeliveryBean implements Serializable {
        /**
         * deliveryType : 0
         * bespokeTimeFrom :
         * bespokeTimeTo :
         * buyerName :
         * buyerPhone :
         */

        private int deliveryType;
        /**
         * Nothing here links to ConfirmSubmitModule's storeDeliveryConfigId; a caller has to copy
         * the id in with setConfigId.
         */
        private String configId;
        private String bespokeTimeFrom;
        private String bespokeTimeTo;
        private String buyerName;
        private String buyerPhone;
        private String storeDeliveryInfo;

        public String getStoreDeliveryInfo() {
            return storeDeliveryInfo;
        }

        public void setStoreDeliveryInfo(String storeDeliveryInfo) {
            this.storeDeliveryInfo = storeDeliveryInfo;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getConfigId() {
            return configId;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getBespokeTimeFrom() {
            return bespokeTimeFrom;
        }

        public void setBespokeTimeFrom(String bespokeTimeFrom) {
            this.bespokeTimeFrom = bespokeTimeFrom;
        }

        public String getBespokeTimeTo() {
            return bespokeTimeTo;
        }

        public void setBespokeTimeTo(String bespokeTimeTo) {
            this.bespokeTimeTo = bespokeTimeTo;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }
    }

    /**
     * One extra charge: an int type code with its expense as a string; the list of them is
     * attached through setExtraFees.
     */
    public static class ExtraFeesBean implements Serializable {
        private int type;
        private String expense;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExpense() {
            return expense;
        }

        public void setExpense(String expense) {
            this.expense = expense;
        }
    }

    /**
     * Both values are strings, including discountType, so a caller passes the type as text.
     */
    public static class DiscountsBean implements Serializable {
        /**
         * discountType : 0
         * discountNo :
         */

        private String discountType;
        private String discountNo;

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getDiscountNo() {
            return discountNo;
        }

        public void setDiscountNo(String discountNo) {
            this.discountNo = discountNo;
        }
    }

    /**
     * One item line, used both in orderItems and inside each ComboListBean; quantity is an int
     * while skuId stays a string.
     */
    public static class OrderItemsBean implements Serializable {
        /**
         * commodityId : 0
         * skuId : 0
         * weighing :
         * quantity : 0
         * shoppingGuide :
         */

        private int commodityId;
        private String skuId;
        private String weighing;
        private String itemId;
        private int quantity;
        /**
         * Runs as each item is created, so every new line records the current user's customer id
         * as shopping guide when that user is a head or guide, and the empty string otherwise;
         * setShoppingGuide replaces it.
         */
        private String shoppingGuide = getCustomerId();
        private boolean isSlo;
        private String commodityName;
        private String commodityUrl;
        private String price;

        public boolean isSlo() {
            return isSlo;
        }

        public void setSlo(boolean slo) {
            isSlo = slo;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public boolean isExchangeBuy() {
            return isExchangeBuy;
        }

        public void setExchangeBuy(boolean exchangeBuy) {
            isExchangeBuy = exchangeBuy;
        }

        /**
         * Declared after its accessors; false until setExchangeBuy(true).
         */
        private boolean isExchangeBuy;

        /**
         * Same rule as ConfirmSubmitModule.getCustomerId: the customer id as text only for a head
         * or guide user. getUserInfo must not return null, or creating an item throws
         * NullPointerException.
         */
        private String getCustomerId() {
            String customerId = "";

            LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
            if (userInfo.isHeadorGuide()) {
                customerId = String.valueOf(userInfo.getCustomerId());
            }
            return customerId;
        }

        /**
         * Gift entries reuse the cart's GiftBean type, so an item carries its gifts in the cart's
         * own shape.
         */
        private List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> gifts; //赠品信息

        public List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> gifts) {
            this.gifts = gifts;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getWeighing() {
            return weighing;
        }

        public void setWeighing(String weighing) {
            this.weighing = weighing;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getShoppingGuide() {
            return shoppingGuide;
        }

        public void setShoppingGuide(String shoppingGuide) {
            this.shoppingGuide = shoppingGuide;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCommodityUrl() {
            return commodityUrl;
        }

        public void setCommodityUrl(String commodityUrl) {
            this.commodityUrl = commodityUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * A combination group: combinationId identifies it, num is its count and orderItems lists its
     * items; those lines are OrderItemsBean objects, so each one also picks up shoppingGuide when
     * created.
     */
    public static class ComboListBean implements Serializable {
        private List<OrderItemsBean> orderItems;

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public int getCombinationId() {
            return combinationId;
        }

        public void setCombinationId(int combinationId) {
            this.combinationId = combinationId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Both ints read 0 until their setters run.
         */
        private int combinationId;
        private int num;

    }
}
