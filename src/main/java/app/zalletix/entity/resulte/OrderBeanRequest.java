/*
 * Models one page of the order list. The wrapper keeps a total and the rows; each row (ListBean)
 * carries an order with its store, used coupon and goods, and each good is a CommodityInfo.
 * ListBean and CommodityInfo both implement MultiItemEntity, so a multi-type list adapter asks
 * each one for getItemType to pick its layout. ListBean answers with its type field, and
 * CommodityInfo answers with its own itemType, which starts at 1. Every method only stores or
 * returns a value, with no checks, so a field never set keeps its Java default of 0, false or
 * null.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单列表分页结果：total 和当页订单 list。
 */
public class OrderBeanRequest implements Serializable {
    /**
     * total is stored as given and is not derived from list. To decide whether another page
     * exists, compare it with the rows loaded so far: if pages hold 10 rows, a total of 25 needs
     * three requests.
     */
    private int total;
    /**
     * list stays null until set, and setList keeps the caller's list object rather than a copy.
     * Check for null before iterating, and note that a later change to the passed list shows up
     * here.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 订单中的一件商品。itemType picks the list row layout (1 完整行，2 只显示图片) and is set by
     * the order list, not sent by the server.
     */
    public static class CommodityInfo implements Serializable, MultiItemEntity {
        /**
         * All three ids are text, so compare them with equals. A CommodityInfo whose ids were
         * never set returns null for each.
         */
        private String commodityId;
        private String commodityNo;
        private String storeCommodityId;
        private String name;
        private String picUrl;
        /**
         * Prices are kept as text such as "19.90". Parse them before any arithmetic or comparison,
         * because string order ranks "9.90" above "10.00".
         */
        private String price; // 原价
        private String finalPrice; // 成交价
        /**
         * count defaults to 0, so a good whose count was never set reads as zero pieces rather
         * than one.
         */
        private int count; // 数量
        private String orderFee;
        private String weight;
        private boolean gift; // 是否赠品
        /**
         * The tag text is not parsed here. A caller that needs the tags must decode the JSON
         * itself and allow for null or empty text.
         */
        private String commodityTags; // 商品角标，JSON 数组文本（List<CommodityTag>）
        private int score; // 评分
        /**
         * anonymity is a plain int with no check. Any value other than 1 is stored as given, and 0
         * is also the unset default.
         */
        private int anonymity; // 1 匿名评价
        private String content; // 评价内容
        /**
         * Starting at 1 means a good that nobody touched is shown as a full row. The list only has
         * to call setItemType for rows that should show the image alone.
         */
        private int itemType = 1;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public void setCommodityNo(String commodityNo) {
            this.commodityNo = commodityNo;
        }

        public String getStoreCommodityId() {
            return storeCommodityId;
        }

        public void setStoreCommodityId(String storeCommodityId) {
            this.storeCommodityId = storeCommodityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getOrderFee() {
            return orderFee;
        }

        public void setOrderFee(String orderFee) {
            this.orderFee = orderFee;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public boolean isGift() {
            return gift;
        }

        public void setGift(boolean gift) {
            this.gift = gift;
        }

        public String getCommodityTags() {
            return commodityTags;
        }

        public void setCommodityTags(String commodityTags) {
            this.commodityTags = commodityTags;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(int anonymity) {
            this.anonymity = anonymity;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The multi-type adapter calls this to pick the row layout. The value comes only from
         * itemType, never from the server data held in the other fields.
         */
        public int getItemType() {
            return itemType;
        }

        /**
         * Call this before the adapter binds the row. Changing it afterwards takes effect only
         * when that row is laid out again.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * 列表中的一个订单。type is the row kind of the order list: 0 订单，1 常购商品推荐行（本地插入）。
     */
    public static class ListBean implements Serializable, MultiItemEntity {
        private int orderId;
        private String orderNo;
        /**
         * orderType and orderStatus are bare ints with no enum behind them. A code outside the
         * listed values is kept as is, so a caller that branches on them needs a default branch.
         */
        private int orderType; // 订单类型：6/12 积分订单，10 定金预售
        private int orderStatus; // 订单状态：1 待付款，14 待付尾款
        private int deliveryType; // 配送方式：1 快递，2 配送，3 自提
        private int otherType; // 1 异业订单
        private String orderAmount; // 订单金额
        /**
         * depositMoney and finalMoney belong with the deposit presale type (10) and status 14. For
         * other orders they may be null, so check them before parsing.
         */
        private String depositMoney; // 定金
        private String finalMoney; // 尾款
        /**
         * groupOrderNo is one text field carrying either meaning named in its comment. Nothing
         * here says which applies, so the caller has to use the order's other fields to tell.
         */
        private String groupOrderNo; // 合并支付组单号 / 拼团单号
        private int groupFinish; // 拼团是否完成
        /**
         * isEvaluate defaults to 0, so an order whose flag was never set reads as not yet
         * reviewed.
         */
        private int isEvaluate; // 0 未评价，1 已评价，2 不显示评价
        private boolean canSJPay; // 是否可使用数字人民币等三方支付
        private boolean multiPackage; // 是否多包裹
        /**
         * store and usedCoupon stay null until set. An order with no coupon therefore has a null
         * usedCoupon rather than an empty one.
         */
        private StoreBean store;
        private UsedCoupon usedCoupon;
        /**
         * The goods list is null until set and is stored by reference, like the outer list.
         */
        private List<CommodityInfo> commodityInfos;
        /**
         * type defaults to 0, so every order row read from data counts as an order. Only rows the
         * list inserts itself need type set to 1.
         */
        private int type;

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

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getOtherType() {
            return otherType;
        }

        public void setOtherType(int otherType) {
            this.otherType = otherType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getFinalMoney() {
            return finalMoney;
        }

        public void setFinalMoney(String finalMoney) {
            this.finalMoney = finalMoney;
        }

        public String getGroupOrderNo() {
            return groupOrderNo;
        }

        public void setGroupOrderNo(String groupOrderNo) {
            this.groupOrderNo = groupOrderNo;
        }

        public int getGroupFinish() {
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

        public boolean isCanSJPay() {
            return canSJPay;
        }

        public void setCanSJPay(boolean canSJPay) {
            this.canSJPay = canSJPay;
        }

        public boolean isMultiPackage() {
            return multiPackage;
        }

        public void setMultiPackage(boolean multiPackage) {
            this.multiPackage = multiPackage;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public UsedCoupon getUsedCoupon() {
            return usedCoupon;
        }

        public void setUsedCoupon(UsedCoupon usedCoupon) {
            this.usedCoupon = usedCoupon;
        }

        public List<CommodityInfo> getCommodityInfos() {
            return commodityInfos;
        }

        public void setCommodityInfos(List<CommodityInfo> commodityInfos) {
            this.commodityInfos = commodityInfos;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            // Returns the same value as getType, so the row kind and the layout choice can never
            // differ.
            return type;
        }

        public static class StoreBean implements Serializable {
            /**
             * The store id here is an int, while the order detail's store id is text. Convert it
             * when passing an id from the list to a detail request.
             */
            private int storeId;
            private String name;
            /**
             * The evaluation config list is null until set.
             */
            private List<EvaluateConfigBean> evaluateConfigList; // 评价配置

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<EvaluateConfigBean> getEvaluateConfigList() {
                return evaluateConfigList;
            }

            public void setEvaluateConfigList(List<EvaluateConfigBean> evaluateConfigList) {
                this.evaluateConfigList = evaluateConfigList;
            }
        }

        public static class UsedCoupon implements Serializable {
            /**
             * The coupon id is text and null until set.
             */
            private String couponId;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }
        }
    }
}
