/*
 * Models one order as the detail page receives it. Flat fields describe the order itself, and
 * nested static classes cover the store, the address, group buying, after-sales, packages, split
 * deliveries, payments, discounts, coupons and write-off records. Every method only stores or
 * returns a value: nothing computes, checks or converts anything, so every rule about what a value
 * means lives with the caller. Fields never set keep Java defaults (0, false, null), so an absent
 * list is null rather than empty. Package commodity rows implement MultiItemEntity so they can
 * choose a layout, and the public isHelp flag sits outside the getter/setter pairs and starts
 * false.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情。Amounts and times come as strings, statuses and types as ints, except deliveryType
 * and haveOrderBack which the server sends as text ("1" 快递，"2" 配送，"3" 自提; haveOrderBack
 * "1" 有售后). isHelp is filled by the page, not by the server: it marks an order opened to help a
 * friend pay.
 */
public class OrderDetailsBeanRequest implements Serializable {
    /**
     * orderId is an int, so 0 is both the unset default and a stored value. An instance whose id
     * was never set cannot be told apart from one holding 0.
     */
    private int orderId;
    private String orderNo;
    /**
     * orderType and orderStatus are bare ints with no enum or range check. Codes other than the
     * listed ones are stored unchanged, so a caller branching on 7, 8 or 10 needs a default case.
     */
    private int orderType; // 订单类型：7 积分兑换单，8 拼团，10 定金预售
    private int orderStatus; // 订单状态：1 待付款，3 待收货，5 已完成，12 已关闭
    /**
     * Unlike the int codes around it, deliveryType is text. Compare it with "1", "2" or "3" using
     * equals, since == compares string references and an int literal will not compile against it.
     */
    private String deliveryType; // 配送方式
    private int otherType; // 1 异业订单
    /**
     * commodityType defaults to 0, the ordinary-goods code, so an order whose type was never set
     * reads as ordinary goods.
     */
    private int commodityType; // 商品类型：0 普通商品
    /**
     * platFormC2m defaults to false, so an unset value reads the same as a non-C2M order.
     */
    private boolean platFormC2m; // 是否平台C2M订单
    /**
     * channelId is text, while difChannelId below is an int. They are separate fields and neither
     * is converted into the other here.
     */
    private String channelId;
    private int difChannelId; // 异业渠道id
    private String difStoreNo; // 异业门店编号
    /**
     * Times stay as text and nothing here parses them. Sorting or comparing them, or working out
     * durations, needs an explicit parse in the caller.
     */
    private String createTime;
    private String payTime;
    /**
     * Every amount in this class is a String, for example orderFee "25.80" and packageFee "1.00".
     * Parse them, with BigDecimal if the cents must stay exact, before adding or comparing, since
     * string order ranks "9.00" above "10.00".
     */
    private String orderFee; // 实付金额
    private String packageFee; // 包装费
    /**
     * The weight is text in grams: "1500" means 1.5 kg once parsed and divided by 1000.
     */
    private String itemTotalWeight; // 商品总重（克）
    /**
     * The freight detail is kept as raw JSON text. A caller that needs its parts must decode it
     * and allow for null.
     */
    private String otherFeeDetail; // 运费明细 JSON
    private String buyerRemark; // 买家备注
    private String comments; // 订单备注
    private String groupOrderNo; // 拼团单号 / 合并支付组单号
    /**
     * groupFinish defaults to 0, the in-progress code, so an order whose group state was never set
     * reads as still grouping.
     */
    private int groupFinish; // 拼团状态：0 拼团中，1 成功，2 失败
    /**
     * isEvaluate defaults to 0, so an unset flag reads as not yet reviewed.
     */
    private int isEvaluate; // 0 未评价，1 已评价，2 不显示评价
    /**
     * haveOrderBack is text and null until set. "1".equals(value) is safe on null, while
     * value.equals("1") would throw.
     */
    private String haveOrderBack;
    /**
     * refundFlag, canSJPay and thirdDelivery all default to false. An unset value therefore hides
     * the matching option rather than showing it.
     */
    private boolean refundFlag; // 是否可申请售后
    private boolean canSJPay; // 是否可使用三方支付
    private boolean thirdDelivery; // 是否第三方配送
    /**
     * The order carries its own storeMentionType, and each OrderSplit carries another. The two are
     * separate fields and nothing here keeps them equal.
     */
    private int storeMentionType; // 门店配送方式
    /**
     * Each nested object stays null until set. Check for null before reading store, address,
     * groupInfo, orderBackVo or orderPackage.
     */
    private StoreBean store;
    private Address address;
    private GroupInfoBean groupInfo;
    private OrderBackVo orderBackVo;
    private OrderPackageBean orderPackage;
    /**
     * Each list stays null until set, and its setter keeps the caller's list object rather than a
     * copy.
     */
    private List<OrderItem> orderItems;
    private List<OrderSplit> orderSplits;
    private List<OrderPayInfosBean> orderPayInfos;
    private List<DiscountMapBean> discountMap;
    private List<UsedCouponsBean> usedCoupons;
    private List<ReceiveInfosBean> receiveInfos; // 异业门店信息

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the raw text unchanged, with no mapping to a delivery name.
     */
    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getOtherType() {
        return otherType;
    }

