/*
 * Bundles a customer's summary data in one serializable object: order counts, favorite and coupon
 * counts, VIP profile details, account balances, a coupon reminder and a list of role application
 * statuses. Most accessors return stored fields unchanged. Three apply defaults:
 * getEconomicalMoney turns its stored string into a double and falls back to 0.00, and getBalance
 * and getCommission return "0.00" when their string is empty. OrdersBean, CustomerVipInfoDtoBean
 * and CustomerAccountVoBean are static nested classes. RoleBean and CouponCustomerInfo are inner
 * classes, so each of those belongs to an enclosing CustomersInfoResult instance.
 */
package app.zalletix.entity.resulte;

import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 客户的信息里面封装的基本数据
 */
public class CustomersInfoResult implements Serializable{

    /**
     * Null until set. Callers reading order counts through getOrders must handle a missing
     * OrdersBean.
     */
    private OrdersBean orders;
    private int favorites;
    private int coupons;

    private CustomerVipInfoDtoBean customerVipInfoDto;
    private int orderBackNum;
    private int commentNum;//评论数
    private CouponCustomerInfo couponCustomerInfo;
    /**
     * The field keeps the "is" prefix, while the accessors are isOpenIntegralMall and
     * setOpenIntegralMall.
     */
    private boolean isOpenIntegralMall;
    private int giftCardCount;
    private int boostNum;
    private boolean hasBindPetCard;
    private CustomerAccountVoBean customerAccountVo;
    /**
     * Has only a getter, so the list arrives through reflection-based filling. It may be null, and
     * the getter returns the stored reference.
     */
    private List<RoleBean> roleApplyStatus;
    /**
     * Returned as the raw string with no default, unlike balance and commission, so an empty or
     * missing value reaches the caller as is.
     */
    private String savingMoney;

    public int getBoostNum() {
        return boostNum;
    }

    public void setBoostNum(int boostNum) {
        this.boostNum = boostNum;
    }

    public int getGiftCardCount() {
        return giftCardCount;
    }

    public void setGiftCardCount(int giftCardCount) {
        this.giftCardCount = giftCardCount;
    }

    public boolean isOpenIntegralMall() {
        return isOpenIntegralMall;
    }

    public void setOpenIntegralMall(boolean openIntegralMall) {
        isOpenIntegralMall = openIntegralMall;
    }



    public boolean isHasBindPetCard() {
        return hasBindPetCard;
    }

    public void setHasBindPetCard(boolean hasBindPetCard) {
        this.hasBindPetCard = hasBindPetCard;
    }

    public List<RoleBean> getRoleApplyStatus() {
        return roleApplyStatus;
    }

    public CouponCustomerInfo getCouponCustomerInfo() {
        return couponCustomerInfo;
    }

    public void setCouponCustomerInfo(CouponCustomerInfo couponCustomerInfo) {
        this.couponCustomerInfo = couponCustomerInfo;
    }

