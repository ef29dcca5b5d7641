/*
 * Holds the result of a login as plain data: a token, two flags and a nested CustomerInfoBean,
 * which in turn nests a VipType. Every member is a private field with a public getter and setter,
 * and nothing is computed except isHeadorGuide, so values stay exactly as set. All three classes
 * implement Serializable, which Java serialization needs at each level of the nested object graph.
 * The nested classes are static, so they hold no reference to an enclosing instance and can be
 * built on their own.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 登录接口（账号、验证码、微信、一键登录）的返回：token、是否新用户/新人，以及会员信息 customerInfo。
 * customerInfo is cached as JSON (Constants.cacheInfo) and read back by LoginManager.getUserInfo(),
 * so its field names are both the server's names and the cache format.
 */
public class LoginResult implements Serializable {
    /**
     * Null until set, and nothing checks it, so a reader must handle a missing token.
     */
    private String token;
    /**
     * Primitive boolean, so an unset value reads as false rather than null; the two flags are
     * stored independently and both may be true.
     */
    private boolean newUser; // 是否新注册用户
    private boolean newcomer; // 是否新人（新人礼）
    /**
     * May be null; the outer class never creates one itself, so code that reaches through
     * getCustomerInfo() needs a null check first.
     */
    private CustomerInfoBean customerInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isNewcomer() {
        return newcomer;
    }

    public void setNewcomer(boolean newcomer) {
        this.newcomer = newcomer;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Static, so it can be created and passed without a LoginResult; it implements Serializable on
     * its own because every object in a serialized graph must.
     */
    public static class CustomerInfoBean implements Serializable {
        /**
         * An int, so an id that was never set reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int customerId;
        /**
         * Kept as a String beside the numeric customerId; the two are separate fields and nothing
         * here keeps them in step.
         */
        private String customerNo;
        private int userId;
        private String nickName;
        private String avatarUrl;
        private String phone;
        private String gender;
        private String channelId;
        private String channelNo;
        private String vipCard; // 会员卡号
        private String vipExpireTime; // 会员到期时间
        /**
         * A double, so sums can show binary rounding (0.1 + 0.2 gives 0.30000000000000004); format
         * the value before showing it.
         */
        private double economicalMoney; // 累计节省
        /**
         * roleId and head are stored independently and neither is derived from the other, so
         * setting roleId to 2 leaves head unchanged.
         */
        private int roleId; // 角色id，2 为团长
        private boolean head; // 是否团长
        private boolean guide; // 是否导购
        private int shakeWakeUpFlag; // 摇一摇唤醒开关
        /**
         * Null when not set; check it before calling getVipType() on the result.
         */
        private VipType vipType;

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public String getVipCard() {
            return vipCard;
        }

        public void setVipCard(String vipCard) {
            this.vipCard = vipCard;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }

        public void setVipExpireTime(String vipExpireTime) {
            this.vipExpireTime = vipExpireTime;
        }

        public double getEconomicalMoney() {
            return economicalMoney;
        }

        public void setEconomicalMoney(double economicalMoney) {
            this.economicalMoney = economicalMoney;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public boolean isHead() {
            return head;
        }

        public void setHead(boolean head) {
            this.head = head;
        }

        public boolean isGuide() {
            return guide;
        }

        public void setGuide(boolean guide) {
            this.guide = guide;
        }

        public int getShakeWakeUpFlag() {
            return shakeWakeUpFlag;
        }

        public void setShakeWakeUpFlag(int shakeWakeUpFlag) {
            this.shakeWakeUpFlag = shakeWakeUpFlag;
        }

        public VipType getVipType() {
            return vipType;
        }

        public void setVipType(VipType vipType) {
            this.vipType = vipType;
        }

        /**
         * 团长或导购：两者之一即为 true。
         */
        public boolean isHeadorGuide() {
            // A plain OR of the two stored flags: head=false with guide=true gives true, and both
            // false gives false. roleId is not consulted.
            return head || guide;
        }

        /**
         * Static and Serializable like its parent; its int field shares the class's name, so the
         * value is read as getVipType().getVipType().
         */
        public static class VipType implements Serializable {
            /**
             * Defaults to 0 when never set.
             */
            private int vipType; // 1 普通会员，其他为付费会员
            private String vipName;
            /**
             * Held as text rather than a number, so any arithmetic on it needs parsing first.
             */
            private String scoreGrowthRate; // 积分成长倍率
            private int activeLevel;
            private int minValue;

            public int getVipType() {
                return vipType;
            }

            public void setVipType(int vipType) {
                this.vipType = vipType;
            }

            public String getVipName() {
                return vipName;
            }

            public void setVipName(String vipName) {
                this.vipName = vipName;
            }

            public String getScoreGrowthRate() {
                return scoreGrowthRate;
            }

            public void setScoreGrowthRate(String scoreGrowthRate) {
                this.scoreGrowthRate = scoreGrowthRate;
            }

            public int getActiveLevel() {
                return activeLevel;
            }

            public void setActiveLevel(int activeLevel) {
                this.activeLevel = activeLevel;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }
        }
    }
}
