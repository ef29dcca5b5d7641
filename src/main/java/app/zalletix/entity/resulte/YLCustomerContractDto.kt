/*
 * Holds one customer's contract row: customer and channel ids, card holder identity, sign code and
 * string timestamps.
 */
package app.zalletix.entity.resulte

/**
 * Id, channelId and cardType use Java's boxed Integer rather than Kotlin Int.
 */
data class YLCustomerContractDto(
    var Id: Integer,
    var customerId: Long,
    var channelId: Integer,
    var userName: String,
    var cardId: String,
    var cardType: Integer,
    var signCode: String,
    var createTime: String,
    var updateTime: String,
)
