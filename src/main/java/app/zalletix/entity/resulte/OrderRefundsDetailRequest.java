/*
 * Holds one after-sale record as plain fields: ids and order numbers, integer type, status and
 * delivery codes, times and money as text, reason and proof text, the returned goods, the return
 * address and the logistics entries already filed. Two nested types give it shape:
 * OrderBackCommodity for each returned good, which may hold one gift of the same type, and
 * SupplierInfoBean for the address, while the logistics entries use ExpressInfoBean from the
 * presenter package. Only OrderBackCommodity is Parcelable, so the goods can go into an Intent on
 * their own, while the record as a whole is only Serializable.
 */
package app.zalletix.entity.resulte;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;
import app.zalletix.presenter.order.ExpressInfoBean;

/**
 * 售后单详情：售后类型（backType，见 ServiceCenterActivity.typeMap）、状态、金额、原因、凭证、
 * 退货商品，以及寄回地址（supplierInfo）和已填写的退货物流（expressInfos）。
 */
public class OrderRefundsDetailRequest implements Serializable {
    private String orderBackId;
    private String orderBackNo; // 退货单号
    private String orderNo; // 关联订单号
    private String groupOrderNo; // 关联团单号
    private int backType; // 售后类型
    private int status; // 售后状态
    private int deliveryType; // 1 快递，2 配送，3 自提
    /**
     * Times are kept as text exactly as received; nothing here parses or formats them.
     */
    private String createTime; // 申请时间
    private String finishRefundTime; // 退款完成时间
    /**
     * Money is a string, shown as received; any sum or comparison needs it parsed first, e.g.
     * "12.50" into a BigDecimal.
     */
    private String refundFee; // 退款金额
    private String discountPrice; // 优惠券抵扣
    private String integral; // 退回积分
    private String orderBackReason; // 申请原因
    private String remark; // 退货说明
    private String rejectReason; // 拒绝原因
    /**
     * A value such as "a.jpg,b.mp4" split on "," gives two entries, one per picture or video.
     */
    private String orderBackUrl; // 凭证图片/视频，逗号分隔
    /**
     * Null until set, like expressInfos; each entry may carry its own gift in giftDto.
     */
    private List<OrderBackCommodity> orderBackCommodityList;
    private SupplierInfoBean supplierInfo;
    private List<ExpressInfoBean> expressInfos;

    public String getOrderBackId() {
        return orderBackId;
    }

    public void setOrderBackId(String orderBackId) {
        this.orderBackId = orderBackId;
    }

    public String getOrderBackNo() {
        return orderBackNo;
    }

    public void setOrderBackNo(String orderBackNo) {
        this.orderBackNo = orderBackNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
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

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishRefundTime() {
        return finishRefundTime;
    }

    public void setFinishRefundTime(String finishRefundTime) {
        this.finishRefundTime = finishRefundTime;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getOrderBackReason() {
        return orderBackReason;
    }

    public void setOrderBackReason(String orderBackReason) {
        this.orderBackReason = orderBackReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getOrderBackUrl() {
        return orderBackUrl;
    }

    public void setOrderBackUrl(String orderBackUrl) {
        this.orderBackUrl = orderBackUrl;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this record.
     */
    public List<OrderBackCommodity> getOrderBackCommodityList() {
        return orderBackCommodityList;
    }

    public void setOrderBackCommodityList(List<OrderBackCommodity> orderBackCommodityList) {
        this.orderBackCommodityList = orderBackCommodityList;
    }

    public SupplierInfoBean getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(SupplierInfoBean supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public List<ExpressInfoBean> getExpressInfos() {
        return expressInfos;
    }

    public void setExpressInfos(List<ExpressInfoBean> expressInfos) {
        this.expressInfos = expressInfos;
    }

    /**
     * 退货商品；giftDto 是随商品退回的赠品，gift marks such a gift once it is listed on its own.
     * Parcelable because the returned items go to the return-shipping form as an extra.
     * MultiItemEntity for the picture strip (RefundDetailsPicAdapter), which registers type 0 only.
     */
    public static class OrderBackCommodity implements Serializable, Parcelable, MultiItemEntity {
        private String commodityName;
        private String commodityUrl;
        private String specDesc;
        private String num; // 数量
        /**
         * Defaults to false, and setGiftDto does not touch it, so whoever lists a gift on its own
         * row sets this flag.
         */
        private boolean gift;
        /**
         * Same type as its holder, so it is written and read by the same Parcel code; may be null.
         */
        private OrderBackCommodity giftDto;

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

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isGift() {
            return gift;
        }

        public void setGift(boolean gift) {
            this.gift = gift;
        }

        public OrderBackCommodity getGiftDto() {
            return giftDto;
        }

        public void setGiftDto(OrderBackCommodity giftDto) {
            this.giftDto = giftDto;
        }

        /**
         * Leaves strings and giftDto null and gift false until the setters fill them.
         */
        public OrderBackCommodity() {
        }

        /**
         * Reads the same types in the same order as writeToParcel: four strings, an int flag, then
         * the nested gift.
         */
        protected OrderBackCommodity(Parcel in) {
            commodityName = in.readString();
            commodityUrl = in.readString();
            specDesc = in.readString();
            num = in.readString();
            // The flag travels as an int; 1 is written for true and any nonzero value reads back
            // as true.
            gift = in.readInt() != 0;
            // Uses this class's loader so the nested gift returns as an OrderBackCommodity; null
            // reads back as null.
            giftDto = in.readParcelable(OrderBackCommodity.class.getClassLoader());
        }

        /**
         * Android finds this public static CREATOR by name to rebuild goods and arrays of goods
         * from a Parcel.
         */
        public static final Creator<OrderBackCommodity> CREATOR = new Creator<OrderBackCommodity>() {
            @Override
            public OrderBackCommodity createFromParcel(Parcel in) {
                return new OrderBackCommodity(in);
            }

            @Override
            public OrderBackCommodity[] newArray(int size) {
                return new OrderBackCommodity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(commodityName);
            dest.writeString(commodityUrl);
            dest.writeString(specDesc);
            dest.writeString(num);
            dest.writeInt(gift ? 1 : 0);
            // Written last, so a gift's own fields and gift follow its holder's in the parcel,
            // matching the constructor's final readParcelable.
            dest.writeParcelable(giftDto, flags);
        }

        @Override
        public int getItemType() {
            // A fixed 0 gives every good, gift or not, the same view type.
            return 0;
        }
    }

    /**
     * 退货寄回地址。
     */
    public static class SupplierInfoBean implements Serializable {
        /**
         * Serializable only, which lets the enclosing record serialize with this field set; it is
         * not Parcelable like OrderBackCommodity.
         */
        private String contactName;
        private String contactTel;
        private String address;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
