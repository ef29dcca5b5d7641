/*
 * Carries one coupon entry with its product and icon data through an Android Parcel. writeToParcel
 * and CREATOR handle the same thirteen fields in the same order, so any change must be made to
 * both together.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

data class OneDollarGoCouponVo(
    val title: String,//	string 模块标题
    val couponId: String,//	string 优惠券ID
    val couponNo: String,//	string 优惠券编号
    val des: String,//	string 优惠描述
    val imgUrl: String,//	string 优惠图片
    val couponName: String,//	string 优惠券名称
    val sendStartTime: String,//	time	有效开始时间
    val channelCommodityId: String,//	string	商品ID
    val commodityPic: String,//	string 商品图
    val commodityName: String,//	string 商品名称
    val lightImgUrl: String,//	string 点亮商品图标
    val greyImgUrl: String,//	string 置灰商品图标
    val isShowDiscountPrice: Any,//	bool/number   不显示优惠商品  1显示优惠商品
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(couponId)
        parcel.writeString(couponNo)
        parcel.writeString(des)
        parcel.writeString(imgUrl)
        parcel.writeString(couponName)
        parcel.writeString(sendStartTime)
        parcel.writeString(channelCommodityId)
        parcel.writeString(commodityPic)
        parcel.writeString(commodityName)
        parcel.writeString(lightImgUrl)
        parcel.writeString(greyImgUrl)
        // writeValue records the runtime type next to the value, so isShowDiscountPrice can
        // round-trip as either a Boolean or a number; a type Parcel cannot write makes this call
        // throw.
        parcel.writeValue(isShowDiscountPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneDollarGoCouponVo> {
        override fun createFromParcel(parcel: Parcel): OneDollarGoCouponVo {
            // All twelve strings are asserted with !!, so a null written for any of them fails
            // here with a NullPointerException. The last readValue uses the class loader of Any,
            // which is enough for the Boolean and number types writeValue records. Its !! also
            // rejects a null flag.
            return OneDollarGoCouponVo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(Any::class.java.classLoader)!!,
            )
        }

        /**
         * Gives Parcel an array of nulls of the requested size to fill when reading arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<OneDollarGoCouponVo?> {
            return arrayOfNulls(size)
        }
    }

}
