/*
 * Gathers the invite-friends screen data: top-level strings and a count for the inviter's reward
 * and rules, plus nested types for the invitee coupon, the reward coupons and the invited people.
 * RewardCustomerInfo uses CustomerBean for both its finished and unfinished lists, so both hold
 * the same three fields. Every field is null or 0 until set, and money is text throughout, so any
 * sum or comparison needs parsing first.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请有礼活动：被邀请人得到的券（coupon）、邀请人的奖励金额/奖励券/规则、累计邀请人数与奖励金额，
 * 以及已完成/待完成的被邀请人。
 */
public class ShareVo implements Serializable {
    /**
     * A single object, not a list; null until set, so check it before reading its amount or end
     * date.
     */
    private CouponBean coupon; // 新人券
    private String shareRewardAmount; // 每邀请一人奖励金额
    private String shareRewardRule; // 活动规则
    /**
     * The count is an int while the reward amounts are strings; this class derives neither total
     * from the per-invite amount.
     */
    private int totalInviteNum; // 累计邀请人数
    private String getRewardTotalAmount; // 累计获得奖励
    /**
     * A list kept apart from the single invitee coupon above; null until set.
     */
    private List<ShareRewardCouponBean> shareRewardCoupon; // 奖励券
    /**
     * Holds the finished and unfinished invitee lists; null until set.
     */
    private RewardCustomerInfo rewardCustomerInfo;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getShareRewardAmount() {
        return shareRewardAmount;
    }

    public void setShareRewardAmount(String shareRewardAmount) {
        this.shareRewardAmount = shareRewardAmount;
    }

    public String getShareRewardRule() {
        return shareRewardRule;
    }

    public void setShareRewardRule(String shareRewardRule) {
        this.shareRewardRule = shareRewardRule;
    }

    public int getTotalInviteNum() {
        return totalInviteNum;
    }

    public void setTotalInviteNum(int totalInviteNum) {
        this.totalInviteNum = totalInviteNum;
    }

    /**
     * The field itself starts with get, so its accessors come out as getGetRewardTotalAmount and
     * setGetRewardTotalAmount.
     */
    public String getGetRewardTotalAmount() {
        return getRewardTotalAmount;
    }

    public void setGetRewardTotalAmount(String getRewardTotalAmount) {
        this.getRewardTotalAmount = getRewardTotalAmount;
    }

    public List<ShareRewardCouponBean> getShareRewardCoupon() {
        return shareRewardCoupon;
    }

    public void setShareRewardCoupon(List<ShareRewardCouponBean> shareRewardCoupon) {
        this.shareRewardCoupon = shareRewardCoupon;
    }

    public RewardCustomerInfo getRewardCustomerInfo() {
        return rewardCustomerInfo;
    }

    public void setRewardCustomerInfo(RewardCustomerInfo rewardCustomerInfo) {
        this.rewardCustomerInfo = rewardCustomerInfo;
    }

    /**
     * The invitee coupon: id and couponNo are two separate identifiers, with the amount and end
     * date kept as strings.
     */
    public static class CouponBean implements Serializable {
        private String id;
        private String couponNo;
        private String discountMoney;
        private String sendEndTime; // 活动截止日期

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getSendEndTime() {
            return sendEndTime;
        }

        public void setSendEndTime(String sendEndTime) {
            this.sendEndTime = sendEndTime;
        }
    }

    /**
     * Unlike CouponBean, a reward coupon has no id or number, only its amount, threshold and end
     * date.
     */
    public static class ShareRewardCouponBean implements Serializable {
        private String discountMoney;
        private String requiredMoney;
        private String sendEndTime;

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getRequiredMoney() {
            return requiredMoney;
        }

        public void setRequiredMoney(String requiredMoney) {
            this.requiredMoney = requiredMoney;
        }

        public String getSendEndTime() {
            return sendEndTime;
        }

        public void setSendEndTime(String sendEndTime) {
            this.sendEndTime = sendEndTime;
        }
    }

    /**
     * Either list may be null until set, so check each before reading its size.
     */
    public static class RewardCustomerInfo implements Serializable {
        private List<CustomerBean> finishList; // 已完成
        private List<CustomerBean> unfinishList; // 待完成

        public List<CustomerBean> getFinishList() {
            return finishList;
        }

        public void setFinishList(List<CustomerBean> finishList) {
            this.finishList = finishList;
        }

        public List<CustomerBean> getUnfinishList() {
            return unfinishList;
        }

        public void setUnfinishList(List<CustomerBean> unfinishList) {
            this.unfinishList = unfinishList;
        }
    }

    /**
     * 一位被邀请人：昵称、头像和注册时间。
     */
    public static class CustomerBean implements Serializable {
        /**
         * registerTime is text, so sorting invitees by it compares strings unless it is parsed
         * first.
         */
        private String nickName;
        private String headImg;
        private String registerTime;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }
    }
}