    public void setOtherType(int otherType) {
        this.otherType = otherType;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public boolean isPlatFormC2m() {
        return platFormC2m;
    }

    public void setPlatFormC2m(boolean platFormC2m) {
        this.platFormC2m = platFormC2m;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getDifChannelId() {
        return difChannelId;
    }

    public void setDifChannelId(int difChannelId) {
        this.difChannelId = difChannelId;
    }

    public String getDifStoreNo() {
        return difStoreNo;
    }

    public void setDifStoreNo(String difStoreNo) {
        this.difStoreNo = difStoreNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public String getItemTotalWeight() {
        return itemTotalWeight;
    }

    public void setItemTotalWeight(String itemTotalWeight) {
        this.itemTotalWeight = itemTotalWeight;
    }

    public String getOtherFeeDetail() {
        return otherFeeDetail;
    }

    public void setOtherFeeDetail(String otherFeeDetail) {
        this.otherFeeDetail = otherFeeDetail;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    /**
     * Although it is named like a boolean accessor, this returns the int group state. Test it
     * against 0, 1 or 2 as listed on the field.
     */
    public int isGroupFinish() {
        return groupFinish;
    }

    public void setGroupFinish(int groupFinish) {
        this.groupFinish = groupFinish;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    /**
     * Returns the raw text, which may be null.
     */
    public String getHaveOrderBack() {
        return haveOrderBack;
    }

    public void setHaveOrderBack(String haveOrderBack) {
        this.haveOrderBack = haveOrderBack;
    }

    public boolean isRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(boolean refundFlag) {
        this.refundFlag = refundFlag;
    }

    public boolean isCanSJPay() {
        return canSJPay;
    }

    public void setCanSJPay(boolean canSJPay) {
        this.canSJPay = canSJPay;
    }

    public boolean isThirdDelivery() {
        return thirdDelivery;
    }

    public void setThirdDelivery(boolean thirdDelivery) {
        this.thirdDelivery = thirdDelivery;
    }

    public int getStoreMentionType() {
        return storeMentionType;
    }

    public void setStoreMentionType(int storeMentionType) {
        this.storeMentionType = storeMentionType;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public OrderBackVo getOrderBackVo() {
        return orderBackVo;
    }

    public void setOrderBackVo(OrderBackVo orderBackVo) {
        this.orderBackVo = orderBackVo;
    }

    public OrderPackageBean getOrderPackage() {
        return orderPackage;
    }

    public void setOrderPackage(OrderPackageBean orderPackage) {
        this.orderPackage = orderPackage;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public List<OrderSplit> getOrderSplits() {
        return orderSplits;
    }

    public void setOrderSplits(List<OrderSplit> orderSplits) {
        this.orderSplits = orderSplits;
    }

    public List<OrderPayInfosBean> getOrderPayInfos() {
        return orderPayInfos;
    }

    public void setOrderPayInfos(List<OrderPayInfosBean> orderPayInfos) {
        this.orderPayInfos = orderPayInfos;
    }

    public List<DiscountMapBean> getDiscountMap() {
        return discountMap;
    }

    public void setDiscountMap(List<DiscountMapBean> discountMap) {
        this.discountMap = discountMap;
    }

    public List<UsedCouponsBean> getUsedCoupons() {
        return usedCoupons;
    }

    public void setUsedCoupons(List<UsedCouponsBean> usedCoupons) {
        this.usedCoupons = usedCoupons;
    }

    public List<ReceiveInfosBean> getReceiveInfos() {
        return receiveInfos;
    }

    public void setReceiveInfos(List<ReceiveInfosBean> receiveInfos) {
        this.receiveInfos = receiveInfos;
    }

    /**
     * Set by the page when the order was opened to pay for a friend.
     */
    public boolean isHelp;

    /**
     * 下单门店。
     */
    public static class StoreBean implements Serializable {
        /**
         * The store id here is text, while the order list's store id is an int.
         */
        private String storeId;
        private String name;
        private String storeContact; // 门店联系电话
        private String storeAddress;
        /**
         * Coordinates are text such as "31.23". Parse them to double before using them as a map
         * position, and handle null or empty text.
         */
        private String latitude;
        private String longitude;
        /**
         * The evaluation config list is null until set.
         */
        private List<EvaluateConfigBean> evaluateConfigList; // 评价配置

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

        public String getStoreContact() {
            return storeContact;
        }

        public void setStoreContact(String storeContact) {
            this.storeContact = storeContact;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public List<EvaluateConfigBean> getEvaluateConfigList() {
            return evaluateConfigList;
        }

        public void setEvaluateConfigList(List<EvaluateConfigBean> evaluateConfigList) {
            this.evaluateConfigList = evaluateConfigList;
        }
    }

    /**
     * 收货地址。
     */
    public static class Address implements Serializable {
        /**
         * The name and the phone number are returned as stored, with no masking or formatting.
         */
        private String consigneeName;
        private String consigneePhone;
        /**
         * province, city, district and address are separate strings, and nothing here joins them.
         * The caller builds any one-line address and must skip the parts that are null.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * These coordinates are text and belong to the receiving address, separate from the
         * store's pair.
         */
        private String latitude;
        private String longitude;

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * 拼团信息。
     */
    public static class GroupInfoBean implements Serializable {
        /**
         * This group number is its own copy and is not kept in sync with the order-level
         * groupOrderNo.
         */
        private String groupOrderNo; // 团编号
        /**
         * groupNumber and needPeopleNum are both stored as given, and neither is derived. For a
         * group of 3 with one member joined, the data would carry 3 and 2, but nothing here checks
         * that against the member list.
         */
        private int groupNumber; // 成团人数
        private String successTime; // 成团时间
        private String sendTime; // 预计发货时间
        private int needPeopleNum; // 还差人数
        private String commodityId;
        private String storeCommodityId;
        private String commodityName;
        private String commodityUrl;
        /**
         * The group price is text, so parse it before comparing it with other prices.
         */
        private String finalPrice; // 拼团价
        /**
         * This boolean is named isShowSendTime, with accessors getIsShowSendTime and
         * setIsShowSendTime, unlike the isX style of the other booleans. Renaming the field or its
         * accessors changes the property name that reflection-based mappers use.
         */
        private boolean isShowSendTime; // 是否显示发货时间
        /**
         * The member list is null until set.
         */
        private List<GroupDetailVoList> processGroupDetailVoList; // 参团成员

        public String getGroupOrderNo() {
            return groupOrderNo;
        }

        public void setGroupOrderNo(String groupOrderNo) {
            this.groupOrderNo = groupOrderNo;
        }

        public int getGroupNumber() {
            return groupNumber;
        }

        public void setGroupNumber(int groupNumber) {
            this.groupNumber = groupNumber;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getNeedPeopleNum() {
            return needPeopleNum;
        }

        public void setNeedPeopleNum(int needPeopleNum) {
            this.needPeopleNum = needPeopleNum;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getStoreCommodityId() {
            return storeCommodityId;
        }

        public void setStoreCommodityId(String storeCommodityId) {
            this.storeCommodityId = storeCommodityId;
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

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public boolean getIsShowSendTime() {
            return isShowSendTime;
        }

        public void setIsShowSendTime(boolean isShowSendTime) {
            this.isShowSendTime = isShowSendTime;
        }

        public List<GroupDetailVoList> getProcessGroupDetailVoList() {
            return processGroupDetailVoList;
        }

        public void setProcessGroupDetailVoList(List<GroupDetailVoList> processGroupDetailVoList) {
            this.processGroupDetailVoList = processGroupDetailVoList;
        }

        public static class GroupDetailVoList implements Serializable {
            /**
             * Each GroupDetailVoList instance is a single group member despite the name. The join
             * time is text and is not parsed.
             */
            private String customerLogo;
            private String memberName;
            private String joinTime;

            public String getCustomerLogo() {
                return customerLogo;
            }

            public void setCustomerLogo(String customerLogo) {
                this.customerLogo = customerLogo;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getJoinTime() {
                return joinTime;
            }

            public void setJoinTime(String joinTime) {
                this.joinTime = joinTime;
            }
        }
    }

    /**
     * 售后单信息：backType 1 仅退款，status 2 已取消。
     */
    public static class OrderBackVo implements Serializable {
        private String orderBackId;
        /**
         * backType and status default to 0, which matches neither of the codes listed on the
         * class. An unset after-sales record therefore falls outside both checks.
         */
        private int backType;
        private int status;
        /** 这笔订单的售后记录数 */
        private int totalNum;

        /**
         * totalNum defaults to 0, so a record whose count was never set reads as having no
         * after-sales entries.
         */
        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getOrderBackId() {
            return orderBackId;
        }

        public void setOrderBackId(String orderBackId) {
            this.orderBackId = orderBackId;
        }

        public int getBackType() {
            return backType;
        }

        public void setBackType(int backType) {
            this.backType = backType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 多包裹信息。
     */
    public static class OrderPackageBean implements Serializable {
        /**
         * The count of packages still to be picked up is stored as given. It is not derived from
         * packageList, so the two can differ.
         */
        private int notSendPackageNum; // 待提货包裹数
        /**
         * The package list is null until set, and each package holds its own commodity list.
         */
        private List<PackageListBean> packageList;

        public int getNotSendPackageNum() {
            return notSendPackageNum;
        }

        public void setNotSendPackageNum(int notSendPackageNum) {
            this.notSendPackageNum = notSendPackageNum;
        }

        public List<PackageListBean> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<PackageListBean> packageList) {
            this.packageList = packageList;
        }

        public static class PackageListBean implements Serializable {
            /**
             * The commodity list for one package is null until set.
             */
            private List<CommodityListBean> commodityList;

            public List<CommodityListBean> getCommodityList() {
                return commodityList;
            }

            public void setCommodityList(List<CommodityListBean> commodityList) {
                this.commodityList = commodityList;
            }

            public static class CommodityListBean implements Serializable, MultiItemEntity {
                private String commodityName;
                private String commodityUrl;
                /**
                 * Quantity and price are both text. Working out a line total needs two parses: "2"
                 * and "9.90" give 19.80.
                 */
                private String purchaseNum;
                private String purchasePrice;
                // 包裹商品列表的行类型（MultiPackageListItemAdapter：1 完整行，2 只显示图片），本地设置
                private int itemType = 1;

                /**
                 * Returns itemType, which starts at 1, so untouched rows show in full and only
                 * rows set to 2 show the image alone.
                 */
                @Override
                public int getItemType() {
                    return itemType;
                }

                /**
                 * Set this before the adapter binds the row.
                 */
                public void setItemType(int itemType) {
                    this.itemType = itemType;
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

                public String getPurchaseNum() {
                    return purchaseNum;
                }

                public void setPurchaseNum(String purchaseNum) {
                    this.purchaseNum = purchaseNum;
                }

                public String getPurchasePrice() {
                    return purchasePrice;
                }

                public void setPurchasePrice(String purchasePrice) {
                    this.purchasePrice = purchasePrice;
                }
            }
        }
    }

    /**
     * 拆单信息：快递、同城配送、自提各自的明细。
     */
    public static class OrderSplit implements Serializable {
        /**
         * outboundStatus defaults to 0, which is not the shipped code 3, so an unset split reads
         * as not yet shipped.
         */
        private int outboundStatus; // 出库状态：3 已出库
        private int storeMentionType; // 门店配送方式
        /**
         * The remaining minutes default to 0, so an unset value looks the same as zero minutes
         * left. laseMessage may be null.
         */
        private int laseMinutes; // 预计剩余送达分钟
        private String laseMessage; // 送达提示
        private String finishTime;
        /**
         * Both timely flags default to false.
         */
        private boolean timeLyOrder; // 是否立即送订单
        private boolean timeLyOperation;
        /**
         * Each of the three detail objects stays null until set. The caller must check whichever
         * one it reads.
         */
        private ExpressInfo expressInfo;
        private CityDeliveryInfo cityDeliveryInfo;
        private SelfPickUpInfo selfPickUpInfo;

        public int getOutboundStatus() {
            return outboundStatus;
        }

        public void setOutboundStatus(int outboundStatus) {
            this.outboundStatus = outboundStatus;
        }

        public int getStoreMentionType() {
            return storeMentionType;
        }

        public void setStoreMentionType(int storeMentionType) {
            this.storeMentionType = storeMentionType;
        }

        public int getLaseMinutes() {
            return laseMinutes;
        }

        public void setLaseMinutes(int laseMinutes) {
            this.laseMinutes = laseMinutes;
        }

        public String getLaseMessage() {
            return laseMessage;
        }

        public void setLaseMessage(String laseMessage) {
            this.laseMessage = laseMessage;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public boolean isTimeLyOrder() {
            return timeLyOrder;
        }

        public void setTimeLyOrder(boolean timeLyOrder) {
            this.timeLyOrder = timeLyOrder;
        }

        public boolean isTimeLyOperation() {
            return timeLyOperation;
        }

        public void setTimeLyOperation(boolean timeLyOperation) {
            this.timeLyOperation = timeLyOperation;
        }

        public ExpressInfo getExpressInfo() {
            return expressInfo;
        }

        public void setExpressInfo(ExpressInfo expressInfo) {
            this.expressInfo = expressInfo;
        }

        public CityDeliveryInfo getCityDeliveryInfo() {
            return cityDeliveryInfo;
        }

        public void setCityDeliveryInfo(CityDeliveryInfo cityDeliveryInfo) {
            this.cityDeliveryInfo = cityDeliveryInfo;
        }

        public SelfPickUpInfo getSelfPickUpInfo() {
            return selfPickUpInfo;
        }

        public void setSelfPickUpInfo(SelfPickUpInfo selfPickUpInfo) {
            this.selfPickUpInfo = selfPickUpInfo;
        }

        public static class ExpressInfo implements Serializable {
            /**
             * The supplier id and name are text and null until set.
             */
            private String supplierId;
            private String supplierName;
            /**
             * One supplier can hold several express entries, each with its own company and
             * tracking number.
             */
            private List<InfosBean> infos;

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

            public List<InfosBean> getInfos() {
                return infos;
            }

            public void setInfos(List<InfosBean> infos) {
                this.infos = infos;
            }

            public static class InfosBean implements Serializable {
                /**
                 * The company and tracking number are returned as stored, with no format check.
                 */
                private String expressCompany;
                private String expressNo;

                public String getExpressCompany() {
                    return expressCompany;
                }

                public void setExpressCompany(String expressCompany) {
                    this.expressCompany = expressCompany;
                }

                public String getExpressNo() {
                    return expressNo;
                }

                public void setExpressNo(String expressNo) {
                    this.expressNo = expressNo;
                }
            }
        }

        public static class CityDeliveryInfo implements Serializable {
            /**
             * The delivery id is text and null until set, so check it before starting a rider
             * lookup.
             */
            private String deliveryId; // 配送单id，用于查询骑手位置
            private String courierName;
            private String courierPhone;
            /**
             * The slot bounds are two separate strings. Nothing checks that the start comes before
             * the end.
             */
            private String bespokeTimeFrom; // 预约送达开始时间
            private String bespokeTimeTo; // 预约送达结束时间

            public String getDeliveryId() {
                return deliveryId;
            }

            public void setDeliveryId(String deliveryId) {
                this.deliveryId = deliveryId;
            }

            public String getCourierName() {
                return courierName;
            }

            public void setCourierName(String courierName) {
                this.courierName = courierName;
            }

            public String getCourierPhone() {
                return courierPhone;
            }

            public void setCourierPhone(String courierPhone) {
                this.courierPhone = courierPhone;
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
        }

        public static class SelfPickUpInfo implements Serializable {
            /**
             * The pickup-point detail is raw JSON text that the caller must decode.
             */
            private String storeDeliveryInfo; // 自提点信息 JSON
            private String customerName; // 提货人
            private String customerPhone; // 提货人电话
            /**
             * The pickup slot bounds are text, like the delivery slot, with no ordering check.
             */
            private String bespokeTimeFrom; // 预约自提开始时间
            private String bespokeTimeTo; // 预约自提结束时间

            public String getStoreDeliveryInfo() {
                return storeDeliveryInfo;
            }

            public void setStoreDeliveryInfo(String storeDeliveryInfo) {
                this.storeDeliveryInfo = storeDeliveryInfo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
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
        }
    }

    public static class OrderPayInfosBean implements Serializable {
        /**
         * Each entry names one payment method. An order paid several ways has several entries, in
         * stored order.
         */
        private String payTypeName; // 支付方式

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }
    }

    public static class DiscountMapBean implements Serializable {
        /**
         * Although the order's field is called discountMap, this is one list entry of a name and a
         * text amount. Entries with the same name are kept as separate items.
         */
        private String discountName;
        private String discountPrice;

        public String getDiscountName() {
            return discountName;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }
    }

    public static class UsedCouponsBean implements Serializable {
        /**
         * The coupon's discount is text, so parse it before summing several coupons.
         */
        private String discountMoney;

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }
    }

    /**
     * 异业订单的核销记录（订单详情底部的核销信息列表 DiffIndustryStoreInfoAdapter 显示）。
     */
    public static class ReceiveInfosBean implements Serializable {
        /**
         * Store name and time are text and null until set.
         */
        private String storeName; // 核销门店
        private String receiveTime; // 核销时间
        /**
         * The write-off count defaults to 0.
         */
        private int receiveNum; // 核销数量

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }
    }
}
