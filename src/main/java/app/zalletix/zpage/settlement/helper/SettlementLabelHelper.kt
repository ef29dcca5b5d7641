/*
 * Maps a numeric sale type code to its display label; codes 4 and 10 give the same label, and any
 * other code gives an empty string.
 */
package app.zalletix.zpage.settlement.helper

//desc  商品销售类型
object SettlementLabelHelper {

    fun convertToSpecifyLabel(type:Int):String{
        return when(type){
            3->{
                "满减"
            }
            4->{
                "预售"
            }
            5->{
                "秒杀"
            }
            8->{
                "拼团"
            }
            10->{
                "预售"
            }
            else-> ""
        }
    }

}
