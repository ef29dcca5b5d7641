/*
 * Carries one card-signing record: holder identity, sign status, relation and quota, tokens with
 * begin and end strings, and bank card details.
 */
package app.zalletix.entity.resulte

/**
 * Every property is a non-null var, and the generated equals, hashCode and copy cover all
 * seventeen.
 */
data class YLContractModel(
    var userName: String,
    var cardID: String,
    var mobile: String,
    var timestamp: String,
    var signStatus: Int,
    var signRelation: Int,
    var proType: Int,
    var yhfToken: String,
    var signQuota: Int,
    var token: String,
    var trid: String,
    var tokenBegin: String,
    var tokenEnd: String,
    var bankCardNo: String,
    var bankName: String,
    var issInsCode: String,
    var cardType: Int,
)
