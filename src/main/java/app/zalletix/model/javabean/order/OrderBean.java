/*
 * Holds one order's detail: ids, status, times, amounts, receiver, store, guider, express and
 * package data, goods lines and a set of 0/1 flags. Most values are stored and returned unchanged,
 * with times and most amounts kept as text. Three kinds of reader convert on each call.
 * getOrderStatus parses the status string to an int, and getFullReduceMoneyInDouble parses
 * fullReduceMoney. Each flag getter turns its int into a boolean by testing for exactly 1. The
 * flag fields have only int setters, so they are written as ints but read back only as booleans.
 */
package app.zalletix.model.javabean.order;

import com.u1city.androidframe.common.collection.NumberParser;
import java.io.Serializable;
import java.util.List;

/**
 * The detail of an order (old answer of getOrderDetail). The 0/1 flags keep their JSON names
 * (isXxx) and are read through boolean accessors.
 */
public class OrderBean implements Serializable {
    private String tid; // 订单id
    private String taobaoTradeId; // 订单编号
    private String customerId;
    private String orderStatus; // 1 待付款 2 已取消 3 待发货 5 已发货 11 拼团中 ...
    private String status; // 状态文字
    /**
     * refundStatus, returnGoodsStatus and the other numeric codes next to them are passed through
     * unchanged. No meaning is given to them here, so 0 also stands for never set.
     */
    private int refundStatus;
    private int returnGoodsStatus;
    private int orderPlatformType;
    private int afterSaleOrderType;
    /**
     * Times, including serverTime, are kept as text. Nothing in this class parses or compares
     * them, so any countdown or ordering is computed by the caller.
     */
    private String createDate;
    private String serverTime;
    private String endPayTime;
    private String pickedUpTime;
    private String expectDeliverGoodsTime;
    private String expectGift;
    private String orderExplain;
    private String cancleRemark;
    private String buyerMessage;
    private String cardNo;
    private String storePickedUpCode; // 门店自提码
    /**
     * payment, productAmount, transportAmount and couponValue are kept as text and returned
     * unchanged. Unlike fullReduceMoney, none of them has a numeric reader here, so callers parse
     * them themselves.
     */
    private String payment;
    private String productAmount;
    private String transportAmount;
    /**
     * Not checked against couponValue or isUseCoupon, so a coupon type may be set while
     * hasUseCoupon returns false.
     */
    private int couponType;
    private String couponValue;
    /**
     * Read back either unchanged by getFullReduceMoney or parsed by getFullReduceMoneyInDouble.
     * Both follow the latest setFullReduceMoney.
     */
    private String fullReduceMoney;
    /**
     * Unlike most amounts, this is stored as a double, so sums with other doubles carry binary
     * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalTariffAmount;
    /**
     * A count kept as text, not an int, and returned unchanged.
     */
    private String totalItemNum;
    private String integralOrderNum;
    /**
     * The tips fields are ready-made texts for display; this class neither builds nor checks them.
     */
    private String accountAmountTips;
    private String extraAmountTips;
    private String integralReduceAmountTips;
    private String cashOnDeliveryTips;
    /**
     * Set independently of the isOrderCancleByPayAccountFail flag, so this text may be present
     * while that flag is 0.
     */
    private String isOrderCancleByPayAccountFailTips;
    /**
     * Receiver and store contact fields are plain text returned as set, and null until set.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String storeId;
    private String storeName;
    private String storeAddress;
    private String storeTelephone;
    private String tmallShopName;
    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart here from a real point
     * at 0,0.
     */
    private double latitude;
    private double longitude;
    private String customerSevicePhone;
    /**
     * Here the guider id stays a String on both setter and getter, unlike GuideBean, which
     * converts its guiderId to int when read.
     */
    private String guiderId;
    private String guiderName;
    private String guiderMobile;
    private String expressName;
    private String expressNo;
    /**
     * Nothing ties this text to isMultiPackage or to multiPackageList being non-empty.
     */
    private String multiPackageTips;
    /**
     * Null until set. The getter returns the same list object that was set, so changes made
     * through it are seen by this bean.
     */
    private List<MultiPackageBean> multiPackageList;
    /**
     * An array rather than a list. getItemList hands out the stored array itself, so writes into
     * it change this order's goods lines.
     */
    private OrderGoodsBean[] itemList;
    private String goodsId; // 退货id
    private String moneyId; // 退款id
    /**
     * The group-buying fields groupDetailId, groupStatus, groupEndTime and surplusNum are passed
     * through unchanged. surplusNum is text, so any arithmetic on it needs parsing by the caller.
     */
    private int groupDetailId;
    private int groupStatus;
    private String groupEndTime;
    private String surplusNum; // 拼团还差人数
    private int cityDeliveryStatus; // 同城配送状态，1 配送中
    /**
     * The setters of these flags do not reject values other than 0 and 1. A stored 2 or -1 reads
     * back as false, just like 0.
     */
    private int isGift;
    private int giftOrderCanReturnOrRefund;
    private int isEnableRefund;
    private int isEnableReturnGoods;
    private int isTakeAwayOrder;
    private int isCashOnDelivery;
    /**
     * Read through isCityOnDelivery, whose name differs from the field's.
     */
    private int isCityDelivery;
    private int isStorePicked;
    private int isPreSale;
    private int isIntegralOrder;
    private int isExcessPayment;
    private int isEnabledReturnBack;
    private int isMultiPackage;
    private int isMultiReturnGoodsOrder;
    private int isOrderCancleByPayAccountFail;
    /**
     * Read through hasUseCoupon rather than through an is or get method.
     */
    private int isUseCoupon;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(int returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public int getOrderPlatformType() {
        return orderPlatformType;
    }

    public void setOrderPlatformType(int orderPlatformType) {
        this.orderPlatformType = orderPlatformType;
    }

    public int getAfterSaleOrderType() {
        return afterSaleOrderType;
    }

    public void setAfterSaleOrderType(int afterSaleOrderType) {
        this.afterSaleOrderType = afterSaleOrderType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public String getPickedUpTime() {
        return pickedUpTime;
    }

    public void setPickedUpTime(String pickedUpTime) {
        this.pickedUpTime = pickedUpTime;
    }

    public String getExpectDeliverGoodsTime() {
        return expectDeliverGoodsTime;
    }

    public void setExpectDeliverGoodsTime(String expectDeliverGoodsTime) {
        this.expectDeliverGoodsTime = expectDeliverGoodsTime;
    }

    public String getExpectGift() {
        return expectGift;
    }

    public void setExpectGift(String expectGift) {
        this.expectGift = expectGift;
    }

    public String getOrderExplain() {
        return orderExplain;
    }

    public void setOrderExplain(String orderExplain) {
        this.orderExplain = orderExplain;
    }

    public String getCancleRemark() {
        return cancleRemark;
    }

    public void setCancleRemark(String cancleRemark) {
        this.cancleRemark = cancleRemark;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public void setStorePickedUpCode(String storePickedUpCode) {
        this.storePickedUpCode = storePickedUpCode;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getFullReduceMoney() {
        return fullReduceMoney;
    }

    public void setFullReduceMoney(String fullReduceMoney) {
        this.fullReduceMoney = fullReduceMoney;
    }

    public double getTotalTariffAmount() {
        return totalTariffAmount;
    }

    public void setTotalTariffAmount(double totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getIntegralOrderNum() {
        return integralOrderNum;
    }

    public void setIntegralOrderNum(String integralOrderNum) {
        this.integralOrderNum = integralOrderNum;
    }

    public String getAccountAmountTips() {
        return accountAmountTips;
    }

    public void setAccountAmountTips(String accountAmountTips) {
        this.accountAmountTips = accountAmountTips;
    }

    public String getExtraAmountTips() {
        return extraAmountTips;
    }

    public void setExtraAmountTips(String extraAmountTips) {
        this.extraAmountTips = extraAmountTips;
    }

    public String getIntegralReduceAmountTips() {
        return integralReduceAmountTips;
    }

    public void setIntegralReduceAmountTips(String integralReduceAmountTips) {
        this.integralReduceAmountTips = integralReduceAmountTips;
    }

    public String getCashOnDeliveryTips() {
        return cashOnDeliveryTips;
    }

    public void setCashOnDeliveryTips(String cashOnDeliveryTips) {
        this.cashOnDeliveryTips = cashOnDeliveryTips;
    }

    public String getIsOrderCancleByPayAccountFailTips() {
        return isOrderCancleByPayAccountFailTips;
    }

    public void setIsOrderCancleByPayAccountFailTips(String isOrderCancleByPayAccountFailTips) {
        this.isOrderCancleByPayAccountFailTips = isOrderCancleByPayAccountFailTips;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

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

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCustomerSevicePhone() {
        return customerSevicePhone;
    }

    public void setCustomerSevicePhone(String customerSevicePhone) {
        this.customerSevicePhone = customerSevicePhone;
    }

    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getGuiderMobile() {
        return guiderMobile;
    }

    public void setGuiderMobile(String guiderMobile) {
        this.guiderMobile = guiderMobile;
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

    public String getMultiPackageTips() {
        return multiPackageTips;
    }

    public void setMultiPackageTips(String multiPackageTips) {
        this.multiPackageTips = multiPackageTips;
    }

    public List<MultiPackageBean> getMultiPackageList() {
        return multiPackageList;
    }

    public void setMultiPackageList(List<MultiPackageBean> multiPackageList) {
        this.multiPackageList = multiPackageList;
    }

    public OrderGoodsBean[] getItemList() {
        return itemList;
    }

    public void setItemList(OrderGoodsBean[] itemList) {
        this.itemList = itemList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public int getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(int groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getCityDeliveryStatus() {
        return cityDeliveryStatus;
    }

    public void setCityDeliveryStatus(int cityDeliveryStatus) {
        this.cityDeliveryStatus = cityDeliveryStatus;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setGiftOrderCanReturnOrRefund(int giftOrderCanReturnOrRefund) {
        this.giftOrderCanReturnOrRefund = giftOrderCanReturnOrRefund;
    }

    public void setIsEnableRefund(int isEnableRefund) {
        this.isEnableRefund = isEnableRefund;
    }

    public void setIsEnableReturnGoods(int isEnableReturnGoods) {
        this.isEnableReturnGoods = isEnableReturnGoods;
    }

    public void setIsTakeAwayOrder(int isTakeAwayOrder) {
        this.isTakeAwayOrder = isTakeAwayOrder;
    }

    public void setIsCashOnDelivery(int isCashOnDelivery) {
        this.isCashOnDelivery = isCashOnDelivery;
    }

    public void setIsCityDelivery(int isCityDelivery) {
        this.isCityDelivery = isCityDelivery;
    }

    public void setIsStorePicked(int isStorePicked) {
        this.isStorePicked = isStorePicked;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public void setIsIntegralOrder(int isIntegralOrder) {
        this.isIntegralOrder = isIntegralOrder;
    }

    public void setIsExcessPayment(int isExcessPayment) {
        this.isExcessPayment = isExcessPayment;
    }

    public void setIsEnabledReturnBack(int isEnabledReturnBack) {
        this.isEnabledReturnBack = isEnabledReturnBack;
    }

    public void setIsMultiPackage(int isMultiPackage) {
        this.isMultiPackage = isMultiPackage;
    }

    public void setIsMultiReturnGoodsOrder(int isMultiReturnGoodsOrder) {
        this.isMultiReturnGoodsOrder = isMultiReturnGoodsOrder;
    }

    public void setIsOrderCancleByPayAccountFail(int isOrderCancleByPayAccountFail) {
        this.isOrderCancleByPayAccountFail = isOrderCancleByPayAccountFail;
    }

    public void setIsUseCoupon(int isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
    }

    /**
     * Parses on every call rather than caching, so after setOrderStatus("5") the next call returns
     * 5. The setter takes a String while this getter returns int.
     */
    public int getOrderStatus() {
        return NumberParser.toInt(orderStatus);
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Parses the same text that getFullReduceMoney returns, on every call, so both readers follow
     * the latest setter.
     */
    public double getFullReduceMoneyInDouble() {
        return NumberParser.toDouble(fullReduceMoney);
    }

    /** 送礼订单 */
    public boolean getIsGift() {
        // Compares with 1, so any other stored value, such as 2, gives false.
        return isGift == 1;
    }

    /** 送礼订单可否退款退货 */
    public boolean getGiftOrderCanReturnOrRefund() {
        // Independent of isGift: this can return true even when getIsGift is false, since neither
        // getter checks the other.
        return giftOrderCanReturnOrRefund == 1;
    }

    /**
     * True only when the stored isEnableRefund is 1. The refund and return-goods permissions are
     * separate flags, read independently.
     */
    public boolean getIsEnableRefund() {
        return isEnableRefund == 1;
    }

    /**
     * Follows the same rule as getIsEnableRefund, for the return-goods flag, so one may be true
     * while the other is false.
     */
    public boolean getIsEnableReturnGoods() {
        return isEnableReturnGoods == 1;
    }

    /** 外卖订单 */
    public boolean getIsTakeAwayOrder() {
        return isTakeAwayOrder == 1;
    }

    /** 货到付款 */
    public boolean isCashOnDelivery() {
        // Shares its name with the int field, which Java keeps apart. Inside the class,
        // isCashOnDelivery without parentheses is the int.
        return isCashOnDelivery == 1;
    }

    /** 同城配送 */
    public boolean isCityOnDelivery() {
        return isCityDelivery == 1;
    }

    /** 门店自提 */
    public boolean isStorePicked() {
        // Returns the flag only. storePickedUpCode is a separate field and may be null whatever
        // this returns.
        return isStorePicked == 1;
    }

    /** 预售订单 */
    public boolean isPreSaleOrder() {
        return isPreSale == 1;
    }

    /** 积分兑换订单 */
    public boolean isIntegralOrder() {
        // Reads the flag only; integralOrderNum is separate text and is not consulted.
        return isIntegralOrder == 1;
    }

    /** 超额支付（多付了钱） */
    public boolean isExcessPayment() {
        return isExcessPayment == 1;
    }

    /** 可原路退回 */
    public boolean isEnabledReturnBack() {
        // Reads this order's own flag. RefundAccountBean has a separately set flag with a similar
        // name, isEnableReturnBack, and the two are not linked.
        return isEnabledReturnBack == 1;
    }

    /** 分包裹发货 */
    public boolean isMultiPackage() {
        // Does not look at multiPackageList, so it can be true while that list is null or empty.
        return isMultiPackage == 1;
    }

    /** 多次退货的订单 */
    public boolean isMultiReturnGoodsOrder() {
        return isMultiReturnGoodsOrder == 1;
    }

    /** 因账户支付失败而取消 */
    public boolean isOrderCancleByPayAccountFail() {
        return isOrderCancleByPayAccountFail == 1;
    }

    /**
     * True only when isUseCoupon is 1; it does not look at couponType or couponValue.
     */
    public boolean hasUseCoupon() {
        return isUseCoupon == 1;
    }
}
