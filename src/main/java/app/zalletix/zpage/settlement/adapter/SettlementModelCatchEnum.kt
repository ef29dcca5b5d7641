/*
 * Three kinds of checkout block, each carrying the unit text shown after the amount that is still
 * missing.
 */
package app.zalletix.zpage.settlement.adapter

/**
 * 结算模块的拦截类型：未满起售（自提）、未满起送（配送）、订单超重。
 * des 是凑单按钮上"还差 x"后面的单位说明。
 */
enum class SettlementModelCatchEnum(val des: String) {
    QiShou("元起售"),
    QiSong("元起送"),
    OverWeight("kg")
}
