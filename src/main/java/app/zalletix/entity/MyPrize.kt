package app.zalletix.entity

import app.zalletix.entity.resulte.CouponNewVo

import java.io.Serializable

/**
 * couponStatus, couponType, vipPeriod and score have no defaults, so they must be passed. Java
 * serialization also needs CouponNewVo to be Serializable, or writing fails.
 */
data class MyPrize(
    var promotionId: String = "",           //活动Id
    var promotionPrizeId: String = "",     //中奖记录id
    var name: String = "",              //优惠券名称或者商品名称
    var pic: String = "",               //中奖商品图片
    var prizeTime: String = "",         //中奖时间
    var type: Int = 0,       //1优惠券，2商品
    var couponStatus: Int,      //优惠券状态  1可使用 2已过期 3不可使用 4已领取 5已使用 6赠送中'
    var receiveCouponNo: String = "",   //领取优惠券编号
    var couponType: Int,        //优惠券类型：RECEIVE-领取优惠券，CUT-满减券，FULL_REDUCTION-满减券，DISCOUNT-折扣券，EXCHANGE-兑换券，PRODUCT_COUPON-商品优惠券',
    var nickName: String = "",   //昵称
    var label: String = "",      //标签
    var headImg: String = "",   //用户头像
    var vipPeriod: Int,
    var score: Int,        //积分
    var couponDetailResultDto: CouponNewVo = CouponNewVo()
):Serializable
