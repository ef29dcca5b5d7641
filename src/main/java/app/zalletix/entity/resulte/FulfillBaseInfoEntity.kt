/*
 * Wraps a single non-null flow number string from a result.
 */
package app.zalletix.entity.resulte

data class FulfillBaseInfoEntity(val flowNo:String )
