package app.zalletix.entity.resulte

/**
 * Every field is non-null with no default, so callers must supply all fourteen values; times are
 * plain strings, so no date format is checked here.
 */
data class YlRiskRateInfoDto(
    /** 设备号 */
    var deviceID: String,
    /** 设备类型 */
    var deviceType: Int,
    /** 用户注册时间 */
    var usrRgstrDt: String,
    /** 账号Hash */
    var accountIdHash: Int,
    /** 登录IP */
    var sourceIP: String,
    /** 终端设备名 */
    var deviceName: String,
    /** 终端设备系统 数字标识 */
    var deviceSystem: Int,
    /** 用户登录方式 */
    var usrLoginMethod: String,
    /** 最近一次登录时间 */
    var usrLoginTime: String,
    /** 最近一次使用短信登录的时间 */
    var usrLoginMessageTime: String,
    /** 最近一次生物识别登录时间 */
    var usrLoginFaceTime: String,
    /** 最近一次账号密码登录时间 */
    var usrLoginPasswordTime: String,
    /** 用户活跃状态 */
    var usrActivity: String,
    /** 常用登录地区码 */
    var usrFrequentAreaCode: String
)