    public String getSavingMoney() {
        return savingMoney;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(OrdersBean orders) {
        this.orders = orders;
    }

    public CustomerVipInfoDtoBean getCustomerVipInfoDto() {
        return customerVipInfoDto;
    }

    public void setCustomerVipInfoDto(CustomerVipInfoDtoBean customerVipInfoDto) {
        this.customerVipInfoDto = customerVipInfoDto;
    }

    public int getOrderBackNum() {
        return orderBackNum;
    }

    public void setOrderBackNum(int orderBackNum) {
        this.orderBackNum = orderBackNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public CustomerAccountVoBean getCustomerAccountVo() {
        return customerAccountVo;
    }

    public void setCustomerAccountVo(CustomerAccountVoBean customerAccountVo) {
        this.customerAccountVo = customerAccountVo;
    }


    /**
     * groupOrderNum has a getter but no setter here, unlike the other three counts.
     */
    public static class OrdersBean implements Serializable{
        private int waitPayNum;
        private int finishNum;
        private int groupOrderNum;
        private int unFinishNum;

        public int getGroupOrderNum() {
            return groupOrderNum;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getUnFinishNum() {
            return unFinishNum;
        }

        public void setUnFinishNum(int unFinishNum) {
            this.unFinishNum = unFinishNum;
        }

        public int getWaitPayNum() {
            return waitPayNum;
        }

        public void setWaitPayNum(int waitPayNum) {
            this.waitPayNum = waitPayNum;
        }
    }

    public static class CustomerVipInfoDtoBean implements Serializable{
        private int shakeWakeUpFlag;
        private String birthday;
        private String expireTime;
        private String economicalMoney;
        private String avatar;
        private String phone;
        private String nickName;
        /**
         * A numeric id, while phone, vipCard and the other identity fields are strings.
         */
        private int customerId;
        private int vipTypeId;
        private String vipCard;
        private int points;//积分剩余数
        private String customerVipType;
        /** 性别 */
        private String gender;
        /** 是否是试用体验者 */
        private boolean isTrial;
        /** 角色 */
        private int roleId;

        public int getShakeWakeUpFlag() {
            return shakeWakeUpFlag;
        }

        public void setShakeWakeUpFlag(int shakeWakeUpFlag) {
            this.shakeWakeUpFlag = shakeWakeUpFlag;
        }

        public String getGender() {
            return gender;
        }

        /**
         * isTrial/setTrial and isIsTrial/setIsTrial read and write the same field, so a write
         * through either pair shows up through the other.
         */
        public boolean isTrial() {
            return isTrial;
        }

        public void setTrial(boolean trial) {
            isTrial = trial;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getCustomerVipType() {
            return customerVipType;
        }

        public void setCustomerVipType(String customerVipType) {
            this.customerVipType = customerVipType;
        }

        public String getVipCard() {
            return vipCard;
        }

        public void setVipCard(String vipCard) {
            this.vipCard = vipCard;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * Stored as a string but exposed as a double.
         */
        public double getEconomicalMoney() {
            // An empty value short-circuits to 0.00 without calling the parser. Anything else,
            // such as "12.50", is handed to BaseParser.parseDouble with 0.00 passed as its first
            // argument.
            return !StringUtils.isEmpty(economicalMoney) ? BaseParser.parseDouble(0.00, economicalMoney) : 0.00;
        }

        public void setEconomicalMoney(String economicalMoney) {
            this.economicalMoney = economicalMoney;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getVipTypeId() {
            return vipTypeId;
        }

        public void setVipTypeId(int vipTypeId) {
            this.vipTypeId = vipTypeId;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        /**
         * A second read path for the same isTrial field read by isTrial().
         */
        public boolean isIsTrial() {
            return isTrial;
        }

        public void setIsTrial(boolean isTrial) {
            this.isTrial = isTrial;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }

    /**
     * An inner class, so each RoleBean is bound to an enclosing CustomersInfoResult and drags it
     * along when serialized.
     */
    public class RoleBean implements Serializable{
        private int roleId;
        private int status;
        private String updateTime;

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    public static class CustomerAccountVoBean implements Serializable{

        private String balance;
        private int bonusPoints;
        private String commission;
        private boolean havePaymentCode;

        public String getBalance() {
            // Only an empty value is replaced, and by the literal "0.00". Any other string is
            // returned untouched, so "5" stays "5" and is not reformatted to "5.00".
            return StringUtils.isEmpty(balance) ? "0.00" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getBonusPoints() {
            return bonusPoints;
        }

        public void setBonusPoints(int bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public String getCommission() {
            // Uses the same rule as getBalance: an empty commission becomes "0.00", anything else
            // is returned unchanged.
            return StringUtils.isEmpty(commission) ? "0.00" : commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        /**
         * Has no setter, so the flag can only be filled through reflection or from inside the
         * class.
         */
        public boolean isHavePaymentCode() {
            return havePaymentCode;
        }
    }

    /**
     * 优惠券信息
     */
    public class CouponCustomerInfo implements Serializable{
        /**
         * An inner class like RoleBean; the count and the reminder text are stored independently,
         * and nothing here keeps them consistent.
         */
        private int availableNum;
        private String remindText;

        public String getRemindText() {
            return remindText;
        }

        public void setRemindText(String remindText) {
            this.remindText = remindText;
        }

        public int getAvailableNum() {
            return availableNum;
        }

        public void setAvailableNum(int availableNum) {
            this.availableNum = availableNum;
        }
    }

}
