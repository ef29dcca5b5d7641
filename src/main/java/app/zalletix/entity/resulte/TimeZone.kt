/*
 * Parcelable key-value record with a validity flag and message.
 */
package app.zalletix.entity.resulte

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Gson fills value from the JSON field named val.
 */
@Parcelize
data class TimeZone(
    val key: String = "",
    @SerializedName("val")
    val value: String = "",
    val valid: Boolean,
    val message: String
):Parcelable
