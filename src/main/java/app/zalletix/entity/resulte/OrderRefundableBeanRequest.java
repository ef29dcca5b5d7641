/*
 * Models the order lines a user may return, plus the per-line choices. The outer class only wraps
 * a list of RefundOrderItem; each item carries ids, display text, the paid unit price as text,
 * three counts and a selection flag, and may hold one nested gift item of the same type. Items are
 * both Serializable and Parcelable, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, with the nested gift as the last field.
 */
package app.zalletix.entity.resulte;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * 订单可申请售后的商品。
 */
public class OrderRefundableBeanRequest implements Serializable {
    /**
     * Null until set, so callers must handle null as well as an empty list.
     */
    private List<RefundOrderItem> refundOrderItemList;

    public List<RefundOrderItem> getRefundOrderItemList() {
        return refundOrderItemList;
    }

    public void setRefundOrderItemList(List<RefundOrderItem> refundOrderItemList) {
        this.refundOrderItemList = refundOrderItemList;
    }

    /**
     * 一件可退商品（或其赠品 refundableGift）。count is the number the user picked to return and
     * select whether the row is ticked; both are set on the page. Parcelable because the chosen
     * items go to the after-sale form as an extra.
     */
    public static class RefundOrderItem implements Serializable, Parcelable {
        private int commodityId;
        private int storeCommodityId;
        private String storeCommoditySkuId;
        private int orderDetailId; // 订单明细id
        private String orderGiftId; // 赠品id
        private String name;
        private String picUrl;
        private String specDesc;
        private String vipPrice; // 实付单价
        private int refundableCount; // 可退数量
        private int refundedCount; // 已退数量
        /**
         * The setter takes any int; keeping it between 0 and refundableCount is up to the caller,
         * e.g. with refundableCount 3 a value of 5 is stored as is.
         */
        private int count; // 本次退货数量
        /**
         * Defaults to false, so a newly built item starts unticked.
         */
        private boolean select;
        /**
         * May be null; writeParcelable and readParcelable carry a null gift through the parcel as
         * null.
         */
        private RefundOrderItem refundableGift; // 可退赠品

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

        public String getStoreCommoditySkuId() {
            return storeCommoditySkuId;
        }

        public void setStoreCommoditySkuId(String storeCommoditySkuId) {
            this.storeCommoditySkuId = storeCommoditySkuId;
        }

        public int getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(int orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public String getOrderGiftId() {
            return orderGiftId;
        }

        public void setOrderGiftId(String orderGiftId) {
            this.orderGiftId = orderGiftId;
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

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getRefundableCount() {
            return refundableCount;
        }

        public void setRefundableCount(int refundableCount) {
            this.refundableCount = refundableCount;
        }

        public int getRefundedCount() {
            return refundedCount;
        }

        public void setRefundedCount(int refundedCount) {
            this.refundedCount = refundedCount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public RefundOrderItem getRefundableGift() {
            return refundableGift;
        }

        public void setRefundableGift(RefundOrderItem refundableGift) {
            this.refundableGift = refundableGift;
        }

        /**
         * Leaves ints at 0, strings and the gift null and select false until the setters fill
         * them.
         */
        public RefundOrderItem() {
        }

        /**
         * Must read the same types in the same order as writeToParcel; adding a field to one but
         * not the other shifts every later read, e.g. reading name before orderGiftId would swap
         * those two strings.
         */
        protected RefundOrderItem(Parcel in) {
            commodityId = in.readInt();
            storeCommodityId = in.readInt();
            storeCommoditySkuId = in.readString();
            orderDetailId = in.readInt();
            orderGiftId = in.readString();
            name = in.readString();
            picUrl = in.readString();
            specDesc = in.readString();
            vipPrice = in.readString();
            refundableCount = in.readInt();
            refundedCount = in.readInt();
            count = in.readInt();
            // The boolean travels as an int: true is written as 1, false as 0, and any nonzero
            // value reads back as true.
            select = in.readInt() != 0;
            // Uses this class's loader so the nested gift comes back as a RefundOrderItem; a gift
            // that has its own gift is read recursively the same way.
            refundableGift = in.readParcelable(RefundOrderItem.class.getClassLoader());
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild items, and arrays
         * of items, from a Parcel.
         */
        public static final Creator<RefundOrderItem> CREATOR = new Creator<RefundOrderItem>() {
            @Override
            public RefundOrderItem createFromParcel(Parcel in) {
                return new RefundOrderItem(in);
            }

            @Override
            public RefundOrderItem[] newArray(int size) {
                return new RefundOrderItem[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(commodityId);
            dest.writeInt(storeCommodityId);
            dest.writeString(storeCommoditySkuId);
            dest.writeInt(orderDetailId);
            dest.writeString(orderGiftId);
            dest.writeString(name);
            dest.writeString(picUrl);
            dest.writeString(specDesc);
            dest.writeString(vipPrice);
            dest.writeInt(refundableCount);
            dest.writeInt(refundedCount);
            dest.writeInt(count);
            dest.writeInt(select ? 1 : 0);
            // Passes the same flags on to the nested gift, which writes its own fields and its own
            // gift in turn.
            dest.writeParcelable(refundableGift, flags);
        }
    }
}
